/*
 * Shows a map on which a toy's fence location is viewed or picked, then sends that location to the
 * server and reports the new fence state to the caller. onCreate sets up the MapView and Places,
 * reads the intent in initFromIntent and asks for the map asynchronously, and onMapReady then
 * either loads the saved fence or centers on the device's own position. Each picked point is drawn
 * by addLocationMarker as a marker with two circles, and it is reverse-geocoded into address.
 * Server replies arrive through the four LiveData observers, and a successful upload chains into
 * openFences, whose reply sets the activity result and finishes.
 */
package taldedor.qiui.com.activity.map.googlemap;

import app.util.DialogUtil;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.binding.ActivityGoogleMapBinding;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.map.LocateSearchRecordActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.device.GetNowFencesModel;
import taldedor.qiui.com.util.EncryptUtil;

import app.base2.ToyActivityBase;

import location.LocationHelper;

import app.network2.CountryCodes;

import app.timing.DeviceCommandRepository;

import app.util.CommonUtils;
import app.util.DateUtils2;
import app.util.LogUtil;
import app.util.ToastUtil;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import permission.PermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.Marker;

/**
 * Only onMapReady registers these callbacks, and it registers the click and camera-idle listeners
 * only when toyRole is 1, so other roles get a view-only map.
 */
