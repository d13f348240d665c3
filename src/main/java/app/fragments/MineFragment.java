/*
 * Shows the signed-in user's profile as a fragment. It binds the layout, gets a fragment-scoped
 * UserRepository, and, once fetchData runs, builds the tab labels, the four-page pager and the
 * scroll and refresh listeners, observes the user-info LiveData, and requests the details. Each
 * UserInfoDetailModel the LiveData emits is written into many views by updateUserInfo. Each
 * section there has its own try/catch, so one failing field is logged and the rest still show.
 * Pull-to-refresh reloads the user info plus only the visible page. tabs and the page fragments
 * are set in fetchData, so selectTab, onRefresh and onActivityResult rely on it having run.
 */
package app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.base2.LazyFragment;
import app.binding.FragmentMain0401Binding;
import app.guide.GuideController;
import app.pager.FragmentListPagerAdapter;
import app.profile.PhotoAlbumFragment;
import app.profile.ToyTopicsFragment;
import app.profile.UserToysFragment;
import app.profile.UserTopicsFragment;
import app.ui2.ViewArrays;
import app.user.UserRepository;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.StatusBarHelper;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.personal.MeetActivity;
import taldedor.qiui.com.activity.personal.center.FansActivity;
import taldedor.qiui.com.activity.personal.center.FollowActivity;
import taldedor.qiui.com.activity.personal.set.SetUpActivity01;
import taldedor.qiui.com.activity.vip.IntimacyActivity;
import taldedor.qiui.com.activity.vip.MyPrinoLiaActivity;
import taldedor.qiui.com.activity.vip.MyGoldCoinActivity;
import taldedor.qiui.com.activity.vip.OpenVipActivity;
import taldedor.qiui.com.bean.local.AreaCodeBean;
import taldedor.qiui.com.bean.local.intent.ShareBean;
import taldedor.qiui.com.bean.network.UserInfoDetailModel;
import taldedor.qiui.com.util.view.AppBarStateChangeListener;
import taldedor.qiui.com.view.control.smartview.ImageActivity;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import navigation.ShareNavigator;

/**
 * 个人资料页面
 */
public class MineFragment extends LazyFragment implements ViewPager.OnPageChangeListener {

    //布局绑定
    public FragmentMain0401Binding binding;

    //viewModel
    public UserRepository viewModel;

    //头像地址
    public String avatarUrl = "";

    /**
     * Last state reported by the app bar listener. It is null until the first callback, and
     * updateAppBarState does nothing while it is null.
     */
    public AppBarStateChangeListener.State appBarState;

    /**
     * Tab labels in page order: label i is coloured as selected when the pager is at page i, so
     * the array must hold exactly as many views as there are pages.
     */
    public TextView[] tabs;

    /**
     * Page fragments created in setupViews. onRefresh and onActivityResult call them directly, so
     * they are null until fetchData has run.
     */
    public UserTopicsFragment firstFragment;
    public PhotoAlbumFragment secondFragment;
    public ToyTopicsFragment thirdFragment;
    public UserToysFragment fourthFragment;

    /**
     * Visitor count from the latest user-info response. openMeet stores it as the seen count,
     * which clears the "+N" new-visitor badge on the next update.
     */
    public int fromNum = 0;

    /**
     * When an activity is attached, the binding and view model are assigned before lazyLoad, so
     * any loading it triggers finds both ready.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getActivity() != null) {

            //1布局绑定
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main04_01, container, false);
            //viewModel
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(UserRepository.class);
            //2点击事件
            binding.setLifecycleOwner(this);//绑定类处理点击事件
            // An inner class, so the layout's click bindings can reach this fragment's fields and
            // prefs.
            binding.setEventHandler(new ClickHandler());//绑定类处理点击事件
            //3界面懒加载
            lazyLoad();
            return binding.getRoot();

        }
        // Without an activity there is no application for the view model factory, so the base
        // class view is returned instead.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    //5界面加载完成
    @Override
    public void fetchData() {

        //1加载变量
        init();
        //2视图
        setupViews();
        //3ViewModel
        observeUserInfo();
        //4加载个人资料
        requestUserInfo();
        //5显示新手引导
        if (getActivity() != null) {
            // Runs last, after setupViews, so the menu, badge and page views it is anchored to are
            // already bound.
            GuideController.showProfileGuide("MainFragment04_01", getActivity(), binding.menuLayout, binding.badgeIcon, binding.pageLayout);
        }
    }

    /**
     * The tab order here fixes the positions: tabThreeText is page 0, tabTwoText is 1, tabFourText
     * is 2 and tabFiveText is 3, matching the fragment order in setupViews.
     */
    public void init() {

        //选项
        tabs = ViewArrays.textViewArray4(binding.tabThreeText,binding.tabTwoText,binding.tabFourText,binding.tabFiveText);

    }

