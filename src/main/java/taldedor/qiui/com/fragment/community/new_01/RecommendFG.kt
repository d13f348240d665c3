/*
 * Shows a paged community feed in a RecyclerView and sets it up lazily when fetchData runs.
 * fetchData calls init, which builds the adapter, then setupListeners and observeData, which hook
 * up row actions, pull-to-refresh and load states; after that FeedCollector pushes each PagingData
 * from the view model into the adapter. Tapping an audio row saves that row's views and starts a
 * download. The downloaded file comes back through fileLiveData to onAudioFileReady, which plays
 * it with an animation, and onPlaybackCompleted restores the icon. init must run before the other
 * setup steps, because they dereference pagingAdapter, several times with !!.
 */
package taldedor.qiui.com.fragment.community.new_01

import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.LazyFragment
import app.binding.PLoadSwipeRefreshListBinding
import app.model.Payload
import app.social.CommunityViewModel
import audio.AudioPlayer
import app.util.FileUtils
import app.util.LogUtil
import app.util.ToastUtil
import taldedor.qiui.com.R
import taldedor.qiui.com.bean.CurrencyModel
import taldedor.qiui.com.bean.local.CommunityFollowBean
import taldedor.qiui.com.bean.local.intent.ShareBean
import taldedor.qiui.com.paging3.bean.QueryAllFollowDataDataBean
import taldedor.qiui.com.util.EncryptUtil
import com.google.gson.Gson
import community.feed.CommunityFeedAdapter
import footer.FooterLoadStateAdapter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.ShareNavigator
import org.greenrobot.eventbus.EventBus
import java.io.File
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 *
 * 推荐
 */
class RecommendFG : LazyFragment() {
    /**
     * Assigned in onCreateView; every method that touches the list, loading layout or refresh
     * layout must run after that.
     */
    private lateinit var binding: PLoadSwipeRefreshListBinding
    /**
     * Scoped to this fragment, so the view model lives as long as the fragment instance and not
     * just its view.
     */
    private val viewModel: CommunityViewModel by lazy {
        ViewModelProvider(this)[CommunityViewModel::class.java]
    }
    /**
     * Stays null until init runs; refresh, scroll-to-top and the load-state coroutine use !! and
     * would throw if called earlier.
     */
    private var pagingAdapter: CommunityFeedAdapter? = null
    /**
     * These three fields hold views from the most recently tapped audio row; every tap overwrites
     * them, and the playback callbacks act on whatever row they point to then.
     */
    private var audioView: ImageView? = null
    private var audioProgress: ProgressBar? = null
    private var audioDuration: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PLoadSwipeRefreshListBinding.inflate(inflater, container, false)

