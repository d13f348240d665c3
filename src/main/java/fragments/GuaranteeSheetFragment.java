/*
 * Shows a list of guarantee items in a bottom sheet dialog whose close and dismiss views both
 * simply dismiss it. onCreateDialog builds everything in a fixed order: inflate the popup layout,
 * bind the buttons and RecyclerView, create the preferences helper, then attach the adapter.
 * setupList therefore depends on bindViews and init having run first. The list given to the
 * adapter comes from the constructor field, or from the arguments read back in onCreate when that
 * field is empty.
 */
package fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.ProductDetailModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.shop.ui.ProductGuaranteeAdapter;

import java.util.ArrayList;
import java.util.List;

import app.config.AppPreferences;

/**
 * Bottom sheet listing a product's guarantees. The list given to the constructor is kept in the
 * fragment arguments, so a sheet the system recreates shows it again.
 */
public class GuaranteeSheetFragment extends BottomSheetDialogFragment {


    public RecyclerView recyclerView;

    public BottomSheetDialog dialog;
    public View rootView;
    public List<ProductDetailModel.DataBean.GuaranteeListBean> guarantees;
    public AppPreferences helper;

    public GuaranteeSheetFragment() {
    }

    public GuaranteeSheetFragment(List<ProductDetailModel.DataBean.GuaranteeListBean> guarantees) {
        this.guarantees = guarantees;
        Bundle arguments = new Bundle();
        // A copy is stored as an ArrayList because putSerializable needs a Serializable value and
        // a List is not one; a null list is stored as null.
        arguments.putSerializable("guarantees", guarantees == null ? null : new ArrayList<>(guarantees));
        setArguments(arguments);
    }

    public void init() {
        // Without a Context the helper stays null and the adapter then receives null for it.
        if (getContext() == null) return;
        helper = new AppPreferences(getContext());
    }

    public void bindViews() {

        rootView.findViewById(R.id.close).setOnClickListener(this::onCloseClicked);
        rootView.findViewById(R.id.dismiss).setOnClickListener(this::onDismissClicked);


        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when the field is empty, as after recreation through the
        // no-argument constructor; the unchecked cast relies on the ArrayList stored by the other
        // constructor.
        if (guarantees == null && getArguments() != null) {
            guarantees = (List<ProductDetailModel.DataBean.GuaranteeListBean>) getArguments().getSerializable("guarantees");
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.popup_guarantee, null);

        dialog.setContentView(rootView);

        // bindViews needs rootView from the inflate above, and setupList needs the recyclerView it
        // finds and the helper init creates, so these three calls must keep this order.
        bindViews();

        init();

        setupList();

        return dialog;
    }


    public void setupList() {

        ProductGuaranteeAdapter adapter = new ProductGuaranteeAdapter(getContext(), guarantees, helper);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setAdapter(adapter);

    }

    private void onCloseClicked(View view) {
        dialog.dismiss();
    }

    private void onDismissClicked(View view) {
        dialog.dismiss();
    }

}
