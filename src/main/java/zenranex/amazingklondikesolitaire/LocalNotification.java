/*
 * Schedules a single reminder notification and posts it when the alarm fires. build enables this
 * receiver component and sets a one-shot alarm that broadcasts to it. onReceive then builds a
 * notification whose tap opens the app's launch activity. Calling build again replaces the pending
 * alarm, because the same request code and intent yield the same PendingIntent, so only one
 * reminder waits at a time.
 */
package zenranex.amazingklondikesolitaire;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;

public class LocalNotification extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Notification.Builder builder = new Notification.Builder(context)
            .setSmallIcon(R.mipmap.ic_launcher);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent notificationIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // CLEAR_TOP brings an already running launch activity to the front instead of stacking a
        // second copy on it.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);

        builder.setContentText("Play some Amazing Word Solitaire");
        builder.setContentTitle("Do you feel have lucky Today?");

        // Channels exist only from Android 8.0 (O), so older versions use the builder's settings
        // alone. Creating a channel that already exists keeps its importance, so repeating this on
        // each receive changes nothing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelid = "channel";
            NotificationChannel channel = new NotificationChannel(channelid, channelid, NotificationManager.IMPORTANCE_LOW);

            channel.setDescription("Amazing");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[] {100, 200, 300, 400, 500, 400, 300, 200, 400});

            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelid);
        }

        // The fixed id 0 makes each new reminder replace the previous one instead of adding
        // another.
        notificationManager.notify(0, builder.build());
    }

    public static void build(Context context)
    {
        ComponentName receiver = new ComponentName(context, LocalNotification.class);
        PackageManager pm = context.getPackageManager();

        // The receiver is enabled before the alarm is set so that the broadcast can be delivered
        // to it. DONT_KILL_APP keeps the running app alive through the change.
        pm.setComponentEnabledSetting(receiver,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP);

        Intent alarmIntent = new Intent(context, LocalNotification.class);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME counts from boot and does not wake the device. The alarm is 5 days
        // (432,000,000 ms) after this call.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 432000000, pendingIntent);
    }
}