public class GoogleMapActivity extends ToyActivityBase implements OnMapReadyCallback,
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnMapLoadedCallback {

    public ActivityGoogleMapBinding binding;

    public DeviceCommandRepository viewModel;

    public String country;

    public Geocoder geocoder;

    public MapView mapView;

    public GoogleMap googleMap;

    /**
     * Read from the "myToyRole" extra and 0 when absent; only the value 1 lets the user move the
     * marker and use the action layout.
     */
    public int toyRole;

    /**
     * Read from "isOpenElectricFences"; onToggleClick uploads and opens when it is 0 and closes
     * for any other value.
     */
    public int fencesOpen;

    public String toyUid;

    /**
     * Inner circle radius in meters, set by each addLocationMarker call; uploadLocation sends it
     * doubled, which is the outer circle's radius.
     */
    public int radius;

    /**
     * markers, innerCircles and outerCircles grow together, one entry each per addLocationMarker
     * call, and replaceLocationMarker depends on the two circle lists having equal length.
     */
    public final ArrayList<Marker> markers = new ArrayList<>();

    public final ArrayList<Circle> innerCircles = new ArrayList<>();

    public final ArrayList<Circle> outerCircles = new ArrayList<>();

    /**
     * Last address line from the geocoder or from place search; it keeps its previous value,
     * possibly null, when the geocoder finds nothing.
     */
    public String address;

    public androidx.appcompat.app.AlertDialog progressDialog;

    public void init() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout calls the MyOnclick methods through the listener variable set two lines
        // below.
        binding = (ActivityGoogleMapBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_google_map);
        viewModel= new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(DeviceCommandRepository.class);
        binding.setLifecycleOwner(this);
        binding.setListener(new MyOnclick());
        hideSystemUi(1);

        //加载地图
        if (mapView == null) {
            mapView = binding.mapView;
        }
        // The MapView is resumed straight after creation, and onDestroy later pauses and destroys
        // it.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        MapsInitializer.initialize(this);

        // Places reads the key from the manifest meta-data; a failure is only logged, and the
        // activity continues without an initialized Places client.
        try {
            //获取 META_DATA 中的 apiKey
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String apiKey = info.metaData.getString("com.google.android.geo.API_KEY");
            Places.initialize(getApplicationContext(), apiKey);
            Places.createClient(this);
        } catch (Exception e) {
            LogUtil.logError("谷歌地图POI 初始化异常："+e);
        }

        // Must run after mapView is assigned, because it calls getMapAsync on it.
        initFromIntent();

        init();

        observeViewModel();
    }


    public void initFromIntent() {
        Intent intent = getIntent();
        toyRole = intent.getIntExtra("myToyRole", 0);
        fencesOpen = intent.getIntExtra("isOpenElectricFences", 0);
        toyUid = intent.getStringExtra("toyUid");
        // A code of 0 is ConnectionResult.SUCCESS; any other code shows the Play services error
        // dialog, so no map is requested.
        int code = com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        // googleMap is assigned only in onMapReady(). If it never runs, onToggleClick reports the map as
        // failed instead of using a null map.
        if (code != 0) {
            com.google.android.gms.common.GooglePlayServicesUtil.getErrorDialog(code, this, 0).show();
        } else {
            mapView.getMapAsync(this);
        }
        // This dialog is dismissed only in onMapLoaded().
        if (code == 0) {
            progressDialog = DialogUtil.createLoadingDialog(this, getString(R.string.location_function) + "...");
            progressDialog.show();
        }

        // 初始化地址反解析对象
        geocoder = new Geocoder(this);
    }

    public void observeViewModel() {
        // A successful upload does not finish the activity by itself; onFenceStateChecked follows
        // it with an open-fence request.
        viewModel.getUploadLocationLiveData().observe(this, model -> onFenceStateChecked(model));
        viewModel.getOpenFenceLiveData().observe(this, model -> onOpenFencesResult(model));
        viewModel.getCloseFenceLiveData().observe(this, model -> onCloseFencesResult(model));
        viewModel.getNowFencesLiveData().observe(this, model -> onNowFencesResult(model));
    }

    /**
     * Role 1 with the fence open shows the info text and loads the saved fence. Role 1 with the
     * fence closed centers on the device's own location. Any other role hides the info and action
     * layouts and only loads the saved fence.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        this.googleMap = googleMap;
        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setCompassEnabled(true);
        if (toyRole == 1) {
            if (fencesOpen == 1) {
                binding.infoLayout.setVisibility(View.VISIBLE);
                binding.addressText.setText(getString(R.string.location_other_toy_info));
                loadNowFences();
            } else {
                requestDeviceLocation();
            }
            this.googleMap.setOnMapClickListener(this);
            this.googleMap.setOnCameraIdleListener(this);
        } else {
            binding.infoLayout.setVisibility(View.GONE);
            binding.actionLayout.setVisibility(View.GONE);
            loadNowFences();
        }
        try {
            int closeFlag = getIntent().getIntExtra("closeFlag",0);
            int allowMasterView = getIntent().getIntExtra("allowMasterView",0);
            String isConnType = getIntent().getStringExtra("isConnType");
            // && binds tighter than ||, so the button shows when all three flags are 1 or
            // isConnType is "1". If isConnType is absent and the first part is false, equals
            // throws, and the catch hides the layout.
            if (closeFlag == 1 && allowMasterView == 1 && toyRole == 1 || isConnType.equals("1")) {
                binding.bottomLayout.setVisibility(View.VISIBLE);//显示获取设备位置按钮
            }else {
                binding.bottomLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            binding.bottomLayout.setVisibility(View.GONE);
            LogUtil.logError("是否显示获取设备位置按钮 错误:"+e);
        }
        // onMapLoaded dismisses the loading dialog shown in initFromIntent.
        this.googleMap.setOnMapLoadedCallback(this);
    }

    @Override
    public void onCameraIdle() {
        // The marker follows the center of the view. Idle also fires after programmatic moveCamera
        // calls, so each camera jump places one more marker there and hides the older ones.
        replaceLocationMarker(this.googleMap.getCameraPosition().target);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        replaceLocationMarker(latLng);
    }

    /**
     * Expects at least four entries: latitude, longitude, a value stored as the app location, and
     * a country name turned into the code used by openPlaceSearch. A parse failure or a shorter
     * array is logged, and the steps after it are skipped.
     */
    private void applyLocation(String[] location) {
        try {
            prefs.setAppLocation(location[2]);
            double latitude = Double.parseDouble(location[0]);
            double longitude = Double.parseDouble(location[1]);
            LatLng zoomLatLng = new LatLng(latitude, longitude);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(zoomLatLng, 16f));
            addLocationMarker(zoomLatLng);
            country = CountryCodes.getCountryCode(location[3]);
        } catch (Exception e) {
            LogUtil.logError("获取地理位置错误：" + e);
        }
    }

    public void requestDeviceLocation() {
        // A location is requested only when the permission helper returns "1".
        String result = PermissionUtils.requestLocationPermission(this, dialogHelper);
        if (result.equals("1")) {
            LocationHelper.requestLocation(this, prefs, location -> applyLocation(location));
        }
    }

    /**
     * Reply to uploadLocation; when handleAuthFailure returns true the chain stops here and the
     * fence stays closed.
     */
    private void onFenceStateChecked(CurrencyModel model) {
        if (handleAuthFailure(model.getState())) {
            return;
        }
        openFences();
    }

    /**
     * The caller receives the fence state as the String "1", not as an int.
     */
    private void onOpenFencesResult(CurrencyModel model) {
        if (handleAuthFailure(model.getState())) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("respond", "finish");
        intent.putExtra("isOpenElectricFences", "1");
        setResult(RESULT_OK, intent);
        finish();
        ToastUtil.showToastCenter("开启成功");
    }

    private void onCloseFencesResult(CurrencyModel model) {
        if (handleAuthFailure(model.getState())) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("respond", "finish");
        intent.putExtra("isOpenElectricFences", "0");
        setResult(RESULT_OK, intent);
        finish();
        ToastUtil.showToastCenter("关闭成功");
    }

    /**
     * A null list shows a toast and finishes, while an empty list leaves the map blank. Only the
     * first record is drawn, and its distance is halved before choosing the zoom, for example 400
     * becomes 200 for getZoomLevel.
     */
    private void onNowFencesResult(GetNowFencesModel model) {
        if (handleAuthFailure(model.getState())) {
            return;
        }
        if (model.getData().getList() == null) {
            ToastUtil.showToastCenter(getString(R.string.seinic_toast_leixing1) + "!");
            finish();
            return;
        }
        try {
            if (model.getData().getList().size() > 0) {
                String latitude = model.getData().getList().get(0).getLat();
                String longitude = model.getData().getList().get(0).getLon();
                double lat = Double.parseDouble(latitude);
                double lng = Double.parseDouble(longitude);
                LatLng location = new LatLng(lat, lng);
                int distance = model.getData().getList().get(0).getDistance() / 2;
                LogUtil.logError("zoom:" + CommonUtils.getZoomLevel(distance));
                //同时设置缩放级别以及中心点
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, CommonUtils.getZoomLevel(distance)));
                addLocationMarker(location);
            }
        } catch (Exception e) {
            LogUtil.logError("查询定位搜索记录 错误：" + e.toString());
        }
    }

    @Override
    public void onMapLoaded() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    /**
     * The radius depends on the current zoom, so callers move the camera first. A scale of 0.5 or
     * less gives 100 m; a scale of 1.5 gives 100 × 1.5 × 2 = 300 m inner and 600 m outer. The
     * geocoder lookup runs on the calling thread, and its errors are only logged.
     */
    public void addLocationMarker(LatLng location) {

        Marker marker = googleMap.addMarker(new MarkerOptions().position(location).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location_marker)));
        float scale = CommonUtils.getScaleValue(googleMap.getCameraPosition().zoom);
        if (scale <= 0.5) {
            radius = 100;
        } else {
            radius = (int) (100 * scale * 2);
        }
        LogUtil.logError("radius:" + radius);
        Circle innerCircle = googleMap.addCircle(new CircleOptions()
                .center(location)
                .radius(radius)
                .strokeWidth(1)
                .fillColor(Color.argb(80, 243, 53, 115))
                .strokeColor(Color.argb(10, 243, 53, 115)));

        Circle outerCircle = googleMap.addCircle(new CircleOptions()
                .center(location)
                .radius(radius * 2)
                .strokeWidth(1)
                .fillColor(Color.argb(40, 243, 53, 115))
                .strokeColor(Color.argb(10, 243, 53, 115)));
        markers.add(marker);
        innerCircles.add(innerCircle);
        outerCircles.add(outerCircle);
        try {
            List<Address> epList = geocoder.getFromLocation(location.latitude, location.longitude, 1);
            if (epList.size() > 0) {
                address = epList.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            LogUtil.logError("获取位置错误：" + e.toString());
        }
    }


    /**
     * Older markers and circles are hidden, not removed, so the three lists keep growing.
     * outerCircles is indexed by the innerCircles count.
     */
    public void replaceLocationMarker(LatLng latLng) {
        for (int i = 0; i < markers.size(); i++) {
            markers.get(i).setVisible(false);
        }
        for (int i = 0; i < innerCircles.size(); i++) {
            innerCircles.get(i).setVisible(false);
            outerCircles.get(i).setVisible(false);
        }
        addLocationMarker(latLng);
    }


    /**
     * The toy id is joined to the current time with "_" and encrypted again for each request, and
     * this holds for all four request methods. The reply arrives through getOpenFenceLiveData.
     */
    public void openFences() {
        Map<String, String> map = new HashMap<>();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.openElectricFence(this, prefs.getBaseUrl() + "/feign/electronicFences/open", map, DialogUtil.createLoadingDialog(this, "开启定位开锁中..."));
    }

    public void closeFences() {
        Map<String, String> map = new HashMap<>();
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.closeElectricFence(this, prefs.getBaseUrl() + "/feign/electronicFences/close", map, DialogUtil.createLoadingDialog(this, "关闭定位开锁中..."));
    }

    /**
     * The marker, the circles and address were produced from this same camera target by the last
     * camera-idle event.
     */
    public void uploadLocation() {
        Map<String, String> map = new HashMap<>();
        // Coordinates come from googleMap at upload time, the same source onCameraIdle() passes to
        // replaceLocationMarker, not from the marker list.
        map.put("placeName", address);
        map.put("lat", String.valueOf(googleMap.getCameraPosition().target.latitude));
        map.put("lon", String.valueOf(googleMap.getCameraPosition().target.longitude));
        // For example, a radius of 300 sends a distance of "600", which matches the outer circle.
        map.put("distance", String.valueOf(radius * 2));
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.uploadGeoLocation(this, prefs.getBaseUrl() + "/feign/electronicFences/updateLocation", map, DialogUtil.createLoadingDialog(this, "上传地理位置中..."));
    }

    /**
     * Asks for the first page of five records; onNowFencesResult uses only the first record.
     */
    public void loadNowFences() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "5");
        map.put("toyUid", EncryptUtil.encryptByType(EncryptUtil.Encrypt.TIME_STAMP, toyUid + "_" + DateUtils2.getCurrentTimeString()));
        viewModel.queryLocationRecords(this, prefs.getBaseUrl() + "/feign/electronicFences/getNowFences", map, DialogUtil.createLoadingDialog(this, "获取定位信息中..."));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1259 is the request code that openPlaceSearch uses.
        if (requestCode == 1259) {
            if (data == null) {
                return;
            }
            try {
                Place place = Autocomplete.getPlaceFromIntent(data);
                address = place.getAddress();
                if (place.getLatLng() != null) {
                    // For role 1 this move fires onCameraIdle, which places a marker and may
                    // overwrite address with the geocoder's result.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place.getLatLng(), 16f));
                }
            } catch (Exception e) {
                LogUtil.logError("选择谷歌地图错误:" + e.toString());
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the markers and circles from the map before the MapView is torn down, and mapView
        // is nulled so it is not reused.
        if (googleMap != null) {
            googleMap.clear();
        }
        if (mapView != null) {
            mapView.onPause();
            mapView.onDestroy();
            mapView = null;
        }
    }


    /**
     * Click handlers the layout calls through the binding.
     */
    public class MyOnclick {
        public void onBackClick() {
            finish();
        }

        public void onToggleClick() {
            if (googleMap == null) {
                ToastUtil.showToastCenter("谷歌地图加载失败");
                return;
            }
            // A value of 0 starts the upload-then-open chain; any other value sends a close
            // request whose reply finishes the activity.
            if (fencesOpen == 0) {
                uploadLocation();
            } else {
                closeFences();
            }
        }

        public void openSearchRecord() {
            Intent intent = new Intent(GoogleMapActivity.this, LocateSearchRecordActivity.class);
            intent.putExtra("toyUid", toyUid);
            startActivity(intent);
        }

        /**
         * Only applyLocation sets country, so the search is not limited to a country when the
         * device location was never applied.
         */
        public void openPlaceSearch() {
            List<Place.Field> fields = Arrays.asList(
                    Place.Field.ADDRESS,
                    Place.Field.ADDRESS_COMPONENTS,
                    Place.Field.LAT_LNG,
                    Place.Field.VIEWPORT);

            // The overlay returns its choice to onActivityResult under code 1259, limited to
            // address-type results with these fields.
            Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
                    .setCountry(country)
                    .setTypesFilter(new ArrayList<String>() {{
                        add(TypeFilter.ADDRESS.toString().toLowerCase());
                    }})
                    .build(GoogleMapActivity.this);
            startActivityForResult(intent, 1259);
        }

        public void onEmptyClick() {//不做处理
        }
        public void onUploadClick() {
            uploadLocation();
        }
        /**
         * Shows only a notice; no location is requested.
         */
        public void showPolicyNotice() {
            ToastUtil.showToastCenter("Due to policy reasons, the international version is temporarily unable to obtain device location！");
        }

    }


}
