/*
 * The start: plays the host framework's part under Robolectric and runs every job of the three
 * plug-ins on sample input, printing the log. Kept out of the default test set by its name; run it
 * with: mvn -q test -Dtest=HostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.u8.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() {
        // Sends each Log line from the plug-ins and the framework to standard output, so the whole
        // run can be read on the console.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // U8SDK.getApplication and AppInfo dereference the Activity given here, so init must come
        // before any plug-in is built.
        U8SDK.getInstance().init(activity);

        IUser user = new higamehaiwaiUser(activity);
        IPay payPlugin = new higamehaiwaiPay(activity);
        IAdTracking tracking = new AppsFlyer(activity);

        user.loginCustom("");
        UserExtraData enter = new UserExtraData();
        enter.setDataType(3);
        enter.setServerID("101");
        enter.setRoleID("role-7");
        // Data type 3 is the case that the tests show starts the failed-bill check, using the id
        // from the login above.
        user.submitExtraData(enter);
        user.callFunction(303, "{\"server_id\":\"101\"}");
        System.out.println("getValue(has_show_exit_dialog) = " + user.getValue("has_show_exit_dialog"));
        // switchLogin followed by loginCustom should log a different account id from the first
        // login.
        user.switchLogin();
        user.loginCustom("");
        U8SDK.getInstance().onResume();
        U8SDK.getInstance().onStop();
        user.exit();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        System.out.println("dialog shown: " + shadowOf(dialog).getTitle() + " / " + dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button's dismissal runs only when the main looper is idled, so isShowing is
        // read after this step.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("dialog showing after \"no\": " + dialog.isShowing());

        PayParams order = new PayParams();
        order.setServerId("101");
        order.setProductDesc("60 diamonds");
        order.setOrderID("u8-order-1");
        order.setTdProductId("td.diamond60");
        order.setProductId("diamond60");
        order.setRealPrice(0.99);
        order.setThOrderID("gp-order-1");
        // With the UgameSDK shown, this payment ends in its cancel answer, not in onPaySuccess.
        payPlugin.pay(order);

        // The same type-3 data now goes to the tracker; the level and VIP items set only the field
        // that their event name is built from.
        tracking.submitExtraData(enter);
        UserExtraData level = new UserExtraData();
        level.setDataType(4);
        level.setRoleLevel("15");
        tracking.submitExtraData(level);
        UserExtraData vip = new UserExtraData();
        vip.setDataType(6);
        vip.setVipLevel("3");
        tracking.submitExtraData(vip);
        tracking.pay(order);
        tracking.onPaySuccess(order);
        // true logs registration plus login, while the next call with false logs login alone.
        tracking.onLogin(true, "101", "role-7");
        tracking.onLogin(false, "101", "role-7");
    }
}
