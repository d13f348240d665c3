/*
 * Hosts a web map page in a WebView so the user can pick a location and radius for an electronic
 * fence around a device, and can view or close an existing fence. onCreate builds the binding and
 * the DeviceCommandRepository view model; initViews reads the intent extras and wires the search
 * box, radius seek bar and result list; init enables JavaScript and registers JsBridge, then loads
 * the page once a device location arrives. Native code drives the page through evaluateJavascript
 * calls, and the page answers through JsBridge. A location from the page is uploaded, upload
 * success opens the fence, and open or close success returns a result and finishes.
 */
package taldedor.qiui.com.activity.map.gaudmap;

import app.util.DialogUtil;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;

import app.binding.ActivityGaudMapH5Binding;

import app.timing.DeviceCommandRepository;

import app.base2.ToyActivityBase;

import location.LocationHelper;

import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.map.LocateSearchRecordActivity;
import taldedor.qiui.com.bean.local.interfacebean.AutoInputAndroidBean;
import taldedor.qiui.com.bean.local.interfacebean.GaudMapH5LocationBean;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 高德地图H5
 */
public class GaudMapH5Activity extends ToyActivityBase {
    /**
     * Sent as is to other screens, but each server request sends it joined with the current time
     * string and encrypted.
     */
    public String toyUid;
    public ActivityGaudMapH5Binding binding;
    /**
     * Read from the "myToyRole" extra; in onPageReady, 1 shows the map for picking a location when
     * no fence is open, and any other value only loads the current fence.
     */
    public int myToyRole;
    /**
     * From the "isOpenElectricFences" extra, default 0. It picks whether the locate button fetches
     * a location or closes the fence, and whether the page starts at the device position or at the
     * saved fence.
     */
    public int openElectricFences;

    /**
     * Created and shown in initViews and dismissed only in onPageReady, so it covers the whole
     * wait for location and page load.
     */
    public androidx.appcompat.app.AlertDialog progressDialog;

    public DeviceCommandRepository viewModel;

