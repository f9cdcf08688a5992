/*
 * Stand-in for UgameSDK, a sign-in and billing service that can't be had here. Login gives a
 * guest id once the SDK is initialized; Google payment always answers unpaid (cancel); every
 * call logs its arguments under the tag UgameSDK.
 */
package com.iiugame.gp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.iiugame.gp.listener.GooglePayListener;
import com.iiugame.gp.listener.IFuntionCheck;
import com.iiugame.gp.listener.OnLoginListener;

import java.util.UUID;

public class UgameSDK {

    private static final String TAG = "UgameSDK";
    private static UgameSDK instance = null;

    private boolean initialized;
    private String account;

    protected UgameSDK() {
    }

    public static UgameSDK getInstance() {
        if (instance == null) {
            instance = new UgameSDK();
        }
        return instance;
    }

    public static void sdkInitialize(Context context, Application application) {
        Log.i(TAG, "sdkInitialize " + application);
        getInstance().initialized = true;
    }

    public void login(Context context, OnLoginListener listener) {
        Log.i(TAG, "login");
        if (!initialized) {
            listener.onLoginFailed("not initialized");
            return;
        }
        if (account == null) {
            account = UUID.randomUUID().toString();
        }
        listener.onLoginSuccessful(account);
    }

    public void clearAutoLogin(Context context) {
        Log.i(TAG, "clearAutoLogin " + account);
        account = null;
    }

    public void showFloatingView() {
        Log.i(TAG, "showFloatingView");
    }

    public void checkFailBill(Context context, String serverId, String roleId, String userId, String extra,
                              IFuntionCheck check) {
        Log.i(TAG, "checkFailBill server=" + serverId + " role=" + roleId + " user=" + userId + " extra=" + extra);
        check.checkFunctionOpen("0", "0", "0");
    }

    public void startForGift(Context context, String serverId) {
        Log.i(TAG, "startForGift server=" + serverId);
    }

    public void googlePay(Context context, String serverId, String productDesc, String orderId, String productId,
                          String extra, GooglePayListener listener) {
        Log.i(TAG, "googlePay server=" + serverId + " desc=" + productDesc + " order=" + orderId
                + " product=" + productId + " extra=" + extra);
        listener.cancel("unpaid");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onStop() {
        Log.i(TAG, "onStop");
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + "," + resultCode + "," + data);
    }
}
