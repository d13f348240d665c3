/*
 * Extends LinearLayoutManager so that an IndexOutOfBoundsException thrown during layout is logged
 * instead of crashing the app; every constructor passes straight through to the parent.
 */
package taldedor.qiui.com.manager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtil;

//去除快速滑动到位置时删除情况下崩溃问题
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // When the parent's layout pass throws, that pass is abandoned and only logged, so the
        // list can show partial or stale rows until the next layout.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtil.logError("加载列表的时候出错了："+e.toString());
        }
    }
    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


}
