/*
 * Stand-in for the host framework's core: the host hands it its Activity, it passes the host's
 * lifecycle calls to every registered callback, and it logs the results that the plug-ins report.
 */
package com.u8.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.u8.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class U8SDK {

    private static U8SDK instance = null;

    private Activity context;
    private final List<ActivityCallbackAdapter> callbacks = new ArrayList<>();
    private final SDKParams sdkParams = new SDKParams();

    public static U8SDK getInstance() {
        if (instance == null) {
            instance = new U8SDK();
        }
        return instance;
    }

    public void init(Activity context) {
        this.context = context;
    }

    public Application getApplication() {
        return context.getApplication();
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public AppInfo getAppInfo() {
        return new AppInfo();
    }

    public void setActivityCallback(ActivityCallbackAdapter callback) {
        callbacks.add(callback);
    }

    public void setInitSDK(boolean initSDK) {
        LogUtil.i("U8SDK setInitSDK " + initSDK);
    }

    public void onCallback(int code, int state, String msg) {
        LogUtil.i("U8SDK onCallback " + code + "," + state + "," + msg);
    }

    public void onLoginResult(String uid, String userName) {
        LogUtil.i("U8SDK onLoginResult uid=" + uid + " userName=" + userName);
    }

    public void onPaySuccess(PayParams payParams) {
        LogUtil.i("U8SDK onPaySuccess orderID=" + payParams.getOrderID() + " productId=" + payParams.getProductId());
    }

    public void onResume() {
        for (ActivityCallbackAdapter callback : callbacks) {
            callback.onResume();
        }
    }

    public void onPause() {
        for (ActivityCallbackAdapter callback : callbacks) {
            callback.onPause();
        }
    }

    public void onStop() {
        for (ActivityCallbackAdapter callback : callbacks) {
            callback.onStop();
        }
    }

    public void onDestroy() {
        for (ActivityCallbackAdapter callback : callbacks) {
            callback.onDestroy();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityCallbackAdapter callback : callbacks) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    public class AppInfo {

        /** Made once and kept in the app's SharedPreferences. */
        public String getPhoneUUID() {
            SharedPreferences prefs = context.getSharedPreferences("u8sdk", Activity.MODE_PRIVATE);
            String uuid = prefs.getString("phone_uuid", null);
            if (uuid == null) {
                uuid = UUID.randomUUID().toString();
                prefs.edit().putString("phone_uuid", uuid).apply();
            }
            return uuid;
        }
    }
}
