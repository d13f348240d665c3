/*
 * Base fragment that holds back a one-time data load until the view exists and the page is visible
 * to the user. onActivityCreated and setUserVisibleHint each record their half of that condition
 * and then call lazyLoad, so whichever of the two arrives second triggers fetchData. After that,
 * isDataLoaded blocks repeat loads unless loadIfNeeded is called with a forced refresh.
 */
package app.base2;

import android.os.Bundle;

/**
 * 懒加载基类Fragment
 */
public abstract class LazyFragment extends ToyFragmentBase {


    public boolean isViewCreated; // 视图是否已加载
    public boolean isVisibleToUser; // 页面是否可见
    public boolean isDataLoaded; // 数据是否已加载

    // 初始化数据，子类实现具体的数据加载逻辑
    public abstract void fetchData();

    // 当视图创建后
    @Override
    public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    // 检测页面是否可见，如果可见则加载数据
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // 懒加载逻辑
    public void lazyLoad() {
        loadIfNeeded(false);
    }

    /**
     * 根据需要加载数据
     * @param isForceRefresh 是否强制刷新
     */
    public void loadIfNeeded(boolean isForceRefresh) {
        // Example: a visible hint that arrives before onActivityCreated does nothing.
        // onActivityCreated then fetches once, and a later hint of true skips the fetch because
        // isDataLoaded is set.
        if (this.isVisibleToUser && this.isViewCreated && (!isDataLoaded || isForceRefresh)) {
            fetchData();
            isDataLoaded = true;
        }
    }

}
