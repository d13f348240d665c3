/*
 * Shows two record lists in a swipeable pager, the first for charge records and the second for
 * coin-use records, and keeps a title and a popup menu in step with the page on screen. Swipes
 * reach onPageSelected and menu picks reach setCurrentTab, so tabIndex, the pager position and the
 * title text all change in that one method. While the popup is open it hides the entry for the
 * page already showing and dims the activity window, and any dismissal restores full opacity.
 */
package taldedor.qiui.com.activity.vip.bill;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base2.ToyActivityBase;
import app.binding.ActivityBillDetailsBinding;
import taldedor.qiui.com.R;
import app.gift.ChargeRecordFragment;
import app.gift.CoinUseRecordFragment;
import app.pager.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BillDetailsActivity extends ToyActivityBase implements ViewPager.OnPageChangeListener {

    public ActivityBillDetailsBinding binding;

    /**
     * Mirrors the pager position and is written only by setCurrentTab; showPopupMenu reads it to
     * hide the entry for the page already showing.
     */
    public int tabIndex = 0;//0充值记录,1金币使用记录

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupViewPager and showPopupMenu run, since both reach the
        // pager, container and title through it.
        binding = androidx.databinding.DataBindingUtil.setContentView(this,2131558444);
        binding.setLifecycleOwner(this);
        ClickHandler clickHandler=new ClickHandler();
        binding.setBillDetails(clickHandler);

        hideSystemUi(0);
        init();
        setupViewPager();
        afterInit();
    }

    public void init(){

    }

    public void afterInit(){

    }

    public void setupViewPager() {
        // List order fixes page positions, so position 0 is the charge list and 1 the coin-use
        // list, matching the tabIndex values.
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new ChargeRecordFragment());
        mFragments.add(new CoinUseRecordFragment());
        FragmentListPagerAdapter mPagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), mFragments);
        binding.viewPager.setAdapter(mPagerAdapter);
        // The activity listens to its own pager so that a swipe updates tabIndex and the title the
        // same way a menu pick does.
        binding.viewPager.addOnPageChangeListener(this);
        // With a limit equal to the page count (2), both fragments stay attached while the user
        // switches between them.
        binding.viewPager.setOffscreenPageLimit(mFragments.size());
    }
    /**
     * Passed to the layout binding through setBillDetails; back closes the screen and menu opens
     * the page-switch popup.
     */
    public class ClickHandler{

        public void onBackClick(){
            finish();
        }

        public void onMenuClick(){
            showPopupMenu();
        }
    }

    public void showPopupMenu() {
        View view = LayoutInflater.from(this).inflate(2131559108, null, false);
        // The final true makes the popup focusable, so it takes input while open.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        LinearLayout firstMenuItem = view.findViewById(R.id.item1);
        LinearLayout secondMenuItem = view.findViewById(R.id.item2);
        // Example: with tabIndex 0, item1 is GONE and item2 is VISIBLE, so the menu only offers
        // the other page.
        firstMenuItem.setVisibility(tabIndex==0?View.GONE:View.VISIBLE);
        secondMenuItem.setVisibility(tabIndex==1?View.GONE:View.VISIBLE);
        firstMenuItem.setOnClickListener(v -> onFirstOptionClicked(popupWindow, v));
        secondMenuItem.setOnClickListener(v -> onSecondOptionClicked(popupWindow, v));
        // Every dismissal ends here, whether from an item tap or an outside touch, so the dim
        // never outlives the popup.
        popupWindow.setOnDismissListener(this::resetWindowAlpha);
        // A transparent background together with outside-touchable lets a tap outside close the
        // popup without drawing a visible frame.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Halves the window opacity before showing; resetWindowAlpha sets it back to 1.0.
        setWindowAlpha(0.5f);
        popupWindow.showAsDropDown(binding.containerLayout, 0, 0, Gravity.CENTER);
    }

    private void onFirstOptionClicked(PopupWindow popupWindow, View view) {
        // Dismissing first restores the window alpha through the dismiss listener before the page
        // changes.
        popupWindow.dismiss();
        setCurrentTab(0);
    }

    private void onSecondOptionClicked(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
        setCurrentTab(1);
    }

    /**
     * Expects 0.0 to 1.0 and applies it to the whole activity window; a null argument fails when
     * it is unboxed.
     */
    public final void setWindowAlpha(Float alphaValue) {
        final Window window = BillDetailsActivity.this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alphaValue;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(layoutParams);
    }

    private void resetWindowAlpha() {
        setWindowAlpha(1.0f);
    }

    /**
     * 设置当前选中的tab页
     *
     * @param num 标记位置：0为充值记录,1为金币使用记录
     */
    public final void setCurrentTab(int num) {
        // Set before the title lookup because the title is chosen by tabIndex; any value other
        // than 0 selects the second title.
        this.tabIndex = num;
        binding.viewPager.setCurrentItem(num);
        binding.titleText.setText(getString(tabIndex==0?2131952632:2131952801));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position is 0 or 1 for the two pages, routed through setCurrentTab so the title follows
        // swipes.
        setCurrentTab(position);
    }
}
