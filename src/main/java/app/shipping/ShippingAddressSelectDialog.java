/*
 * Shows a bottom sheet where the user picks a shipping region from a four-level tree (country,
 * province, city, district), either by drilling through pager pages or by matching the device
 * location against the tree. The tree JSON comes from the AppPreferences cache or an HTTP fetch
 * whose body is decrypted. It is parsed with Gson into regionTree and drives the page fragments.
 * Those fragments report picks as EventBus Payload events with keys "select01" to "select04", and
 * onMessageEvent turns each one into index, id, tab-text and pager updates. Every successful path
 * ends in finishWithResult, which posts the chosen names plus a "districtId" and dismisses the
 * sheet.
 */
package app.shipping;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import taldedor.qiui.com.bean.network.shopp.address.ListTreeModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import taldedor.qiui.com.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.AppVersionUtils;
import app.util.DialogHelper;
import app.util.LogUtil;
import app.util.ToastUtil;

import app.ui2.ViewArrays;
import app.pager.FragmentListStateAdapter;
import app.model.Payload;
import app.config.AppPreferences;

import permission.PermissionUtils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import location.LocationHelper;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地址选择
 */
public class ShippingAddressSelectDialog extends BottomSheetDialogFragment {
    public View rootView;
    public BottomSheetDialog bottomDialog;
    public final String logTag = "ShippingAddressSelectFG ";

    public AppPreferences appSession;
    public DialogHelper dialogHelper;
    public ListTreeModel regionTree;

