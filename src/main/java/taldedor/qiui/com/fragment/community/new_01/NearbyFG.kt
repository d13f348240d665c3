/*
 * Shows a paged feed of nearby community posts: it resolves location permission and provider
 * state, gets a location, then streams paging data from the view model into a feed adapter.
 * Control runs checkPermissionAndLocate, then checkLocationEnabled, then
 * requestLocationPermission, then onLocationPermissionResult, which restarts the paging
 * collection. Tapping a row's audio control records that row's views in shared fields and starts a
 * download, and the downloaded file later drives playback and the icon animation in those same
 * views. Load-state listeners switch between the list, loading and fallback layouts, and a scroll
 * listener posts events to show or hide a button elsewhere.
 */
package taldedor.qiui.com.fragment.community.new_01

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.location.LocationManager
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
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import location.LocationHelper
import app.model.Payload
import navigation.ShareNavigator
import permission.PermissionUtils
import app.social.CommunityViewModel
import app.util.FileUtils
import app.util.LogUtil
import androidx.paging.LoadState
import androidx.paging.PagingData
import org.greenrobot.eventbus.EventBus

/**
 * 社区 - 附近 Fragment
 */
class NearbyFG : LazyFragment() {

    /**
     * The view model is scoped to this fragment, so its paging and audio state live only as long
     * as the fragment.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(CommunityViewModel::class.java) }
    private lateinit var viewBinding: PLoadSwipeRefreshListBinding

    /**
     * The views of the audio row tapped most recently; the audio click listener sets them and
     * onAudioFileReady and onPlaybackComplete use them. A newer tap replaces them.
     */
    private var playIcon: ImageView? = null
    private var progressBar: ProgressBar? = null
    private var durationText: TextView? = null
    private var adapter: CommunityFeedAdapter? = null
    /**
     * Holds the running paging collection so that a new location can cancel it before starting
     * another.
     */
    private var pagingJob: Job? = null

    /**
     * Index 2 of the location array is stored as the app location, and indexes 0 and 1 go to the
     * nearby query. Cancelling the old job first means only one flow feeds the adapter at a time.
     */
    private fun onLocationPermissionResult(location: Array<String>) {
        prefs.setAppLocation(location[2])
        pagingJob?.cancel()
        pagingJob = lifecycleScope.launch {
            viewModel.getNearbyPaging(
                "${prefs.getHttpUrl()}/feign/community/queryAllNearbyCommunityTopic", location[0], location[1]
            ).collect(PagingCollector(this@NearbyFG))
        }
    }

    /**
     * Runs when the view model delivers the downloaded audio file. It hides the spinner, shows the
     * duration, stops any playback in progress and then starts the animated icon with the new
     * clip.
     */
    private fun onAudioFileReady(file: File) {
        progressBar?.visibility = View.GONE
        durationText?.text = FileUtils.getAudioDurationSeconds(file.absolutePath).toString()
        playIcon?.setBackgroundResource(R.drawable.media_audio_play_ani)
        AudioPlayer.stop()
        (playIcon?.background as AnimationDrawable).start()
        AudioPlayer.play(activity, file.absolutePath) { onPlaybackComplete(player = it) }
    }

    /**
     * When playback ends, the icon goes back to its static drawable and the player is released
     * through stop.
     */
    private fun onPlaybackComplete(player: MediaPlayer) {
        playIcon?.setBackgroundResource(R.drawable.media_audio_play_zero)
        AudioPlayer.stop()
    }

    /**
     * A pull on swipeLayout does not refresh the adapter. It hides the indicator at once and
     * reruns the location flow, which starts a new paging job.
     */
    private fun onRefresh() {
        viewBinding.swipeLayout.isRefreshing = false
        checkPermissionAndLocate()
    }

    private class PagingCollector(
        private val fragment: NearbyFG
    ) : FlowCollector<PagingData<QueryAllFollowDataDataBean>> {
        /**
         * submitData suspends until the next value replaces this one. The collector also does
         * nothing while the adapter is still null.
         */
        override suspend fun emit(value: PagingData<QueryAllFollowDataDataBean>) {
            fragment.adapter?.submitData(value)
        }
    }

