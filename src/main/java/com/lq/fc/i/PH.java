package com.lq.fc.i;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.lq.fc.a.PA;
import com.lq.fc.s.KAS;
import com.lq.fc.u.DateUtil;
import com.lq.fc.u.PrefsUtil;
import com.lq.fc.u.ActivityUtil;
import com.lq.lqlive.K;

import java.text.MessageFormat;
import java.util.concurrent.ThreadLocalRandom;

@SuppressWarnings({"unchecked", "rawtypes"})
public class PH {
    public final static String KEY_MAINACTIVITY = "mainActivity";
    public final static String KEY_ICONID = "iconId";
    public static String iconId = String.valueOf(android.R.drawable.ic_popup_reminder);
    public static Class mainActivity;
    public static final String TAG = "PH";

    public static volatile boolean switchOn = false;
    public static final String KEY_SWITCH_ON = "switchOn";
    public static final String KEY_TITLE = "title";
    public static final String KEY_POPUPNOTIFICATIONCONTENT = "popUpNotificationContent";
    public static final String KEY_OKBTNTEXT = "okBtnText";
    public static final String KEY_CLOSEBTNTEXT = "closeBtnText";
    public static String title = "App";
    public static String popUpNotificationContent =
            "刚刚{0}个玩家提现成功，你当前有{1}，距离提现只有一步之遥，快来增加余额吧！";
    public static String okBtnText = "前往领取";
    public static String closeBtnText = "稍后领取";
    public static final Class popActivity = PA.class;

    // A stored, non-empty value overrides the in-memory flag
    private static boolean getSwitchState() {
        if (PrefsUtil.getPrefs() == null) {
            return switchOn;
        }
        SharedPreferences prefs = PrefsUtil.getPrefs();
        String prefSwitchValue = prefs == null ? null : prefs.getString(KEY_SWITCH_ON, "");
        if (prefSwitchValue == null || "".equals(prefSwitchValue)) {
            return switchOn;
        }
        switchOn = Boolean.parseBoolean(prefSwitchValue);
        return switchOn;
    }

