/*
 * Opens the personal center of the fan whose row was tapped, looked up by position in the
 * activity's fansList.
 */
package listener;

import android.view.View;

import app.adapter.FansAdapter;
import taldedor.qiui.com.activity.personal.center.FansActivity;
import util.NavigationUtil;

/**
 * 粉丝列表的行点击：打开被点粉丝的个人中心。
 */
public class FansItemListener implements FansAdapter.OnItemClickListener {

    public final FansActivity activity;

    public FansItemListener(FansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions outside the list, such as NO_POSITION, are ignored.
        if (position < 0 || position >= activity.fansList.size()) {
            return;
        }
        NavigationUtil.openPersonalCenter(activity, activity.fansList.get(position).getUserId());
    }
}
