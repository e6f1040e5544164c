/*
 * Posts reader notifications on one channel. The hash of action is used as the notification id, so
 * a new message for the same action replaces the old one while different actions stay side by
 * side.
 */
package demo.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import si.GARLENO.R;

/** Reader news (connected, battery, region) as a system notification, one per kind of news (action). */
public class NotificationUtil {
    private static final String CHANNEL_ID = "rfid_reader";

    public static void displayNotification(Context context, String action, String message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O onwards. Creating the same channel id on every call
        // does not make a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.reader_app_title), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Two action strings with equal hashCode would share one id and replace each other.
        // setAutoCancel removes the notification when it is tapped.
        manager.notify(action.hashCode(), new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_action_about)
                .setContentTitle(context.getString(R.string.reader_app_title))
                .setContentText(message)
                .setAutoCancel(true)
                .build());
    }
}
