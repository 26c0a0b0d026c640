/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a local notification.
 * onMessageReceived takes the title and body from the data payload when it has entries, and
 * otherwise from the notification payload. It then calls showNotification, which creates the
 * channel on Android O and later and posts a notification that opens the app's launch activity.
 * showNotification is a Context extension in the companion, so any code with a Context can post
 * the same kind of notification.
 */
package com.pelsanex.framework.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Random

class MessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        super.onMessageReceived(remoteMessage)

        try {

            // If either payload lacks a title or body, the `!!` operators throw
            // NullPointerException, which the catch below logs, so no notification is posted.
            if (remoteMessage.data.isEmpty()) {

                val title = remoteMessage.notification!!.title
                val body = remoteMessage.notification!!.body
                showNotification(title!!, body!!)
            } else {
                val title = remoteMessage.data["title"]
                val body = remoteMessage.data["body"]

                showNotification(title!!, body!!)
            }
        } catch (exception: NullPointerException) {
            exception.printStackTrace()
        }

    }


    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    companion object {

        fun Context.showNotification(title: String, body: String) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Notification channels exist only from API 26, and the builder below posts to this
            // same channel ID.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel("firebaseNotifications", "Push notifications", NotificationManager.IMPORTANCE_DEFAULT)

                notificationChannel.description = "Our news"
                notificationChannel.enableLights(true)
                notificationChannel.lightColor = Color.BLUE
                notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
                notificationManager.createNotificationChannel(notificationChannel)
            }

            val builder = NotificationCompat.Builder(this, "firebaseNotifications")

            val icon = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).icon

            builder.setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(icon)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setContentInfo("Info")

            builder.setContentIntent(PendingIntent.getActivity(
                    this,
                    0,
                    packageManager.getLaunchIntentForPackage(applicationContext.packageName),
                    0
            ))

            // A random ID gives each message its own notification instead of replacing an earlier
            // one.
            notificationManager.notify(Random().nextInt(), builder.build())

        }

    }

}
