/*
 * Sets a fixed layout as the screen's content, then onCreate calls initView and initData in that
 * order.
 */
package taldedor.qiui.com.activity.transparent;

import android.app.Activity;
import android.os.Bundle;

public class MakeFriendVipScreenActivity extends Activity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558515);
        initView();
        initData();
    }

    public void initView(){

    }

    public void initData(){

    }
}
