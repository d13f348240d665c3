/*
 * Shows a paged, pull-to-refresh feed of community topics from followed users, and plays a topic's
 * audio clip when its row is tapped. fetchData must call init before initView and initData,
 * because both attach listeners to the adapter that init creates; it then streams paging data into
 * that adapter. An audio tap stores that row's views in fragment fields and starts a download, and
 * the fileLiveData observer later uses those same fields to show the duration and play the file.
 * Load states drive the refresh indicator, the empty view and a content layout, while scrolling
 * posts show or hide events over EventBus.
 */
package taldedor.qiui.com.fragment.community.new_01

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import audio.AudioPlayer
import app.base2.LazyFragment
import taldedor.qiui.com.R
import taldedor.qiui.com.bean.local.intent.ShareBean
import taldedor.qiui.com.paging3.bean.QueryAllFollowDataDataBean
import app.binding.PLoadSwipeRefreshListBinding
import community.feed.CommunityFeedAdapter
import footer.FooterLoadStateAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.Payload
import navigation.ShareNavigator
import app.social.CommunityViewModel
import app.util.FileUtils
import app.util.LogUtil
import androidx.paging.LoadState
import org.greenrobot.eventbus.EventBus

class FollowFG : LazyFragment() {
    private lateinit var binding: PLoadSwipeRefreshListBinding
    /**
     * Created in init, so it stays null until fetchData has run.
     */
    private var adapter: CommunityFeedAdapter? = null
    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access.
     */
    private val viewModel: CommunityViewModel by lazy {
        ViewModelProvider(this).get(CommunityViewModel::class.java)
    }
    
