package com.tordarel.drop.shooter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;

import com.lq.fc.i.PH;
import com.lq.fc.s.KAS;
import com.lq.fc.u.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startTurnsThePopupOnForTheApp() {
        PH.switchOn = false;
        Robolectric.buildActivity(MainActivity.class).setup();

        SharedPreferences prefs = PrefsUtil.getPrefs();
        assertEquals("true", prefs.getString(PH.KEY_SWITCH_ON, null));
        assertEquals(MainActivity.class.getName(), prefs.getString(PH.KEY_MAINACTIVITY, null));
        assertEquals(PH.title, prefs.getString(PH.KEY_TITLE, null));
        assertEquals(PH.popUpNotificationContent, prefs.getString(PH.KEY_POPUPNOTIFICATIONCONTENT, null));
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(KAS.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
