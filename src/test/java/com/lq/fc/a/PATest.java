package com.lq.fc.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lq.fc.R;
import com.lq.fc.i.PH;
import com.tordarel.drop.shooter.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PATest {
    private Application app;

    public static void setAppForeground(Context context, boolean foreground) {
        RunningAppProcessInfo info = new RunningAppProcessInfo(context.getPackageName(), Process.myPid(), null);
        info.importance = foreground ? RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(info));
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PH.switchOn = false;
        PH.sp(app, MainActivity.class, "Title", "{0} players {1}", "Go", null,
                String.valueOf(android.R.drawable.ic_dialog_info));
    }

    @Test
    public void showsTheStoredTextsAndOkOpensTheMainActivity() {
        setAppForeground(app, false);
        PA pa = Robolectric.buildActivity(PA.class).setup().get();

        assertEquals("Title", ((TextView) pa.findViewById(R.id.title)).getText().toString());
        String content = ((TextView) pa.findViewById(R.id.displayContent)).getText().toString();
        int players = Integer.parseInt(content.split(" ")[0]);
        assertTrue(players >= 3 && players <= 10);
        assertFalse(content.contains("{"));
        assertEquals("稍后领取", ((Button) pa.findViewById(R.id.close)).getText().toString());
        ImageView icon = pa.findViewById(R.id.pop_icon);
        assertEquals(android.R.drawable.ic_dialog_info, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, pa.findViewById(R.id.pop).getVisibility());
        Button ok = pa.findViewById(R.id.ok);
        assertEquals("Go", ok.getText().toString());

        ok.performClick();
        assertTrue(pa.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closeOnlyClosesThePopup() {
        setAppForeground(app, false);
        PA pa = Robolectric.buildActivity(PA.class).setup().get();
        assertFalse(pa.isFinishing());
        pa.findViewById(R.id.close).performClick();
        assertTrue(pa.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void startedWhileTheAppIsInFrontItClosesAtOnce() {
        assertTrue(Robolectric.buildActivity(PA.class).setup().get().isFinishing());
    }
}
