/*
 * Lets the user add a new shipping address or edit an existing one, then posts it as JSON to the
 * shop's add or edit endpoint. onCreate reads the launch intent, wires listeners and LiveData
 * observers, and asks for the user's address list. Region text reaches the form from three
 * sources: device location, EventBus messages from the region picker dialog, or a loaded address
 * detail. The fields mode, addressId, districtId, isDefault and addressLevel are shared state: the
 * save handler validates the form against them, and they also decide which endpoint saveAddress
 * calls.
 */
package taldedor.qiui.com.activity.shopping.address;

import app.util.DialogUtil;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import app.shop.ShopViewModel;

import app.binding.ActivityAddAddressBinding;

import app.base2.ToyActivityBase;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.local.shopp.AddressAddBean;
import taldedor.qiui.com.bean.network.shopp.address.AddressAddModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressListModel;
import taldedor.qiui.com.view.TitlebarView;

import com.google.gson.Gson;

import androidx.core.content.ContextCompat;

import app.util.LogUtil;
import app.util.ToastUtil;

import app.model.Payload;

import app.shipping.ShippingAddressSelectDialog;

import app.ui2.ViewArrays;

import org.greenrobot.eventbus.ThreadMode;

import permission.PermissionUtils;

import org.greenrobot.eventbus.Subscribe;

import location.LocationHelper;