        // Binds data-binding observers to the view's lifecycle, so they stop when the view is
        // destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        initStatusBar()
        return binding.root
    }

    /**
     * 音频处理逻辑
     */
    private fun onAudioFileReady(file: File) {
        audioProgress?.visibility = View.GONE

        // 获取音频时长并显示
        val duration = FileUtils.getAudioDurationSeconds(file.absolutePath)
        // The duration is shown as a bare number of seconds, with no formatting.
        audioDuration?.text = duration.toString()

        // 播放动画
        audioView?.setBackgroundResource(R.drawable.audio_play_anim)
        // Stops the player before starting the animation and new playback; the cast below assumes
        // audio_play_anim inflates to an AnimationDrawable.
        AudioPlayer.stop()
        (audioView?.background as AnimationDrawable).start()

        // 播放音频
        AudioPlayer.play(
            activity,
            file.absolutePath
        ) { mediaPlayer ->
            onPlaybackCompleted(mediaPlayer)
        }
    }

    /**
     * 播放完成处理逻辑
     */
    private fun onPlaybackCompleted(mediaPlayer: MediaPlayer) {
        // Swapping the background back to the static play icon also replaces the running animation
        // drawable.
        audioView?.setBackgroundResource(taldedor.qiui.com.R.mipmap.get_ic_community_music_play)
        AudioPlayer.stop()
    }

    /**
     * 货币处理逻辑
     */
    private fun showCurrencyError(currencyModel: CurrencyModel) {
        // The model's contents are ignored, so any value emitted by currencyLiveData shows the
        // failure toast.
        ToastUtil.showToastCenter(getString(R.string.balance_get_failed))
    }

    /**
     * 下拉刷新逻辑
     */
    private fun onRefreshRequested(refreshLayout: RefreshLayout) {
        // Pull-to-refresh reloads the paged data from the start through the adapter; the refresh
        // indicator is closed by the load-state collector in setupListeners.
        pagingAdapter!!.refresh()
    }

    /**
     * Bridges the paging flow to the adapter, and holds a reference to the fragment for as long as
     * the collection runs.
     */
    private class FeedCollector(private val fragment: RecommendFG) :
        FlowCollector<PagingData<QueryAllFollowDataDataBean>> {
        override suspend fun emit(value: PagingData<QueryAllFollowDataDataBean>) {
            fragment.pagingAdapter?.submitData(value)
        }
    }

    /**
     * 滚动到顶部逻辑
     */
    private fun scrollToTop() {
        // With an empty list there is nowhere to scroll, so nothing happens.
        if (pagingAdapter!!.itemCount > 0) {
            binding.listView.smoothScrollToPosition(0)
        }
    }

    /**
     * 延迟滚动逻辑
     */
    fun scheduleScrollToTop() {
        // Posting defers the scroll until after the list's pending layout pass, so it also works
        // when called just after data changes.
        binding.listView.post {
            scrollToTop()
        }
    }

    private fun observeData() {
        // Shows the loading layout while the first page or a refresh is loading. For example,
        // Loading makes it VISIBLE, a successful load makes it GONE, and an error makes it
        // INVISIBLE (it still takes space) and logs the message.
        pagingAdapter?.addLoadStateListener { loadState ->
            when (loadState.refresh) {
                is LoadState.NotLoading -> binding.contentLayout.visibility = View.GONE // 数据加载完毕，隐藏加载视图
                is LoadState.Loading -> binding.contentLayout.visibility = View.VISIBLE    // 数据加载中，显示加载视图
                is LoadState.Error -> {
                    binding.contentLayout.visibility = View.INVISIBLE  // 错误状态，隐藏加载视图
                    val errorMsg = (loadState.refresh as LoadState.Error).error.message
                    LogUtil.logError("Load Error: $errorMsg")
                }
            }
        }

        // 读取音频文件成功
        viewModel.fileLiveData!!.observe(this) { onAudioFileReady(it) }
        // 查询用户货币
        viewModel.currencyLiveData?.observe(this) { showCurrencyError(it) }
    }

    private fun setupListeners() {
        // The swipe layout is hidden; pull-to-refresh is handled by refreshLayout instead.
        binding.swipeLayout.visibility = View.GONE

        // 设置音频点击监听器
        pagingAdapter?.setAudioListener(object : CommunityFeedAdapter.OnItemActionListener {
            override fun onItemAction(
                view: View?,
                position: Int,
                bean: QueryAllFollowDataDataBean
            ) {
                // 初始化 UI 组件
                audioView = view!!.findViewById(taldedor.qiui.com.R.id.main_view)
                audioProgress = view.findViewById(taldedor.qiui.com.R.id.pb_loading2)
                audioDuration = view.findViewById(taldedor.qiui.com.R.id.media_length)

                // The spinner stays visible until onAudioFileReady hides it when the download
                // result arrives.
                audioProgress?.visibility = View.VISIBLE
                val url = prefs.httpImage + bean.audioUrl
                // The local file name is the audio path from index 6 on; a path shorter than six
                // characters throws here.
                val fileName = bean.audioUrl!!.substring(6)
                viewModel.downloadMusic(
                    url,
                    fileName, context!!
                )
            }
        })

        // 关注按钮点击事件
        pagingAdapter?.setFollowListener(object : CommunityFeedAdapter.OnItemActionListener {
            override fun onItemAction(
                view: View?,
                position: Int,
                bean: QueryAllFollowDataDataBean
            ) {
                // 更新本地数据并刷新
                pagingAdapter?.replaceFollow(
                    position,
                    CommunityFollowBean(bean.uid, 1)
                )
                // The row is marked followed (status 1) and the button hidden before the request
                // is sent, so the UI does not wait on the server.
                view?.visibility = View.GONE

                // 发起关注请求
                val hashMap = HashMap<String, String>().apply {
                    // The request body is the JSON object {"userId": ...}, encrypted with the API
                    // secret type before posting.
                    put("userId", bean.userDetail.userId.toString())
                }
                val jsonString = Gson().toJson(hashMap)
                val encryptedData = taldedor.qiui.com.util.EncryptUtil.encryptByType(
                    taldedor.qiui.com.util.EncryptUtil.Encrypt.API_SECRET_STR,
                    jsonString
                )
                viewModel.postJson(
                    requireContext(),
                    "${prefs.httpUrl}/feign/userFollow/addFollow",
                    encryptedData
                )
            }
        })

        // 分享按钮点击事件
        pagingAdapter?.setShareListener(object : CommunityFeedAdapter.OnItemActionListener {
            override fun onItemAction(
                view: View?,
                position: Int,
                bean: QueryAllFollowDataDataBean
            ) {
                // Any exception while building or opening the share is logged and swallowed, so a
                // bad row cannot crash the feed.
                try {
                    // 打开分享
                    ShareNavigator.openShare(
                        context,
                        ShareBean().apply {
                            shareType = "0"
                            title = "${getString(taldedor.qiui.com.R.string.app_name)} ${
                                getString(
                                    taldedor.qiui.com.R.string.real_life_photo
                                )
                            }"

                            // Content longer than 30 characters is cut to its first 30 plus "...";
                            // for example, a 45-character topic becomes 30 characters followed by
                            // "...".
                            val content = if (bean.topicContent.length > 30) {
                                "${bean.topicContent.substring(0, 30)}..."
                            } else {
                                bean.topicContent
                            }
                            this.content = content

                            // A null image list counts as empty; only the first image is shared.
                            if (bean.topicImages?.isNotEmpty() ?: false) {
                                imageUrl =
                                    prefs.httpImage + bean.topicImages[0].topicImgUrl
                            }

                            uid = bean.uid.toString()
                            uidUserID = bean.userDetail.userId.toString()
                        }
                    )
                } catch (e: Exception) {
                    LogUtil.logError("社区点击分享 错误: ${e.message}")
                }
            }
        })

        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener { onRefreshRequested(it) }

        // 监听刷新状态
        lifecycleScope.launchWhenCreated {
            // finishRefresh runs for any refresh state other than Loading, so the pull indicator
            // closes after both success and error.
            pagingAdapter!!.loadStateFlow.collectLatest { loadStates ->
                when (loadStates.refresh) {
                    is LoadState.Loading -> Unit
                    else -> binding.refreshLayout.finishRefresh() // 刷新完成时才结束下拉刷新
                }
            }
        }
    }

    /**
     * Must run first: it creates the adapter that every other setup step uses.
     */
    fun init() {
        // 初始化适配器
        pagingAdapter = CommunityFeedAdapter(requireContext(), prefs, 2)
        binding.listView.overScrollMode = View.OVER_SCROLL_NEVER
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        // The list gets the adapter joined with a footer that shows append loading and error
        // states, not the bare adapter.
        binding.listView.adapter =
            pagingAdapter?.withLoadStateFooter(FooterLoadStateAdapter(requireContext()))

        // 滚动监听，隐藏/显示顶部按钮
        binding.listView.addOnScrollListener(ScrollVisibilityListener())
    }

    /**
     * Translates scroll deltas into EventBus events for the top and back-to-top buttons, with 50
     * px thresholds. For example, dy = 80 posts the events that hide the button and show the top
     * button, while dy = -60, or any scroll that ends at offset 0, posts the opposite pair.
     */
    class ScrollVisibilityListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            try {
                // An offset of 0 means the list is at its very top.
                val scrollOffset = recyclerView.computeVerticalScrollOffset()

                // 向上滑动超过50px隐藏按钮
                if (dy > 50) {
                    EventBus.getDefault().post(Payload("MainFragment02HideButton"))
                }
                // 完全滑到顶部或向下滑动超过50px显示按钮
                if (dy < -50 || scrollOffset == 0) {
                    EventBus.getDefault().post(Payload("MainFragment02ShowButton"))
                }
                // 向上滑动超过50px显示顶部按钮
                if (dy > 50) {
                    EventBus.getDefault().post(Payload("Main02ShowTopButton"))
                }
                // 完全滑到顶部或向下滑动超过50px隐藏顶部按钮
                if (dy < -50 || scrollOffset == 0) {
                    EventBus.getDefault().post(Payload("Main02HideTopButton"))
                }
            } catch (e: Exception) {
                LogUtil.logError("社区滑动 按钮 错误：$e")
            }
        }
    }

    /**
     * Runs when the lazy fragment first loads its data; the order matters because each step after
     * init needs the adapter.
     */
    override fun fetchData() {
        init()
        setupListeners()
        observeData()
        // Collection is tied to the fragment's lifecycleScope and stops when the fragment is
        // destroyed.
        lifecycleScope.launch {
            viewModel.getFollowPaging("${prefs.httpUrl}/feign/community/queryAllCommunityTopics")
                .collect(FeedCollector(this@RecommendFG))
        }
    }

}
