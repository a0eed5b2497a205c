package com.brisadex.myboss.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.brisadex.myboss.MainActivity
import com.brisadex.myboss.R
import kotlin.random.Random

class MessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val url = link(message.data)

        // Unknown or missing "type" values open MainActivity instead of a deep link.
        val detailsIntent = if (url == null) {
            Intent(this, MainActivity::class.java)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }
        // Request code 0 is shared, but intents with different data URIs still get separate
        // PendingIntents.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, detailsIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = getString(R.string.notification_channel_id)

        val notificationBuilder =
            NotificationCompat.Builder(this, channelId).setContentTitle(message.notification?.title)
                .setContentText(message.notification?.body)
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true).setContentIntent(pendingIntent)

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26; creating one that already exists leaves it unchanged,
        // so calling this on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                getString(R.string.notification_channel_id),
                NotificationManager.IMPORTANCE_DEFAULT
            )

            manager.createNotificationChannel(channel)
        }

        // A random id makes each message post a new notification instead of replacing the last
        // one.
        manager.notify(Random.nextInt(), notificationBuilder.build())
    }

    companion object {
        /**
         * The deep link for a push message's data, or null for an unknown or missing "type". A
         * launch from a notification the system showed while the app was in the background
         * carries the same keys as intent extras.
         */
        fun link(data: Map<String, String?>): String? {
            val isComment = data["type"] == "comment"
            val isGallery = data["type"] == "gallery"
            val isArticle = data["type"] == "article"

            val articleId = data["article_id"]
            // The message has no key of its own for a gallery item: for type "gallery" comment_id
            // carries the gallery item's id.
            val commentId = data["comment_id"]

            // The links use the host and paths of the deep links the navigation graph registers.
            return if (isComment) {
                "https://app.portal.example/article/home/${articleId}/comment/${commentId}"
            } else if (isGallery) {
                "https://app.portal.example/article/home/${articleId}/gallery/${commentId}"
            } else if (isArticle) {
                "https://app.portal.example/article/home/${articleId}"
            } else null
        }
    }
}
