package com.lq.fc.u;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {
    public static final String PREFS_NAME = "lq_fc_prefs";
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs() {
        return prefs;
    }

    public static String getStringPref(Context context, String key) {
        if (prefs == null) {
            init(context);
        }
        return prefs.getString(key, null);
    }
}