    /**
     * Shared by the adapter and the item click listener; getAutoInputAndroid replaces the
     * reference and then hands the new list to the adapter so both stay on the same list.
     */
    public List<AutoInputAndroidBean.PoiListBean.PoisBean> poiList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityGaudMapH5Binding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_gaud_map_h5);
        // Get the ViewModel.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(DeviceCommandRepository.class);
        // Specify the current activity as the lifecycle owner of the binding.
        binding.setLifecycleOwner(this);
        binding.setCallback(new MapCallback());
        // initViews must run before init: the location callback started in init ends in
        // onPageReady, which dismisses progressDialog and reads myToyRole, both set in initViews.
        hideSystemUi(1);
        initViews();
        init();
        observeViewModel();
    }

    /*
    点击响应
     */
    public class MapCallback {
        /*
        打开高德地图
         */
        public void startLocationAmap(){
            // Forwards the connection type, role and ids from this screen's own intent; wearerId
            // and masterId default to 0 when absent.
            Intent intent = new Intent(GaudMapH5Activity.this, GetLocationAmapH5Activity.class);
            intent.putExtra("toyUid",toyUid);
            intent.putExtra("isConnType", getIntent().getStringExtra("isConnType"));
            intent.putExtra("myToyRole", myToyRole);
            intent.putExtra("wearerId", getIntent().getIntExtra("wearerId", 0));
            intent.putExtra("masterId", getIntent().getIntExtra("masterId", 0));
            startActivity(intent);
        }
        /*
        围栏未开启时获取当前位置，否则关闭围栏
         */
        public void onLocateClick() {
            // With no fence open, the page's getLocation is asked for the picked spot; it replies
            // through getLocationAndroid, which uploads it, and upload success then opens the
            // fence.
            if (openElectricFences == 0) {
                binding.webView.evaluateJavascript("javascript:getLocation('')", null);
            } else {
                closeFences();
            }
        }

        /*
        搜索定位记录
         */
        public void openSearchRecord() {
            Intent intent = new Intent(GaudMapH5Activity.this, LocateSearchRecordActivity.class);
            intent.putExtra("toyUid", toyUid);
            startActivity(intent);
        }

        public void onBackClick() {
            finish();
        }

        /**
         * Same page call as the open-fence branch of onLocateClick, but made without checking the
         * fence state.
         */
        public void requestLocation() {
            binding.webView.evaluateJavascript("javascript:getLocation('')", null);
        }
    }

    /*
    初始化相关控件
    输入框监听，进度条设置，Rv的Adapter处理
     */
    public void initViews() {
        progressDialog = DialogUtil.createLoadingDialog(this, getString(R.string.gaudmap_loading) + "...");
        progressDialog.show();

        Intent intent = getIntent();
        myToyRole = intent.getIntExtra("myToyRole", 0);
        openElectricFences = intent.getIntExtra("isOpenElectricFences", 0);
        toyUid = intent.getStringExtra("toyUid");
        try {
            int closeFlag = getIntent().getIntExtra("closeFlag", 0);
            /*
            是否允许管家查看定位
             */
            int allowMasterView = getIntent().getIntExtra("allowMasterView", 0);

            String isConnType = getIntent().getStringExtra("isConnType");

            // && binds tighter than ||, so this reads (closeFlag, allowMasterView and role all 1)
            // or isConnType is "1". isConnType is only checked when the left side is false; a
            // missing extra then throws and the catch hides the layout.
            if (closeFlag == 1 && allowMasterView == 1 && myToyRole == 1 || isConnType.equals("1")) {
                binding.searchLayout.setVisibility(View.VISIBLE);
            } else {
                binding.searchLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            binding.searchLayout.setVisibility(View.GONE);
            LogUtil.logError("是否显示获取设备位置按钮 错误:" + e);
        }
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // A blank query sends nothing to the page and only hides the list: 1 hides it, 0
                // shows it.
                if (!CommonUtils.isBlank(text)) {
                    // JSONObject.quote turns the text into a quoted, escaped string literal, so
                    // quotes or backslashes typed by the user cannot break the script.
                    String preCall = "javascript:autoInput(" + JSONObject.quote(text) + ")";
                    binding.webView.evaluateJavascript(preCall, null);
                }
                setSearchListVisible(CommonUtils.isBlank(text) ? 1 : 0);
            }
        });
        // Progress is the radius value sent to the page (range 0 to 10000, starting at 200); the
        // same number feeds getZoomLevel for setPOI.
        binding.progressBar.setMax(10000);
        binding.progressBar.setProgress(200);//恢复到最初状态
        binding.progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sent only when the finger lifts, so the page gets one radius update per drag
                // instead of one per step.
                String preCall = "javascript:setMyRadius('" + seekBar.getProgress() + "')";
                binding.webView.evaluateJavascript(preCall, null);
            }
        });

        adapter = new PoiAdapter(GaudMapH5Activity.this, poiList);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this);
        binding.resultList.setLayoutManager(manager);
        binding.resultList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.resultList.setAdapter(adapter);
        adapter.setOnItemClickListener((v, position) -> {
            if (poiList != null) {
                List<?> location = poiList.get(position).getLocation();
                // The stored location is sent second element first, followed by zoom, current
                // radius and address, in the order the page's setPOI reads them.
                String[] locations = new String[]{String.valueOf(location.get(1)), String.valueOf(location.get(0)),
                        String.valueOf(CommonUtils.getZoomLevel(binding.progressBar.getProgress())),
                        String.valueOf(binding.progressBar.getProgress()),
                        poiList.get(position).getAddress()
                };
                // Arrays.toString joins with ", " inside brackets, e.g. {"1","2"} becomes "[1,
                // 2]"; the whole text is passed to the page as one quoted string.
                String poiText = Arrays.toString(locations);
                String preCall = "javascript:setPOI(" + JSONObject.quote(poiText) + ")";
                binding.webView.evaluateJavascript(preCall, null);

            }
            // The list is hidden after every tap, even when no POI was sent.
            setSearchListVisible(1);
        });
    }


    @SuppressLint("SetJavaScriptEnabled")
    public void init() {
        binding.webView.getSettings().setJavaScriptEnabled(true);//允许执行网页中的js语句
        // Placeholder client; loadAmapPage replaces it with one that reacts to the page finishing.
        binding.webView.setWebViewClient(new WebViewClient());//运行部分内容在webView中显示

        binding.webView.setWebChromeClient(new WebChromeClient());
        // "Android" is the object name the page uses to reach JsBridge, so JsBridge method names
        // must match the page's calls.
        binding.webView.addJavascriptInterface(new JsBridge(), "Android");
        // The page is loaded only after LocationHelper delivers coordinates; prefs comes from the
        // base activity.
        LocationHelper.requestLocation(this, prefs, locationCoordinates -> loadAmapPage(locationCoordinates));


    }

    public String[] lastPositionArgs;

    private void loadAmapPage(final String[] locationCoordinates) {
        // Keeps the coordinates the page was started with on the activity.
        lastPositionArgs = locationCoordinates;
        binding.webView.loadUrl("https://map.vendor.example/AmapH5");
        binding.webView.setWebViewClient(new WebViewClient() {
            // Three cases: role 1 with a fence open shows the result panel and loads the fence;
            // role 1 without one starts the map at the device coordinates; any other role hides
            // both panels and loads the fence.
            private void onPageReady(String[] locationCoordinates) {

                progressDialog.dismiss();
                if (myToyRole == 1) {

                    if (openElectricFences == 1) {
                        binding.resultLayout.setVisibility(View.VISIBLE);
                        binding.titleText.setText(getString(R.string.power_off_lock_location));
                        queryNowFences();
                    } else {
                        LogUtil.logError("展示地理位置中A:"+Arrays.toString(locationCoordinates));
                        String preCall = "javascript:initGaudMap(" + JSONObject.quote(Arrays.toString(locationCoordinates)) + ")";
                        binding.webView.evaluateJavascript(preCall, null);


                    }
                } else {
                    binding.resultLayout.setVisibility(View.GONE);
                    binding.infoLayout.setVisibility(View.GONE);
                    queryNowFences();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Waits 2000 ms after the page reports finished before calling into it, giving the
                // page's scripts time to set up before initGaudMap or toLocation is called.
                new Handler().postDelayed(() -> onPageReady(locationCoordinates), 2000);
            }
        });
    }

    /*
    JS和Android交互
     */
    public class JsBridge {

        /**
         * Only logs the message; no toast is shown.
         */
        @JavascriptInterface
        public void showToast(String message) {
            // 方法名由JS调用，不能更改
            LogUtil.logError("message:" + message);
        }

        @JavascriptInterface
        public void getAutoInputAndroid(String msg) {
            // Methods called from the page do not run on the main thread, so list and adapter
            // changes are posted to the UI thread.
            runOnUiThread(() -> {
                try {
                    LogUtil.logError("POI搜索结果:" + msg);
                    Gson gson = new Gson();
                    AutoInputAndroidBean bean = gson.fromJson(msg, AutoInputAndroidBean.class);
                    // Each missing level of the parsed result is logged and leaves the current
                    // list unchanged; bad JSON falls into the catch below.
                    if (bean.getPoiList() != null) {
                        if (bean.getPoiList().getPois() != null) {
                            poiList.clear();
                            // The old list is cleared before the reference is swapped, so anything
                            // still holding the old list sees it empty.
                            poiList = bean.getPoiList().getPois();
                            adapter.setPois(poiList);
                        } else
                            LogUtil.logError("Pois==null");
                    } else
                        LogUtil.logError("PoiList==null");


                } catch (Exception e) {
                    LogUtil.logError("POI搜索结果错误:" + e);
                }
            });

        }

        @JavascriptInterface
        public void getLocationAndroid(String msg) {
            runOnUiThread(() -> {
                try {
                    LogUtil.logError("message:" + msg);
                    Gson gson = new Gson();
                    GaudMapH5LocationBean bean = gson.fromJson(msg, GaudMapH5LocationBean.class);

                    // Starts the upload, open and finish chain handled in observeViewModel.
                    uploadLocation(bean);
                } catch (Exception e) {
                    LogUtil.logError("地理位置信息错误:" + e);
                }
            });
        }
    }

    public PoiAdapter adapter;

    /**
     * Compares with the current visibility so the view is only changed when needed; values other
     * than 0 and 1 do nothing.
     */
    public void setSearchListVisible(int visible) {
        if (visible == 0 && binding.resultList.getVisibility() == View.GONE) {
            binding.resultList.setVisibility(View.VISIBLE);
        }
        if (visible == 1 && binding.resultList.getVisibility() == View.VISIBLE) {
            binding.resultList.setVisibility(View.GONE);
        }
    }

    public void uploadLocation(GaudMapH5LocationBean data) {
        Map<String, String> map = new HashMap();
        map.put("placeName", data.getAddress());
        map.put("lat", data.getLat());
        map.put("lon", data.getLng());
        // The page reports a radius and the server stores twice that, e.g. myRadius 200 becomes
        // "400"; the getNowFences observer halves it again.
        map.put("distance", String.valueOf(data.getMyRadius() * 2));
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        // The repository gets its own loading dialog; the result arrives through
        // getUploadLocationLiveData.
        viewModel.uploadGeoLocation(this, prefs.getBaseUrl() + "/feign/electronicFences/updateLocation", map, DialogUtil.createLoadingDialog(this, "上传地理位置中..."));
    }

    /*
    开放电子围栏
     */
    public void openFences() {
        Map<String, String> map = new HashMap();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.openElectricFence(this, prefs.getBaseUrl() + "/feign/electronicFences/open", map, DialogUtil.createLoadingDialog(this, "开启定位开锁中..."));
    }

    /*
    关闭电子围栏
     */
    public void closeFences() {
        Map<String, String> map = new HashMap();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.closeElectricFence(this, prefs.getBaseUrl() + "/feign/electronicFences/close", map, DialogUtil.createLoadingDialog(this, "关闭定位开锁中..."));
    }

    /**
     * Asks for the first page of up to 5 fence records; only the first record is used by the
     * observer.
     */
    public void queryNowFences() {
        Map<String, String> map = new HashMap();
        map.put("pageNum", String.valueOf(1));
        map.put("pageSize", String.valueOf(5));
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.queryLocationRecords(this, prefs.getBaseUrl() + "/feign/electronicFences/getNowFences", map, DialogUtil.createLoadingDialog(this, "获取定位信息中..."));
    }

    public void observeViewModel() {
        viewModel.getUploadLocationLiveData().observe(this, it -> {
            // Upload success leads straight to opening the fence, so a picked location ends with
            // the fence open and this screen closed.
            if (handleAuthFailure(it.getState())) { return; }
            openFences();
        });

        // 打开电子围栏后的监听
        viewModel.getOpenFenceLiveData().observe(this, it -> {
            if (handleAuthFailure(it.getState())) { return; }
            Intent intent = new Intent();
            // The caller gets "respond" and the new fence state as the string "1" in the result
            // intent.
            intent.putExtra("respond","finish");
            intent.putExtra("isOpenElectricFences", "1");
            setResult(RESULT_OK, intent);
            finish();
            ToastUtil.showToastCenter(getString(R.string.open_success_str));
        });

        // 关闭电子围栏后的监听
        viewModel.getCloseFenceLiveData().observe(this, it -> {
            if (handleAuthFailure(it.getState())) { return; }
            Intent intent = new Intent();
            intent.putExtra("respond","finish");
            // Same result shape as opening, with the fence state "0".
            intent.putExtra("isOpenElectricFences", "0");
            setResult(RESULT_OK, intent);
            finish();
            ToastUtil.showToastCenter(getString(R.string.open_success_str));
        });

        viewModel.getNowFencesLiveData().observe(this, it -> {
            if (handleAuthFailure(it.getState())) { return; }
            // A null list means no fence data to show, so the screen tells the user and closes; an
            // empty list leaves the map as it is.
            if (it.getData().getList() == null) {
                ToastUtil.showToastCenter(getString(R.string.get_location_info_str) + "!");
                finish();
                return;
            }
            try {
                if (it.getData().getList().size() > 0) {
                    // 拿到数据，取第一条
                    int distance = it.getData().getList().get(0).getDistance() / 2;
                    // Sent to toLocation in the order lat, lon, zoom, radius, role.
                    String[] locationArgs = new String[]{
                            it.getData().getList().get(0).getLat(),
                            it.getData().getList().get(0).getLon(),
                            String.valueOf(CommonUtils.getZoomLevel(distance)),
                            String.valueOf(distance), String.valueOf(myToyRole)};
                    binding.progressBar.setProgress(distance);
                    String locationText = Arrays.toString(locationArgs);
                    // Js代码调用 查询某个位置信息
                    String preCall = "javascript:toLocation(" + JSONObject.quote(locationText) + ")";
                    binding.webView.evaluateJavascript(preCall, null);
                }
            } catch (Exception e) {
                // Errors are only logged; the screen stays open with the map as it was.
                LogUtil.logError("查询定位搜索记录 错误：" + e);
            }
        });
    }

}
