/*
 * Reports game and payment events to the AppsFlyer library, using one shared instance. initSDK
 * must run first, because it stores the activity that every later trackEvent call and the currency
 * lookup use. It reads the dev key from manifest metadata, sets the device UUID as customer user
 * ID, starts tracking and sends an "open_game" event. submitExtraData turns data-type codes into
 * event names, while pay, onPaySuccess and onLogin send fixed events.
 */
package com.u8.sdk;

import android.app.Activity;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerSDK {

    private Activity context;
    /**
     * Created on the first getInstance call; both the plugin wrapper and initSDK work on this one
     * object, so the stored context is shared.
     */
    private static AppsFlyerSDK instance=null;

    public static AppsFlyerSDK getInstance(){

        if(instance==null){
            instance = new AppsFlyerSDK();
        }

        return instance;

    }

    public void initSDK(Activity context){
        this.context = context;

        // The registered adapter overrides pause, stop, destroy and resume with empty bodies, so
        // this plugin does no work at those lifecycle points.
        U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override
            public void onPause() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onDestroy() {

            }

            @Override
            public void onResume() {

            }


        });

        // The dev key is read from the app's manifest metadata under APPSFLYER_DEV_KEY and passed
        // straight to startTracking.
        String devKey = SDKTools.getMetaData(context, "APPSFLYER_DEV_KEY");

        // The customer user ID is set before tracking starts and before the first event.
        AppsFlyerLib.getInstance().setCustomerUserId(U8SDK.getInstance().getAppInfo().getPhoneUUID());
        AppsFlyerLib.getInstance().startTracking(context.getApplication(), devKey);

        HashMap<String, Object> eventValue = new HashMap<>();

        // Sent with an empty value map on every initSDK call.
        AppsFlyerLib.getInstance().trackEvent(context, "open_game", eventValue);


    }


    //提交用户数据
    public void submitExtraData(UserExtraData data){

        // Each known data type maps to one event name, and any other type leaves eventName null so
        // nothing is sent. Level events carry the level in the name: role level 15 gives
        // "level_15", and VIP level 3 gives "vip_3".
        int dataType = data.getDataType();

        String eventName = null;

        String roleId = null;

        String customerUserId = null;
        switch (dataType) {
            case 3: { //进入游戏
                 eventName = "enterinstance";
                 // Only this case fills roleId and customerUserId, so every other event is sent
                 // with an empty value map.
                 roleId = data.getRoleID();
                 customerUserId = U8SDK.getInstance().getAppInfo().getPhoneUUID();

                break;
            }
            case 2: { // 角色创建
                 eventName = "create_character";
                break;
            }
            case 4: { // 角色等级提升
                 eventName = "level_"+data.getRoleLevel();
                break;
            }
            case 10: {//点击商城
                 eventName = "visit_shop";
                break;
            }
            case 13: {//邀请好友
                 eventName  = "invite_loginsdk";
                break;
            }
            case 9: {//首次充值
                 eventName = "first_charge";
                break;
            }
            case 12:{//场景切换完成
                 eventName = "loading_complete";
                break;
            }
            case 11:{//开始场景切换
                 eventName = "loading_start";
                break;
            }
            case 6:{//VIP等级提升
                eventName = "vip_"+data.getVipLevel();
                break;
            }

        }

        if(eventName!=null){



            Map<String, Object> eventValues = new HashMap<String, Object>();

            // 普通事件,直接塞属性就好
            if (roleId != null) {
                eventValues.put("cp_roleId", roleId);
            }

            if (customerUserId != null) {
                eventValues.put("customer_userId", customerUserId);
            }

            AppsFlyerLib.getInstance().trackEvent(context, eventName, eventValues);

        }




    }


    //接入支付
    public void pay(PayParams payParams){


        // The checkout event is sent with an empty map when payment starts; no field of payParams
        // goes into it.
        HashMap<String, Object> data = new HashMap<>();


        AppsFlyerLib.getInstance().trackEvent(context, "checkout", data);

    }

    public void onPaySuccess(PayParams payParams){


        // The currency code comes from a string resource named af_pay_currency. If it is absent,
        // getIdentifier returns 0 and getString(0) throws Resources.NotFoundException before any
        // event is sent.
        int resId = context.getResources().getIdentifier("af_pay_currency", "string", context.getPackageName());

        String currency = context.getResources().getString(resId);


        Map<String, Object> eventValues = new HashMap<String, Object>();
        // Revenue is the real price. af_content_id holds the third-party order ID, while
        // cp_order_id keeps the game's own order ID.
        eventValues.put("af_revenue", payParams.getRealPrice());
        eventValues.put("af_content_type", "diamond");
        eventValues.put("af_content_id", payParams.getThOrderID());
        eventValues.put("af_currency", currency);


        eventValues.put("cp_order_id", payParams.getOrderID());
        eventValues.put("product_id", payParams.getProductId());
        Log.e("aff","submitdata - onSuccess --------" + payParams.getOrderID()+"::" + payParams.getProductId()+"::" +  payParams.getThOrderID());
        AppsFlyerLib.getInstance().trackEvent(context, "af_purchase", eventValues);



        HashMap<String, Object> data = new HashMap<>();

        // A second event is named after the product ID itself, with no values, so each product
        // shows up as its own event name.
        AppsFlyerLib.getInstance().trackEvent(context, payParams.getProductId(), data);




    }

    public void onLogin(boolean isRegister, String serverId, String roleId){

        HashMap<String, Object> data = new HashMap<>();

        // A registration sends account_registration and then login_complete. A plain login sends
        // only login_complete. Both use the same empty map.
        if(isRegister){
            //账号注册事件
            AppsFlyerLib.getInstance().trackEvent(context, "account_registration", data);
        }

        AppsFlyerLib.getInstance().trackEvent( context, "login_complete", data);
    }

    public String getPluginDetails(){
        return null;
    }

    public void callFunction(int functionCode, String params){

    }

}
