package com.lq.fc.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lq.fc.R;
import com.lq.fc.i.PH;
import com.lq.fc.u.ActivityUtil;
import com.lq.fc.u.PrefsUtil;
import com.lq.lqlive.K;

import java.text.MessageFormat;
import java.util.concurrent.ThreadLocalRandom;

public final class PA extends Activity {
    private void onOkClick(View v) {
        finish();
        K.c(this);
        ActivityUtil.launchMainActivity(this);
    }

    private void onCloseClick(View v) {
        finish();
        K.c(this);
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (ActivityUtil.isAppForeground(this)) {
            Log.i("PA", "弹窗重复!");
            finish();
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.popup_layout);

        Intent intent = getIntent();
        if (intent == null) {
            Log.e("PA", "intent is null!");
        } else {
            Log.i("PA", intent.toString());
        }

        TextView displayContent = findViewById(R.id.displayContent);
        String contentStr = PrefsUtil.getStringPref(this, PH.KEY_POPUPNOTIFICATIONCONTENT);
        if (contentStr == null) {
            contentStr = PH.popUpNotificationContent;
        }
        displayContent.setText(MessageFormat.format(contentStr, ThreadLocalRandom.current().nextInt(3, 11),
                ThreadLocalRandom.current().nextInt(3, 11)));
        TextView title = findViewById(R.id.title);
        String titleStr = PrefsUtil.getStringPref(this, PH.KEY_TITLE);
        if (titleStr == null) {
            titleStr = PH.title;
        }
        title.setText(titleStr);
        final View pop = findViewById(R.id.pop);
        K.c(this);
        pop.post(() -> pop.setVisibility(View.VISIBLE));
        String okBtnStr = PrefsUtil.getStringPref(this, PH.KEY_OKBTNTEXT);
        Button ok = findViewById(R.id.ok);
        if (okBtnStr == null) {
            okBtnStr = PH.okBtnText;
        }
        ok.setText(okBtnStr);
        ok.setOnClickListener(this::onOkClick);

        Button close = findViewById(R.id.close);
        String closeBtnStr = PrefsUtil.getStringPref(this, PH.KEY_CLOSEBTNTEXT);
        if (closeBtnStr == null) {
            closeBtnStr = PH.closeBtnText;
        }
        close.setText(closeBtnStr);
        close.setOnClickListener(this::onCloseClick);

        ImageView popIcon = findViewById(R.id.pop_icon);
        popIcon.setImageResource(ActivityUtil.getIconResId(this));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Log.d("PA", "onTouchEvent");
        return super.onTouchEvent(event);
    }
}
