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
        val isComment = message.data["type"] == "comment"
        val isGallery = message.data["type"] == "gallery"
        val isArticle = message.data["type"] == "article"

        val articleId = message.data["article_id"]
        val commentId = message.data["comment_id"]
        val galleryItemId = message.data["gallery_item_id"]

        // The links use the host and paths of the deep links the navigation graph registers.
        val url = if (isComment) {
            "https://app.portal.example/article/home/${articleId}/comment/${commentId}"
        } else if (isGallery) {
            "https://app.portal.example/article/home/${articleId}/gallery/${galleryItemId}"
        } else if (isArticle) {
            "https://app.portal.example/article/home/${articleId}"
        } else null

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
}
