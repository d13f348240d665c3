/*
 * Shows search results for a keyword received in the "keyword" extra, split into two ViewPager
 * pages, one built from ProductListFragment and one from MerchantSearchFragment. init reads the
 * keyword and wires the input field; setupViewPager then creates both fragments with that keyword,
 * so init must run first. Searching again from this screen pushes the new text into both fragments
 * instead of opening a new screen. Tab clicks and page swipes both go through selectTab, which
 * keeps the pager, tab colors and indicators in step.
 */
package taldedor.qiui.com.activity.shopping.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.base2.ToyActivityBase;
import app.binding.ActivitySearchResultBinding;
import app.pager.FragmentListPagerAdapter;
import app.shop.ShopViewModel;
import app.ui2.ViewArrays;
import app.util.ToastUtil;

import taldedor.qiui.com.R;

import java.util.ArrayList;
import java.util.List;

import ui.shop.MerchantSearchFragment;
import ui.shop.ProductListFragment;

public class SearchResultActivity extends ToyActivityBase implements ViewPager.OnPageChangeListener{

    public class SearchResultClickHandler {

        public void onBackClick() {
            finish();
        }

        public void onTabClick(int index) {
            selectTab(index);
        }

        public void onSearchClick() {
            performSearch();
        }
    }
    public ActivitySearchResultBinding binding;
    public ShopViewModel viewModel;
    public String keyword = "";
    public TextView[] tabTitles;
    public TextView[] tabIndicators;
    public ProductListFragment goodsFragment;
    public MerchantSearchFragment shopFragment;

    /**
     * Moves the pager to the index, then colors that tab black and the rest gray, and shows only
     * its indicator; tabTitles and tabIndicators must be filled by init and be of equal length.
     */
    public final void selectTab(int index) {
        binding.viewPager.setCurrentItem(index);
        for (int i = 0; i < tabTitles.length; i++) {
            tabTitles[i].setTextColor(getResources().getColor(i == index
                    ? R.color.black
                    : R.color.color7E7E7E));
            tabIndicators[i].setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
    }
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            return true;
        }
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // Both fragments are kept in fields so performSearch can update their keyword later.
        goodsFragment = new ProductListFragment(keyword);
        shopFragment = new MerchantSearchFragment(keyword);
        fragments.add(goodsFragment);
        fragments.add(shopFragment);
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setNoScroll(false);
        binding.viewPager.addOnPageChangeListener(this);
        // The limit equals the page count, two here, so both pages stay retained by the pager.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        selectTab(0);
    }

    public void performSearch() {
        String searchText = binding.inputSearch.getText().toString().trim();
        // Non-blank trimmed text goes to both fragments; blank text only shows a toast and leaves
        // current results alone.
        if (searchText.length() > 0) {
            goodsFragment.setKeyword(searchText);
            shopFragment.setKeyword(searchText);
        } else {
            ToastUtil.showToastCenter(getString(R.string.please_input_search_keywords));
        }
    }

    public void init() {
        tabTitles = ViewArrays.textViewArray2(binding.textTitle, binding.textTabOne);
        tabIndicators = ViewArrays.textViewArray2(binding.textHint, binding.textTabTwo);
        // The received keyword is shown in the field so the user can edit it and search again.
        keyword = getIntent().getStringExtra("keyword");
        binding.inputSearch.setText(keyword);
        binding.inputSearch.setOnEditorActionListener((v, actionId, event) -> {   return onEditorAction(v,actionId,event);  });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_search_result);
        this.viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopViewModel.class);
        this.binding.setLifecycleOwner(this);
        this.binding.setPresenter(new SearchResultClickHandler());

        hideSystemUi(0);
        init();
        setupViewPager();

    } // end onCreate

}
