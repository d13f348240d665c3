/*
 * After-sale screen for a device. onCreate binds the layout, gets a UserRepository scoped to this
 * activity, and attaches an AfterSaleHandler as the layout's handler variable. It then calls init,
 * loadData and initListeners in that order.
 */
package taldedor.qiui.com.activity.personal.set.aftersale;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityEquipmentAfterSaleBinding;
import app.user.UserRepository;

import taldedor.qiui.com.R;

/**
 * 设备售后
 */
public class EquipmentAfterSaleActivity extends ToyActivityBase {

    /**
     * Assigned in onCreate by DataBindingUtil, which also sets the activity's content view.
     */
    public ActivityEquipmentAfterSaleBinding binding;
    public UserRepository viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_equipment_after_sale);
        // The same UserRepository instance is returned for the life of this activity.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(UserRepository.class);
        binding.setLifecycleOwner(this);
        binding.setHandler(new AfterSaleHandler());
        hideSystemUi(0);
        init();
        loadData();
        initListeners();
    }

    public void init() {
    }

    public void initListeners() {
    }

    /**
     * Inner class, so any handler method can reach this activity's binding and view model.
     */
    public class AfterSaleHandler{
    }

    public void loadData(){
    }
}
