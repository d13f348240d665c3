/*
 * Lets the user place an electric fence on an AMap map, upload it, and open or close it, then
 * returns the new state to the caller. onCreate reads the intent in initData. That either locates
 * the device (startLocate, onLocationResult) or fetches existing fences (loadFences). init then
 * wires the camera and search listeners, and observeViewModel subscribes to four repository
 * LiveData streams. Each settled camera move draws a marker and two concentric rings at the map
 * center, stores that point in targetLatLng and reverse-geocodes it into placeName; uploadLocation
 * sends these, and its response chains to openFence. Typing fetches input tips, and tapping one
 * runs a POI search that replaces the map overlays.
 */
package taldedor.qiui.com.activity.map.gaudmap;

import app.util.DialogUtil;
import app.config.AppConfig;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.map.LocateSearchRecordActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.device.GetNowFencesModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.util.EncryptUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import app.binding.ActivityGaudmapBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import location.LocationClientFactory;
import permission.PermissionUtils;

import overlay.PoiOverlay;

import app.util.DateUtils2;
import utils.ErrorMessageUtil;
import app.util.LogUtil;
import app.util.CommonUtils;
import android.text.TextUtils;
import app.util.ToastUtil;

import app.timing.DeviceCommandRepository;

/**
 * Implements InputtipsListener so the tip requests started from the search box report back to
 * onGetInputtips on this activity.
 */
public class GaudMapActivity extends ToyActivityBase implements Inputtips.InputtipsListener {
    public ActivityGaudmapBinding binding;
    public androidx.appcompat.app.AlertDialog loadingDialog;
    public AMap aMap;
    /**
     * Holds every marker added by onLocationResult and onCameraChangeFinish; aMap.clear removes
     * them from the map without emptying this list, so its size counts all markers drawn since
     * creation.
     */
    public final ArrayList<Marker> markers = new ArrayList<>();
    /**
     * drawRangeCircles appends to circles and outerCircles together, so index i in each is the
     * inner and outer ring of one center; onCameraChangeFinish relies on this when it hides both
     * by the same index.
     */
    public final ArrayList<Circle> circles = new ArrayList<>();
    public final ArrayList<Circle> outerCircles = new ArrayList<>();
    public String toyUid;
    /**
     * Formatted address from the latest successful reverse geocode; it stays empty until one
     * returns and can still describe an earlier target when uploadLocation reads it before a newer
     * lookup finishes.
     */
    public String placeName = "";
    /**
     * Device position from the last successful fix; while null, onLocateCurrent opens the location
     * page instead of moving the camera.
     */
    public LatLng currentLatLng;
    public int myToyRole;
    /**
     * Inner ring radius in meters from the last drawRangeCircles call; uploadLocation sends twice
     * this, the outer ring radius, as the fence distance.
     */
    public int radius;
    /**
     * Map center at the last finished camera move; this is the point uploadLocation sends.
     */
    public LatLng targetLatLng;
    public DeviceCommandRepository viewModel;
    /**
     * Read from the intent. 0 makes the toggle upload and open a fence, any other value closes it,
     * and nothing here changes it after initData.
     */
    public int electricFenceState;
    /**
     * Replaced by the list from each successful onGetInputtips, and cleared in place when the
     * search text becomes empty.
     */
    public List<Tip> tips = new ArrayList<>();
    public TipsAdapter tipAdapter;

