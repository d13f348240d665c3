/*
 * Shows a paged, pull-to-refresh list of gift messages in a lazily loaded fragment. onCreateView
 * inflates the binding and calls lazyLoad. When the base class calls fetchData, it builds the
 * adapter, wires the list and both refresh layouts, and registers a load-state listener that
 * toggles swipeLayout and contentLayout. It then starts collection. giftMsgSend replaces any
 * running collection with a new view-model paging flow that GiftMsgCollector pushes into the
 * adapter. init must run before initView and initData, because both read pagingAdapter.
 */
package taldedor.qiui.com.fragment.vip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.LazyFragment
import taldedor.qiui.com.R
import app.binding.PLoadSwipeRefreshListBinding
import footer.FooterLoadStateAdapter
import app.prinolia.PrinoLiaAdapter
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import app.social.GiftMessageViewModel
import kotlinx.coroutines.flow.collectLatest
import app.util.LogUtil
import androidx.paging.LoadState

class GiftFG03 : LazyFragment() {

    var pagingAdapter: PrinoLiaAdapter? = null
    var binding: PLoadSwipeRefreshListBinding? = null
    /**
     * Keeps the current collection so that a new request can cancel it, leaving one flow feeding
     * the adapter.
     */
    private var giftJob: Job? = null


    val vm: GiftMessageViewModel by lazy {
        ViewModelProvider(this).get(GiftMessageViewModel::class.java)
    }

    /**
     * A swipe restarts the whole paging flow and hides the spinner at once, without waiting for
     * load-state results.
     */
    private fun handleRefresh() {
        giftMsgSend()
        binding!!.swipeLayout.isRefreshing = false
    }

    /**
     * Reloads the adapter's current paging source; the layout argument is not used.
     */
    private fun refreshPagingAdapter(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        pagingAdapter!!.refresh()
    }

    fun initView() {
        binding!!.listView.overScrollMode = View.OVER_SCROLL_NEVER
        binding!!.listView.layoutManager = LinearLayoutManager(requireContext())
        // The list gets the adapter combined with a footer that tracks append state, not the bare
        // adapter.
        binding!!.listView.adapter = pagingAdapter?.withLoadStateFooter(
            FooterLoadStateAdapter(requireContext())
        )
        binding!!.swipeLayout.setOnRefreshListener { handleRefresh() }
        binding!!.refreshLayout.setOnRefreshListener {
            refreshPagingAdapter(it)
        }
        // Only pull-down refresh is enabled, because paging appends further pages on its own.
        binding!!.refreshLayout.setEnableLoadMore(false)

        lifecycleScope.launchWhenCreated {
            pagingAdapter!!.loadStateFlow.collectLatest {
                // Any refresh state other than Loading, including Error, ends the header animation
                // so it cannot spin indefinitely.
                if (it.refresh !is LoadState.Loading) {
                    binding!!.refreshLayout
                        .finishRefresh()
                }
            }
        }
    }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
       return if (activity != null) {

           binding = DataBindingUtil.inflate(inflater, R.layout.p_load_swipe_refresh_list, container, false)
           binding?.lifecycleOwner = this
           lazyLoad()
           binding?.root
       } else super.onCreateView(inflater, container, savedInstanceState)
   }


    override fun fetchData() {
        init()
        initView()
        initData()
        giftMsgSend()
    }

    fun giftMsgSend() {
        // Cancelling first stops an older flow from submitting stale pages after a swipe refresh.
        giftJob?.cancel()
        giftJob = lifecycleScope.launch {
            vm.getGiftMessagesPagingAlt(prefs.httpUrl + "/feign/gif/giftMsgSend")
                .collect(GiftMsgCollector(this@GiftFG03))
        }
    }

    fun initData() {
        pagingAdapter?.addLoadStateListener {
            when (it.refresh) {
                is LoadState.NotLoading -> {
                    // When paging has reached the end and the adapter holds zero items,
                    // swipeLayout is shown and the rest of the handler is skipped.
                    if (it.append is LoadState.NotLoading && (it.append as LoadState.NotLoading).endOfPaginationReached) {
                        pagingAdapter?.let { adapter ->
                            if (adapter.itemCount == 0) {
                                binding!!.swipeLayout.visibility = View.VISIBLE
                                return@addLoadStateListener
                            }
                        }
                    }
                    // For example, 5 items hides both layouts, while 0 items before the end hides
                    // only contentLayout and leaves swipeLayout as it was.
                    val itemCount = pagingAdapter!!.itemCount
                    if (itemCount > 0) {
                        binding!!.swipeLayout.visibility = View.GONE
                        binding!!.contentLayout.visibility = View.GONE
                    } else {
                        binding!!.contentLayout.visibility = View.GONE
                    }
                }

                is LoadState.Error ->  {
                    binding!!.contentLayout.visibility = View.GONE
                    LogUtil.logError("GiftFG01 Load Error: ${(it.refresh as LoadState.Error).error.message}")
                }
                is LoadState.Loading -> {
                    // contentLayout is visible only while a refresh is loading.
                    binding!!.contentLayout.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    fun init() {
        // Each fetchData creates a new adapter, which initView then attaches to the list.
        pagingAdapter = PrinoLiaAdapter(requireContext(), "2", prefs)
    }
}
