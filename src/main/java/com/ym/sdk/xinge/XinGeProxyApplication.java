/*
 * Application subclass whose proxy lifecycle hooks forward to the base Application methods. Its
 * create hook installs an XG push notification callback only when running in the app's main
 * process. The process check compares each running process's pid and name with this process's pid
 * and package name. Pushes received by the callback are logged and then shown through the
 * library's own doNotify.
 */
package com.ym.sdk.xinge;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushNotifactionCallback;
import com.ym.sdk.utils.IApplicationListener;

import java.util.List;

public class XinGeProxyApplication extends Application implements IApplicationListener {
	
    private static final String TAG="edlog_XinGeSDK";
    
    private void startGameActivity() {
        try {
            Class c = Class.forName("com.fendeno.UnityPlayerActivity");
            this.startActivity(new Intent(this, c));
        }  catch (Exception e) {
        	e.printStackTrace();
        }
    }
    
    /**
     * 判断当前进程是否主进程
     *
     * @return true 是 false 否
     */
    public boolean isMainProcess() {
        // A match needs both the current pid and a process name equal to the package name, so an
        // app process whose name adds a suffix to the package name returns false.
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        String procName = this.getPackageName();
        int mypid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == mypid && procName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void onProxyAttachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
    
    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    
    @Override
    public void onProxyCreate() {
        // super.onCreate runs first, and the callback is registered only in the main process, so
        // the app's other processes never install it.
        super.onCreate();
        
        Log.e(TAG, "XinGeProxyApplication");
//判断当前是否主进程
        if (this.isMainProcess()) {
            Log.e(TAG, "isMainProcess");

            XGPushManager.setNotifactionCallback(new XGPushNotifactionCallback() {

                @Override
                public void handleNotify(XGNotifaction xGNotifaction) {
                    Log.e(TAG, "处理信鸽通知：" + xGNotifaction);
                    // 获取标签、内容、自定义内容
                    String title = xGNotifaction.getTitle();
                    String content = xGNotifaction.getContent();
                    String customContent = xGNotifaction.getCustomContent();
                    // 如果还要弹出通知，可直接调用以下代码或自己创建Notifaction
                    xGNotifaction.doNotify();
                }
            });
        }
    }
}
