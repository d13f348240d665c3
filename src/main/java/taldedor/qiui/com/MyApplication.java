package taldedor.qiui.com;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import cn.tongdun.mobrisk.TDRisk;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.stripe.android.PaymentConfiguration;

import push.PushInitializer;

import app.util.CommonUtils;
import app.util.LogUtil;

import http.HttpClient;
import net.garvevia.StoreCookieJar;
import cookiestore.PersistentCookieStore;
import ssl.SslUtils;
import logging.LoggingInterceptor;
import privacy.PrivacyChecker;
import analytics.AnalyticsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import pushcore.QrCodeUtils;
import pushcore.PushCallback;

import refresh.RefreshFooter;
import refresh.RefreshHeader;
import refresh.RefreshLayout;

public class MyApplication extends Application {

    public List<Activity> activities;
    public static QrCodeUtils cloudPushService;
    public static Context appContext;

    public static MyApplication instance;

    static {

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
        refreshLayout.b(R.color.bg_default, android.R.color.black);
        return new ClassicsHeader(context);

    }

    public static RefreshFooter buildRefreshFooter(Context context, RefreshLayout refreshLayout) {
        return new ClassicsFooter(context).l(20.0F);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public void finishAllActivities() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();

    }



    public final void initCloudPush(Context applicationContext) {
        //执行云推送服务的初始化操作
        PushInitializer.init(applicationContext);
        cloudPushService = PushInitializer.getCloudPushService();
        cloudPushService.register(applicationContext, new PushCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtil.logError("init cloudchannel success");

                LogUtil.logError("pushService:" + getCloudPushService().getDeviceId());
                LogUtil.logError("getUTDeviceId:" + getCloudPushService().getUTDeviceId());

            }

            @Override
            public void onError(String s, String s1) {
                LogUtil.logError("初始化云推送通道 errorCode:" + s + " -- errorMessage:" + s1);
            }
        });
    }

    public static QrCodeUtils getCloudPushService() {
        return cloudPushService;
    }

    public final void initOkHttp() {


        PersistentCookieStore cookieStore = new PersistentCookieStore(getApplicationContext());
        StoreCookieJar cookieJar = new StoreCookieJar(cookieStore);

        SslUtils.SslConfig sslConfig = SslUtils.createSslConfig(null, null, null);

        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(100, TimeUnit.SECONDS).readTimeout(100, TimeUnit.SECONDS).writeTimeout(100, TimeUnit.SECONDS).addInterceptor(new LoggingInterceptor("TAG")).cookieJar(cookieJar).connectionPool(new ConnectionPool(32, 5, TimeUnit.MINUTES)).hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        }).sslSocketFactory(sslConfig.sslSocketFactory, sslConfig.trustManager);

        HttpClient.initClient(builder.build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        initOkHttp();

        initSdks();
        instance = this;

        activities = new ArrayList<>();

    }


    public void initSdks() {
        try {
            if (!new PrivacyChecker(this).getItems().isEmpty()) {
                AnalyticsHelper.init(this);
                initCloudPush(this);
                CommonUtils.initCrashReporting(this);
                String stripeKey = "";
                PaymentConfiguration.init(getApplicationContext(), stripeKey);
                String partnerCode = "";
                String keyCode = "";
                TDRisk.Builder builder = new TDRisk.Builder().partnerCode(partnerCode).appKey(keyCode).country(TDRisk.COUNTRY_CN);
                TDRisk.initWithOptions(getApplicationContext(), builder);
                String appKey = "";
                String appSecret = "";

                String xmAppId = "";
                String xmAppKey = "";
                com.alibaba.sdk.android.push.register.a_2.d(this, appKey, appSecret, xmAppId, xmAppKey);
            }
        } catch (Exception e) {
            LogUtil.logError("" + e);
        }
    }

    public static QrCodeUtils getPushService() {
        return cloudPushService;
    }
}
