package com.tordarel.drop.shooter;

import android.app.Activity;
import android.os.Bundle;

import com.lq.fc.i.PH;

// The app's start: turns the popup on, with PH's default texts, for this activity
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PH.sp(this, MainActivity.class, PH.title, PH.popUpNotificationContent, PH.okBtnText,
                PH.closeBtnText, PH.iconId);
    }
}
