/*
 * User plugin whose constructor starts the higamehaiwaiSDK singleton with the U8 SDK params, so
 * creating it triggers platform init and the init callback. Its methods forward to the singleton
 * with the stored activity. logout and switchLogin make the same call, and both only clear
 * auto-login.
 */
package com.u8.sdk;

import android.app.Activity;

import com.u8.sdk.utils.LogUtil;

public class higamehaiwaiUser implements IUser {

    private Activity context;
    public higamehaiwaiUser(Activity context){
        this.context = context;

        SDKParams params = U8SDK.getInstance().getSDKParams();
        // Init runs inside the constructor, so this object must be built only once an activity is
        // available.
        higamehaiwaiSDK.getInstance().initSDK(context,params);

    }


    @Override
    public boolean isSupportMethod(String methodName) {
        return false;
    }

    @Override
    public boolean isFunctionSupported(int funcCode) {
        return false;
    }

    @Override
    public void callFunction(int funcCode, String params) {
        higamehaiwaiSDK.getInstance().callFunction(context,funcCode,params);
    }

    @Override
    public void exit() {

        LogUtil.i("call exit1");
        higamehaiwaiSDK.getInstance().exit(context);

    }

    @Override
    public void realNameRegister() {

    }

    @Override
    public void loginCustom(String params) {
        // The params string is ignored; login always uses the stored activity.
        higamehaiwaiSDK.getInstance().login(context);
    }

    @Override
    public boolean showAccountCenter() {
        return false;
    }

    @Override
    public void logout() {

        LogUtil.d("call logout");
        // Same call as switchLogin: it only clears auto-login and does not start a fresh login.
        higamehaiwaiSDK.getInstance().switchLogin(context);

    }

    @Override
    public void switchLogin() {

        LogUtil.d("call switchLogin");
        higamehaiwaiSDK.getInstance().switchLogin(context);

    }

    @Override
    public void submitExtraData(UserExtraData userExtraData) {
        higamehaiwaiSDK.getInstance().submitExtendData(context,userExtraData);
    }

    @Override
    public void queryAntiAddiction() {

    }


    @Override
    public String getValue(String key) {
        // Passes the key on unchanged, so a null key reaches key.equals in the SDK and throws
        // there.
        return higamehaiwaiSDK.getInstance().getValue(context,key);
    }

    @Override
    public String getPluginDetails() {
        return null;
    }

}
