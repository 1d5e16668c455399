package com.lq.fc.u;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lq.fc.i.PH;

import java.util.List;

public class ActivityUtil {
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static void launchMainActivity(Activity activity) {
        String name = PrefsUtil.getStringPref(activity, PH.KEY_MAINACTIVITY);
        try {
            Class main = name == null ? PH.mainActivity : Class.forName(name);
            activity.startActivity(new Intent(activity, main));
        } catch (ClassNotFoundException e) {
            Log.e(PH.TAG, "main activity not found: " + name, e);
        }
    }

    public static int getIconResId(Context context) {
        String id = PrefsUtil.getStringPref(context, PH.KEY_ICONID);
        return Integer.parseInt(id == null ? PH.iconId : id);
    }
}