    // 当前播放的音频控件
    private var voiceView: ImageView? = null
    /**
     * These fields hold the views of the row tapped last, so a second tap before a download
     * finishes redirects the result to the newer row.
     */
    private var loadingBar: ProgressBar? = null
    private var durationView: TextView? = null
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PLoadSwipeRefreshListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // binding is assigned before lazyLoad, so any work it starts can reach the views.
        lazyLoad()
        return binding.root
    }
    
    override fun fetchData() {
        init()
        
        initView()
        
        initData()
        
        // Runs in the fragment's lifecycleScope; each emitted PagingData replaces what the adapter
        // showed before.
        lifecycleScope.launch {
            viewModel.getFansPaging("${prefs.httpUrl}/feign/community/queryAllFollowCommunityTopic").collect { pagingData ->
                adapter?.submitData(pagingData)
            }
        }
    }
    
    private fun init() {
        // 初始化适配器
        adapter = CommunityFeedAdapter(requireContext(), prefs, 1)
        
        // 设置回弹效果
        binding.listView.overScrollMode = View.OVER_SCROLL_NEVER
        
        // 设置布局管理器
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        
        // 配置适配器和加载状态
        binding.listView.adapter = adapter?.withLoadStateFooter(
            FooterLoadStateAdapter(requireContext()) 
        )
        
        // 添加滚动监听器
        binding.listView.addOnScrollListener(ScrollListener())
    }
    
    private fun initView() {
        // 隐藏空数据提示
        binding.noDataLayout.visibility = View.GONE
        
        // 设置各种事件监听
        adapter?.setAudioListener(object : CommunityFeedAdapter.OnItemActionListener {
            override fun onItemAction(view: View?, position: Int, bean: QueryAllFollowDataDataBean) {
                // 音频播放处理
                voiceView = view!!.findViewById(R.id.iv_voice)
                loadingBar = view.findViewById(R.id.bar_jzvd)
                durationView = view.findViewById(R.id.tv_audio)
                
                loadingBar?.visibility = View.VISIBLE
                // The URL is the image host prefix plus audioUrl, and the file name drops the
                // first six characters, so "xxxxxxclip.mp3" becomes "clip.mp3".
                val url = "${prefs.httpImage}${bean.audioUrl}"
                val fileName = bean.audioUrl!!.substring(6)
                
                // Nothing is returned here; the downloaded file arrives through the fileLiveData
                // observer registered in initData.
                viewModel.downloadMusic(url, fileName, context!!)
            }
        })
        
        adapter?.setShareListener(object : CommunityFeedAdapter.OnItemActionListener {
            override fun onItemAction(view: View?, position: Int, bean: QueryAllFollowDataDataBean) {
                // 分享功能处理
                try {
                    val shareBean = ShareBean()
                    shareBean.shareType = "0"
                    shareBean.title = "${getString(R.string.app_name)} ${getString(2131953645)}"
                    // Text over 30 characters is cut to its first 30 plus "...", so 45 characters
                    // become 33, while exactly 30 stays unchanged.
                    shareBean.content = if (bean.topicContent.length > 30) {
                        bean.topicContent.substring(0, 30) + "..."
                    } else {
                        bean.topicContent
                    }
                    
                    // Only the first topic image is shared; with no images, imageUrl is left
                    // unset.
                    if (bean.topicImages != null && bean.topicImages.isNotEmpty()) {
                        shareBean.imageUrl = prefs.httpImage + bean.topicImages[0].topicImgUrl
                    }
                    
                    shareBean.uid = bean.uid.toString()
                    shareBean.uidUserID = bean.userDetail.userId.toString()
                    ShareNavigator.openShare(context, shareBean)
                } catch (e: Exception) {
                    // Any exception while building the share data is only logged, and the share
                    // screen is not opened.
                    LogUtil.logError("关注点击分享 错误: " + e.message)
                }
            }
        })
        
        // 设置RefreshLayout的刷新监听
        binding.refreshLayout.setOnRefreshListener {
            // Reloads from the first page; the spinner is closed by the loadStateFlow collector
            // below.
            adapter!!.refresh()
        }
        
        // More pages come from the paging footer as the list scrolls, not from the refresh layout.
        binding.refreshLayout.setEnableLoadMore(false)
        
        // 观察Paging状态
        lifecycleScope.launchWhenCreated {
            adapter!!.loadStateFlow.collectLatest { state ->
                // 不在加载中时重置刷新布局
                if (state.refresh !is LoadState.Loading) {
                    // Both NotLoading and Error end the refresh, so the spinner stops on success
                    // and on failure.
                    binding.refreshLayout.finishRefresh()
                }
            }
        }
    }
    
    private fun initData() {
        // 观察适配器加载状态
        adapter?.addLoadStateListener { state ->
            when (state.refresh) {
                is LoadState.NotLoading -> {
                    // The empty view is shown only when the adapter has no items and append has
                    // reached the end of pagination. With items it is hidden. Otherwise it keeps
                    // its current visibility.
                    if (state.append is LoadState.NotLoading && state.append.endOfPaginationReached && adapter?.itemCount == 0) {
                        binding.noDataLayout.visibility = View.VISIBLE
                    } else if (adapter?.itemCount!! > 0) {
                        binding.noDataLayout.visibility = View.GONE
                    }
                    // Once a refresh settles, the content layout is hidden; it is visible while
                    // loading and INVISIBLE, keeping its space, on error.
                    binding.contentLayout.visibility = View.GONE
                }
                is LoadState.Loading -> {
                    binding.contentLayout.visibility = View.VISIBLE
                }
                is LoadState.Error -> {
                    binding.contentLayout.visibility = View.INVISIBLE
                    LogUtil.logError("Load Error: " + (state.refresh as LoadState.Error).error.message)
                }
            }
        }
        
        // 观察音频下载结果
        viewModel.fileLiveData!!.observe(this) { file ->
            loadingBar?.visibility = View.GONE
            
            // 获取音频时长并显示
            val duration = FileUtils.getAudioDurationSeconds(file.absolutePath)
            // The duration is shown through toString, with no unit or formatting.
            durationView?.text = duration.toString()
            
            // 更改播放按钮为播放图标
            voiceView?.setBackgroundResource(2131230958)
            
            // 停止其他可能正在播放的音频
            AudioPlayer.stop()
            
            // 开始播放动画
            val drawable = voiceView?.background as AnimationDrawable
            drawable.start()
            
            // 开始播放音频
            AudioPlayer.play(activity, file.absolutePath) {
                // 播放完成后重置UI
                voiceView?.setBackgroundResource(2131755265)
                // Runs when playback completes, switching the button background and stopping the
                // player.
                AudioPlayer.stop()
            }
        }
    }
    
    /**
     * 有数据时平滑滚动到顶部
     */
    fun scrollToTop() {
        // post defers the check until queued layout work has run, so itemCount reflects the
        // submitted data.
        binding.listView.post {
            if (adapter?.itemCount!! > 0) {
                binding.listView.smoothScrollToPosition(0)
            }
        }
    }
    
    /**
     * RecyclerView滚动监听
     */
    class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            
            // 获取滚动位置
            val scrolledDistance = recyclerView.computeVerticalScrollOffset()
            
            // 根据滚动方向发送事件控制按钮显示/隐藏
            if (dy > 50) {
                EventBus.getDefault().post(Payload("MainFragment02HideButton"))
            }
            
            if (dy < -50 || scrolledDistance == 0) {
                EventBus.getDefault().post(Payload("MainFragment02ShowButton"))
            }
        }
    }
}