    /**
     * Retries the current query through the adapter, using the location it already has. The
     * indicator is closed by the loadStateFlow collector in initListeners.
     */
    private fun onRetryRequested(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        adapter!!.refresh()
    }

    private fun onLocationSettingsResult() {
        checkLocationEnabled()
    }

    /**
     * Runs only when the permission helper reports "1". If both the GPS and network providers are
     * off, the user is sent to the location dialog and no location is requested.
     */
    private fun checkLocationEnabled() {
        if (PermissionUtils.requestLocationPermission(context, dialogHelper) == "1") {
            val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val net = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // With neither GPS nor network provider enabled, the location dialog is shown instead
            // of requesting a location.
            if (!gps && !net) {
                dialogHelper.showLocationDialog(requireContext())
            } else {
                requestLocationPermission()
            }
        }
    }

    private fun observeData() {
        adapter?.addLoadStateListener {
            // contentLayout is visible only in the Loading branch.
            when (val refresh = it.refresh) {
                is LoadState.NotLoading -> {
                    // With zero items and appends finished, swipeLayout is shown as the empty
                    // state. With items present it is hidden, and in other cases its visibility
                    // stays as it was.
                    if (it.append is LoadState.NotLoading && it.append.endOfPaginationReached && adapter?.itemCount == 0) viewBinding.swipeLayout.visibility =
                        View.VISIBLE
                    else if (adapter?.itemCount!! > 0) viewBinding.swipeLayout.visibility =
                        View.GONE
                    viewBinding.contentLayout.visibility = View.GONE
                }

                is LoadState.Loading -> {
                    viewBinding.swipeLayout.visibility = View.GONE
                    viewBinding.contentLayout.visibility = View.VISIBLE
                }

                is LoadState.Error -> {
                    viewBinding.swipeLayout.visibility = View.VISIBLE
                    viewBinding.contentLayout.visibility = View.GONE
                    LogUtil.logError("Load Error: ${refresh.error.message}")
                }
            }
        }
        // Feeds each downloaded file into playback. fileLiveData must not be null by this point.
        viewModel.fileLiveData!!.observe(this) { onAudioFileReady(it) }
    }

    private fun initListeners() {
        adapter?.setAudioListener(object : CommunityFeedAdapter.OnItemActionListener {
            override fun onItemAction(
                view: View?, position: Int, bean: QueryAllFollowDataDataBean
            ) {
                // Gets the audio views from the tapped row so that the download result can update
                // that same row later.
                playIcon = view!!.findViewById(R.id.item_audio_image)
                progressBar = view.findViewById(R.id.item_audio_bar)
                durationText = view.findViewById(R.id.item_audio_time)
                progressBar?.visibility = View.VISIBLE
                val url = "${prefs.getHttpImage()}${bean.audioUrl}"
                // The file name is audioUrl with its first six characters removed. An audioUrl
                // shorter than six characters throws here.
                val name = bean.audioUrl!!.substring(6)
                viewModel.downloadMusic(url, name, context!!)
            }
        })
        adapter?.setShareListener(object : CommunityFeedAdapter.OnItemActionListener {
            override fun onItemAction(
                view: View?, position: Int, bean: QueryAllFollowDataDataBean
            ) {
                try {
                    val shareBean = ShareBean()
                    shareBean.setShareType("0")
                    shareBean.setTitle("${getString(R.string.app_name)} ${getString(R.string.shareTitle)}")
                    // Shares at most 30 characters of text. For example, a 45-character post
                    // becomes its first 30 characters followed by "...".
                    val content = if (bean.topicContent.length > 30) {
                        bean.topicContent.substring(0, 30) + "..."
                    } else {
                        bean.topicContent
                    }
                    shareBean.setContent(content)
                    // Only the first topic image goes into the share. Posts without images are
                    // shared without an image URL.
                    if (bean.topicImages != null && bean.topicImages.isNotEmpty()) {
                        shareBean.setImageUrl("${prefs.getHttpImage()}${bean.topicImages[0].topicImgUrl}")
                    }
                    shareBean.setUid(bean.uid.toString())
                    shareBean.setUidUserID(bean.userDetail.userId.toString())
                    ShareNavigator.openShare(context, shareBean)
                } catch (e: Exception) {
                    LogUtil.logError("附件点击分享 错误: ${e.message}")
                }
            }
        })
        viewBinding.swipeLayout.setOnRefreshListener { onRefresh() }
        viewBinding.refreshLayout.setOnRefreshListener { onRetryRequested(it) }
        // Only pull-to-refresh is enabled on refreshLayout, because appending is handled by the
        // paging footer.
        viewBinding.refreshLayout.setEnableLoadMore(false)
        // The refresh indicator is closed whenever the adapter's refresh state leaves Loading,
        // whether the load succeeded or failed.
        lifecycleScope.launchWhenCreated {
            adapter!!.loadStateFlow.collectLatest {
                if (it.refresh !is LoadState.Loading) viewBinding.refreshLayout.finishRefresh()
            }
        }
    }

