/*
 * Starts APPClientService, binds to it and, once the binding arrives, keeps the service, its
 * LocalBinder and its socketClient in a process-wide singleton. init must run first, because
 * startService, bindService and close all use the stored Application. Until onServiceConnected
 * fires, binder, service and socketClient stay null, so callers of getSocketClient must handle
 * null. close asks the service to shut its socket and then unbinds.
 */
package taldedor.qiui.com.im.websocketapp;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import app.util.LogUtil;

import org.java_websocket.client.WebSocketClient;

public class AppManager {

    /**
     * Read once in onServiceConnected from the service's field; if the service later assigns a
     * different client, this reference is not refreshed.
     */
    public WebSocketClient socketClient;

    public WebSocketClient getSocketClient() {
        return socketClient;
    }

    //保证进程内唯一
    @SuppressLint("StaticFieldLeak")
    public static AppManager instance;

    //双重判断实现单例模式
    public static AppManager getInstance(){
        if(instance == null){
            synchronized (AppManager.class){
                if(instance == null){
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    //通过这个就可以调用到Service里面的方法（bindService才有这个返回）
    public APPClientService.LocalBinder binder;
    public APPClientService service;

    public Application application;

    public void init(Application application) {
        this.application = application;
        //启动服务
        startService();
        //绑定服务
        bindService();
    }

    /**
     * 启动服务
     */
    public final void startService() {
        Intent intent = new Intent(application, APPClientService.class);
        // Starting the service as well as binding it keeps it running after unbind, until it is
        // stopped by other means.
        application.startService(intent);
    }

    /**
     * 绑定服务
     */
    public final void bindService() {
        Intent intent = new Intent(application, APPClientService.class);
        application.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }


    //与Service连接
    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("web socket", "服务与活动成功绑定");
            // The cast only succeeds if the service's onBind returns a LocalBinder; anything else
            // throws ClassCastException here.
            AppManager.this.binder = (APPClientService.LocalBinder) service;  //取得操作Service的接口
            AppManager.this.service = AppManager.this.binder.getService();
            AppManager.this.socketClient = AppManager.this.service.socketClient;
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The stored binder, service and socketClient are left as they were.
            Log.e("web socket", "服务与活动成功断开");
        }
    };

    /**
     *   在任务管理器中清除应用
     */
    public void close(){
        // If the service has not yet connected, closeSocket is skipped and the binding is still
        // released; the catch only logs.
        try {
            if (service != null) {
                service.closeSocket();
            }
            application.unbindService(connection);
        }catch (Exception e){
            LogUtil.logError("APPManager close 错误："+e);
        }
    }


}
