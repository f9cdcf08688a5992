/*
 * Bridges the U8 framework to UgameSDK for init, login, extra data, exit, gifts and Google
 * payment. initSDK must come first: it forwards lifecycle events, initializes UgameSDK, marks U8
 * as initialized and fires the init callback. A successful login stores userID, which
 * submitExtendData and function 303 read. Before login, userID is null, so gift requests are
 * skipped and checkFailBill receives null.
 */
package com.u8.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.iiugame.gp.UgameSDK;
import com.iiugame.gp.listener.GooglePayListener;
import com.iiugame.gp.listener.IFuntionCheck;
import com.iiugame.gp.listener.OnLoginListener;
import com.u8.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class higamehaiwaiSDK {

    private static higamehaiwaiSDK instance = null;
    /**
     * Set only by a successful login, and null until then; switchLogin does not reset it.
     */
    private String userID;
    /**
     * Holds the first flag from the function-check callback after entering the game, and stays
     * null until that callback runs.
     */
    private String FBflag;

    public static higamehaiwaiSDK getInstance() {

        if (instance == null) {
            instance = new higamehaiwaiSDK();
        }

        return instance;

    }


    /**
     * Parses the params first, then runs the same setup as the one-argument overload.
     */
    public void initSDK(Activity context, SDKParams params) {
        this.parseSDKParams(params);
        initSDK(context);
    }


    public void initSDK(Activity context) {

        // Only stop, resume, destroy and activity results are passed to UgameSDK; the other hooks
        // do nothing. UgameSDK sees activity results only through this forwarding.
        U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {

            public void onCreate() {
                LogUtil.i("higame haiwai init onCreate");
            }

            public void onStop() {
                UgameSDK.getInstance().onStop();
            }

            public void onResume() {
                UgameSDK.getInstance().onResume();
            }

            public void onPause() {

            }

            public void onNewIntent(Intent intent) {
            }

            public void onDestroy() {
                UgameSDK.getInstance().onDestroy();
            }

            public void onBackPressed() {

            }

            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                LogUtil.i("higame haiwai onActivityResult requestCode: " + requestCode);
                LogUtil.i("higame haiwai onActivityResult resultCode: " + resultCode);
                LogUtil.i("higame haiwai onActivityResult data: " + data);
                UgameSDK.getInstance().onActivityResult(requestCode, resultCode, data);
            }

            public void onStart() {
            }

            public void onRestart() {

            }
        });

        LogUtil.i("higame haiwai init");
        // UgameSDK is initialized before U8 is flagged ready and the callback fires, so the
        // framework sees init complete only after this call returns.
        UgameSDK.sdkInitialize(context, U8SDK.getInstance().getApplication());
        //设置初始化完成

        U8SDK.getInstance().setInitSDK(true);

        U8SDK.getInstance().onCallback(0, 1, "{}");
    }


    public void login(final Activity context) {
        LogUtil.i("higame haiwai login");
        // The result comes back asynchronously through the listener, and this method returns at
        // once.
        UgameSDK.getInstance().login(context, new OnLoginListener() {
            @Override
            public void onLoginSuccessful(String uid) {

                LogUtil.i("higame haiwai login success = " + uid);
                // The platform user ID is stored before it is reported, and the same string is
                // passed as both arguments of onLoginResult.
                userID = uid;
                //设置当前用户ID
                U8SDK.getInstance().onLoginResult(uid, uid);
                //显示悬浮按钮
                UgameSDK.getInstance().showFloatingView();
            }

            @Override
            public void onLoginFailed(String msg) {
                LogUtil.i("higame haiwai login fail = " + msg);
                // A failure is reported with an empty JSON payload, and userID keeps its previous
                // value.
                U8SDK.getInstance().onCallback(0, 5, "{}");
            }
        });
    }


    public void submitExtendData(Activity context, UserExtraData data) {
        LogUtil.i("submitExtendData dataType: " + data.getDataType());
        // 进入游戏
        if (data.getDataType() == 3) {
            // Runs only for data type 3. It passes the stored userID, which is null if no login
            // has succeeded, and an empty string as the last text argument.
            UgameSDK.getInstance().checkFailBill(context, data.getServerID(), data.getRoleID(), userID, "", new IFuntionCheck() {
                @Override
                public void checkFunctionOpen(String fbFlag, String rateFlag, String paymentFlag) {
                    LogUtil.i("fbflag===" + fbFlag + ",rateFlag===" + rateFlag + ", paymentflag===" + paymentFlag);
                    FBflag = fbFlag;
                }
            });
        }

    }

    public void exit(final Activity context) {
        LogUtil.i("higame exit1");
        // Dialog choices: "no" only dismisses it, while "yes" finishes the activity and then ends
        // the process with System.exit(0).
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle("Exit")
                .setMessage("Are you sure exit the game?")
                .setNegativeButton("no", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.finish();
                        System.exit(0);
                    }
                })
                .create();
        alertDialog.show();
        LogUtil.i("higame exit2");

    }


    public void switchLogin(Activity context) {

        // Only clears auto-login; it starts no new login and leaves userID unchanged.
        UgameSDK.getInstance().clearAutoLogin(context);

    }

    public void callFunction(Activity context, int funcCode, String params) {
        // Only code 303 is handled, and any other code is ignored without error.
        switch (funcCode) {
            case 303: {

                // 已登录时按区服领取礼包
                if (userID != null) {
                    try {
                        // params must be JSON holding a server_id string; for example
                        // {"server_id":"101"} opens the gift for server 101. Malformed JSON or a
                        // missing key throws JSONException, which is caught and printed, so no
                        // gift call is made.
                        JSONObject json = new JSONObject(params);
                        String serverID = json.getString("server_id");
                        UgameSDK.getInstance().startForGift(context, serverID);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;
            }
        }
    }

    public void pay(final Activity context, final PayParams payParams) {

        LogUtil.i("higame haiwai pay");
        // Passes the server ID, product description, U8 order ID, product ID and an empty string.
        // Success reports a callback and then onPaySuccess; cancel reports a different callback
        // code and does not call onPaySuccess.
        UgameSDK.getInstance().googlePay(context, payParams.getServerId(), payParams.getProductDesc(), payParams.getOrderID(), payParams.getTdProductId(), "", new GooglePayListener() {
            @Override
            public void success(String msg) {
                LogUtil.i("higame haiwai pay success" + msg);
                U8SDK.getInstance().onCallback(4, 10, "");
                U8SDK.getInstance().onPaySuccess(payParams);
            }

            @Override
            public void cancel(String msg) {
                LogUtil.i("higame haiwai pay fail" + msg);
                U8SDK.getInstance().onCallback(4, 11, "");
            }
        });

    }

    public String getValue(Activity context, String key) {

        // A null key throws NullPointerException here. "has_show_exit_dialog" answers "true",
        // matching exit(), which shows its own dialog; every other key gives null.
        if (key.equals("has_show_exit_dialog")) {
            return "true";
        }

        return null;

    }

    private void parseSDKParams(SDKParams sdkParams) {

    }


}
