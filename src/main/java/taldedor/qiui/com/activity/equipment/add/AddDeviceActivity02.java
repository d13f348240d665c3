/*
 * Shows the product picked on the previous screen and, when a search is asked for, checks
 * Bluetooth permission, Bluetooth state and location services before opening AddDeviceActivity03.
 * The product code arrives as the "ChooseProducts" extra, is kept in chooseProducts and is passed
 * on unchanged. LocationChecker is set as the layout's handler through data binding, so its check
 * is reached from the view. A "finish" respond from later screens is passed back up to
 * AddDeviceActivity01 through returnFinishResult.
 */
package taldedor.qiui.com.activity.equipment.add;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import app.base2.ToyActivityBase;
import app.binding.ActivitySearchEquipmentBinding;
import app.util.BluetoothHelper;
import app.util.StatusBarHelper;
import taldedor.qiui.com.R;
import taldedor.qiui.com.view.TitlebarView;
import permission.PermissionUtils;

public class AddDeviceActivity02 extends ToyActivityBase {

    public String chooseProducts = null;
    public ActivitySearchEquipmentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySearchEquipmentBinding) androidx.databinding.DataBindingUtil.setContentView(this,R.layout.activity_search_equipment);
        binding.setLifecycleOwner(this);
        binding.setHandler(new LocationChecker());
        StatusBarHelper.create(this).apply();
        initTitleBar();
        initProductView();
    }

    public void initTitleBar()
    {
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    /**
     * Codes "1", "3" and "9" get the stroke text, and "4", "5", "6", "7" and "10" get the lock
     * text, with "4", "7" and "10" sharing one icon. Any other code keeps the layout's defaults,
     * and a missing extra makes the String switch throw NullPointerException.
     */
    public void initProductView() {
        chooseProducts = getIntent().getStringExtra("ChooseProducts");
        switch (chooseProducts) {
            case "1":
                binding.statusText.setText(getString(R.string.string_stoke));
                binding.iconImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.stroke_xiaolan));
                break;
            case "3":
                binding.statusText.setText(getString(R.string.string_stoke));
                binding.iconImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.stroke_senlan));
                break;
            case "4":
            case "7":
            case "10":
                binding.statusText.setText(getString(R.string.string_lock));
                binding.iconImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.lock_2));
                break;
            case "5":
                binding.statusText.setText(getString(R.string.string_lock));
                binding.iconImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.lock_diannao));
                break;
            case "6":
                binding.statusText.setText(getString(R.string.string_lock));
                binding.iconImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.lock_shouji));
                break;
            case "9":
                binding.statusText.setText(getString(R.string.string_stoke));
                binding.iconImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.stroke_fenhong));
                break;
        }
    }


    /**
     * The null check comes before both branches, so a result without an intent is ignored even for
     * request code 0. For code 0 the Bluetooth state is read again: if it is enabled the device
     * search opens, otherwise the same dialog as in LocationChecker is shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data == null)return;
        if(requestCode == 0)
        {
            if(BluetoothHelper.getInstance().isBluetoothEnabled(this))
            {
                openDeviceSearch();
            }else {
                dialogHelper.showClearDialog(this);
            }

        }
        if(requestCode == 1259)
        {
            if(data.getStringExtra("respond")==null)return;
            if(data.getStringExtra("respond").equals("finish"))
            {
                returnFinishResult();
            }
        }



    }

    /**
     * Passes "finish" back with RESULT_OK so AddDeviceActivity01 also closes, then ends this
     * screen.
     */
    public void returnFinishResult()
    {
        nextIntent = new Intent();
        nextIntent.putExtra("respond","finish");
        setResult(RESULT_OK,nextIntent);
        finish();
    }

    /**
     * Opens the system location settings with startActivity and no result, so nothing here opens
     * the search afterwards and the check has to be started again.
     */
    public final void openLocationSettings()
    {
        Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(settingsIntent);
    }
    /**
     * Forwards the same product code so AddDeviceActivity03 can filter found toys by type.
     */
    public void openDeviceSearch()
    {
        nextIntent = new Intent(this, AddDeviceActivity03.class);
        nextIntent.putExtra("ChooseProducts",chooseProducts);
        startActivityForResult(nextIntent, 1259);
    }

    public class LocationChecker
    {

        /**
         * Runs only when requestBluetoothPermission returns "1"; any other return does nothing
         * here. With Bluetooth on, the search opens unless both the GPS and the network location
         * providers are off, in which case location settings open instead. If reading the
         * providers throws, the search opens anyway.
         */
        public void check()
        {
          if(PermissionUtils.requestBluetoothPermission(AddDeviceActivity02.this,dialogHelper).equals("1"))
            {
                if(BluetoothHelper.getInstance().isBluetoothEnabled(AddDeviceActivity02.this))
                {
                    try {
                        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                        if (!gpsEnabled && !networkEnabled) {
                           openLocationSettings();
                        }else {
                            openDeviceSearch();
                        }
                    }catch (Exception e)
                    {
                        openDeviceSearch();
                    }

                }
                else {
                    dialogHelper.showClearDialog(AddDeviceActivity02.this);
                }
            }
        }
    }


}
