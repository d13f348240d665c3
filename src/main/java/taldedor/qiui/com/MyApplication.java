/*
 * Sets up process-wide state when the app starts. A static block registers the default
 * pull-to-refresh header and footer builders when the class loads; onCreate then stores the
 * application context, builds the shared HTTP client and starts the third-party SDKs. Static
 * fields expose the context, the application instance and the push service through getters, and
 * each stays null until the step that assigns it has run. SDK startup happens only when the
 * privacy checker reports items, and its failures are logged rather than thrown.
 */
package taldedor.qiui.com;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import cn.tongdun.mobrisk.TDRisk;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.stripe.android.PaymentConfiguration;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import app.util.CommonUtils;
import app.util.LogUtil;

import com.zhy.http.okhttp.OkHttpUtils;
import net.garvevia.StoreCookieJar;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;
import com.zhy.http.okhttp.https.HttpsUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;
import privacy.PrivacyChecker;
import analytics.AnalyticsHelper;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MyApplication extends Application {

    public List<Activity> activities;
    public static CloudPushService cloudPushService;
    public static Context appContext;

    public static MyApplication instance;

    static {

        // The static block runs once, at class load and before any refresh layout exists, so
        // layouts that set no header or footer of their own get these builders.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
//全局设置主题颜色
            return buildRefreshHeader(context, layout);//指定为经典Header
        });
//设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
//指定为经典Footer
            return buildRefreshFooter(context, layout);
        });
    }

    public static RefreshHeader buildRefreshHeader(Context context, RefreshLayout refreshLayout) {
        // Each time a header is built, it also sets the layout's primary colours: the default
        // background resource, then black.
        refreshLayout.setPrimaryColorsId(R.color.bg_default, android.R.color.black);
        return new ClassicsHeader(context);

    }

    public static RefreshFooter buildRefreshFooter(Context context, RefreshLayout refreshLayout) {
        return new ClassicsFooter(context).setDrawableSize(20.0F);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Finishes every tracked activity and then empties the list, so a second call finishes none of
     * them again. The list exists only after onCreate has run.
     */
    public void finishAllActivities() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();

    }



    public final void initCloudPush(Context applicationContext) {
        //执行云推送服务的初始化操作
        PushServiceFactory.init(applicationContext);
        cloudPushService = PushServiceFactory.getCloudPushService();
        // Registration reports back through callbacks that only log, so cloudPushService is
        // already assigned here whether or not registration later succeeds.
        cloudPushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtil.logError("init cloudchannel success");

                // Reads through the static getter, which returns the field assigned just before
                // register.
                LogUtil.logError("pushService:" + getCloudPushService().getDeviceId());
                LogUtil.logError("getUTDeviceId:" + getCloudPushService().getUTDeviceId());

            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtil.logError("初始化云推送通道 errorCode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    public static CloudPushService getCloudPushService() {
        return cloudPushService;
    }

    public final void initOkHttp() {


        // Cookies go into a persistent store, and the cookie jar handed to the client wraps that
        // store.
        PersistentCookieStore cookieStore = new PersistentCookieStore(getApplicationContext());
        StoreCookieJar cookieJar = new StoreCookieJar(cookieStore);

        // The platform's trust store checks the server certificates; the helper given no
        // certificates would trust every one.
        HttpsUtils.SSLParams sslConfig = new HttpsUtils.SSLParams();
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            // The first manager it returns is used as the X509 trust manager.
            trustManagerFactory.init((KeyStore) null);
            sslConfig.trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{sslConfig.trustManager}, null);
            sslConfig.sSLSocketFactory = sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // A failure to build the TLS state stops startup instead of building the client
            // without a socket factory.
            throw new IllegalStateException(e);
        }

        // Connect, read and write timeouts are 100 seconds each, and the pool keeps up to 32 idle
        // connections for 5 minutes.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(100, TimeUnit.SECONDS).readTimeout(100, TimeUnit.SECONDS).writeTimeout(100, TimeUnit.SECONDS).addInterceptor(new LoggerInterceptor("TAG")).cookieJar(cookieJar).connectionPool(new ConnectionPool(32, 5, TimeUnit.MINUTES)).hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Hostname checks are delegated to the platform's default verifier.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        }).sslSocketFactory(sslConfig.sSLSocketFactory, sslConfig.trustManager);

        // Installs the built client as the one OkHttpUtils uses.
        OkHttpUtils.initClient(builder.build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // appContext is set before the HTTP and SDK setup so that code they reach can call
        // getAppContext. instance and activities are assigned afterwards, so getInstance returns
        // null during those calls.
        appContext = getApplicationContext();
        initOkHttp();

        initSdks();
        instance = this;

        activities = new ArrayList<>();

    }


    public void initSdks() {
        try {
            // If the privacy checker returns no items, all SDK setup is skipped. An exception
            // anywhere in this block is caught by the outer handler and logged.
            if (!new PrivacyChecker(this).getItems().isEmpty()) {
                AnalyticsHelper.init(this);
                initCloudPush(this);
                CommonUtils.initCrashReporting(this);
                String stripeKey = "";
                try {
                    // Payment configuration has its own catch, so the risk and push setup below
                    // still run if it throws.
                    PaymentConfiguration.init(getApplicationContext(), stripeKey);
                } catch (Exception e) {
                    LogUtil.logError("" + e);
                }
                String partnerCode = "";
                String keyCode = "";
                // The risk SDK is configured with the partner code, app key and the CN country
                // constant.
                TDRisk.Builder builder = new TDRisk.Builder().partnerCode(partnerCode).appKey(keyCode).country(TDRisk.COUNTRY_CN);
                TDRisk.initWithOptions(getApplicationContext(), builder);
                String appKey = "";
                String appSecret = "";

                String xmAppId = "";
                String xmAppKey = "";
                // Registers an additional push channel using the four values above.
                com.alibaba.sdk.android.push.register.GcmRegister.register(this, appKey, appSecret, xmAppId, xmAppKey);
            }
        } catch (Exception e) {
            LogUtil.logError("" + e);
        }
    }

    /**
     * Returns the same field as getCloudPushService.
     */
    public static CloudPushService getPushService() {
        return cloudPushService;
    }
}
