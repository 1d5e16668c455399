package com.lq.fc.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lq.fc.a.PA;
import com.lq.fc.a.PATest;
import com.lq.fc.s.KAS;
import com.lq.fc.u.PrefsUtil;
import com.tordarel.drop.shooter.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PHTest {
    private Application app;
    private ShadowApplication shadowApp;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        PH.switchOn = false;
        PrefsUtil.init(app);
    }

    private String stored(String key) {
        return PrefsUtil.getPrefs().getString(key, null);
    }

    private void unlock() {
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void spSavesTheTextsAndANullKeepsTheSavedValue() {
        PH.sp(app, MainActivity.class, "Title", null, null, null, null);
        assertEquals("Title", stored(PH.KEY_TITLE));
        assertEquals("稍后领取", stored(PH.KEY_CLOSEBTNTEXT));

        PH.sp(MainActivity.class, null, "Msg {0}", null, null, null);
        PH.sp(null, null, "Go", null, "17");
        PH.sp("Title2", null, null, null);
        assertEquals("Title2", stored(PH.KEY_TITLE));
        assertEquals("Msg {0}", stored(PH.KEY_POPUPNOTIFICATIONCONTENT));
        assertEquals("Go", stored(PH.KEY_OKBTNTEXT));
        assertEquals("17", stored(PH.KEY_ICONID));
    }

    @Test
    public void spWithoutContextOrClassDoesNothingWhileTheSwitchIsOff() {
        PH.sp("Title", "Msg", "Go", "Later", "17");
        assertNull(stored(PH.KEY_SWITCH_ON));
        assertNull(stored(PH.KEY_TITLE));
    }

    @Test
    public void initRecordsTheMainActivityAndStartsKasOnlyWhileTheStoredSwitchIsOn() {
        SharedPreferences prefs = PrefsUtil.getPrefs();
        prefs.edit().putString(PH.KEY_SWITCH_ON, "false").commit();
        PH.i(app, MainActivity.class);
        PH.i(app, MainActivity.class, "Title", null, null, null, null);
        assertEquals(MainActivity.class.getName(), stored(PH.KEY_MAINACTIVITY));
        assertNull(stored(PH.KEY_TITLE));
        assertNull(shadowApp.getNextStartedService());

        prefs.edit().putString(PH.KEY_SWITCH_ON, "true").commit();
        PH.i(app, MainActivity.class);
        assertEquals(KAS.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        PH.i(app, MainActivity.class, "Title", null, null, null, null);
        assertEquals("Title", stored(PH.KEY_TITLE));
        assertEquals(KAS.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void cTurnsThePopupOffCancelsItsNotificationAndStopsKas() {
        PH.sp(app, MainActivity.class, null, null, null, null, null);
        PATest.setAppForeground(app, false);
        PH.ks(app);
        assertEquals(1, shadowOf(notifications).size());

        PH.c(app);
        assertEquals("false", stored(PH.KEY_SWITCH_ON));
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(KAS.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
        shadowApp.clearStartedServices();
        PH.i(app, MainActivity.class);
        assertNull(shadowApp.getNextStartedService());
    }

    @Test
    public void unlockingShowsThePopupOnTheChannelThatDNamed() {
        PH.sp(app, MainActivity.class, "Title", "{0} players {1}", null, null, null);
        PH.d(app, "drop_popup", MainActivity.class);
        Robolectric.buildService(KAS.class).create();
        PATest.setAppForeground(app, false);
        unlock();

        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("drop_popup", notification.getChannelId());
        assertEquals("Title", notification.extras.getString(Notification.EXTRA_TITLE));
        String text = notification.extras.getString(Notification.EXTRA_TEXT);
        int players = Integer.parseInt(text.split(" ")[0]);
        assertTrue(players >= 3 && players <= 10);
        assertFalse(text.contains("{"));
        assertEquals(PA.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unlockingShowsNothingInFrontWithTheSwitchOffOrWithoutAMainActivity() {
        PH.sp(app, MainActivity.class, null, null, null, null, null);
        Robolectric.buildService(KAS.class).create();
        unlock();
        assertEquals(0, shadowOf(notifications).size());

        PATest.setAppForeground(app, false);
        PrefsUtil.getPrefs().edit().remove(PH.KEY_MAINACTIVITY).commit();
        unlock();
        assertEquals(0, shadowOf(notifications).size());

        PH.i(app, MainActivity.class);
        PH.c(app);
        unlock();
        assertEquals(0, shadowOf(notifications).size());
        assertNull(shadowApp.getNextStartedActivity());
    }
}
