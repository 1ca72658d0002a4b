/*
 * Robolectric tests of UnityPlayerActivity that read what it sends to the game back from the log
 * lines of the UnityPlayer stub, and that steer purchases through the static paid flag of the
 * SDK_Migu stub. start runs the full setup; sent collects the logged messages for one method;
 * unpaid clears the flag after each test. Phone data is placed in Robolectric's shadow services
 * before the activity starts.
 */
package com.solnebex.MoerAdventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

import ed.sdk.SDK_Migu;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    private static UnityPlayerActivity start() {
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    /** What UnityPlayer.UnitySendMessage logged to UICommunicator.method, in order. */
    private static List<String> sent(String method) {
        // For method "ActivityGift", the log text "UnitySendMessage
        // UICommunicator.ActivityGift(3:2)" yields "3:2": the prefix is cut off, and so is the
        // closing parenthesis.
        String prefix = "UnitySendMessage UICommunicator." + method + "(";
        List<String> messages = new ArrayList<>();
        // Only the Unity tag, which the UnityPlayer stub writes, is read; a message sent to any
        // game object other than UICommunicator does not match the prefix.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            if (item.msg.startsWith(prefix)) {
                messages.add(item.msg.substring(prefix.length(), item.msg.length() - 1));
            }
        }
        return messages;
    }

    private static void setPaid(boolean paid) throws Exception {
        // paid is package-private in another package, so it is reached by reflection; the null
        // target works because the field is static.
        Field field = SDK_Migu.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.setBoolean(null, paid);
    }

    @After
    public void unpaid() throws Exception {
        setPaid(false);
    }

    @Test
    public void startsFullscreenWithThePlayerAndGoesThroughItsLifecycle() {
        // This fails unless the manifest the runner uses names StartApplication as the application
        // class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof StartApplication);
        ActivityController<UnityPlayerActivity> controller =
                Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The lifecycle is driven after setup; the test needs each callback to return without
        // throwing and the activity to end up destroyed.
        controller.pause().resume().destroy();
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void gameActGiftSendsIdAndNumber() {
        start().GameActGift(3, 2);
        // List.of holds exactly one element, so a missing or a repeated send fails the test.
        assertEquals(List.of("3:2"), sent("ActivityGift"));
    }

    @Test
    public void firstGameStartSendsAnEmptyMessage() {
        start().FirstGameStart();
        // An empty string means that a message was sent with empty text, because only the prefix
        // and the parenthesis were removed.
        assertEquals(List.of(""), sent("SetBuyInfo_Start"));
    }

    @Test
    public void nameAndVersionComeFromTheManifest() {
        UnityPlayerActivity activity = start();
        // The expected texts must match the manifest the test runs with; the version code is
        // compared as the string "3".
        assertEquals("Moer Adventure", activity.GameName());
        assertEquals("1.0.3", activity.Version());
        assertEquals("3", activity.VersionCode());
    }

    @Test
    public void complaintLinksOpenQqAndCallThePhone() {
        UnityPlayerActivity activity = start();
        activity.TouShuQQUI();
        Intent qq = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, qq.getAction());
        // The expected URI is built from TouShuQQNumber, so this checks the link's format and not
        // a fixed number.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=" + activity.TouShuQQNumber(), qq.getDataString());
        activity.TouShuPhoneUI();
        // getNextStartedActivity removes the intent it returns, so this second call yields the
        // call intent and not the QQ one again.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + activity.TouShuPhoneNumber(), call.getDataString());
    }

    @Test
    public void quitGameFinishesTheActivity() {
        UnityPlayerActivity activity = start();
        activity.QuitGame();
        // Under Robolectric, finish only marks the activity as finishing; it is destroyed only if
        // the controller drives it there.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unpaidOrderReachesTheGameWithTheZeroTradeId() {
        start().Order(5);
        // With paid false the stub answers buyFaid, and the game is expected to receive the order
        // type, then @, then twenty zeros.
        assertEquals(List.of("5@00000000000000000000"), sent("OnBillingFinish"));
    }

    @Test
    public void paidOrdersReachTheGameWithNewTradeIds() throws Exception {
        setPaid(true);
        UnityPlayerActivity activity = start();
        activity.Order(5);
        activity.Order(5);
        List<String> messages = sent("OnBillingFinish");
        assertEquals(2, messages.size());
        for (String message : messages) {
            // The pattern asks for exactly twenty digits after "5@", the width of the ids that
            // CreateTradeId builds.
            assertTrue(message, message.matches("5@\\d{20}"));
            assertNotEquals("5@00000000000000000000", message);
        }
        // The two orders must get different ids even when both fall in the same millisecond.
        assertNotEquals(messages.get(0), messages.get(1));
    }

    @Test
    public void phoneInformationReachesTheGameInOrder() {
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("860000000000001");
        shadowOf(telephony).setSubscriberId("460001234567890");
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress("0a:1b:2c:3d:4e:5f");
        // These shadows belong to the application's services, which the activity also reads, so
        // the values are set before start.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        start();
        // The expected message joins with commas, in this order, the device id, the subscriber id,
        // the MAC address, 3 and 80012.
        assertEquals(List.of("860000000000001,460001234567890,0a:1b:2c:3d:4e:5f,3,80012"),
                sent("PhoneBaseInformation"));
    }

    @Test
    public void refusedPhonePermissionSendsNoPhoneInformation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setReadPhoneStatePermission(false);
        start();
        assertTrue(sent("PhoneBaseInformation").isEmpty());
    }

    @Test
    public void localPhoneNumberIsTheLineOneNumber() {
        UnityPlayerActivity activity = start();
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE))
                .setLine1Number("13800138000");
        assertEquals("13800138000", activity.GetLocalPhoneNum());
    }
}
