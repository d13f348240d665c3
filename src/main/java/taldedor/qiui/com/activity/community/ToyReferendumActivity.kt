/*
 * Shows a paged, pull-to-refresh list of toy topics under a title bar. onCreate sets the binding,
 * then init styles the title bar, initView builds the adapter and wires refresh, and initData adds
 * a load-state listener. Only after that does it start collecting the view model's paging flow
 * into PagingCollector, which feeds the adapter. Load states drive three views: the refresh
 * indicator, a loading view and an empty view.
 */
package taldedor.qiui.com.activity.community

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.ToyActivityBase
import app.binding.PTitleLinearSwipeSmartBinding
import app.social.CommunityViewModel
import app.util.LogUtil
import taldedor.qiui.com.view.TitlebarView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import toy.community.ToyTopicAdapter

class ToyReferendumActivity: ToyActivityBase() {
    lateinit var binding: PTitleLinearSwipeSmartBinding
    var adapter: ToyTopicAdapter?= null

    /**
     * Resolved on first access from onCreate's coroutine; ViewModelProvider returns the same
     * instance across configuration changes.
     */
    private val viewModelLazy: Lazy<CommunityViewModel> = lazy { ViewModelProvider(this).get(CommunityViewModel::class.java) }
    val viewModel: CommunityViewModel get() = viewModelLazy.value

    fun initView(){
        adapter = ToyTopicAdapter(this, prefs)
        binding.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setAdapter(adapter)
        // A pull gesture reloads from the first page; the indicator is stopped by the
        // loadStateFlow collector below, not here.
        binding.refreshLayout.setOnRefreshListener {
            adapter!!.refresh()
        }
        lifecycleScope.launchWhenCreated {
            adapter!!.loadStateFlow.collectLatest { loadState ->
                // Stop the pull-to-refresh indicator once the refresh load has finished
                if (loadState.refresh !is LoadState.Loading){
                    binding.refreshLayout.finishRefresh()
                }
            }
        }
    }

    fun init(){
        binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, 2131101091))
        binding.titlebar.setTitle(getString(2131952543))
        binding.titlebar.setOnViewClick(object : TitlebarView.TitlebarListener{
            override fun onRightClick() {

            }

            override fun onLeftClick() {
                finish()
            }
        })
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before init, initView and initData, since all three touch its
        // views.
        binding = DataBindingUtil.setContentView(this, 2131559030)
        binding.lifecycleOwner = this
        hideSystemUi(0);
        init()
        initView()
        initData()
        lifecycleScope.launch {
            viewModel.getToyTopicsPaging(prefs.httpUrl  + "/feign/toyTopic/queryAllToyTopics")
                .collect(PagingCollector(this@ToyReferendumActivity))
        }
    }

    fun initData() {
        adapter?.addLoadStateListener{ loadState ->
            when (loadState.refresh) {
                is LoadState.NotLoading -> {
                    // The empty view appears only when refresh and append have both settled, no
                    // more pages remain and there are zero items. With items it is hidden. With
                    // zero items but more pages possible, it keeps its previous visibility.
                    if (loadState.append is LoadState.NotLoading && loadState.append.endOfPaginationReached && adapter?.itemCount == 0) {
                        binding.emptyView.visibility = View.VISIBLE
                    } else {
                        if(adapter?.itemCount!! > 0) {
                            binding.emptyView.visibility = View.GONE
                        }
                    }
                    binding.loadingView.visibility = View.GONE
                }
                is LoadState.Loading -> {
                    binding.loadingView.visibility = View.VISIBLE
                }
                is LoadState.Error -> {
                    // On a refresh error the loading view is hidden and the message is logged; the
                    // empty view keeps its previous visibility.
                    binding.loadingView.visibility = View.INVISIBLE
                    LogUtil.logError("Load Error: ${(loadState.refresh as LoadState.Error).error.message}")
                }
            }
        }
    }


}
