/*
 * Hosts the first page of the jitter pager: onCreateView inflates its layout and calls lazyLoad,
 * and fetchData runs the hooks init, onExtraSetup and onContentReady in that order.
 */
package app.timer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base2.LazyFragment;
import app.binding.FgLongRange01Binding;

import taldedor.qiui.com.R;
import androidx.databinding.DataBindingUtil;

public class JitterListFragment extends LazyFragment {

    public FgLongRange01Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a host activity the base view is returned and binding stays null.
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fg_long_range01, container, false);
            binding.setLifecycleOwner(this);

            lazyLoad();

            return binding.getRoot();
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void fetchData() {
        init();
        onExtraSetup();
        onContentReady();
    }

    /**
     * All three hooks are empty here, so fetchData changes nothing yet.
     */
    public void init() {}

    public void onExtraSetup() {}

    // 页面配置完成
    public void onContentReady() {}
}