public class AddAddressActivity
        extends ToyActivityBase {


    public ActivityAddAddressBinding binding;

    public ShopViewModel viewModel;

    public final String title = "添加地址 ";
    /**
     * Set from the "type" intent extra in init: "0" makes saveAddress post to the add endpoint and
     * any other value to the edit endpoint, while "1" also loads the existing address.
     */
    public String mode = "";
    /**
     * Stays empty in add mode, so no id is sent. In edit mode it holds the "id" extra and must
     * parse as an int in saveAddress.
     */
    public String addressId = "";
    public boolean isDefault;

    /**
     * Region parts cached from the last location lookup. onLocateClick reuses them instead of
     * locating again whenever any one of them is non-empty.
     */
    public String country = "";
    public String province = "";
    public String city = "";
    public String district = "";
    public String street = "";
    /**
     * Region id from the picker dialog or the loaded detail. Saving is refused while it is empty,
     * even when every text field is filled.
     */
    public String districtId = "";

    /**
     * 当前选中地址的级别
     * 1:国家，2：省/州，3：城市，4：区域
     */
    public int addressLevel = 1;

    // 键盘移动相关
    public int keyboardHeight = 0;
    public View contentView;

    /**
     * 地址按钮点击回调
     */
    public class AddressClickHandler {

        public void onLocateClick() {
            // When no region part is cached, location is requested only if the permission helper
            // returns "1". Otherwise nothing is filled on this click.
            try {
                if (country.length() > 0 || province.length() > 0 || city.length() > 0
                        || district.length() > 0 || street.length() > 0) {
                    fillRegionFields();
                } else {
                    String hasLocationPermission = PermissionUtils.requestLocationPermission(
                            AddAddressActivity.this, dialogHelper);

                    if (hasLocationPermission.equals("1")) {
                        LocationHelper.requestLocation(AddAddressActivity.this, prefs, addressInfo -> {
                            try {
                                // The callback array is read by fixed index 3 to 7, so an array
                                // with fewer than eight entries throws here; the catch below logs
                                // the error.
                                country = addressInfo[3];
                                province = addressInfo[4];
                                city = addressInfo[5];
                                district = addressInfo[6];
                                street = addressInfo[7];

                                fillRegionFields();
                            } catch (Exception e) {
                                LogUtil.logError("添加地址 获取地理位置错误:" + e);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                LogUtil.logError("添加地址 商城添加收货地址 获取地理位置 错误：" + e);
            }
        }

        public void onSaveClick() {
            // Fields are checked in form order, and only the first empty one is reported. Text is
            // trimmed, so a field holding only spaces counts as empty. The view names do not match
            // the payload keys; saveAddress shows which key each field feeds.
            if (binding.zipInput.getText().toString().trim().length() <= 0) {
                ToastUtil.showToastCenter(getString(R.string.mall_284));
            } else if (binding.cityInput.getText().toString().trim().length() <= 0) {
                ToastUtil.showToastCenter(getString(R.string.mall_285));
            } else if (binding.addressLabel.getText().toString().trim().length() <= 0) {
                ToastUtil.showToastCenter(getString(R.string.mall_292) + "!");
            } else if (binding.districtInput.getText().toString().trim().length() <= 0) {
                ToastUtil.showToastCenter(getString(R.string.mall_294) + "!");
            } else if (binding.phoneInput.getText().toString().trim().length() <= 0) {
                ToastUtil.showToastCenter(getString(R.string.mall_296) + "!");
            } else if (binding.detailInput.getText().toString().trim().length() <= 0) {
                ToastUtil.showToastCenter(getString(R.string.mall_302) + "!");
            } else if (binding.streetInput.getText().toString().trim().length() <= 0) {
                ToastUtil.showToastCenter(getString(R.string.mall_300) + "!");
            } else if (binding.nameInput.getText().toString().trim().length() <= 0) {
                ToastUtil.showToastCenter(getString(R.string.mall_24) + getString(R.string.mall_286) + "!");
            } else if (binding.extraInput.getText().toString().trim().length() <= 0) {
                ToastUtil.showToastCenter(getString(R.string.mall_298) + "!");
            } else if (districtId.length() <= 0) {
                ToastUtil.showToastCenter(getString(R.string.mall_425) + "!");
            } else {
                saveAddress();
            }
        }

        public void onDefaultToggle() {
            // Only the local flag and its icon change here; the new value is sent with the next
            // save.
            isDefault = !isDefault;
            binding.mapIcon.setImageDrawable(ContextCompat.getDrawable(
                    AddAddressActivity.this,
                    isDefault ? R.drawable.icon_address_true : R.drawable.icon_address_false
            ));
        }

        public void onPickRegionClick() {
            ShippingAddressSelectDialog dialog = new ShippingAddressSelectDialog();
            dialog.show(getSupportFragmentManager(), dialog.getTag());
        }
    }


    /**
     * Fills only the levels below the one the user already picked. For example, with addressLevel
     * 2 (province chosen), the located city and district are written, the province field stays as
     * it was, and street is always overwritten.
     */
    public void fillRegionFields() {
        if (addressLevel == 1) {
            binding.districtInput.setText(province);
            binding.phoneInput.setText(city);
            binding.detailInput.setText(district);
        } else if (addressLevel == 2) {
            binding.phoneInput.setText(city);
            binding.detailInput.setText(district);
        } else if (addressLevel == 3) {
            binding.detailInput.setText(district);
        }
        binding.streetInput.setText(street);
    }

    /**
     * Sets the bottom spacer's height to the keyboard height so the scroll view can move the lower
     * inputs above the keyboard. A height of 0 collapses it.
     */
    public final void applyKeyboardPadding() {
        // 添加底部占位
        View view = binding.houseLabelTwo;
        view.getLayoutParams().height = keyboardHeight;
        binding.houseLabelTwo.requestLayout();
    }

    public void loadDetail() {
        // The address id is appended to the detail path; the result arrives through
        // getFourthAddressLiveData and is handled by onDetailLoaded.
        viewModel.fetchAddressById(this, prefs.getBaseUrl() + "/api/front/address/detail/" + addressId, DialogUtil.createLoadingDialog(this));

    }

    public void observeViewModel() {
        viewModel.getAddressAddLiveData().observe(this, this::onSaveResult);
        viewModel.getFourthAddressLiveData().observe(this, this::onDetailLoaded);
        viewModel.getAddressListLiveData().observe(this, this::onListLoaded);
    }

    public void setupListeners() {
        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        contentView = findViewById(android.R.id.content);
        // Global layout fires on every layout pass, and onKeyboardChanged filters these down to
        // real height changes.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this::onKeyboardChanged);
        // Only the four lower inputs get focus handling, because they are the ones the keyboard
        // can cover.
        try {
            // 为每个EditText添加焦点变化监听器
            for (EditText editText : ViewArrays.editTextArray4(binding.detailInput, binding.streetInput, binding.nameInput, binding.extraInput)) {
                // Each field listens to both focus gain and loss. When no keyboard is measured,
                // the view returns to the top.
                editText.setOnFocusChangeListener((v, hasFocus) -> scrollToFocusedEdit(editText, v, hasFocus));
            }
        } catch (Exception e) {
            LogUtil.logError("添加地址 当软键盘遮挡住EditText 滑动布局使其可见 错误：" + e);
        }
    }

    /**
     * 加载收货地址列表数据接口
     */
    public void loadAddressList() {
        viewModel.fetchAddressList(this, prefs.getBaseUrl() + "/api/front/address/list", null);
    }

    public void setEditText(EditText editText, String value, boolean editAble) {
        try {
            // Null and empty values both clear the field. The editAble flag controls both focus
            // modes together, so a locked field cannot be focused by touch either.
            if (value != null && value.length() > 0) {
                editText.setText(value);
            } else {
                editText.setText("");
            }
            editText.setFocusable(editAble);
            editText.setFocusableInTouchMode(editAble);
        } catch (Exception e) {
            LogUtil.logError("添加地址 设置输入框是否可以输入 错误：" + e);
        }
    }

    public final int getKeyboardHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = contentView.getRootView().getHeight();
        // The part of the root view below the visible frame. For example, a root height of 2400
        // with a visible bottom of 1600 gives 800. With no keyboard, this is just whatever system
        // bars sit below the frame.
        return screenHeight - rect.bottom;
    }

    private void onKeyboardChanged() {
        try {
            int newHeight = getKeyboardHeight();
            // The guard also stops a loop. requestLayout in applyKeyboardPadding triggers another
            // layout pass, and that pass measures the same height, so nothing happens the second
            // time.
            if (keyboardHeight != newHeight) {
                keyboardHeight = newHeight;
                applyKeyboardPadding();
            }
        } catch (Exception e) {
            LogUtil.logError("添加地址 软键盘弹出 监听错误：" + e);
        }
    }

    private void scrollToFocusedEdit(EditText editText, View view, boolean hasFocus) {
        Rect visibleRect = new Rect();
        editText.getWindowVisibleDisplayFrame(visibleRect);

        int screenHeight = editText.getRootView().getHeight();
        int keypadHeight = screenHeight - visibleRect.bottom;

        // The 15% threshold keeps system bars from counting as a keyboard. On a 2400 px root the
        // cutoff is 360, so a 120 px navigation bar scrolls back to the top, while an 800 px
        // keyboard counts as visible.
        boolean keyboardVisible = (double) keypadHeight > screenHeight * 0.15;

        if (keyboardVisible) {
            // On focus gain, scrolls to an offset equal to the keyboard height, so repeated focus
            // changes do not push the view further.
            if (hasFocus) {
                // Scrolling uses an absolute offset, scrollTo, rather than scrollBy, so the
                // position is the same however many times focus moves.
                binding.scrollView.scrollTo(0, keypadHeight);
            }
        } else {
            binding.scrollView.scrollTo(0, 0);
        }
    }

    public void saveAddress() {
        try {
            AddressAddBean paramsBean = new AddressAddBean();
            // The view names do not match the payload: zipInput feeds realName, cityInput phone,
            // addressLabel country, districtInput province, phoneInput city, detailInput district,
            // streetInput street, nameInput detail and extraInput postCode. fillAddress uses the
            // same mapping in reverse.
            paramsBean.setRealName(binding.zipInput.getText().toString().trim());
            paramsBean.setPhone(binding.cityInput.getText().toString().trim());
            paramsBean.setCountry(binding.addressLabel.getText().toString().trim());
            paramsBean.setProvince(binding.districtInput.getText().toString().trim());
            paramsBean.setCity(binding.phoneInput.getText().toString().trim());
            paramsBean.setDistrict(binding.detailInput.getText().toString().trim());
            paramsBean.setStreet(binding.streetInput.getText().toString().trim());
            paramsBean.setDetail(binding.nameInput.getText().toString().trim());
            paramsBean.setPostCode(binding.extraInput.getText().toString().trim());
            paramsBean.setIsDefault(isDefault);
            paramsBean.setDistrictId(districtId);

            if (addressId.length() > 0) {
                // A non-numeric id throws NumberFormatException; the catch logs it and no request
                // is sent.
                paramsBean.setId(Integer.parseInt(addressId));
            }

            String json = new Gson().toJson(paramsBean);

            // The add and edit requests differ only in the endpoint path. Both results come back
            // through getAddressAddLiveData to onSaveResult.
            if (mode.equals("0")) {
                viewModel.addShippingAddress(this, prefs.getBaseUrl() + "/api/front/address/add", json, DialogUtil.createLoadingDialog(this));
            } else {
                viewModel.addShippingAddress(this, prefs.getBaseUrl() + "/api/front/address/edit", json, DialogUtil.createLoadingDialog(this));
            }
        } catch (Exception e) {
            LogUtil.logError("添加地址 addressAdd 请求 错误：" + e);
        }
    }

    private void onSaveResult(AddressAddModel bean) {
        try {
            // Any response that handleUnauthorized does not turn into a logout shows the mode's
            // toast and closes the screen.
            boolean isLogout = handleUnauthorized(bean.getCode());
            if (isLogout) return;
            if (mode.equals("0")) {
                ToastUtil.showToastCenter(getString(R.string.mall_13) + "!");
            } else {
                ToastUtil.showToastCenter(getString(R.string.mall_45) + "!");
            }
            finish();
        } catch (Exception e) {
            LogUtil.logError("添加地址 添加收货地址 错误：" + e);
        }
    }

    private void onDetailLoaded(AddressAddModel bean) {
        try {
            boolean isLogout = handleUnauthorized(bean.getCode());
            if (isLogout) return;
            // If the server returns no data, the form keeps the values it already has.
            if (bean.getData() == null) return;
            fillAddress(bean.getData());
        } catch (Exception e) {
            LogUtil.logError("添加地址 获取地址详情 错误：" + e);
        }
    }

    /**
     * Each field sits in its own try block, so one bad value is logged without stopping the rest
     * from filling. The province, city and district calls run in that order, and each one sets
     * addressLevel when its value is non-null, so the last non-null level wins. For example, a
     * province and city with a null district leave addressLevel at 3.
     */
    public void fillAddress(AddressAddModel.DataBean bean) {
        try {
            binding.zipInput.setText(bean.getRealName());
        } catch (Exception e) {
            LogUtil.logError("添加地址 展示收货人姓名 错误：" + e);
        }

        try {
            binding.cityInput.setText(bean.getPhone());
        } catch (Exception e) {
            LogUtil.logError("添加地址 展示手机号 错误：" + e);
        }

        // 获取国家和地区名称
        try {
            binding.addressLabel.setText(bean.getCountry());
        } catch (Exception e) {
            LogUtil.logError("添加地址 展示国家及地区 错误：" + e);
        }

        applyProvince(bean.getProvince());
        applyCity(bean.getCity());
        applyDistrict(bean.getDistrict());

        try {
            // 街道
            binding.streetInput.setText(bean.getStreet());
        } catch (Exception e) {
            LogUtil.logError("添加地址 展示街道 错误：" + e);
        }

        try {
            // 详细地址
            binding.nameInput.setText(bean.getDetail());
        } catch (Exception e) {
            LogUtil.logError("添加地址 展示详细地址 错误：" + e);
        }

        try {
            // 邮编
            String postCodeName = bean.getPostCode();
            binding.extraInput.setText(postCodeName);
        } catch (Exception e) {
            LogUtil.logError("添加地址 展示邮编 错误：" + e);
        }

        try {
            // districtId
            districtId = bean.getDistrictId();
        } catch (Exception e) {
            LogUtil.logError("添加地址 districtId 获取 错误：" + e);
        }

        try {
            // 是否为默认地址
            isDefault = bean.isIsDefault();
            // 设置图标状态
            binding.mapIcon.setImageDrawable(ContextCompat.getDrawable(this, isDefault ? R.drawable.icon_address_true : R.drawable.icon_address_false));
        } catch (Exception e) {
            LogUtil.logError("添加地址 展示是否为默认地址 错误：" + e);
        }
    }

    private void onListLoaded(AddressListModel bean) {
        try {
            boolean isLogout = handleUnauthorized(bean.getCode());
            if (isLogout) return;
            // If the user already has addresses, secondContainer is shown. If the list is empty,
            // the new address is marked default and secondContainer is hidden.
            if (bean.getData() != null && bean.getData().size() > 0) {
                binding.secondContainer.setVisibility(View.VISIBLE);
            } else {
                // 收货地址是空 则设置为默认地址
                isDefault = true;
                binding.secondContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtil.logError("加载收货地址列表数据 错误：" + e);
        }
    }

    public void init() {
        Intent intent = getIntent();

        mode = intent.getStringExtra("type");

        // Any mode other than "1" leaves addressId empty and skips the detail request.
        if (mode.equals("1")) {
            addressId = intent.getStringExtra("id");
            loadDetail();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_address);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopViewModel.class);
        binding.setLifecycleOwner(this);

        binding.setClickHandler(new AddAddressActivity.AddressClickHandler());

        hideSystemUi(0);

        // Set to "1" here and back to "0" in onDestroy, so it reads "1" only while this screen
        // exists.
        prefs.setPageActive("1");
        // init can start the detail request before observeViewModel registers its observers.
        // LiveData gives a new observer its latest value, so the result still reaches
        // onDetailLoaded once observation starts.
        init();
        setupListeners();
        observeViewModel();

        loadAddressList();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        prefs.setPageActive("0");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(Payload message) {
        // Each key is handled on its own, so one message can update any subset of country,
        // province, city, district and districtId. Province, city and district go through the same
        // apply methods as a loaded detail, which also move addressLevel.
        if (message.getParams() != null && message.getParams().get("country") != null) {
            // 国家
            Object value = message.getParams().get("country");
            String countryCode = value != null ? value.toString() : "0";
            binding.addressLabel.setText(countryCode);
        }
        if (message.getParams() != null && message.getParams().get("province") != null) {
            // 省
            Object value = message.getParams().get("province");
            String provinceCode = value != null ? value.toString() : "0";

            applyProvince(provinceCode);
        }
        if (message.getParams() != null && message.getParams().get("city") != null) {
            // 城市
            Object value = message.getParams().get("city");
            String cityCode = value != null ? value.toString() : "0";

            applyCity(cityCode);
        }
        if (message.getParams() != null && message.getParams().get("district") != null) {
            // 区
            Object value = message.getParams().get("district");
            String districtCode = value != null ? value.toString() : "0";

            applyDistrict(districtCode);
        }
        if (message.getParams() != null && message.getParams().get("districtId") != null) {
            // 获取districtId
            Object value = message.getParams().get("districtId");
            districtId = value != null ? value.toString() : "0";
        }
    }

    /**
     * A picked province locks districtInput against typing, while a null value clears it and makes
     * it editable. applyCity and applyDistrict keep their fields editable in both cases.
     */
    public void applyProvince(String provinceValue) {
        try {
            if (provinceValue != null) {
                addressLevel = 2;
                setEditText(binding.districtInput, provinceValue, false);
            } else {
                setEditText(binding.districtInput, "", true);
            }
        } catch (Exception e) {
            LogUtil.logError("添加地址 setProvinceEdit 省/州 错误：" + e);
        }
    }

    public void applyCity(String cityValue) {
        try {
            if (cityValue != null) {
                addressLevel = 3;
                setEditText(binding.phoneInput, cityValue, true);
            } else {
                setEditText(binding.phoneInput, "", true);
            }
        } catch (Exception e) {
            LogUtil.logError("添加地址 setCityEdit 城市 错误：" + e);
        }
    }

    public void applyDistrict(String districtValue) {
        try {
            if (districtValue != null) {
                addressLevel = 4;
                setEditText(binding.detailInput, districtValue, true);
            } else {
                setEditText(binding.detailInput, "", true);
            }
        } catch (Exception e) {
            LogUtil.logError("添加地址 setDistrictEdit 区域 错误：" + e);
        }
    }
}
