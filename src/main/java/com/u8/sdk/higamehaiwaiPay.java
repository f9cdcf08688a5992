/*
 * Payment plugin that hands each pay request, with its stored activity, to the higamehaiwaiSDK
 * singleton; the other IPay members are fixed answers or do nothing.
 */
package com.u8.sdk;

import android.app.Activity;

public class higamehaiwaiPay implements IPay {

    private Activity context;

    public higamehaiwaiPay(Activity context){
        this.context = context;
    }


    @Override
    public void pay(PayParams payParams) {

        // Returns at once. The outcome arrives later through the listener in higamehaiwaiSDK.pay,
        // which reports it to U8SDK.
        higamehaiwaiSDK.getInstance().pay(context,payParams);

    }

    @Override
    public void setWorkParams(String workParams) {

    }

    @Override
    public int getWorkType() {
        // Always returns the constant 4, no matter what setWorkParams received.
        return 4;
    }

    @Override
    public boolean isFunctionSupported(int funcCode) {
        return false;
    }

    @Override
    public void callFunction(int funcCode, String params) {

    }


    @Override
    public String getPluginDetails() {
        return null;
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return false;
    }

}
