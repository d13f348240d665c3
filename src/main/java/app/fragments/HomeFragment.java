/*
 * Hosts a three-page feed pager (follow, recommend, nearby) with a custom tab strip, a publish
 * button and a drop-down "more" menu. onCreateView inflates the binding, gets the HomeViewModel,
 * binds a ClickHandler as the layout's view model, registers with EventBus and calls lazyLoad; the
 * fetchData hook then builds the pager and loads the menu animations. Page changes flow from the
 * ViewPager through onPageSelected into selectTab, which restyles the tab arrays that
 * setupViewPager fills, so setupViewPager must run before any page is selected. EventBus payloads
 * toggle the back and search images, and the more menu dims the window while it is open.
 */
package app.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.binding.FragmentMain02Binding;

import app.user.HomeViewModel;

import app.toy.ui.BaseBindingFragment;

import app.pager.FragmentListPagerAdapter;

import app.ui2.ViewArrays;

import app.base2.LazyFragment;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.chat.AddFriendsActivity;
import taldedor.qiui.com.activity.community.BlackHouseActivity;
import taldedor.qiui.com.activity.community.NoticeActivity01;
import taldedor.qiui.com.activity.community.PostRankingActivity;
import taldedor.qiui.com.activity.community.PublishPostActivity;
import taldedor.qiui.com.activity.community.ToyReferendumActivity;
import taldedor.qiui.com.activity.equipment.strikepad.RankingSongListActivity;
import taldedor.qiui.com.activity.vip.GiftGeneralListActivity;
import taldedor.qiui.com.fragment.community.new_01.FollowFG;
import taldedor.qiui.com.fragment.community.new_01.NearbyFG;
import taldedor.qiui.com.fragment.community.new_01.RecommendFG;

import java.util.ArrayList;
import java.util.List;