    /**
     * The client is stopped and destroyed before the result is read, so each startLocate yields
     * one fix. On an error code the dialog is dismissed and the map is shown without moving the
     * camera.
     */
    private void onLocationResult(AMapLocationClient locationClient, AMapLocation aMapLocation) {
        locationClient.stopLocation();
        locationClient.onDestroy();
        if (aMapLocation.getErrorCode() != 0) {
            ToastUtil.showToastCenter(ErrorMessageUtil.getMessage(aMapLocation.getErrorCode(), GaudMapActivity.this));
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            binding.mapView.setVisibility(View.VISIBLE);
            return;
        }
        AppConfig.setLocationName(aMapLocation.getProvince() + aMapLocation.getCity());
        double lat = aMapLocation.getLatitude();
        double lng = aMapLocation.getLongitude();
        currentLatLng = new LatLng(lat, lng);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(currentLatLng).title(aMapLocation.getCity()).snippet(aMapLocation.getAddress()).visible(true).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(GaudMapActivity.this.getResources(), R.drawable.gcoding)));
        Marker marker = aMap.addMarker(markerOptions);
        markers.add(marker);
        // 0.54 is exactly the threshold in drawRangeCircles, so this first pair is always 100 m
        // inner and 200 m outer.
        drawRangeCircles(currentLatLng, 0.54f);
        // Zoom 17. When the animation finishes the map is shown and the dialog dismissed, and the
        // settled camera reaches onCameraChangeFinish, which redraws the marker and rings at the
        // center and sets targetLatLng.
        moveCamera(currentLatLng, 17);
    }

    /**
     * The position indexes tips, which is the same list the adapter displays once onGetInputtips has replaced
     * it.
     */
    private void onTipClick(View view, int position) {
        if (tips != null) {
            // Searches by the tip's name rather than its coordinates, then hides the list (1 means
            // hide in setTipsVisible).
            searchPoi(tips.get(position).getName());
            setTipsVisible(1);
        }
    }

    /**
     * Handles the response to uploadLocation. Unless handleAuthFailure stops on the state, the
     * fence is then opened, so opening from the closed state takes two requests in sequence.
     */
    private void onOpenAction(CurrencyModel currencyModel) {
        if (handleAuthFailure(currencyModel.getState())) {
            return;
        }
        openFence();
    }

    /**
     * Ends the screen with RESULT_OK and the new state as the string "1", whereas initData reads
     * the incoming state as an int extra.
     */
    private void onOpenSuccess(CurrencyModel currencyModel) {
        if (handleAuthFailure(currencyModel.getState())) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("respond", "finish");
        intent.putExtra("isOpenElectricFences", "1");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Mirrors onOpenSuccess but reports "0".
     */
    private void onCloseSuccess(CurrencyModel currencyModel) {
        if (handleAuthFailure(currencyModel.getState())) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("respond", "finish");
        intent.putExtra("isOpenElectricFences", "0");
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onNowFencesLoaded(GetNowFencesModel getNowFencesModel) {
        if (handleAuthFailure(getNowFencesModel.getState())) {
            return;
        }
        // A null list ends the screen with a toast. An empty list returns without moving the
        // camera, so the map stays hidden.
        if (getNowFencesModel.getData().getList() == null) {
            ToastUtil.showToastCenter(getString(R.string.location_failed_get_back_try_later) + "!");
            finish();
            return;
        }
        try {
            if (getNowFencesModel.getData().getList().size() <= 0) {
                return;
            }
            // Only the first fence in the list is shown.
            String dataLat = getNowFencesModel.getData().getList().get(0).getLat();
            String dataLon = getNowFencesModel.getData().getList().get(0).getLon();
            double latT = Double.parseDouble(dataLat);
            double lngT = Double.parseDouble(dataLon);
            // uploadLocation stores radius*2, so halving the stored distance recovers the inner
            // radius, and that radius chooses the zoom level.
            moveCamera(new LatLng(latT, lngT), CommonUtils.getZoomLevel(getNowFencesModel.getData().getList().get(0).getDistance() / 2));
        } catch (Exception e) {
            LogUtil.log("查询定位搜索记录 错误：" + e);
        }
    }

    /**
     * Bound to the layout through setClickHandler in onCreate; each method backs one view action.
     */
    public class ClickHandler {
        public void onBack() {
            finish();
        }

        /**
         * Passes identity and role extras on to the device location screen, with wearerId and
         * masterId defaulting to 0.
         */
        public void openLocationPage() {
            Intent locationIntent = new Intent(GaudMapActivity.this, GetLocationAmapActivity.class);
            locationIntent.putExtra("toyUid", toyUid);
            locationIntent.putExtra("isConnType", getIntent().getStringExtra("isConnType"));
            locationIntent.putExtra("myToyRole", myToyRole);
            locationIntent.putExtra("wearerId", getIntent().getIntExtra("wearerId", 0));
            locationIntent.putExtra("masterId", getIntent().getIntExtra("masterId", 0));
            GaudMapActivity.this.startActivity(locationIntent);
        }

        public void onUpload() {
            uploadLocation();
        }

        public void onLocateCurrent() {
            // Clears every overlay from the map first. With no fix yet it opens the location page
            // instead of moving the camera.
            aMap.clear();
            if (currentLatLng == null) {
                openLocationPage();
            } else {
                moveCamera(currentLatLng, 17);
            }
        }

        public void onToggleFence() {
            // Opening goes through uploadLocation, whose response triggers openFence in
            // onOpenAction; closing is a single request.
            if (electricFenceState == 0) {
                uploadLocation();
            } else {
                closeFence();
            }
        }

        public void openSearchRecord() {
            Intent intent = new Intent(GaudMapActivity.this, LocateSearchRecordActivity.class);
            intent.putExtra("toyUid", toyUid);
            GaudMapActivity.this.startActivity(intent);
        }
    }

    /**
     * Receives the tip request started in afterTextChanged. On success the received list becomes
     * both tips and the adapter data, and the list is shown only if it is non-empty. On failure
     * the previous tips stay and the list is hidden.
     */
    @Override
    public void onGetInputtips(List<Tip> list, int resultCode) {
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            tips = list;
            tipAdapter.setData(list);
            setTipsVisible(list.size() > 0 ? 0 : 1);
        } else {
            setTipsVisible(1);
            ToastUtil.showToastCenter("搜索地址错误：" + resultCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_gaudmap);
        // The repository must exist before initData, because loadFences calls it.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(DeviceCommandRepository.class);
        binding.setLifecycleOwner(this);
        binding.setClickHandler(new GaudMapActivity.ClickHandler());
        hideSystemUi(1);
        // The MapView gets its onCreate before initData calls getMap on it.
        binding.mapView.onCreate(savedInstanceState);
        initData();
        // init runs after initData because it dereferences the aMap and tipAdapter that initData
        // assigns.
        init();
        observeViewModel();
    }

    /**
     * The uid is sent encrypted together with the current time string, as in every request built
     * here; the response reaches onCloseSuccess.
     */
    public void closeFence() {
        Map<String, String> parmsEle = new HashMap<>();
        parmsEle.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.closeElectricFence(this, AppConfig.getBaseUrl() + "/feign/electronicFences/close", parmsEle, DialogUtil.createLoadingDialog(this, "关闭定位开锁中..."));
    }

    /**
     * Asks for the address within 200 m of the point. The result arrives asynchronously and only
     * sets placeName; on a failure code it logs and keeps the old value.
     */
    public final void reverseGeocode(LatLonPoint latLonPoint) {
        try {
            GeocodeSearch regeocodeSearch = new GeocodeSearch(this);
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200.0F, "autonavi");
            regeocodeSearch.getFromLocationAsyn(regeocodeQuery);
            regeocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();

                        placeName = regeocodeAddress.getFormatAddress();
                        LogUtil.log("formatAddress:" + placeName);

                    } else {
                        LogUtil.log("getAddressByLatLonPoint:" + rCode);
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });
        } catch (Exception e) {
            LogUtil.log("坐标转换为地理位置 错误：" + e.toString());
        }
    }

    /**
     * Only the status "1" from the permission helper starts locating; any other status does
     * nothing here. The loading dialog shown here is dismissed when moveCamera's animation
     * finishes.
     */
    public void startLocate() {
        String status = PermissionUtils.requestLocationPermission(this, dialogHelper);
        if (status.equals("1")) {
            loadingDialog = DialogUtil.createLoadingDialog(this, getResources().getString(R.string.loading_location) + "...");
            loadingDialog.show();
            AMapLocationClient locationClient = LocationClientFactory.create(this, AppConfig.getLocationConfig());
            // The listener captures the client so onLocationResult can stop and destroy it.
            locationClient.setLocationListener(location -> onLocationResult(locationClient, location));
            locationClient.startLocation();
        }
    }

    /**
     * Requests the first page of up to five current fences; the response reaches
     * onNowFencesLoaded.
     */
    public void loadFences() {
        Map<String, String> parmsEle = new HashMap<>();
        parmsEle.put("pageNum", "1");
        parmsEle.put("pageSize", "5");
        parmsEle.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.queryLocationRecords(GaudMapActivity.this, AppConfig.getBaseUrl() + "/feign/electronicFences/getNowFences", parmsEle, DialogUtil.createLoadingDialog(this, "获取定位信息中..."));
    }

    public void init() {
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // For role 2, once any marker exists the map stops following the camera, so only
                // the first settled position is marked; other roles redraw on every move.
                if (markers.size() > 0 && myToyRole == 2) {
                    return;
                }
                for (int i = 0; i < markers.size(); i++) {
                    markers.get(i).setVisible(false);
                }
                for (int i = 0; i < circles.size(); i++) {
                    circles.get(i).setVisible(false);
                    outerCircles.get(i).setVisible(false);
                }
                targetLatLng = cameraPosition.target;
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(targetLatLng);
                markerOptions.visible(true);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(GaudMapActivity.this.getResources(), R.drawable.gcoding)));
                Marker marker_target = aMap.addMarker(markerOptions);
                markers.add(marker_target);
                // For example, at 1.5 meters per pixel the inner ring is 300 m and the outer ring
                // 600 m.
                drawRangeCircles(targetLatLng, aMap.getScalePerPixel());
                reverseGeocode(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
            }
        });
        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                String keyWorks = s.toString();
                // Non-empty text starts an asynchronous tip request with an empty city argument;
                // its results arrive in onGetInputtips.
                if (!TextUtils.isEmpty(keyWorks)) {
                    InputtipsQuery tipQuery = new InputtipsQuery(keyWorks, "");
                    Inputtips tipSearch = new Inputtips(getApplicationContext(), tipQuery);
                    tipSearch.setInputtipsListener(GaudMapActivity.this);
                    tipSearch.requestInputtipsAsyn();
                } else if (tipAdapter != null) {
                    // Empty text clears tips in place and pushes the now-empty list to the
                    // adapter.
                    if (tips != null) {
                        tips.clear();
                        tipAdapter.setData(tips);
                    }
                }
                // This sets visibility from the text alone; onGetInputtips may change it again when results
                // arrive.
                setTipsVisible(TextUtils.isEmpty(keyWorks) ? 1 : 0); // 控制显示/隐藏提示列表
            }
        });
        tipAdapter.setOnItemClickListener((view, position) -> onTipClick(view, position));
    }

    /**
     * Each stream drives one step: the upload response opens the fence, the open and close
     * responses finish the screen, and the fence query moves the camera.
     */
    public void observeViewModel() {
        viewModel.getUploadLocationLiveData().observe(this, currencyModel -> onOpenAction(currencyModel));
        viewModel.getOpenFenceLiveData().observe(this, currencyModel -> onOpenSuccess(currencyModel));
        viewModel.getCloseFenceLiveData().observe(this, currencyModel -> onCloseSuccess(currencyModel));
        viewModel.getNowFencesLiveData().observe(this, getNowFencesModel -> onNowFencesLoaded(getNowFencesModel));
    }

    public void initData() {
        Intent intent = getIntent();
        myToyRole = intent.getIntExtra("myToyRole", 0);
        electricFenceState = intent.getIntExtra("isOpenElectricFences", 0);
        toyUid = intent.getStringExtra("toyUid");

        // Role 1 with an open fence and every other role load existing fences; only role 1 with a
        // closed fence locates the device. Both results arrive asynchronously, after init has set
        // the listeners.
        if (myToyRole == 1) {
            if (electricFenceState == 1) {
                binding.fenceStatusLayout.setVisibility(View.VISIBLE);
                binding.fenceStatusText.setText(getString(R.string.offline_electric_fence_already_open));
                loadFences();
            } else {
                startLocate();
            }
        } else {
            binding.fenceStatusLayout.setVisibility(View.GONE);
            binding.fenceControlLayout.setVisibility(View.GONE);
            loadFences();
        }

        // 是否显示获取设备位置按钮
        try {
            int connectionFlag = getIntent().getIntExtra("closeFlag", 0);
            int allowMasterSee = getIntent().getIntExtra("allowMasterView", 0);
            String isConnType = getIntent().getStringExtra("isConnType");
            // The button shows for closeFlag 1 with allowMasterView 1 and role 1, or for
            // isConnType "1". If isConnType is absent and the first test fails, equals throws on
            // null; the catch logs it and the button keeps its layout visibility.
            if ((connectionFlag == 1 && allowMasterSee == 1 && myToyRole == 1) ||
                    isConnType.equals("1")) {
                binding.deviceLocationButton.setVisibility(View.VISIBLE);
            } else {
                binding.deviceLocationButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtil.log("是否显示获取设备位置按钮 错误:" + e);
        }

        // The adapter starts with the same list object as tips, until onGetInputtips replaces the
        // field.
        tipAdapter = new TipsAdapter(getApplicationContext(), tips);
        binding.tipsRecyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        binding.tipsRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.tipsRecyclerView.setAdapter(tipAdapter);

        if (aMap == null) {
            aMap = binding.mapView.getMap();
        }
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setCompassEnabled(true);

        // The map stays hidden until the first camera animation finishes (moveCamera) or locating
        // fails.
        binding.mapView.setVisibility(View.GONE);
    }

    /**
     * These overrides forward each lifecycle call to the MapView, which the AMap SDK needs in
     * order to render and to release the map.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    /**
     * A scaleVal at or below 0.54 gives a fixed 100 m inner radius; above that the radius is 200
     * times scaleVal, truncated to int, so 2.0 gives 400 m. The outer ring is always double the
     * inner.
     */
    public void drawRangeCircles(LatLng target, float scaleVal) {
        if (scaleVal <= 0.54) {
            radius = 100;
        } else {
            radius = (int) (100 * scaleVal * 2);
        }
        //依据设置的经纬度坐标加载圆形
        Circle circle = aMap.addCircle(new CircleOptions()
                .center(target)
                .radius(radius)
                .fillColor(Color.argb(80, 243, 53, 115)) //填充颜色
                .strokeColor(Color.argb(10, 243, 53, 115))//轮廓颜色
                .strokeWidth(1.0f)); //轮廓宽度
        Circle outerCircle = aMap.addCircle(new CircleOptions()
                .center(target)
                .radius(radius * 2)
                .fillColor(Color.argb(40, 243, 53, 115)) //填充颜色
                .strokeColor(Color.argb(10, 243, 53, 115))//轮廓颜色
                .strokeWidth(1.0f)); //轮廓宽度
        circles.add(circle);
        outerCircles.add(outerCircle);
    }

    /**
     * Called from onOpenAction after the location upload is accepted; its response reaches
     * onOpenSuccess.
     */
    public void openFence() {
        Map<String, String> parmsEle = new HashMap<>();
        parmsEle.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.openElectricFence(this, AppConfig.getBaseUrl() + "/feign/electronicFences/open", parmsEle, DialogUtil.createLoadingDialog(this, "开启定位开锁中..."));
    }

    /**
     * Requests up to 30 POIs on the first page, with empty city and type arguments.
     */
    public void searchPoi(String keyWorks) {
        try {
            PoiSearch.Query query = new PoiSearch.Query(keyWorks, "", "");
            query.setPageSize(30);
            query.setPageNum(1);
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }

                @Override
                public void onPoiSearched(PoiResult poiResult, int rCode) {
                    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                        if (poiResult != null && poiResult.getQuery() != null) {
                            // A result whose query differs from this one is ignored without a
                            // message.
                            if (poiResult.getQuery().equals(query)) {
                                List<PoiItem> poiItems = poiResult.getPois();
                                if (poiItems != null && poiItems.size() > 0) {
                                    // Clearing removes the fence marker and rings as well as
                                    // earlier POI overlays.
                                    aMap.clear(); // 清除以前建立的图层
                                    PoiOverlay poiOverlay = new PoiOverlay(aMap, poiItems);
                                    poiOverlay.removeFromMap();
                                    poiOverlay.addToMap();
                                    poiOverlay.zoomToSpan();
                                }
                            }
                        } else {
                            ToastUtil.showToastCenter("POI信息回调结果为空，请输入其他地址");
                        }
                    } else {
                        ToastUtil.showToastCenter("POI信息回调失败，请输入其他地址");
                    }
                }
            });
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            LogUtil.log("搜索地图异常:" + e.toString());
        }
    }

    /**
     * 0 shows the tip list and 1 hides it. Each branch acts only from the opposite state, so a
     * list that is INVISIBLE is left as it is.
     */
    public void setTipsVisible(int visible) {
        if (visible == 0 && binding.tipsRecyclerView.getVisibility() == View.GONE) {
            binding.tipsRecyclerView.setVisibility(View.VISIBLE);
        }
        if (visible == 1 && binding.tipsRecyclerView.getVisibility() == View.VISIBLE) {
            binding.tipsRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Animates over 1000 ms to the point at the given zoom, with no tilt or bearing. Finishing
     * reveals the map and dismisses any loading dialog; a cancelled animation changes neither.
     */
    public void moveCamera(LatLng loca, int scale) {
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(loca, scale, 0, 0));
        aMap.animateCamera(update, 1000, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                binding.mapView.setVisibility(View.VISIBLE);
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Sends the settled camera center, placeName and a distance of radius*2, so an inner radius of
     * 300 sends 600. The response reaches onOpenAction.
     */
    public void uploadLocation() {
        Map<String, String> parmsEle = new HashMap<>();
        parmsEle.put("placeName", placeName);
        // targetLatLng is set only by onCameraChangeFinish, so until a camera move finishes
        // nothing is uploaded.
        if (targetLatLng == null) {
            ToastUtil.showToastCenter(getString(R.string.location_failed_get_back_try_later));
            return;
        }
        parmsEle.put("lat", String.valueOf(targetLatLng.latitude));
        parmsEle.put("lon", String.valueOf(targetLatLng.longitude));
        parmsEle.put("distance", String.valueOf(radius * 2));
        parmsEle.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.uploadGeoLocation(GaudMapActivity.this, AppConfig.getBaseUrl() + "/feign/electronicFences/updateLocation", parmsEle, DialogUtil.createLoadingDialog(this, "上传地理位置中..."));
    }
}
