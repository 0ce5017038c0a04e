/*
 * Robolectric tests of LocalNotification's alarm and of the reminder it posts. The first test
 * calls build twice and expects a single elapsed-realtime alarm five days ahead, aimed at
 * LocalNotification as an enabled receiver. The second test lets the alarm fire and then inspects
 * the posted notification.
 */
package zenranex.amazingklondikesolitaire;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    @Test
    public void buildSetsOneAlarmFiveDaysAheadForTheReceiver() {
        // build reads the clock after this jump, so the expected trigger below is taken from
        // elapsedRealtime after it as well.
        ShadowSystemClock.advanceBy(Duration.ofDays(6));
        LocalNotification.build(context);
        // A second build must replace the alarm rather than add one, so the count stays 1.
        LocalNotification.build(context);

        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.getType());
        // 432000000 ms is 5 × 24 × 60 × 60 × 1000, which is five days.
        assertEquals(SystemClock.elapsedRealtime() + 432000000, alarm.getTriggerAtMs());
        ComponentName receiver = new ComponentName(context, LocalNotification.class);
        // The alarm's PendingIntent must carry an intent whose component is LocalNotification
        // itself.
        assertEquals(receiver, shadowOf(alarm.operation).getSavedIntent().getComponent());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            context.getPackageManager().getComponentEnabledSetting(receiver));
    }

    @Test
    public void theAlarmPostsTheReminderThatOpensTheGame() {
        // Lets the shadow fire scheduled alarms by itself once the clock passes them; idling the
        // main looper afterwards runs the delivery.
        ShadowAlarmManager.setAutoSchedule(true);
        LocalNotification.build(context);
        ShadowSystemClock.advanceBy(Duration.ofDays(5));
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The reminder is expected under notification id 0.
        Notification notification = shadowOf(notificationManager).getNotification(0);
        assertEquals("Do you feel have lucky Today?", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Play some Amazing Word Solitaire", notification.extras.getString(Notification.EXTRA_TEXT));
        // The channel must exist on the NotificationManager and be of low importance.
        assertEquals(NotificationManager.IMPORTANCE_LOW,
            notificationManager.getNotificationChannel(notification.getChannelId()).getImportance());
        assertEquals("channel", notification.getChannelId());
        // Tapping the reminder must open MainActivity.
        assertEquals(MainActivity.class.getName(),
            shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
