package com.lq.lqlive;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Posts and cancels the popup's notification; as a receiver it takes the notification's close action
@SuppressWarnings("rawtypes")
public class K extends BroadcastReceiver {
    private static final int NOTIFICATION_ID = 1;
    private static String channelId = "lq_popup";

    public static void i(Context context) {
        manager(context).createNotificationChannel(
                new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH));
    }

    public static void d(Context context, String key) {
        channelId = key;
    }

    public static void s(Context context, int iconId, String title, String content, String okBtn,
            String closeBtn, Intent intent, Class main) {
        i(context);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent popup = PendingIntent.getActivity(context, 0, intent, flags);
        PendingIntent ok = PendingIntent.getActivity(context, 1,
                new Intent(context, main).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), flags);
        PendingIntent close = PendingIntent.getBroadcast(context, 2, new Intent(context, K.class), flags);
        Notification notification = new Notification.Builder(context, channelId)
                .setSmallIcon(iconId)
                .setContentTitle(title)
                .setContentText(content)
                .setPriority(Notification.PRIORITY_HIGH)
                .setFullScreenIntent(popup, true)
                .setContentIntent(popup)
                .addAction(new Notification.Action.Builder(null, okBtn, ok).build())
                .addAction(new Notification.Action.Builder(null, closeBtn, close).build())
                .build();
        manager(context).notify(NOTIFICATION_ID, notification);
        context.startActivity(intent);
    }

    public static void c(Context context) {
        manager(context).cancel(NOTIFICATION_ID);
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        c(context);
    }
}