import app.model.Payload;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends LazyFragment implements ViewPager.OnPageChangeListener {
    public FragmentMain02Binding binding;
    public HomeViewModel viewModel;
    /**
     * Parallel arrays indexed by pager page: selectTab loops over tabIndicators.length and reads
     * tabTexts with the same index, so both must hold the same number of views.
     */
    public TextView[] tabIndicators;
    public TextView[] tabTexts;
    public BaseBindingFragment pagerAdapter;
    /**
     * Page fragments are kept as fields so tab taps and refresh clicks can call their scroll
     * methods directly.
     */
    public FollowFG followFragment;
    public RecommendFG recommendFragment;
    public NearbyFG nearbyFragment;
    /**
     * Null until init runs from fetchData; onMoreClick and onPopupDismissed both rely on them
     * being loaded.
     */
    public Animation fadeInAnim, fadeOutAnim;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an attached activity no binding is created and the superclass view is returned.
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main02, container, false);
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(HomeViewModel.class);
            binding.setLifecycleOwner(this);
            // The ClickHandler fills the layout's viewModel variable, so click expressions in the
            // layout call its methods.
            binding.setViewModel(new ClickHandler());
            // 注册eventBus
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            lazyLoad();
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    //接收订阅事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload event) {
        // ThreadMode.MAIN delivers on the UI thread so views can be changed here; a show event
        // only acts on a GONE view and a hide event only on a VISIBLE one.
        if (event.getName() != null && event.getName().equals("MainFragment02ShowButton") && binding.backImage.getVisibility() == View.GONE) {
            appState.showView(binding.backImage, 2);
        }
        if (event.getName() != null && event.getName().equals("MainFragment02HideButton") && binding.backImage.getVisibility() == View.VISIBLE) {
            appState.hideView(binding.backImage, View.INVISIBLE);
        }
        if (event.getName() != null && event.getName().equals("Main02ShowTopButton") && binding.searchImage.getVisibility() == View.GONE) {
            appState.showView(binding.searchImage, 2);

        }
        if (event.getName() != null && event.getName().equals("Main02HideTopButton") && binding.searchImage.getVisibility() == View.VISIBLE) {
            appState.hideView(binding.searchImage, View.INVISIBLE);
        }
    }

    /**
     * Inner, non-static class so its handlers can reach binding, the page fragments and the
     * fragment's startActivity.
     */
    public class ClickHandler {


        public void onPublishClick() {
            nextIntent = new Intent(getActivity(), PublishPostActivity.class);
            nextIntent.putExtra("type", "0");
            startActivity(nextIntent);
        }

        /**
         * The current item 0, 1 or 2 selects the follow, recommend or nearby page; the recommend
         * page is asked to schedule its scroll instead of scrolling at once.
         */
        public void onRefreshClick() {
            if (binding.viewPager.getCurrentItem() == 0)
                followFragment.scrollToTop();
            if (binding.viewPager.getCurrentItem() == 1)
                recommendFragment.scheduleScrollToTop();
            if (binding.viewPager.getCurrentItem() == 2)
                nearbyFragment.scrollToTop();
        }


        /**
         * Tapping the tab already shown scrolls that page to the top; tapping another tab switches
         * pages, which reaches selectTab through onPageSelected.
         */
        public void onTabClick(int position) {
            if (binding.viewPager.getCurrentItem() == position) {
                if (position == 0) followFragment.scrollToTop();
                if (position == 1) recommendFragment.scheduleScrollToTop();
                if (position == 2) nearbyFragment.scrollToTop();
            } else {
                binding.viewPager.setCurrentItem(position);
            }
        }

        public void onNoticeClick() {
            binding.footerLayout.setVisibility(View.GONE);
            nextIntent = new Intent(getActivity(), NoticeActivity01.class);
            startActivity(nextIntent);
        }

        public void onReferendumClick() {
            nextIntent = new Intent(getActivity(), ToyReferendumActivity.class);
            startActivity(nextIntent);
        }

        public void onMoreClick() {
            // Fades the menu icon while the popup opens; onPopupDismissed plays the matching
            // fade-out.
            binding.menuImage.startAnimation(fadeInAnim);
            showMorePopup();
        }
    }

    /**
     * For position 1, index 1 becomes visible, bold and selected-coloured while indexes 0 and 2
     * are hidden and unselected; postInvalidate redraws the text because changing the paint's
     * fake-bold flag alone does not.
     */
    public final void selectTab(int position) {
        for (int i = 0; i < tabIndicators.length; i++) {
            tabIndicators[i].setVisibility(i == position ? View.VISIBLE : View.GONE);
            tabTexts[i].setTextColor(getResources().getColor(i == position ? R.color.tab_selected : R.color.tab_unselected));
            tabTexts[i].getPaint().setFakeBoldText(i == position);
            tabTexts[i].postInvalidate();
        }
        binding.menuImage.setBackgroundResource(R.drawable.shape_oval_more_download_15);
    }

    /**
     * Alpha applies to the whole activity window: 0.5f while the menu is shown, 1.0f to restore;
     * detached fragments skip the change.
     */
    public final void setWindowAlpha(Float f) {
        if (getActivity() == null) {
            return;
        }
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    public void showMorePopup() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_menu, null, false);
        // The popup is focusable, and a background drawable plus outside touch lets taps outside
        // the popup dismiss it.
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Each item dismisses the popup before starting its screen, and that dismissal runs
        // onPopupDismissed to restore the window.
        popupView.findViewById(R.id.gift_layout).setOnClickListener(v -> onGiftClick(popupWindow,v));
        popupView.findViewById(R.id.Ranking_song_layout).setOnClickListener(v -> onRankingSongClick(popupWindow,v));
        popupView.findViewById(R.id.add_friends_layout).setOnClickListener(v -> onAddFriendsClick(popupWindow,v));
        popupView.findViewById(R.id.blacklist_layout).setOnClickListener(v -> onBlacklistClick(popupWindow,v));
        popupView.findViewById(R.id.post_ranking_layout).setOnClickListener(v -> onPostRankingClick(popupWindow,v));
        popupWindow.setOnDismissListener(this::onPopupDismissed);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // Dimming is applied first, then the popup is shown 20 pixels below the menu icon.
        setWindowAlpha(0.5f);
        popupWindow.showAsDropDown(binding.menuImage, 0, 20);
    }

    private void onGiftClick(PopupWindow popupWindow,View view) {
        popupWindow.dismiss();
        startActivity(new Intent(getActivity(), GiftGeneralListActivity.class));
    }

    private void onRankingSongClick(PopupWindow popupWindow,View view) {
        popupWindow.dismiss();
        startActivity(new Intent(getActivity(), RankingSongListActivity.class));
    }

    private void onAddFriendsClick(PopupWindow popupWindow,View view) {
        popupWindow.dismiss();
        startActivity(new Intent(getActivity(), AddFriendsActivity.class));
    }

    private void onBlacklistClick(PopupWindow popupWindow,View view) {
        popupWindow.dismiss();
        startActivity(new Intent(getActivity(), BlackHouseActivity.class));
    }

    private void onPostRankingClick(PopupWindow popupWindow,View view) {
        popupWindow.dismiss();
        startActivity(new Intent(getActivity(), PostRankingActivity.class));
    }

    /**
     * Runs for every dismissal, whether by item tap, outside touch or back press.
     */
    private void onPopupDismissed() {
        binding.menuImage.startAnimation(fadeOutAnim);
        setWindowAlpha(1.0f);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Fires for swipes and for programmatic setCurrentItem calls alike.
     */
    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void fetchData() {
        // The pager and tab arrays are built before init loads the animations and hides the
        // footer.
        setupViewPager();
        init();
    }

    public void init() {
        fadeInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.menu_fade_in);
        fadeOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.menu_fade_out);
        binding.footerLayout.setVisibility(View.GONE);
    }

    public void setupViewPager() {
        // Index i of each array belongs to pager page i, matching the order fragments are added
        // below.
        tabIndicators = ViewArrays.textViewArray3(binding.subtitleText, binding.timeText, binding.priceText);
        tabTexts = ViewArrays.textViewArray3(binding.titleText, binding.nameText, binding.countText);

        List<Fragment> fragmentList = new ArrayList<>();
        followFragment = new FollowFG();
        recommendFragment = new RecommendFG();
        nearbyFragment = new NearbyFG();
        pagerAdapter = new BaseBindingFragment();


        fragmentList.add(followFragment);
        fragmentList.add(recommendFragment);
        fragmentList.add(nearbyFragment);

        // The child fragment manager nests the pages in this fragment's lifecycle.
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragmentList);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(this);
        // The listener is added first, so selecting page 1 here reaches onPageSelected and styles
        // the recommend tab as selected.
        binding.viewPager.setCurrentItem(1);
        // An offscreen limit equal to the page count keeps all three pages alive, so the stored
        // fragment references stay usable for scroll calls.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
    }
}
