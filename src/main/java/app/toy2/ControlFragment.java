/*
 * A touch surface that forwards press and release to the owning ProductControlFragment. Pressing
 * asks the controller to start its poll timer if needed, and each release or cancel adds one to
 * its shock count. The listener and the controller reference are set up in fetchData, and
 * controller is cleared again in onDestroy.
 */
package app.toy2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.base2.LazyFragment;
import app.binding.FragmentDevil03Binding;

import androidx.databinding.DataBindingUtil;
import taldedor.qiui.com.R;

/**
 * 控制Fragment
 */

public class ControlFragment extends LazyFragment {

    public ProductControlFragment controller; //所属的控制器

    public FragmentDevil03Binding binding;

    public void init(){

    }

    public void onPostInit() {

    }

    /**
     * 控制按钮触摸回调
     */
    private boolean onTouchAction(View view, MotionEvent motionEvent) {
        // The method always returns true, so the view consumes ACTION_DOWN. Android only sends the
        // later UP and CANCEL events to a listener that took the DOWN.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                controller.startPollTimerIfNeeded();
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture counts the same as a release, so every press that started the
            // timer ends with exactly one increment.
            case MotionEvent.ACTION_CANCEL:
                controller.incrementShockCount(1);
                break;
        }
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initTouchListener(){
        // The visible fragment must be a ProductControlFragment, or this cast throws.
        controller = (ProductControlFragment) getVisibleFragment();
        binding.imageView.setOnTouchListener((view, motionEvent) -> onTouchAction(view, motionEvent));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no activity, the base view is returned and binding stays null.
        if (getActivity() == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_devil03, container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void fetchData() {
        // The listener is attached before the init and onPostInit hooks run.
        initTouchListener();
        init();
        onPostInit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller = null;
    }

}
