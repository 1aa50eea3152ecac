/*
 * Posts a high-importance notification reporting a successful update, with the product name and
 * version formatted into its text; tapping it opens MainActivity. On API 26 and later it registers
 * the channel "NotificationChanelId" on every call before building, while older versions use the
 * builder without a channel. The fixed id 0 means each call replaces the previous notification.
 */
package com.renvetro.twsheadphonecontroller.tool

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.renvetro.twsheadphonecontroller.ExpansionApplication
import com.renvetro.twsheadphonecontroller.R
import com.renvetro.twsheadphonecontroller.activity.MainActivity

object NotificationControl {

    fun show(productName: String, version: String) {
        val builder:NotificationCompat.Builder
        // Channels exist only from API 26, and the id given to the builder must match the id
        // registered here, or the notification is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The user-visible name of the channel.
            val userVisibleName = ExpansionApplication.instance.getString(R.string.AboutViewController_infomationTitle)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel("NotificationChanelId", userVisibleName, importance)
            // Lets the full content appear on the lock screen.
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            mChannel.enableVibration(true)

            val mNotificationManager = ExpansionApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.createNotificationChannel(mChannel)
            builder = NotificationCompat.Builder(ExpansionApplication.instance, "NotificationChanelId")
        } else {
            builder = NotificationCompat.Builder(ExpansionApplication.instance)
        }
        builder.setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(ExpansionApplication.instance.getString(R.string.UpdateProgresViewController_Notification_Title_Success))
            .setContentText(ExpansionApplication.instance.getString(R.string.UpdateProgresViewController_Notification_MessageFormatAndroid_Success, productName, version))
            .setDefaults(Notification.DEFAULT_ALL)
            .setAutoCancel(true)
            .setWhen(System.currentTimeMillis())
            .setContentIntent(PendingIntent.getActivity(ExpansionApplication.instance, 0, Intent(ExpansionApplication.instance, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE))

        val compat = NotificationManagerCompat.from(ExpansionApplication.instance)
        compat.notify(0, builder.build())
    }

}
