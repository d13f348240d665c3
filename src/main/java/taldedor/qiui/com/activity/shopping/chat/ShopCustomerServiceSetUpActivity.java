/*
 * Customer-service settings screen with a back button and two switches. The switch states are kept
 * only in the firstSwitchOn and secondSwitchOn fields. onCreate binds the layout and view model,
 * then setupListeners hooks the title bar and both switches. init and initExtras have empty
 * bodies. The flags start false and change only when a switch reports a new checked state.
 */
package taldedor.qiui.com.activity.shopping.chat;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityShopCustomerServiceSetUpBinding;
import app.shop.ShopViewModel;

import taldedor.qiui.com.R;
import taldedor.qiui.com.view.TitlebarView;

public class ShopCustomerServiceSetUpActivity extends ToyActivityBase {

    public ActivityShopCustomerServiceSetUpBinding binding;
    public ShopViewModel viewModel;
    /**
     * Starts false and stays false until switchOne reports a checked state, regardless of how the
     * switch is first drawn.
     */
    public boolean firstSwitchOn;
    public boolean secondSwitchOn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_customer_service_set_up);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(ShopViewModel.class);
        binding.setLifecycleOwner(this);

        hideSystemUi(0);

        init();
        setupListeners();
        initExtras();
    }

    public void initExtras(){

    }

    public void init(){

    }

    public void setupListeners(){

        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        // Each callback stores the reported state as it is, and nothing is sent to the view model.
        binding.switchOne.setOnCheckedListener(isChecked -> {
            setFirstSwitch(isChecked);
        });

        binding.switchTwo.setOnCheckedListener(isChecked -> {
            setSecondSwitch(isChecked);
        });

    }

    private void setFirstSwitch(boolean on) {
        firstSwitchOn = on;
    }

    private void setSecondSwitch(boolean on) {
        secondSwitchOn = on;
    }


}