    //==================总体刷新==================
    private void onRefresh() {

        //1 个人信息
        requestUserInfo();

        //2 刷新内容
        if (binding.viewPager.getCurrentItem() == 0) {
            // Only the page on screen reloads; for example, at item 2 only
            // thirdFragment.reloadToyTopics runs, and the other pages keep their data.
            firstFragment.refreshTopics();
        }
        if (binding.viewPager.getCurrentItem() == 1) {
            secondFragment.reloadPhotos();
        }
        if (binding.viewPager.getCurrentItem() == 2) {
            thirdFragment.reloadToyTopics();
        }
        if (binding.viewPager.getCurrentItem() == 3) {
            fourthFragment.reloadBoundToys();
        }
    }

    //显示个人资料
    private void updateUserInfo(UserInfoDetailModel  booBean) {

        // 错误状态
        if (handleAuthFailure(booBean.getState())) {
            // When handleAuthFailure reports the state as handled, the views are left as they
            // were.
            return;
        }

        //请求成功
        if (booBean.getData() == null) {
            // A successful state with no data changes nothing on screen.
            return;
        }

        // 角色+属性图片
        try {
            // The same attribute value picks both the icon and the role title.
            binding.backIcon.setImageDrawable(CommonUtils.getAttributeIcon(getActivity(), booBean.getData().getAttribute()));
            binding.titleText.setText(CommonUtils.getRoleName(booBean.getData().getAttribute()));
        } catch (Exception e) {
            LogUtil.logError("属性+属性图片 加载错误：" + e);
        }
        // 金币
        try {
            // A null wallet value leaves the previous coin text on screen.
            if (booBean.getData().getWallet_money() != null) {
                binding.followText.setText(booBean.getData().getWallet_money());
            }
        } catch (Exception e) {
            LogUtil.logError("金币 加载错误：" + e);
        }
        // ID+昵称
        try {
            // For example, user id 1234 is shown as "ID:1234", and the nickname goes to a separate
            // view.
            String userId = "ID:" + booBean.getData().getUserId();
            binding.emptyText.setText(userId);
            binding.tabOneText.setText(booBean.getData().getNickName());
        } catch (Exception e) {
            LogUtil.logError("ID+昵称 加载错误：" + e);
        }
        //IP地址
        try {
            String ipAddress = booBean.getData().getIpAddress();
            if (ipAddress != null) {
                CommonUtils.setIpTerritory(ipAddress, binding.likeText);
            }
            // This check reads the text already in likeText, so it also runs when ipAddress is
            // null, using any earlier text. Storing "86" makes the country section below pick
            // Chinese names.
            if (binding.likeText.getText().toString().contains("China")) {
                prefs.setUserNumber("86");
            }
        } catch (Exception e) {
            LogUtil.logError("个人中心 IP地址 加载错误：" + e);
        }
        //地址/国家
        try {
            String country = booBean.getData().getCountry();
            // Each zone equal to the user's country makes commentText visible and sets its text,
            // so the last match wins. With no match, the view keeps its earlier state.
            List<AreaCodeBean> datas = AreaCodeBean.getData("");
            for (int i = 0; i < datas.size(); i++) {
                if (country.equals(datas.get(i).getZone())) {
                    binding.commentText.setVisibility(View.VISIBLE);
                    if (prefs.getUserNumber().equals("86")) {
                        binding.commentText.setText(datas.get(i).getCnName());
                    } else {
                        binding.commentText.setText(datas.get(i).getEnName());
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.logError("地址/国家 加载错误：" + e);
        }
        //身高
        try {
            // For example, 170 shows "CM:170". Zero or a negative height leaves the view untouched
            // rather than hiding it.
            int height = booBean.getData().getHeight();
            if (height > 0) {
                String strHeight = "CM:" + height;
                binding.tabNineText.setText(strHeight);
                binding.tabNineText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogUtil.logError("个人中心 身高加载错误 加载错误：" + e);
        }
        //体重
        try {
            int weight = booBean.getData().getWeight();
            if (weight > 0) {
                // For example, 60 shows "KG:60"; weights of zero or below are skipped in the same
                // way as height.
                String strWeight = "KG:" + weight;
                binding.bottomHintText.setText(strWeight);
                binding.bottomHintText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogUtil.logError("个人中心 体重加载错误 加载错误：" + e);
        }
        //注册时间
        try {
            if (booBean.getData().getCreated() != null) {
                // Adds a space and a localized suffix after the creation value; a null value
                // leaves the view as it was.
                String strCreated = booBean.getData().getCreated() + " " + getString(R.string.aCc52);
                binding.tabSixText.setText(strCreated);
                binding.tabSixText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogUtil.logError("个人中心 注册时间 加载错误：" + e);
        }
        //动态条数
        try {
            String trends = booBean.getData().getTrends();
            if (trends != null) {
                // Starts with a full-width comma. For example, trends "12" becomes "，12 " followed
                // by two localized strings.
                String strTrends = "，" + trends + " " + getString(R.string.aCc30) + getString(R.string.aCc96);
                binding.nameText.setText(strTrends);
                binding.nameText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogUtil.logError("个人中心 动态条数 加载错误：" + e);
        }
        //会员
        try {
            // One VIP flag picks both the page background and the text colour, so both switch back
            // when VIP ends.
            boolean isVip = CommonUtils.isFlagSet(booBean.getData().getIsVip());
            binding.pageLayout.setBackgroundResource(isVip ? R.drawable.vipbgp : R.drawable.bg01);
            binding.pageOneText.setTextColor(getResources().getColor(isVip ? R.color.vipTextColor : R.color.aCc));
        } catch (Exception e) {
            LogUtil.logError("会员 加载错误：" + e);
        }
        //头像+签名
        try {
            if (booBean.getData().getAvatar() != null && !booBean.getData().getAvatar().isEmpty()) {
                prefs.setMyHeadImage(booBean.getData().getAvatar());
                // A value containing "http" is used as is; any other value is prefixed with the
                // image host. If the new avatar is empty, avatarUrl keeps the previous URL, which
                // viewAvatar then opens.
                avatarUrl = booBean.getData().getAvatar().contains("http") ? booBean.getData().getAvatar() : prefs.getHttpImage() + booBean.getData().getAvatar();
            }
            //头像显示
            ImageLoader.loadClickableImage(getContext(), avatarUrl, binding.coverIcon, null);
            if (booBean.getData().getSignatureContent() != null && !booBean.getData().getSignatureContent().isEmpty()) {
                binding.tabEightText.setText(booBean.getData().getSignatureContent().trim());
            }
        } catch (Exception e) {
            LogUtil.logError("头像+签名 加载错误：" + e);
        }
        //vip图标+皇冠
        try {
            //vip图标
            ImageLoader.showVipBadge(getContext(), binding.pageIcon, booBean.getData().getIsVip(), "1");
            //皇冠
            ImageLoader.showCrownBadge(getContext(), binding.avatarIcon, String.valueOf(booBean.getData().getGiftRank()), binding.fansText, "2");
        } catch (Exception e) {
            LogUtil.logError("vip图标+皇冠 加载错误：" + e);
        }
        //关注+粉丝
        try {
            binding.infoText.setText(String.valueOf(booBean.getData().getFollowNum()));
            binding.levelText.setText(String.valueOf(booBean.getData().getFansNum()));
        } catch (Exception e) {
            LogUtil.logError("关注+粉丝 加载错误：" + e);
        }
        //来访数+新增来访数
        try {
            // For example, 15 visitors with 10 already seen shows "+5". When fromNum is at most
            // the seen count, the badge is hidden.
            this.fromNum = booBean.getData().getFromNum();
            binding.pageTwoText.setText(String.valueOf(fromNum));
            int ii = prefs.getSeeMeNumber();
            if (fromNum > ii) {
                String newSeeMe = "+" + (fromNum - ii);
                binding.tabSevenText.setText(newSeeMe);
            }
            binding.tabSevenText.setVisibility(fromNum > ii ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            LogUtil.logError("来访数+新增来访数 加载错误：" + e);
        }
        //性别+年龄
        try {
            // Made visible before the values are filled, so it shows even if the calls below
            // throw.
            binding.bottomLayout.setVisibility(View.VISIBLE);
            Drawable drawable = CommonUtils.getBadgeDrawable(getContext(), booBean.getData().getSex(), 1);
            CommonUtils.setImageSafely(binding.pageThreeIcon, drawable);
            CommonUtils.setTextSafely(binding.pageThreeText, booBean.getData().getAge());
        } catch (Exception e) {
            LogUtil.logError("设置信息 性别+年龄 错误：" + e);
        }
        //性取向
        try {
            binding.bottomText.setVisibility(View.VISIBLE);
            String orientationName = CommonUtils.getOrientationName(booBean.getData().getSexOrientation());
            CommonUtils.setTextSafely(binding.bottomText, orientationName);
        } catch (Exception e) {
            LogUtil.logError("设置信息 性取向 错误：" + e);
        }
        //设置背景
        try {
            // Unlike the avatar, the background path always gets the image host prefix.
            String backgroundUrl = prefs.getHttpImage() + booBean.getData().getAvatarBackgroundImage();
            LogUtil.logError("背景图片地址：" + backgroundUrl);
            CommonUtils.setBackgroundImage(getContext(), backgroundUrl, binding.shareIcon);
        } catch (Exception e) {
            LogUtil.logError("设置背景图片报错：" + e);
        }
    }

    //滚动视图的各种状态
    public void setupViews() {

        if (getActivity() == null) {
            return;
        }

        //1视图
        firstFragment = new UserTopicsFragment(prefs.getUid());
        secondFragment = new PhotoAlbumFragment(prefs.getUid());
        thirdFragment = new ToyTopicsFragment(prefs.getUid());
        fourthFragment = new UserToysFragment(prefs.getUid());
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);
        fragments.add(fourthFragment);
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);

        //2滑动监听
        binding.viewPager.addOnPageChangeListener(this);
        // A limit equal to the page count keeps all four fragments created, so the direct calls in
        // onRefresh and onActivityResult reach pages that are not on screen.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // Needs tabs, which init fills earlier in fetchData.
        selectTab(0);

        //3appBar状态监听
        binding.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
                // Saves the state so updateAppBarState can read it.
                appBarState = state;
                updateAppBarState();
            }

            @Override
            public void onOffsetChange(AppBarLayout appBarLayout, int offset) {
            }
        });

        //4刷新监听
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * Pull-to-refresh is enabled only when the bar is fully expanded. setNoScroll gets false only
     * when collapsed, and true when expanded or in between.
     */
    public void updateAppBarState() {
        if (appBarState == null) {
            return;
        }
        switch (appBarState) {
            case EXPANDED: //完全展开
                binding.refreshLayout.setEnabled(true);
                binding.viewPager.setNoScroll(true);
                StatusBarHelper.create(getActivity()).apply();
                break;
            case COLLAPSED: //塌陷
                binding.refreshLayout.setEnabled(false);
                binding.viewPager.setNoScroll(false);
                StatusBarHelper.create(getActivity()).apply();
                // When collapsed, the decor view is also set to SYSTEM_UI_FLAG_VISIBLE after the
                // status bar helper runs.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                break;
            case IDLE: //中间
                binding.refreshLayout.setEnabled(false);
                binding.viewPager.setNoScroll(true);
                StatusBarHelper.create(getActivity()).apply();
                break;
            default:
                break;
        }
    }

    //返回结果交给第二页处理
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Only an OK result for request code 0 is passed on, and it goes to the photo album page.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            secondFragment.onNewIntent(data);
        }
    }

    //滑动监听
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab colours in step when the user swipes between pages.
        selectTab(position);
    }

    /**
     * Used both by tab clicks and by page changes. It moves the pager, then colours the selected
     * index with tabcolor01 and every other label with tabcolor02.
     */
    public final void selectTab(int position) {
        binding.viewPager.setCurrentItem(position);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.tabcolor01 : R.color.tabcolor02));
        }
    }

    //加载个人资料
    public void requestUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", prefs.getUid());
        // The result comes back through the LiveData that observeUserInfo subscribes to, not
        // through a return value; the refresh layout is passed along with the request.
        viewModel.refreshUserInfo(getActivity(), prefs.getHttpUrl() + "/feign/userInfo/getUserInfoDetail", map, binding.refreshLayout);
    }

    //ViewModel
    public void observeUserInfo() {
        if (getActivity() == null) {
            return;
        }
        // The fragment is the lifecycle owner here, so updates stop once this fragment is
        // destroyed, not just the activity.
        viewModel.getUserInfoLive().observe(this, this::updateUserInfo);
    }

    //绑定View的点击事件
    public class ClickHandler {

        public void noOp() {

        }

        //选项卡子项点击
        public void onTabSelected(int position) {
            selectTab(position);
        }

        //到粉丝页面
        public void openFans() {
            // Exceptions are logged so a failed navigation does not crash the screen.
            try {
                if (getContext() == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), FansActivity.class);
                intent.putExtra("userId", prefs.getUid());
                startActivity(intent);
            } catch (Exception e) {
                LogUtil.logError("到粉丝页面报错：" + e);
            }
        }

        //到关注页面
        public void openFollow() {
            try {
                if (getContext() == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), FollowActivity.class);
                intent.putExtra("userId", prefs.getUid());
                startActivity(intent);
            } catch (Exception e) {
                LogUtil.logError("到关注页面报错：" + e);
            }
        }

        //到亲密度
        public void openIntimacy() {
            // This handler has no context check or try/catch, unlike openFans and openFollow.
            Intent intent = new Intent(getContext(), IntimacyActivity.class);
            intent.putExtra("userId", prefs.getUid());
            startActivity(intent);
        }

        //到礼物墙
        public void openPrinoLia() {
            Intent intent = new Intent(getContext(), MyPrinoLiaActivity.class);
            startActivity(intent);
        }

        //到我的金币
        public void openGoldCoin() {
            Intent intent = new Intent(getContext(), MyGoldCoinActivity.class);
            startActivity(intent);
        }

        //到会员中心
        public void openVip() {
            Intent intent = new Intent(getContext(), OpenVipActivity.class);
            startActivity(intent);
        }

        //到访问我
        public void openMeet() {
            // The current count is stored before opening, so the next user-info update only counts
            // visitors who arrived later.
            prefs.setSeeMeNumber(fromNum);
            Intent intent = new Intent(getContext(), MeetActivity.class);
            // Passes an empty userId, unlike the other pages, which pass prefs.getUid().
            intent.putExtra("userId", "");
            startActivity(intent);
        }

        //到设置页面
        public void openSettings() {
            if (getContext() == null) {
                return;
            }
            Intent intent = new Intent(getContext(), SetUpActivity01.class);
            intent.putExtra("userId", prefs.getUid());
            // Starts the activity through the context rather than through the fragment.
            getContext().startActivity(intent);
        }

        //查看头像
        public void viewAvatar() {
            // avatarUrl starts as "", so the viewer opens only after a response with an avatar has
            // arrived.
            if (avatarUrl.length() > 0) {
                Intent gotoImgIntent = new Intent(getContext(), ImageActivity.class);
                gotoImgIntent.putExtra("path0", avatarUrl);
                gotoImgIntent.putExtra("position", "0");
                gotoImgIntent.putExtra("size", "1");
                startActivity(gotoImgIntent);
            }
        }

        //分享Qiui
        public void shareApp() {
            try {
                ShareBean bean = new ShareBean();
                // Share type "4" with a localized title and a fixed content string; any failure is
                // logged.
                bean.setShareType("4");
                bean.setTitle(getString(R.string.aCc83));
                bean.setContent("Qiui");
                //启动分享
                ShareNavigator.openShare(getContext(), bean);
            } catch (Exception e) {
                LogUtil.logError("分享Qiui错误：" + e);
            }
        }
    }
}