    /**
     * Reads country, province, city and district from positions 3 to 6 of the array given by the
     * location callback. The buttons are toggled before those reads, so an array shorter than 7
     * still shows the confirm button; fields read before the out-of-range index keep their new
     * values, and the exception is only logged.
     */
    private void showLocationText(String[] array) {
        try {
            pickButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.VISIBLE);
            country = array[3];
            province = array[4];
            city = array[5];
            district = array[6];
            String location = country + " " + province + " " + city + " " + district;
            addressText.setText(location);
            LogUtil.logError(logTag + "地理位置：" + location);
        } catch (Exception e) {
            LogUtil.logError(logTag + "获取地理位置错误:" + e);
        }
    }

    private void openLocationPicker(View view) {
        // Location is requested only when the permission helper returns "1"; any other result ends
        // the click here with nothing shown.
        String permissionMessage = PermissionUtils.requestLocationPermission(getContext(), dialogHelper);
        if (permissionMessage.equals("1")) {
            LocationHelper.requestLocation(getContext(), appSession, (array) -> {
                showLocationText(array);
            });
        }
    }

    /**
     * Matches the location names against regionTree level by level, searching each level only
     * inside the entry matched one level up, and adds a params key for each level that matched. A
     * deeper match is impossible without a country match, so params is either empty or contains
     * "country".
     */
    private void confirmSelection(View view) {
        Map<String, Object> params = new HashMap<>();
        // Clears ids left by earlier pager picks so finishWithResult reports the deepest id from
        // this match only. For example, if country and province match but the city does not, the
        // ids become [c, p, 0, 0] and "districtId" is p.
        Arrays.fill(selectedRegionIds, 0);
        for (int i = 0; i < regionTree.getData().size(); i++) {
            if (country.equals(regionTree.getData().get(i).getRegionName())) {
                selectedRegionIds[0] = regionTree.getData().get(i).getRegionId();
                params.put("country", country);
                //第一级
                List<ListTreeModel.DataBean.ChildBean01> childList01 = regionTree.getData().get(i).getChild();
                for (int j = 0; j < childList01.size(); j++) {
                    // replaceAll with a one-character pattern removes every occurrence of that
                    // character, not only a trailing one, before the name is compared with the
                    // tree entry; the country name is compared unchanged.
                    if (province.replaceAll("省", "").equals(childList01.get(j).getRegionName())) {
                        selectedRegionIds[1] = childList01.get(j).getRegionId();
                        params.put("province", province);
                        //第二级
                        List<ListTreeModel.DataBean.ChildBean01.ChildBean02> childList02 = childList01.get(j).getChild();
                        for (int k = 0; k < childList02.size(); k++) {
                            if (city.replaceAll("市", "").equals(childList02.get(k).getRegionName())) {
                                selectedRegionIds[2] = childList02.get(k).getRegionId();
                                params.put("city", city);
                                //第三级
                                List<ListTreeModel.DataBean.ChildBean01.ChildBean02.ChildBean03> childList03 = childList02.get(k).getChild();
                                for (int l = 0; l < childList03.size(); l++) {
                                    // There is no break in these loops, so if several siblings
                                    // carry the same name, the last one's id wins.
                                    if (district.replaceAll("区", "").equals(childList03.get(l).getRegionName())) {
                                        selectedRegionIds[3] = childList03.get(l).getRegionId();
                                        params.put("district", district);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Even a country-only match finishes the dialog. The toast appears only when the country
        // itself is not found in the tree.
        if (params.size() > 0) {
            finishWithResult(0, params);
        } else {
            ToastUtil.showToastCenter(getString(2131953132) + "!");
        }
    }

    // ---------------------------------------------------------------------
    // 地区数据
    // ---------------------------------------------------------------------
    public String treeJson;

    /**
     * Prefers the cached tree string; only an empty cache triggers the network fetch. Exceptions
     * thrown while setting up, such as a null cached string or a null appSession when init had no
     * context, land in the outer catch and are only logged.
     */
    public void loadRegionTree() {
        try {
            //本地存储地区数据
            String shopLocationData = appSession.getShopLocationData();
            LogUtil.logError("shopLocationData:" + shopLocationData);
            if (!shopLocationData.isEmpty()) {
                parseRegionTree(shopLocationData);
            } else {
                AlertDialog loadingDialog = dialogHelper.createAlertDialog(getContext());
                String langType = "zh_CN";
                // English is requested only when the stored user number is not "86" and the
                // device-services check in AppVersionUtils passes; for example, number "86" always
                // gets "zh_CN".
                if (!appSession.getUserNumber().equals("86") && AppVersionUtils.hasGoogleServices(getContext())) {
                    langType = "en_US";
                }
                // The loading dialog is shown in onBefore and dismissed in onResponse, onError and
                // onAfter. Repeated dismiss calls on the same dialog are harmless.
                OkHttpUtils.get()
                        .url(appSession.getShopApiUrl() + "/api/front/city/list/tree?langType=" + langType)
                        .addHeader("token", appSession.getToken())
                        .tag(this)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onResponse(String treeRegion, int requestId) {
                                try {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                    // The response body is encrypted, so it is decrypted with the
                                    // API secret type before parsing; a decryption or parse
                                    // failure is shown to the user as a toast of the exception
                                    // text.
                                    treeJson = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, treeRegion);
                                    parseRegionTree(treeJson);
                                } catch (Exception e) {
                                    LogUtil.logError("ShippingAddressSelectFG 获取地理位置 错误：" + e);
                                    ToastUtil.showToastCenter(e.toString());
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int requestId) {
                                // The error toast is posted through the hosting activity, so an
                                // error that arrives after the fragment is detached is dropped
                                // without a toast.
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        if (loadingDialog != null) {
                                            loadingDialog.dismiss();
                                        }
                                        ToastUtil.showToastCenter(e.toString());
                                    });
                                }
                            }

                            @Override
                            public void onBefore(Request request, int requestId) {
                                if (loadingDialog != null) {
                                    loadingDialog.show();
                                }
                            }

                            @Override
                            public void onAfter(int requestId) {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            }

                        });
            }
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }
    }

    /**
     * Called with either the cached string or freshly decrypted text, so a cached tree is written
     * back unchanged. When data is null, the method returns before any pager is built, and the
     * sheet shows no region pages.
     */
    public final void parseRegionTree(String result) {
        // The string is cached only after the data check. A tree whose data is null is not stored,
        // and the next load fetches again.
        treeJson = result;
        regionTree = new Gson().fromJson(result, ListTreeModel.class);
        if (regionTree.getData() == null) {
            return;
        }
        appSession.setShopLocationData(result);

        List<Fragment> fragmentList = new ArrayList<>();
        // The first page is the country list, built from the full JSON string; deeper pages are
        // added only after the user picks a level.
        fragmentList.add(new CountryListFragment(result));
        setupPager(fragmentList);
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so state is rebuilt in
     * onCreateDialog rather than passed in here.
     */
    public ShippingAddressSelectDialog() {
    }

    // ---------------------------------------------------------------------
    // Init
    // ---------------------------------------------------------------------
    public void init() {
        // Without a context, appSession and dialogHelper stay null, and the later calls that use
        // them fail inside their own try blocks.
        if (getContext() == null) return;
        appSession = new AppPreferences(getContext());
        dialogHelper = new DialogHelper();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, which is why it is set in onCreate.
        setStyle(STYLE_NORMAL, 2132017161);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // BottomSheetDialogFragment's dialog is a BottomSheetDialog, which the cast relies on; the
        // layout is inflated without a parent because setContentView attaches it.
        bottomDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        rootView = LayoutInflater.from(getContext()).inflate(2131558573, null);
        bottomDialog.setContentView(rootView);

        // EventBus throws when an already registered subscriber registers again, and this method
        // can run more than once for the same fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Order matters: views must exist before listeners are bound, and appSession and
        // dialogHelper must exist before loadRegionTree uses them.
        bindViews();
        init();
        bindListeners();
        loadRegionTree();

        return bottomDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in onCreateDialog so no events reach a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it updates views. Levels 1 and 2 arrive as region names and
     * are located by a name search; levels 3 and 4 arrive as list positions parsed with
     * Integer.parseInt. Each level resets deeper ids to 0 and deeper titles to the placeholder
     * string. It then either rebuilds the pager with one more page or, when the picked entry has
     * no children, finishes with the names chosen so far. Payloads posted by finishWithResult
     * carry none of the select keys, so this handler skips them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload event) {
        // 接收一级地区事件
        if (event.getParams() != null && event.getParams().get("select01") != null) {
            String region = event.getParams().get("select01") != null ? event.getParams().get("select01").toString() : "";
            // When no name matches, index stays 0, so an unknown name selects the first country.
            int index = 0;
            for (int i = 0; i < regionTree.getData().size(); i++) {
                if (regionTree.getData().get(i).getRegionName().equals(region)) {
                    index = i;
                }
            }
            selectedIndexes[0] = index;
            selectedRegionIds[0] = regionTree.getData().get(selectedIndexes[0]).getRegionId();
            selectedRegionIds[1] = 0;
            selectedRegionIds[2] = 0;
            selectedRegionIds[3] = 0;

            //文字赋值
            regionTexts[0].setText(regionTree.getData().get(selectedIndexes[0]).getRegionName());
            // Picked titles and placeholder titles use two different color resources, which is how
            // the tabs show which levels are still open.
            regionTexts[0].setTextColor(getResources().getColor(2131099689));
            regionTexts[1].setText(getString(2131953128));
            regionTexts[1].setTextColor(getResources().getColor(2131099825));
            regionTexts[2].setText(getString(2131953128));
            regionTexts[2].setTextColor(getResources().getColor(2131099825));
            regionTexts[3].setText(getString(2131953128));
            regionTexts[3].setTextColor(getResources().getColor(2131099825));

            //显隐状态
            regionTabs[1].setVisibility(View.VISIBLE);
            regionTabs[2].setVisibility(View.GONE);
            regionTabs[3].setVisibility(View.GONE);

            //分页数据源
            List<Fragment> fragmentList = new ArrayList<>();
            fragmentList.add(new CountryListFragment(treeJson));
            // A country with a null or empty child list ends the flow. For example, picking such a
            // country posts only "country", and its id becomes "districtId".
            if (regionTree.getData().get(selectedIndexes[0]).getChild() != null && regionTree.getData().get(selectedIndexes[0]).getChild().size() > 0) {
                fragmentList.add(new ProvinceListFragment(treeJson, selectedIndexes[0]));
                setupPager(fragmentList);
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("country", regionTexts[0].getText().toString());
                finishWithResult(0, params);
            }
        }

        // 接收二级地区事件
        if (event.getParams() != null && event.getParams().get("select02") != null) {
            String region = event.getParams().get("select02") != null ? event.getParams().get("select02").toString() : "0";
            int index = 0;
            // The search runs inside the country stored by the last level-1 event, so it depends
            // on select01 having been handled first; before that, selectedIndexes[0] is 0.
            for (int i = 0; i < regionTree.getData().get(selectedIndexes[0]).getChild().size(); i++) {
                if (regionTree.getData().get(selectedIndexes[0]).getChild().get(i).getRegionName().equals(region)) {
                    index = i;
                }
            }
            selectedIndexes[1] = index;

            selectedRegionIds[1] = regionTree.getData().get(selectedIndexes[0]).getChild().get(selectedIndexes[1]).getRegionId();
            selectedRegionIds[2] = 0;
            selectedRegionIds[3] = 0;

            //文字赋值
            regionTexts[1].setText(regionTree.getData().get(selectedIndexes[0]).getChild().get(selectedIndexes[1]).getRegionName());
            regionTexts[1].setTextColor(getResources().getColor(2131099689));
            regionTexts[2].setText(getString(2131953128));
            regionTexts[2].setTextColor(getResources().getColor(2131099825));
            regionTexts[3].setText(getString(2131953128));
            regionTexts[3].setTextColor(getResources().getColor(2131099825));

            //显隐状态
            regionTabs[1].setVisibility(View.VISIBLE);
            regionTabs[2].setVisibility(View.VISIBLE);
            regionTabs[3].setVisibility(View.GONE);

            //分页数据源
            List<Fragment> fragmentList = new ArrayList<>();
            fragmentList.add(new CountryListFragment(treeJson));
            fragmentList.add(new ProvinceListFragment(treeJson, selectedIndexes[0]));

            // The city page receives the child list object rather than JSON, unlike the first two
            // pages.
            if (regionTree.getData().get(selectedIndexes[0]).getChild().get(selectedIndexes[1]).getChild() != null && regionTree.getData().get(selectedIndexes[0]).getChild().get(selectedIndexes[1]).getChild().size() > 0) {
                //第三级
                fragmentList.add(new CityListFragment(regionTree.getData().get(selectedIndexes[0]).getChild().get(selectedIndexes[1]).getChild()));
                setupPager(fragmentList);
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("country", regionTexts[0].getText().toString());
                params.put("province", regionTexts[1].getText().toString());
                finishWithResult(0, params);
            }
        }

        // 接收三级地区事件
        if (event.getParams() != null && event.getParams().get("select03") != null) {
            String region = event.getParams().get("select03") != null ? event.getParams().get("select03").toString() : "0";
            // A non-numeric payload makes parseInt throw, and the handler stops here with no state
            // changed for this level.
            selectedIndexes[2] = Integer.parseInt(region);

            selectedRegionIds[2] = regionTree.getData().get(selectedIndexes[0]).getChild().get(selectedIndexes[1]).getChild().get(selectedIndexes[2]).getRegionId();
            selectedRegionIds[3] = 0;

            //文字赋值
            regionTexts[2].setText(regionTree.getData().get(selectedIndexes[0]).getChild().get(selectedIndexes[1]).getChild().get(selectedIndexes[2]).getRegionName());
            regionTexts[2].setTextColor(getResources().getColor(2131099689));
            regionTexts[3].setText(getString(2131953128));
            regionTexts[3].setTextColor(getResources().getColor(2131099825));

            //显隐状态
            regionTabs[1].setVisibility(View.VISIBLE);
            regionTabs[2].setVisibility(View.VISIBLE);
            regionTabs[3].setVisibility(View.VISIBLE);

            //分页数据源
            List<Fragment> fragmentList = new ArrayList<>();
            fragmentList.add(new CountryListFragment(treeJson));
            fragmentList.add(new ProvinceListFragment(treeJson, selectedIndexes[0]));
            fragmentList.add(new CityListFragment(regionTree.getData().get(selectedIndexes[0]).getChild().get(selectedIndexes[1]).getChild()));

            // A city with a null or empty district list finishes with three names, and the city's
            // id becomes "districtId".
            if (regionTree.getData().get(selectedIndexes[0]).getChild().get(selectedIndexes[1]).getChild().get(selectedIndexes[2]).getChild() != null
                    && regionTree.getData().get(selectedIndexes[0]).getChild().get(selectedIndexes[1]).getChild().get(selectedIndexes[2]).getChild().size() > 0) {
                //第四级
                fragmentList.add(new DistrictListFragment(regionTree.getData().get(selectedIndexes[0]).getChild().get(selectedIndexes[1]).getChild().get(selectedIndexes[2]).getChild()));
                setupPager(fragmentList);
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("country", regionTexts[0].getText().toString());
                params.put("province", regionTexts[1].getText().toString());
                params.put("city", regionTexts[2].getText().toString());
                finishWithResult(0, params);
            }
        }

        // 接收四级地区事件
        if (event.getParams() != null && event.getParams().get("select04") != null) {
            String region = event.getParams().get("select04") != null ? event.getParams().get("select04").toString() : "0";
            // The last level always finishes; there is no deeper page to add.
            selectedIndexes[3] = Integer.parseInt(region);
            //赋值地区ID
            selectedRegionIds[3] = regionTree.getData().get(selectedIndexes[0]).getChild().get(selectedIndexes[1]).getChild().get(selectedIndexes[2]).getChild().get(selectedIndexes[3]).getRegionId();

            //文字赋值
            regionTexts[3].setText(regionTree.getData().get(selectedIndexes[0]).getChild().get(selectedIndexes[1]).getChild().get(selectedIndexes[2]).getChild().get(selectedIndexes[3]).getRegionName());
            regionTexts[3].setTextColor(getResources().getColor(2131099689));

            //事件返回
            Map<String, Object> params = new HashMap<>();
            params.put("country", regionTexts[0].getText().toString());
            params.put("province", regionTexts[1].getText().toString());
            params.put("city", regionTexts[2].getText().toString());
            params.put("district", regionTexts[3].getText().toString());
            finishWithResult(0, params);
        }

    }

    // ---------------------------------------------------------------------
    // View
    // ---------------------------------------------------------------------
    public TextView addressText, pickButton, confirmButton;
    /**
     * Index 0 to 3 is the tree level in all the arrays below; regionTexts and regionIndicators
     * must be the same length, because highlightRegion indexes both with one loop.
     */
    public TextView[] regionTexts;
    public TextView[] regionIndicators;
    public LinearLayout[] regionTabs;
    public ViewPager2 regionPager;
    /**
     * Position of the picked entry within its parent's child list at each level, used to walk
     * regionTree in onMessageEvent.
     */
    public final int[] selectedIndexes = new int[4];
    /**
     * Region id picked at each level, with 0 meaning not picked; finishWithResult reads it from
     * the deepest level upward.
     */
    public final int[] selectedRegionIds = new int[4];
    /**
     * These four names are filled only by the location flow and read by confirmSelection; the
     * pager flow uses regionTexts instead.
     */
    public String country = "";
    public String province = "";
    public String city = "";
    public String district = "";

    @Override
    public void onStart() {
        super.onStart();
        try {
            // The bottom sheet container is the parent of rootView once the dialog is shown, so
            // expansion is done in onStart rather than at creation; a failed cast or lookup is
            // only logged.
            FrameLayout bottomSheet = (FrameLayout) rootView.getParent();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } catch (Exception e) {
            LogUtil.logError(logTag + "onStart 错误:" + e);
        }
    }

    public void bindViews() {
        rootView.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
        addressText = rootView.findViewById(R.id.tv_address);
        pickButton = rootView.findViewById(R.id.tv_select_location);
        confirmButton = rootView.findViewById(R.id.tv_use_current_address);
        // The four title views are listed in level order, so position i in regionTexts is level i.
        regionTexts = ViewArrays.textViewArray4(
                rootView.findViewById(R.id.tv_icon1_title),
                rootView.findViewById(R.id.text2),
                rootView.findViewById(R.id.tv_icon3_title),
                rootView.findViewById(R.id.tv_icon4_title)
        );
        regionIndicators = ViewArrays.textViewArray4(
                rootView.findViewById(R.id.indicatorLine01),
                rootView.findViewById(R.id.indicatorLine02),
                rootView.findViewById(R.id.indicatorLine03),
                rootView.findViewById(R.id.indicatorLine04)
        );
        regionTabs = ViewArrays.linearLayoutArray4(
                rootView.findViewById(R.id.linearLine01),
                rootView.findViewById(R.id.linearLine02),
                rootView.findViewById(R.id.linearLine03),
                rootView.findViewById(R.id.linearLine04)
        );
        // The loop index is copied into a final local because the lambda must capture a value that
        // does not change.
        for (int i = 0; i < regionTabs.length; i++) {
            final int pageIndex = i;
            regionTabs[i].setOnClickListener(v -> onTabClicked(pageIndex, v));
        }
        regionPager = rootView.findViewById(R.id.viewpager_member);
    }

    /*** 切换地区*/
    public final void highlightRegion(int position) {
        try {
            for (int i = 0; i < regionTexts.length; i++) {
                regionTexts[i].getPaint().setFakeBoldText(i == position);
                regionTexts[i].postInvalidate();
                regionIndicators[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
            }
        } catch (Exception e) {
            LogUtil.logError("ShopActivity changeView 文字修改 错误：" + e);
        }
    }

    private void onCloseClicked(View view) {
        // A non-zero result code skips the EventBus post, so closing only dismisses the sheet.
        finishWithResult(1, new HashMap<>());
    }

    private void onTabClicked(int pageIndex, View view) {
        regionPager.setCurrentItem(pageIndex);
    }

    /**
     * For result 0, the deepest non-zero id wins: ids [5, 12, 0, 0] give "12", and all zeros give
     * "". The given params map is updated in place and then posted. The sheet is dismissed for
     * every result code.
     */
    public void finishWithResult(int resultCode, Map<String, Object> params) {
        if (resultCode == 0) {

            String selectedRegionId = selectedRegionIds[3] != 0 ? String.valueOf(selectedRegionIds[3]) :
                    selectedRegionIds[2] != 0 ? String.valueOf(selectedRegionIds[2]) :
                            selectedRegionIds[1] != 0 ? String.valueOf(selectedRegionIds[1]) :
                                    selectedRegionIds[0] != 0 ? String.valueOf(selectedRegionIds[0]) : "";

            params.put("districtId", selectedRegionId);
            EventBus.getDefault().post(new Payload(params));
        }
        bottomDialog.dismiss();
    }

    public void setupPager(List<Fragment> fragments) {
        // Each call builds a fresh adapter with the full page list, so pages from a previous pick
        // are dropped when a higher level is picked again.
        FragmentListStateAdapter pagerAdapter = new FragmentListStateAdapter(getActivity(), fragments);
        regionPager.setAdapter(pagerAdapter);
        regionPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the bold title and indicator line in step with the page, whether the page
                // changes by swiping or by a tab click.
                highlightRegion(position);
            }
        });
        regionPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //选中当前页
        regionPager.setCurrentItem(fragments.size());
    }

    public void bindListeners() {
        // Also set in setupPager, because each call there installs a new adapter.
        regionPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        pickButton.setOnClickListener(this::openLocationPicker);
        confirmButton.setOnClickListener(this::confirmSelection);
    }
}
