package com.jalvibex.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notification.NotificationHelper

/**
 * Target of the periodic alarm: shows the notification whose config the PERIODIC path stored,
 * while its remote enable key is on.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val notificationHelper = NotificationHelper(context)
        notificationHelper.restoreConfig()?.let {
            if (notificationHelper.isEnabled()) notificationHelper.show(it)
        }
    }
}