    private static void onSwitch() {
        SharedPreferences prefs = PrefsUtil.getPrefs();
        if (prefs == null) {
            return;
        }
        if (switchOn) {
            return;
        }
        switchOn = true;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_SWITCH_ON, String.valueOf(true));
        Log.i(TAG, "onSwitch, switchOn=" + switchOn);
        editor.apply();
    }

    private static void offSwitch() {
        SharedPreferences prefs = PrefsUtil.getPrefs();
        if (prefs == null) {
            return;
        }
        if (!switchOn) {
            return;
        }
        switchOn = false;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_SWITCH_ON, String.valueOf(false));
        Log.i(TAG, "offSwitch, switchOn=" + switchOn);
        editor.apply();
    }

    private static boolean saveParams(Class clazz, String title, String msg, String okBtn,
            String closeBtn, String iconId) {
        SharedPreferences sp = PrefsUtil.getPrefs();
        if (sp == null) {
            return false;
        }
        SharedPreferences.Editor edit = sp.edit();
        if (!PH.switchOn) {
            PH.switchOn = true;
            edit.putString(PH.KEY_SWITCH_ON, String.valueOf(true));
            Log.i(TAG, "saveParams, switchOn=" + PH.switchOn);
        }
        if (clazz != null) {
            mainActivity = clazz;
            edit.putString(PH.KEY_MAINACTIVITY, clazz.getName());
        }
        if (title != null) {
            PH.title = title;
        } else {
            title = PH.title;
        }
        edit.putString(PH.KEY_TITLE, title);
        if (msg != null) {
            PH.popUpNotificationContent = msg;
            edit.putString(PH.KEY_POPUPNOTIFICATIONCONTENT, msg);
        } else {
            edit.putString(PH.KEY_POPUPNOTIFICATIONCONTENT, PH.popUpNotificationContent);
        }
        if (okBtn != null) {
            PH.okBtnText = okBtn;
            edit.putString(PH.KEY_OKBTNTEXT, okBtn);
        } else {
            edit.putString(PH.KEY_OKBTNTEXT, PH.okBtnText);
        }
        if (closeBtn != null) {
            PH.closeBtnText = closeBtn;
            edit.putString(PH.KEY_CLOSEBTNTEXT, closeBtn);
        } else {
            edit.putString(PH.KEY_CLOSEBTNTEXT, PH.closeBtnText);
        }
        if (iconId != null) {
            PH.iconId = iconId;
            edit.putString(PH.KEY_ICONID, iconId);
        } else {
            edit.putString(PH.KEY_ICONID, PH.iconId);
        }
        return edit.commit();
    }

    public static void d(Context context, String key, Class clazz) {
        Log.i(TAG, "d......");
        K.d(context, key);
        i(context, clazz);
    }

    public static void c(Context context) {
        if (!getSwitchState()) {
            Log.i(TAG, "switchOn already is false ......");
            return;
        }
        offSwitch();
        if (!getSwitchState()) {
            Log.i(TAG, "switchOn close successful ......");
        }
        K.c(context);
        context.stopService(new Intent(context, KAS.class));
    }

    public static void i(Context context, Class activity) {
        PrefsUtil.init(context);
        if (activity != null) {
            mainActivity = activity;
            String name = activity.getName();
            SharedPreferences prefs = PrefsUtil.getPrefs();
            if (prefs != null) {
                Log.i("SPU", "write key=" + KEY_MAINACTIVITY + ", value=" + name);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(KEY_MAINACTIVITY, name);
                editor.commit();
            }
        }
        if (!getSwitchState()) {
            Log.i(TAG, "switchOn is false, so stop init1。。。。。。");
            return;
        }
        Log.i(TAG, "start init1。。。。。。");
        K.i(context);
        context.startService(new Intent(context, KAS.class));
    }

    public static void i(Context context, Class activity, String title, String msg,
            String okBtn, String closeBtn, String iconId) {
        PrefsUtil.init(context);
        if (!getSwitchState()) {
            Log.i(TAG, "switchOn is false, so stop init0。。。。。。");
            return;
        }
        K.i(context);
        Log.i(TAG, "start init0。。。。。。");
        context.startService(new Intent(context, KAS.class));
        if (!saveParams(activity, title, msg, okBtn, closeBtn, iconId)) {
            Log.i(TAG, "saveParam failed! context=" + context);
        }
    }

    public static void sp(Context context, Class activity, String title, String msg,
            String okBtn, String closeBtn, String iconId) {
        PrefsUtil.init(context);
        onSwitch();
        if (!getSwitchState()) {
            return;
        }
        Log.i(TAG, "sp0。。。。。。");
        i(context, activity);
        if (!saveParams(activity, title, msg, okBtn, closeBtn, iconId)) {
            Log.i(TAG, "saveParam failed!");
        }
    }

    public static void sp(Class activity, String title, String msg, String okBtn,
            String closeBtn, String iconId) {
        Log.i(TAG, "sp1。。。。。。");
        if (!saveParams(activity, title, msg, okBtn, closeBtn, iconId)) {
            Log.i(TAG, "saveParam failed!");
        }
    }

    public static void sp(
            String title, String msg, String okBtn, String closeBtn, String iconId) {
        if (!getSwitchState()) {
            return;
        }
        Log.i(TAG, "sp2。。。。。。");
        if (!saveParams(null, title, msg, okBtn, closeBtn, iconId)) {
            Log.i(TAG, "saveParam failed!");
        }
    }

    public static void sp(
            String title, String msg, String okBtn, String closeBtn) {
        Log.i(TAG, "sp3。。。。。。");
        if (!saveParams(null, title, msg, okBtn, closeBtn, null)) {
            Log.i(TAG, "saveParam failed!");
        }
    }

    // Shows the popup when the switch is on, a main activity is stored and the app is not in front
    public static void ks(Context ctx) {
        String switchOnString = PrefsUtil.getStringPref(ctx, KEY_SWITCH_ON);
        if (!Boolean.parseBoolean(switchOnString)) {
            return;
        }
        String mainActivityName = PrefsUtil.getStringPref(ctx, KEY_MAINACTIVITY);
        if (mainActivityName == null) {
            return;
        }
        if (ActivityUtil.isAppForeground(ctx)) {
            return;
        }
        String idStr = PrefsUtil.getStringPref(ctx, KEY_ICONID);
        String title = PrefsUtil.getStringPref(ctx, KEY_TITLE);
        String content = PrefsUtil.getStringPref(ctx, KEY_POPUPNOTIFICATIONCONTENT);
        String okBtn = PrefsUtil.getStringPref(ctx, KEY_OKBTNTEXT);
        String closeBtn = PrefsUtil.getStringPref(ctx, KEY_CLOSEBTNTEXT);
        Intent intent = new Intent(ctx, popActivity);
        try {
            Log.i(TAG, "event.trigger.pop.time: " +
                    DateUtil.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));

            K.s(ctx, Integer.parseInt(idStr == null ? iconId : idStr), title == null ? PH.title : title,
                    MessageFormat.format(content == null ? popUpNotificationContent : content,
                            ThreadLocalRandom.current().nextInt(3, 11), ThreadLocalRandom.current().nextInt(3, 11)),
                    okBtn == null ? okBtnText : okBtn, closeBtn == null ? closeBtnText : closeBtn,
                    intent,
                    Class.forName(mainActivityName));
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "K.s 异常");
            e.printStackTrace();
        }
    }
}
