/*
 * A lazily loading fragment that inflates one data-bound list layout and then runs three
 * overridable hooks, in a fixed order, when data is fetched.
 */
package app.toy.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.PLoadSwipeRefreshListTopBinding;

import app.base2.LazyFragment;

import androidx.databinding.DataBindingUtil;

import taldedor.qiui.com.R;

public class BaseBindingFragment extends LazyFragment {

    /**
     * Null until onCreateView inflates it. It stays null when no activity is attached.
     */
    public PLoadSwipeRefreshListTopBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an activity, the view comes from LazyFragment and binding is never set.
        if (getActivity() != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.p_load_swipe_refresh_list_top, container, false);
            // Makes the fragment the lifecycle owner, so LiveData bound in the layout updates
            // while the fragment is active.
            binding.setLifecycleOwner(this);
            lazyLoad();
            return binding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void fetchData() {
        // The hooks run in a fixed order: data first, then views, then listeners. Subclasses can
        // rely on prepareData having run before init.
        prepareData();
        init();
        bindListeners();
    }

    public void prepareData() {

    }

    public void init() {

    }

    public void bindListeners() {

    }
}
