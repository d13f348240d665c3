/*
 * Wraps the device's default Bluetooth adapter in a lazily created singleton that checks whether
 * Bluetooth is on and asks the system to turn it on.
 */
package app.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import taldedor.qiui.com.R;

public class BluetoothHelper {

    /**
     * Resolved once at class load; it is null on devices without Bluetooth.
     */
    public static final BluetoothAdapter adapter;
    public static BluetoothHelper instance;

    static {
        adapter = BluetoothAdapter.getDefaultAdapter();
    }


    public static BluetoothHelper getInstance() {
        if (instance == null) {
            synchronized (BluetoothHelper.class) {
                if (instance == null) {
                    instance = new BluetoothHelper();
                }
            }
        }
        return instance;
    }

    /**
     * @return 蓝牙是否开启了 true  ：  false
     */
    public boolean isBluetoothEnabled(Context context) {
        if (adapter != null) {
            return adapter.isEnabled();
        } else {
            ToastUtil.showToastCenter(context.getString(R.string.disSupportBlue));
            return false;
        }
    }

    /**
     * 调用系统默认 对话框开启蓝牙
     *
     * @param context 用于取结果
     */
    public void requestEnable(Context context) {
        // context must be an Activity or the cast throws ClassCastException; the result returns to
        // that Activity with request code 0.
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        ((Activity) context).startActivityForResult(intent, 0);
    }


}
