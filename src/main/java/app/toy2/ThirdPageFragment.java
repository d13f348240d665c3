package app.toy2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;

import app.base2.LazyFragment;

/**
 * Third page of the product control pager, beside the height chart (SensitivityFragment2) and
 * the angle triangles (SensitivityFragment). The controller sends it nothing, so it stays
 * empty.
 */
public class ThirdPageFragment extends LazyFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout of this page is named anywhere, so the page is an empty frame.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void fetchData() {
    }
}
