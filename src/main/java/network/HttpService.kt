/*
 * Provides the paging sources' API calls as six thin suspend functions. Each one differs only in
 * the Gson class it parses into, and all of them go through the private post helper. The whole
 * exchange runs on the IO dispatcher, so callers can suspend on it from the main thread. The token
 * is read from preferences on every call, so a changed token applies from the next request on.
 */
package network

import app.config.AppPreferences
import com.google.gson.Gson
import com.zhy.http.okhttp.OkHttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import taldedor.qiui.com.MyApplication
import taldedor.qiui.com.paging3.bean.GiftMsgReceive
import taldedor.qiui.com.paging3.bean.QueryAllFollow
import taldedor.qiui.com.paging3.bean.QueryAllToyTopics
import taldedor.qiui.com.util.EncryptUtil
import java.io.IOException

/**
 * The API calls of the paging sources: each posts its JSON body, encrypted as app.network's
 * converter sends bodies, to the given URL with the stored token, decrypts the answer as the other
 * requests of the app do, and parses it with Gson.
 */
class HttpService {

    /**
     * The follow, nearby and recommend queries all parse into QueryAllFollow; only the URL and
     * body the caller passes tell them apart.
     */
    suspend fun queryFollow(url: String, body: String): QueryAllFollow = post(url, body, QueryAllFollow::class.java)

    suspend fun queryNearby(url: String, body: String): QueryAllFollow = post(url, body, QueryAllFollow::class.java)

    suspend fun queryRecommend(url: String, body: String): QueryAllFollow = post(url, body, QueryAllFollow::class.java)

    suspend fun requestPrinoLia(url: String, body: String): GiftMsgReceive = post(url, body, GiftMsgReceive::class.java)

    suspend fun requestPrinoLiaDefault(url: String, body: String): GiftMsgReceive = post(url, body, GiftMsgReceive::class.java)

    suspend fun requestAllToyTopics(url: String, body: String): QueryAllToyTopics = post(url, body, QueryAllToyTopics::class.java)

    /**
     * Runs a blocking OkHttp call on the IO thread and returns the parsed object. Any failure
     * reaches the suspending caller as an exception.
     */
    private suspend fun <T> post(url: String, body: String, type: Class<T>): T = withContext(Dispatchers.IO) {
        // A missing token becomes an empty header value, so the request is still sent rather than
        // failing here.
        val request = Request.Builder().url(url)
            .addHeader("token", AppPreferences(MyApplication.getAppContext()).token ?: "")
            .post(EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, body).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull()))
            .build()
        // The use block closes the response even when one of the throws below fires.
        OkHttpUtils.getInstance().okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            // A null result from decryption is turned into an IOException, so callers see one
            // failure type for both HTTP and decryption errors.
            val text = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response.body!!.string())
                ?: throw IOException("undecryptable response")
            Gson().fromJson(text, type)
        }
    }
}
