/*
 * Receives Firebase data messages and turns them into a background data refresh plus a
 * user-visible notification. Each message queues DataDownloadService work when the application
 * instance exists. Only a non-empty "payload" value produces a notification, which opens
 * SplashActivity with the push flag and the "n" id. Token refreshes are passed on to
 * PushRegistrar.
 */
package com.seltatix.apps.nomnomstock.gcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.seltatix.NomNomCoreSDK.Helpers.AsyncTasks;
import com.seltatix.apps.nomnomstock.NomNomApplication;
import com.seltatix.apps.nomnomstock.R;
import com.seltatix.apps.nomnomstock.managers.DataDownloadService;
import com.seltatix.apps.nomnomstock.views.splash.SplashActivity;

import java.util.Map;
import timber.log.Timber;

public class PushNotificationService extends FirebaseMessagingService {

    /**
     * Called when message is received.
     *
     * @param message RemoteMessage containing message data
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (message != null) {
            Map<String, String> body = message.getData();
            // The payload can be absent. showNotification then posts nothing but still queues the
            // data download.
            String msg = body.get("payload");
            Timber.e(msg + "     Notification: " + message);
            String notificationId = "";
            // Falls back to an empty id when the "n" key is missing or null.
            if (body.containsKey("n") && body.get("n") != null) {
                notificationId = body.get("n");
            }
            showNotification(msg, notificationId);
        }
    }

    private void showNotification(String message, String notificationId) {
        // The download is queued through AsyncTasks.runCallback whether or not a notification is
        // shown, using job id 0 and an empty intent. It is skipped only when NomNomApplication has
        // no instance yet.
        AsyncTasks.runCallback(new AsyncTasks.CompletionCallback() {
            @Override
            public void run(Exception e) {
                if (NomNomApplication.getInstance() != null) {
                    Context context = NomNomApplication.getInstance();
                    JobIntentService.enqueueWork(context, DataDownloadService.class, 0, new Intent());
                }
            }
        });

        if (message != null && !message.isEmpty()) {
            // Runs before every notification so the channel exists on API 26 and up; creating it
            // again with the same id is accepted by the system.
            createNotificationChannel2(this);

            Intent intent = new Intent(this, SplashActivity.class);
            intent.putExtra("isPushNotification", true);
            intent.putExtra("notificationId",notificationId);
            // CLEAR_TOP with SINGLE_TOP reuses an existing SplashActivity on top of the stack
            // instead of creating another.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            int requestID = 0;
            // With a fixed request code of 0, UPDATE_CURRENT makes the newest push's extras
            // replace those of any earlier pending intent, and ONE_SHOT lets it fire once.
            int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT;
            PendingIntent pendingIntent = PendingIntent.getActivity(this, requestID, intent, flags);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.notificationChannel))
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentTitle(getString(R.string.notificationTitle))
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
            NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle().bigText(message);
            notificationBuilder.setStyle(bigStyle);
            notificationBuilder.setColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimary));
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // A fixed id of 0 means each new push replaces the previous notification instead of
            // stacking.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        }
    }

    private void createNotificationChannel2(Context context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.notificationChannel);
            String description = getString(R.string.notificationChannelDescription);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The channel id and display name both come from the same string resource that the
            // builder uses as its channel id.
            NotificationChannel channel = new NotificationChannel(getString(R.string.notificationChannel), name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }

    }

    @Override
    public void onNewToken(String token) {
        // The new token argument is not used; registration is delegated to PushRegistrar.register
        // with no arguments.
        PushRegistrar.register();
    }
}
