package com.pelsanex.framework.firebase

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.pelsanex.percentagecalculator.R
import com.pelsanex.percentagecalculator.ui.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {

    private val service = Robolectric.buildService(MessagingService::class.java).create().get()

    private fun notifications() =
        shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun dataAndNotificationMessagesEachPostANotificationThatOpensTheApp() {
        service.onMessageReceived(RemoteMessage.Builder("x").addData("title", "Sale").addData("body", "Half off").build())
        val notificationMessage = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "News")
            putString("gcm.n.body", "Version 2")
        }
        service.onMessageReceived(RemoteMessage(notificationMessage))

        val shown = notifications().map {
            it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() to it.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        }
        assertEquals(setOf("Sale" to "Half off", "News" to "Version 2"), shown.toSet())
        for (notification in notifications()) {
            assertEquals("firebaseNotifications", notification.channelId)
            assertEquals(R.drawable.ic_launcher, notification.smallIcon.resId)
            assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        }
    }

    @Test
    fun messageWithoutBodyIsDropped() {
        service.onMessageReceived(RemoteMessage.Builder("x").addData("title", "Sale").build())
        assertTrue(notifications().isEmpty())
    }
}
