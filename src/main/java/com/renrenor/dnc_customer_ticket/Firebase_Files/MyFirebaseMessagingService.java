/*
 * Turns each incoming data message into a system notification. onMessageReceived copies title,
 * message, image and type from the data map into fields and hands them to sendNotification. That
 * method picks the activity to open from the stored login type and the message type, tries to
 * download the image, and posts the notification with a big-picture or big-text style. From API 26
 * on it first registers a channel; older devices use the compat builder.
 */
package com.renrenor.dnc_customer_ticket.Firebase_Files;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.util.Log;

import com.renrenor.dnc_customer_ticket.Admin.Home_Activity;
import com.renrenor.dnc_customer_ticket.Client.Client_Home_Activity;
import com.renrenor.dnc_customer_ticket.DNCInfoActivity;
import com.renrenor.dnc_customer_ticket.R;
import com.renrenor.dnc_customer_ticket.Splash_Activity;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Assigned in every branch of sendNotification before the flags are added.
     */
    Intent intent;
    /**
     * Overwritten for each message, so they hold only the latest message's values.
     */
    String title, message, notificationType, stamp, urlString;
    /**
     * Reset to null at the start of each download attempt, so a failed download shows the text
     * style.
     */
    Bitmap bitmap;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.d("TAG", "onMessageReceived: ");

        // A key missing from the data map gives null here.
        title = remoteMessage.getData().get("title");
        message = remoteMessage.getData().get("message");
        urlString = remoteMessage.getData().get("image");

        // Selects the target activity in sendNotification, together with the login type.
        notificationType = remoteMessage.getData().get("type");

        Log.d("NOTIFICATION", " : " + title + " : " + message + "  :  " + urlString);

        sendNotification(title, message, urlString, notificationType);
    }


    /**
     * Create and show a simple notification containing the received FCM message.
     */
    private void sendNotification(String title, String message, String img_url, String type) {

        // Fields are zero-padded, so 14:05:09.007 gives "14" + "05" + "09" + "007" = "140509007".
        // The largest possible value, 235959999, still fits in an int.
        stamp = String.format("%02d%02d%02d%03d", Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                Calendar.getInstance().get(Calendar.MINUTE),
                Calendar.getInstance().get(Calendar.SECOND),
                Calendar.getInstance().get(Calendar.MILLISECOND));

        // The id is the time of day, so it restarts every midnight. The same value is used for the
        // PendingIntent request code and for notify, and a later notification with an id already
        // shown replaces the earlier one.
        int notification_id = Integer.parseInt(stamp);

        // Same preference the token service uses to tell a client from an admin.
        String login_type = "" + StaticValues.GetPreferences("LOGIN" , MyFirebaseMessagingService.this);

        // For a client, "notification" opens the client home with NOTIFICATION_NOTIFICATION;
        // "clientticket" and "clientchat" both pass CLIENT_NOTIFICATION_TICKET. Any other type
        // opens DNCInfoActivity with no extra.
        if(login_type.equalsIgnoreCase("CLIENT")){
            if (type.equalsIgnoreCase("notification")) {
                intent = new Intent(MyFirebaseMessagingService.this, Client_Home_Activity.class);
                intent.putExtra("NOTIFICATION_INTENT", "NOTIFICATION_NOTIFICATION");
            } else if (type.equalsIgnoreCase("clientticket")) {
                intent = new Intent(MyFirebaseMessagingService.this, Client_Home_Activity.class);
                intent.putExtra("NOTIFICATION_INTENT", "CLIENT_NOTIFICATION_TICKET");
            } else if (type.equalsIgnoreCase("clientchat")) {
                intent = new Intent(MyFirebaseMessagingService.this, Client_Home_Activity.class);
                intent.putExtra("NOTIFICATION_INTENT", "CLIENT_NOTIFICATION_TICKET");
            } else {
                intent = new Intent(MyFirebaseMessagingService.this, DNCInfoActivity.class);
            }
        }
        else if(login_type.equalsIgnoreCase("ADMIN")){
            // For an admin, "adminticket" and "adminchat" pass the same extra value to
            // Home_Activity; other types open DNCInfoActivity.
            if (type.equalsIgnoreCase("adminticket")) {
                intent = new Intent(MyFirebaseMessagingService.this, Home_Activity.class);
                intent.putExtra("ADMIN_NOTIFICATION_INTENT", "ADMIN_NOTIFICATION_NEW_TICKET");
            } else if (type.equalsIgnoreCase("adminchat")) {
                intent = new Intent(MyFirebaseMessagingService.this, Home_Activity.class);
                intent.putExtra("ADMIN_NOTIFICATION_INTENT", "ADMIN_NOTIFICATION_NEW_TICKET");
            } else {
                intent = new Intent(MyFirebaseMessagingService.this, DNCInfoActivity.class);
            }
        }
        else {
            // No recognised login type opens the splash screen, with no extra.
            intent = new Intent(this, Splash_Activity.class);
        }


        // If the target activity is already in the task, the activities above it are closed and it
        // is brought forward instead of stacking a copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once. The notification's own id as the
        // request code keeps each notification's extras apart.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notification_id /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Drop any image left over from an earlier message
        bitmap = null;

        //If the message did not contain a image URL then the url String will be null or empty
        try {
            // Backslashes become forward slashes before parsing. A null URL throws here and an
            // empty or malformed one throws in the URL constructor; both land in the catch,
            // leaving bitmap null.
            img_url = img_url.replace("\\", "/");
            URL url = new URL(img_url);
            // The download runs synchronously; the method waits until the stream is read or fails.
            URLConnection connection = url.openConnection();
            InputStream input = connection.getInputStream();
            // decodeStream gives null when the data is not a decodable image, which also selects
            // the text style.
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
        }
        catch (Exception e)
        {
            // Any failure is only logged; the notification is still posted without a picture.
            Log.d("EXCEPTION", " : " + e.getMessage());
        }

        // Channels exist only from API 26 (Oreo) on, and a notification there must name one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotifyManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            String CHANNEL_ID = "com.renrenor.dnc_customer_ticket.ANDROID";
            // Creating a channel whose id already exists is allowed on every message. Once
            // created, the app cannot change the channel's importance, lights or vibration by
            // calling this again.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "ANDROID CHANNEL", NotificationManager.IMPORTANCE_DEFAULT);

            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setLightColor(Color.GREEN);
            // Sets whether notifications posted to this channel appear on the lockscreen or not
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            mNotifyManager.createNotificationChannel(mChannel);

            // Auto-cancel removes the notification when it is tapped, which fires the one-shot
            // PendingIntent.
            Notification.Builder mBuilder = new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                    .setSmallIcon(R.drawable.dnc_notification)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);

            if (bitmap == null) {
                mBuilder.setStyle(new Notification.BigTextStyle().bigText(message));
            } else {
                // The title is wrapped in bold tags for the expanded view, and the message becomes
                // the summary line under the picture.
                mBuilder.setStyle(new Notification.BigPictureStyle()
                        .bigPicture(bitmap)
                        .setBigContentTitle(Html.fromHtml("<b>" + title + "</b>"))
                        .setSummaryText(message));
            }

            mNotifyManager.notify(notification_id, mBuilder.build());

        } else {

            // This constructor takes no channel id, which is fine because this branch runs only
            // below API 26.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.dnc_notification)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
            //If the notification contains an image url then NOTIFY USER ABOUT IMAGE
            if (bitmap == null) {
                mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
            } else {
                mBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .setBigContentTitle(Html.fromHtml("<b>" + title + "</b>"))
                        .setSummaryText(message));
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notification_id, mBuilder.build());
        }
    }
}