    private fun checkPermissionAndLocate() {
        try {
            // Without the permission, a dialog is shown, and dismissing it continues to
            // checkLocationEnabled. If the check throws, the code falls back to a direct location
            // request.
            if (PermissionUtils.hasPermissions(context, 0x01)) {
                checkLocationEnabled()
            } else {
                with(PermissionUtils()) {
                    showPermissionDialog(activity, getString(R.string.quanxian_103))
                    setDismissCallback {
                        onLocationSettingsResult()
                    }
                }
            }
        } catch (e: Exception) {
            requestLocationPermission()
        }
    }

    /**
     * The location callback passes its array to onLocationPermissionResult, which starts paging.
     * This method is the single entry point that loads data.
     */
    private fun requestLocationPermission() {
        if (PermissionUtils.requestLocationPermission(requireContext(), dialogHelper) == "1") {
            LocationHelper.requestLocation(requireContext(), prefs) {
                onLocationPermissionResult(it)
            }
        }
    }

    class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val offset = recyclerView.computeVerticalScrollOffset()
            // Scrolls of 50 pixels or less in either direction post nothing. Reaching offset 0
            // always posts the show event.
            if (dy > 50) EventBus.getDefault().post(Payload("MainFragment02HideButton")) //向下滚动隐藏
            if (dy < -50 || offset == 0) EventBus.getDefault().post(Payload("MainFragment02ShowButton")) //向上滚动显示
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding observes the view lifecycle rather than the fragment lifecycle.
        viewBinding = PLoadSwipeRefreshListBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        lazyLoad()
        return viewBinding.root
    }

    /**
     * The order matters: init creates the adapter, which initListeners and observeData require
     * (adapter!! throws otherwise), and only then does location start paging.
     */
    override fun fetchData() {
        init()
        initListeners()
        observeData()
        checkPermissionAndLocate()
    }

    fun init() {
        adapter = CommunityFeedAdapter(requireContext(), prefs, 3)
        viewBinding.listView.overScrollMode = View.OVER_SCROLL_NEVER
        viewBinding.listView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is wrapped with a footer adapter that shows the append load state at the end
        // of the list.
        viewBinding.listView.adapter =
            adapter?.withLoadStateFooter(FooterLoadStateAdapter(requireContext()))
        viewBinding.listView.addOnScrollListener(ScrollListener())
    }

    fun scrollToTop() {
        // Posting delays the scroll until the list has handled pending layout. It needs init to
        // have run first, because itemCount!! throws while the adapter is null.
        viewBinding.listView.post {
            scrollToTopIfNotEmpty()
        }
    }

    private fun scrollToTopIfNotEmpty() {
        if (adapter?.itemCount!! > 0) {
            viewBinding.listView.smoothScrollToPosition(0)
        }
    }

}
