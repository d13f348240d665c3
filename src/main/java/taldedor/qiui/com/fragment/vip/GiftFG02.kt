/*
 * Shows a paged list of received gift messages in a lazily loaded fragment, with a swipe layout
 * for pull-to-reload and a refresh layout for tap-to-retry. fetchData creates the adapter first
 * and then sets up the list, the load-state listener and the paging collection, because each later
 * step reads the adapter that init creates. The collecting coroutine is kept in giftMsgJob, so a
 * reload cancels the old stream before it starts a new one. Refresh load states switch swipeLayout
 * and contentLayout between visible and gone.
 */
package taldedor.qiui.com.fragment.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.LazyFragment
import app.binding.PLoadSwipeRefreshListBinding
import taldedor.qiui.com.R
import taldedor.qiui.com.paging3.bean.GiftMsgReceiveDataBean
import app.prinolia.PrinoLiaAdapter
import app.social.GiftMessageViewModel
import app.util.LogUtil
import footer.FooterLoadStateAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GiftFG02 : LazyFragment() {
    private var binding: PLoadSwipeRefreshListBinding? = null
    private val viewModelLazy by lazy {
        ViewModelProvider(this).get(GiftMessageViewModel::class.java)
    }
    private var adapter: PrinoLiaAdapter?=null
    private var giftMsgJob: Job? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without a host activity the base view is returned and no binding is inflated.
        if(activity==null){
            return super.onCreateView(inflater, container, savedInstanceState)
        }
        binding = DataBindingUtil.inflate(inflater,R.layout.p_load_swipe_refresh_list, container, false)
        binding?.setLifecycleOwner(this)
        lazyLoad() //请求网络数据
        return binding?.getRoot()
    }

    override fun fetchData() {
        init()
        initRecyclerView()
        observeLoadState()
        observeGiftMsg()
    }

    private val viewModel: GiftMessageViewModel
        get() = viewModelLazy


    private fun observeGiftMsg() {
        // Cancelling first keeps one collector feeding submitData, so after a pull-to-refresh the
        // older stream no longer submits pages.
        giftMsgJob?.cancel()
        giftMsgJob = lifecycleScope.launch {
            viewModel.getGiftMessagesPaging(prefs.httpUrl+"/feign/gif/giftMsgReceive")
                .collect { pagingData: PagingData<GiftMsgReceiveDataBean> ->
                    adapter?.submitData(pagingData)
                }
        }
    }
    private fun observeLoadState() {
        adapter?.addLoadStateListener { loadState ->
            when (val refreshState = loadState.refresh) {
                is LoadState.NotLoading -> {
                    // This is the empty case: the refresh has finished, append reports the end of
                    // pagination and the adapter holds zero items. For example, an empty first
                    // page from the server leaves itemCount at 0, so swipeLayout is shown.
                    if (loadState.append is LoadState.NotLoading && (loadState.append as LoadState.NotLoading).endOfPaginationReached && adapter?.itemCount == 0) {
                        binding!!.swipeLayout.visibility = View.VISIBLE
                    } else if (adapter!!.itemCount > 0) {
                        // With at least one loaded item, both swipeLayout and contentLayout are
                        // hidden.
                        binding!!.swipeLayout.visibility = View.GONE
                        binding!!.contentLayout.visibility = View.GONE
                    } else {
                        binding!!.contentLayout.visibility = View.GONE
                    }
                }
                is LoadState.Loading -> {
                    // contentLayout stays visible while the first load or a reload is running.
                    binding!!.contentLayout.visibility = View.VISIBLE
                }
                is LoadState.Error -> {
                    binding!!.contentLayout.visibility = View.GONE
                    LogUtil.logError("GiftFG01 Load Error: " + refreshState.error.message)
                }
            }
        }

    }
    private fun initRecyclerView() {
        binding!!.listView.setOverScrollMode(View.OVER_SCROLL_NEVER)
        binding!!.listView.setLayoutManager(LinearLayoutManager(requireContext() ))
        binding!!.listView.setAdapter(
            adapter?.withLoadStateFooter(
                FooterLoadStateAdapter(
                    requireContext()
                )
            )
        )

        //下拉重新加载数据
        binding!!.swipeLayout.setOnRefreshListener {
            observeGiftMsg()
            // The swipe spinner stops at once, and progress for the new load is shown through the
            // load-state handling instead.
            binding!!.swipeLayout.setRefreshing(false)
        }

        //点击刷新
        binding!!.refreshLayout.setOnRefreshListener { adapter!!.retry() }
         binding!!.refreshLayout.setEnableLoadMore(false)

        //网络Loading
        lifecycleScope.launchWhenCreated {
            // When the refresh state is NotLoading or Error, finishRefresh closes the indicator on
            // refreshLayout.
            adapter!!.loadStateFlow.collectLatest { loadStates ->
                //LoadState loading,error可以在列首显示，最后一个页脚显示loading或error
                if (loadStates.refresh is LoadState.Loading) {
                } else {
                    binding!!.refreshLayout.finishRefresh()
                }
            }
        }
    }
    private fun init() {
        // The adapter must exist before initRecyclerView and observeLoadState run, since both read
        // it.
        adapter =  PrinoLiaAdapter(requireContext(),"1",prefs)
    }
}
