/*
 * Drives the channel's user, payment and ad-tracking plug-ins inside a Robolectric Activity and
 * checks them only through log lines: UgameSDK and AppsFlyer calls appear under their own tags,
 * and framework results appear under U8SDK. Each test starts with fresh singletons and a new
 * Activity given to U8SDK.init. It then builds plug-ins, calls them as the host would, and asserts
 * on substrings, ordering or the full text of the collected log. Shared helpers build a fixed
 * order and fixed role data, and perform a login that returns the uid read back from the log. One
 * payment test plants a UgameSDK subclass by reflection so that it gets a paid answer.
 */
package com.u8.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.iiugame.gp.UgameSDK;
import com.iiugame.gp.listener.GooglePayListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ChannelPluginsTest {

    /**
     * A new Activity is built for every test; U8SDK.getApplication and getAppInfo read it through
     * init.
     */
    private Activity activity;

    /**
     * Order matters: the singletons are cleared before init, so the new U8SDK gets this test's
     * Activity. Because a new UgameSDK also starts with initialized false and no account, a test
     * that builds no user plug-in sees an uninitialized SDK.
     */
    @Before
    public void setUp() throws Exception {
        // The singletons outlive a test in Robolectric's sandbox: start each test with new ones.
        for (Class<?> c : new Class<?>[]{U8SDK.class, higamehaiwaiSDK.class, AppsFlyerSDK.class, UgameSDK.class}) {
            // Each listed class must declare a static field named instance, or getDeclaredField
            // throws NoSuchFieldException and setUp fails.
            setInstance(c, null);
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        U8SDK.getInstance().init(activity);
    }

    /**
     * Writes the private static field instance by reflection; the null receiver works only because
     * the field is static. Whatever value is written is what getInstance returns until the next
     * reset, which is how a UgameSDK subclass gets planted.
     */
    private static void setInstance(Class<?> c, Object value) throws Exception {
        Field field = c.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Joins every message logged under the tag, each followed by a newline, so tests can compare
     * exact text or compare the positions of two entries with indexOf. ShadowLog keeps entries
     * until ShadowLog.clear, which is why some tests clear the log before the step they check;
     * when nothing was logged, the result is the empty string.
     */
    private static String log(String tag) {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            sb.append(item.msg).append('\n');
        }
        return sb.toString();
    }

    /**
     * Clears the log first so the pattern sees only this login's result; the uid and userName must
     * be the same non-blank token. For example, the line onLoginResult uid=abc userName=abc yields
     * abc. When no such line appears, assertTrue fails the calling test.
     */
    private static String login(IUser user) {
        ShadowLog.clear();
        user.loginCustom("");
        Matcher m = Pattern.compile("onLoginResult uid=(\\S+) userName=(\\S+)").matcher(log("U8SDK"));
        assertTrue(m.find());
        assertEquals(m.group(1), m.group(2));
        return m.group(1);
    }

    /**
     * Fixed role data with server 101, role role-7, level 15 and VIP 3; only dataType varies, so
     * the tracker tests can tell which event each type produces.
     */
    private static UserExtraData data(int type) {
        UserExtraData data = new UserExtraData();
        data.setDataType(type);
        data.setServerID("101");
        data.setRoleID("role-7");
        data.setRoleLevel("15");
        data.setVipLevel("3");
        return data;
    }

    /**
     * Each field has a distinct value so tests can see where it goes: td.d60 goes to googlePay,
     * d60 goes to onPaySuccess and the product event, and 0.99 and gp-1 go to the purchase values.
     */
    private static PayParams order() {
        PayParams order = new PayParams();
        order.setServerId("101");
        order.setProductDesc("60 diamonds");
        order.setOrderID("u8-1");
        order.setTdProductId("td.d60");
        order.setProductId("d60");
        order.setRealPrice(0.99);
        order.setThOrderID("gp-1");
        return order;
    }

    /**
     * Init must be reported as done before the success callback, so the position of setInitSDK
     * true is compared with that of state 1.
     */
    @Test
    public void userInitStartsUgameAndCallsBack() {
        new higamehaiwaiUser(activity);
        assertTrue(log("UgameSDK").contains("sdkInitialize"));
        String u8 = log("U8SDK");
        assertTrue(u8.indexOf("setInitSDK true") < u8.indexOf("onCallback 0,1,{}"));
    }

    @Test
    public void loginReportsIdAndShowsFloatingView() {
        login(new higamehaiwaiUser(activity));
        assertTrue(log("UgameSDK").contains("showFloatingView"));
    }

    /**
     * No plug-in is built here, so UgameSDK is still uninitialized after setUp and its login
     * fails. The test expects state 5 and no stored user, so a later code 303 request must open no
     * gift.
     */
    @Test
    public void loginBeforeInitFailsAndStoresNoUser() {
        higamehaiwaiSDK.getInstance().login(activity);
        assertTrue(log("U8SDK").contains("onCallback 0,5,{}"));
        assertFalse(log("U8SDK").contains("onLoginResult"));
        higamehaiwaiSDK.getInstance().callFunction(activity, 303, "{\"server_id\":\"101\"}");
        assertFalse(log("UgameSDK").contains("startForGift"));
    }

    /**
     * The UgameSDK shown returns the same account until clearAutoLogin sets it to null. A new id
     * after logout, and another after switchLogin, therefore shows that each path cleared the
     * stored account before the next login.
     */
    @Test
    public void logoutAndSwitchLoginGiveANewAccount() {
        IUser user = new higamehaiwaiUser(activity);
        String first = login(user);
        user.logout();
        String second = login(user);
        user.switchLogin();
        String third = login(user);
        assertNotEquals(first, second);
        assertNotEquals(second, third);
    }

    /**
     * Data type 2 must not start the failed-bill check, while type 3 must, using the server and
     * role from the data and the uid stored at login. The UgameSDK shown answers with three 0
     * flags, and the plug-in is expected to log them.
     */
    @Test
    public void enterGameChecksBillsWithStoredUser() {
        IUser user = new higamehaiwaiUser(activity);
        String id = login(user);
        user.submitExtraData(data(2));
        assertFalse(log("UgameSDK").contains("checkFailBill"));
        user.submitExtraData(data(3));
        assertTrue(log("UgameSDK").contains("checkFailBill server=101 role=role-7 user=" + id));
        assertTrue(log("U8SDK").contains("fbflag===0,rateFlag===0, paymentflag===0"));
    }

    /**
     * The dialog's dismissal is posted to the main looper, so the looper is idled before isShowing
     * is read; the negative button must close the dialog and leave the Activity running.
     */
    @Test
    public void exitDialogNoDismisses() {
        new higamehaiwaiUser(activity).exit();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Exit", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    /**
     * The same 303 request opens nothing before login and opens the gift for server 101 after
     * login.
     */
    @Test
    public void giftOpensForServerAfterLogin() {
        IUser user = new higamehaiwaiUser(activity);
        user.callFunction(303, "{\"server_id\":\"101\"}");
        assertFalse(log("UgameSDK").contains("startForGift"));
        login(user);
        user.callFunction(303, "{\"server_id\":\"101\"}");
        assertTrue(log("UgameSDK").contains("startForGift server=101"));
    }

    /**
     * Each call lacks exactly one requirement: params that are not JSON, JSON without server_id,
     * or a code other than 303. None of them may reach startForGift.
     */
    @Test
    public void giftNeedsCode303AndAServerId() {
        IUser user = new higamehaiwaiUser(activity);
        login(user);
        user.callFunction(303, "not json");
        user.callFunction(303, "{}");
        user.callFunction(304, "{\"server_id\":\"101\"}");
        assertFalse(log("UgameSDK").contains("startForGift"));
    }

    /**
     * Only has_show_exit_dialog is answered, with the string true; any other key gives null.
     */
    @Test
    public void getValueAnswersOnlyExitDialogKey() {
        IUser user = new higamehaiwaiUser(activity);
        assertEquals("true", user.getValue("has_show_exit_dialog"));
        assertNull(user.getValue("other"));
    }

    /**
     * With both plug-ins built, UgameSDK must log resume, stop, destroy and the activity result in
     * that order, with no UgameSDK line between them. onPause leaves no line because the UgameSDK
     * shown has no onPause. RESULT_OK prints as -1 and the null Intent prints as null.
     */
    @Test
    public void hostLifecycleReachesUgameWithTrackerRegistered() {
        new higamehaiwaiUser(activity);
        new AppsFlyer(activity);
        U8SDK.getInstance().onResume();
        U8SDK.getInstance().onPause();
        U8SDK.getInstance().onStop();
        U8SDK.getInstance().onDestroy();
        U8SDK.getInstance().onActivityResult(7, Activity.RESULT_OK, null);
        assertTrue(log("UgameSDK").contains("onResume\nonStop\nonDestroy\nonActivityResult 7,-1,null"));
    }

    /**
     * The UgameSDK shown answers googlePay with cancel, so state 11 is expected and onPaySuccess
     * must not appear. The server, description, order id and tdProductId must reach googlePay
     * unchanged.
     */
    @Test
    public void unpaidPaymentCallsBack411() {
        new higamehaiwaiPay(activity).pay(order());
        assertTrue(log("UgameSDK").contains("googlePay server=101 desc=60 diamonds order=u8-1 product=td.d60"));
        assertTrue(log("U8SDK").contains("onCallback 4,11,"));
        assertFalse(log("U8SDK").contains("onPaySuccess"));
    }

    /**
     * The planted googlePay calls success with the order id. State 10 must then come before
     * onPaySuccess carrying the host's order id and productId, and state 11 must be absent.
     */
    @Test
    public void paidPaymentCallsBack410AndReportsOrder() throws Exception {
        setInstance(UgameSDK.class, new UgameSDK() {
            @Override
            public void googlePay(Context context, String serverId, String productDesc, String orderId,
                                  String productId, String extra, GooglePayListener listener) {
                listener.success(orderId);
            }
        });
        new higamehaiwaiPay(activity).pay(order());
        String u8 = log("U8SDK");
        assertTrue(u8.indexOf("onCallback 4,10,") < u8.indexOf("onPaySuccess orderID=u8-1 productId=d60"));
        assertFalse(u8.contains("onCallback 4,11"));
    }

    /**
     * Start-up must log exactly three lines: the phone UUID set as user id, tracking started with
     * the dev key, then open_game with an empty map. AppInfo keeps the UUID in SharedPreferences,
     * so reading it here gives the same value the plug-in got.
     */
    @Test
    public void trackerInitSendsOpenGameForPhone() {
        new AppsFlyer(activity);
        String uuid = U8SDK.getInstance().getAppInfo().getPhoneUUID();
        assertEquals("setCustomerUserId " + uuid + "\nstartTracking devKey=YOUR_APPSFLYER_DEV_KEY\n"
                + "trackEvent open_game {}\n", log("AppsFlyer"));
    }

    /**
     * Eleven types are sent in a fixed order and nine events are expected in the same order, so
     * types 1 and 5 must produce nothing. Type 3 adds the role id and the phone UUID, and types 4
     * and 6 name events after level 15 and VIP 3.
     */
    @Test
    public void trackerMapsDataTypesToEvents() {
        IAdTracking tracker = new AppsFlyer(activity);
        ShadowLog.clear();
        int[] types = {2, 3, 4, 6, 9, 10, 11, 12, 13, 1, 5};
        for (int type : types) {
            tracker.submitExtraData(data(type));
        }
        String uuid = U8SDK.getInstance().getAppInfo().getPhoneUUID();
        assertEquals("trackEvent create_character {}\n"
                + "trackEvent enterinstance {cp_roleId=role-7, customer_userId=" + uuid + "}\n"
                + "trackEvent level_15 {}\ntrackEvent vip_3 {}\ntrackEvent first_charge {}\n"
                + "trackEvent visit_shop {}\ntrackEvent loading_start {}\ntrackEvent loading_complete {}\n"
                + "trackEvent invite_loginsdk {}\n", log("AppsFlyer"));
    }

    /**
     * pay must send checkout alone, with an empty value map.
     */
    @Test
    public void trackerPaySendsCheckout() {
        IAdTracking tracker = new AppsFlyer(activity);
        ShadowLog.clear();
        tracker.pay(order());
        assertEquals("trackEvent checkout {}\n", log("AppsFlyer"));
    }

    /**
     * Each purchase value is checked with contains, so the test does not depend on the order in
     * which the map prints its entries; the missing value becomes the assert message. The event
     * named after productId d60 must come last.
     */
    @Test
    public void trackerPaySuccessSendsPurchaseThenProductEvent() {
        IAdTracking tracker = new AppsFlyer(activity);
        ShadowLog.clear();
        tracker.onPaySuccess(order());
        String af = log("AppsFlyer");
        for (String value : new String[]{"af_revenue=0.99", "af_content_type=diamond", "af_content_id=gp-1",
                "af_currency=USD", "cp_order_id=u8-1", "product_id=d60"}) {
            assertTrue(value, af.startsWith("trackEvent af_purchase {") && af.contains(value));
        }
        assertTrue(af.endsWith("}\ntrackEvent d60 {}\n"));
    }

    /**
     * true gives account_registration ahead of login_complete, and false gives login_complete
     * alone; the server and role appear in neither event.
     */
    @Test
    public void trackerLoginSendsRegistrationOnlyWhenRegistering() {
        IAdTracking tracker = new AppsFlyer(activity);
        ShadowLog.clear();
        tracker.onLogin(true, "101", "role-7");
        assertEquals("trackEvent account_registration {}\ntrackEvent login_complete {}\n", log("AppsFlyer"));
        ShadowLog.clear();
        tracker.onLogin(false, "101", "role-7");
        assertEquals("trackEvent login_complete {}\n", log("AppsFlyer"));
    }
}
