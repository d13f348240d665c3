/*
 * Holds the network calls and paging streams for the community screens. postJson sends a POST
 * whose encrypted response is decoded into a CurrencyModel and pushed to currencyLiveData.
 * downloadMusic saves a file into the app's external music directory and reports it through
 * fileLiveData. Both LiveData objects are created lazily by their getters on first read. The
 * paging methods wrap repository flows in cachedIn(viewModelScope), so loaded pages are kept until
 * the ViewModel is cleared.
 */
package app.social

import android.app.Activity
import android.content.Context
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.config.AppPreferences
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack
import com.zhy.http.okhttp.callback.StringCallback
import app.util.LogUtil
import app.util.ToastUtil
import taldedor.qiui.com.bean.CurrencyModel
import taldedor.qiui.com.paging3.bean.QueryAllFollowDataDataBean
import taldedor.qiui.com.paging3.bean.QueryAllToyTopicsDataBean
import taldedor.qiui.com.paging3.configure.CommunityRepository
import taldedor.qiui.com.util.EncryptUtil
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.flow.Flow
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * 社区App 视图模型类
 */
class CommunityViewModel : ViewModel() {
    private var fileData: MutableLiveData<File>? = null
    private var currencyData: MutableLiveData<CurrencyModel>? = null
    /**
     * Last decoded response, kept so that currencyLiveData can replay it if the LiveData is
     * created after the response arrived.
     */
    private var currency: CurrencyModel? = null

    fun postJson(context: Context, url: String, data: String) {
        try {
            // 发送 POST 网络请求
            OkHttpUtils.postString().url(url).addHeader("token", AppPreferences(context).token).content(data).mediaType(
                "application/json; charset=utf-8".toMediaTypeOrNull()).tag(context).build().execute(object : StringCallback() {
                // Errors are shown through runOnUiThread, so context must be an Activity here.
                override fun onError(
                    call: Call,
                    e: Exception,
                    id: Int
                ) {
                    (context as Activity).runOnUiThread { ToastUtil.showToastCenter(e.message) }
                }

                override fun onResponse(
                    response: String,
                    id: Int
                ) {
                    try {
                        // If decryption yields null, the response is ignored without a toast or a
                        // log entry.
                        val jsonString =
                            EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response) ?: return
                        LogUtil.logError("添加关注：$jsonString")
                        currency = Gson().fromJson(jsonString,
                            CurrencyModel::class.java
                        )
                        // Only "success" and "authFailed" reach observers; "failed" shows its
                        // message as a toast when there is one, and any other state is ignored.
                        // The post is skipped if currencyData has not been created yet, though
                        // currency still keeps the value.
                        when (currency?.state) {
                            "success", "authFailed" -> {
                                currencyData?.setValue(currency)
                            }
                            "failed" -> if (currency?.message != null) {
                                ToastUtil.showToastCenter(currency?.message)
                            }
                            else -> {
                            }
                        }
                    } catch (e: Exception) {
                        LogUtil.logError("他人中心 添加关注 错误：$e")
                    }
                }
            })
        } catch (e: Exception) {
            LogUtil.logError("网络异常信息：$e")
        }
    }

    fun downloadMusic(path: String?, fileName: String?, context: Context) {
        // The file is written into the app-specific external music directory under fileName, and
        // the !! throws if that directory is unavailable.
        OkHttpUtils.get().url(path).build().execute(object : FileCallBack(
            context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)!!
                .absolutePath, fileName
        ) {
            override fun onError(
                call: Call,
                e: Exception,
                id: Int
            ) {
                ToastUtil.showToastCenter(e.message)
            }

            override fun onResponse(
                musicFile: File,
                id: Int
            ) {
                // fileLiveData must have been read before the download finishes, because fileData
                // is only created by that getter.
                fileData!!.value = musicFile
                LogUtil.logError("帖子下载.mp3文件成功:" + musicFile.absolutePath)
            }

            override fun inProgress(
                progress: Float,
                total: Long,
                id: Int
            ) {
                // progress is a fraction, so 0.42 is logged as 42.
                LogUtil.logError("帖子下载.mp3文件中:" + (100 * progress).toInt())
            }
        })
    }

    val currencyLiveData: MutableLiveData<CurrencyModel>?
        get() {
            if (currencyData == null) {
                currencyData = MutableLiveData()
                // Seeds the new LiveData with any response that arrived before the first read.
                if (currency != null) {
                    currencyData!!.value = currency
                }
            }
            return currencyData
        }

    val fileLiveData: MutableLiveData<File>?
        get() {
            if (fileData == null) {
                fileData = MutableLiveData()
            }
            return fileData
        }

    // 获取关注列表
    fun getFollowPaging(url: String): Flow<PagingData<QueryAllFollowDataDataBean>> {
        // Each call builds a separate cached flow; pages are shared only among collectors of the
        // same returned flow.
        return CommunityRepository.Companion.recommendPagingFlow(url)
            .cachedIn(viewModelScope)
    }

    // 获取粉丝列表
    fun getFansPaging(url: String): Flow<PagingData<QueryAllFollowDataDataBean>> {
        return CommunityRepository.Companion.followingPagingFlow(url)
            .cachedIn(viewModelScope)
    }

    // 附近人的数据
    fun getNearbyPaging(url: String, lat: String, lon: String): Flow<PagingData<QueryAllFollowDataDataBean>> {
        return CommunityRepository.Companion.nearbyPagingFlow(url, lat, lon)
            .cachedIn(viewModelScope)
    }

    fun getToyTopicsPaging(url: String): Flow<PagingData<QueryAllToyTopicsDataBean>> {
        return CommunityRepository.Companion.toyTopicsPagingFlow(url)
            .cachedIn(viewModelScope)
    }
}
