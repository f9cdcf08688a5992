/*
 * Forwards each ad-tracking call to the shared AppsFlyerSDK instance. Constructing the object
 * starts that instance with the given activity. isFunctionSupported and isSupportMethod always
 * answer false, even though callFunction still passes calls through.
 */
package com.u8.sdk;

import android.app.Activity;

public class AppsFlyer implements IAdTracking {

    private Activity context;

    /**
     * Construction has side effects: initSDK keeps this activity for every later event and sends
     * the launch event at once, so build this tracker only once an activity exists.
     */
    public AppsFlyer(Activity context) {
        this.context = context;
        AppsFlyerSDK.getInstance().initSDK(context);
    }


    @Override
    public boolean isFunctionSupported(int funcCode) {
        // Answers false for every funcCode, so callers that check support first will not reach
        // callFunction.
        return false;
    }

    @Override
    public void callFunction(int funcCode, String params) {
        AppsFlyerSDK.getInstance().callFunction(funcCode, params);
    }

    @Override
    public void submitExtraData(UserExtraData userExtraData) {
        AppsFlyerSDK.getInstance().submitExtraData(userExtraData);
    }

    @Override
    public String getPluginDetails() {
        return AppsFlyerSDK.getInstance().getPluginDetails();
    }

    @Override
    public void onPaySuccess(PayParams payParams) {
        AppsFlyerSDK.getInstance().onPaySuccess(payParams);
    }

    @Override
    public void onLogin(boolean isRegister, String serverId, String roleId) {
        AppsFlyerSDK.getInstance().onLogin(isRegister,serverId,roleId);
    }

    @Override
    public void pay(PayParams payParams) {
        AppsFlyerSDK.getInstance().pay(payParams);
    }



    @Override
    public boolean isSupportMethod(String methodName) {
        return false;
    }



}
