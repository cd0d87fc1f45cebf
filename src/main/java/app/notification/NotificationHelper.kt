/*
 * Builds, shows and schedules notifications whose title, message, enable flag and frequency are
 * read from RemoteConfig under configured keys. Callers chain setSmallIcon, configure and
 * optionally setPendingActivity, then call send. On the main thread, send checks the remote enable
 * flag, creates channels, and then either shows a default notification or saves the periodic
 * config and enable key to shared preferences and schedules a repeating alarm to AlarmReceiver.
 * restoreConfig and isEnabled read that saved state back, and show records each periodic trigger
 * time so scheduleRepeating can keep later alarms on the same rhythm.
 */
package app.notification

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.gson.Gson
import com.jalvibex.notification.AlarmReceiver

import dalsadex.remoteconfig.RemoteConfig
import dalsadex.remoteconfig.checkIntent

import subscription.EasySubscription

import threading.MainThread

@Suppress("MayBeConstant")
class NotificationHelper(private val context: Context) {

    /**
     * The key fields are set by configure or restoreConfig; reading them before either call
     * throws.
     */
    private lateinit var titleKey: String
    private lateinit var messageKey: String
    private var frequencyKey: String? = null
    private lateinit var enableKey: String

    private val notificationManager = NotificationManagerCompat.from(context)
    private val gson = Gson()
    private val tag = "Notification"
    private val LAST_TRIGGERED_TIME_KEY = "last_triggered_time"
    private val FREQUENCY_KEY = "frequency"
    private val PREFS_NAME = "shared_pref"
    private val NOTIFICATION_KEY = "notification"
    private val ENABLE_KEY_NAME = "enable_key"
    private val FORCE_ENABLE_KEY = "force_enable"

    private val preferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * This one editor is shared by every write, and each write is committed with apply.
     */
    private val editor = preferences.edit()

    lateinit var intent: Intent

    private var smallIconId: Int? = null

    /**
     * requestCode identifies the alarm PendingIntent. activityRequestCode is both the activity
     * PendingIntent code and the notification id, so each new notification replaces the one shown
     * before it.
     */
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
    private val requestCode = 1
    private val activityRequestCode = 9000
    /**
     * This list persists across send calls and is only ever added to.
     */
    private val notificationTypes = mutableListOf<NotificationType>()

    enum class NotificationType(val channelId: String, val channelName: String) {
        DEFAULT("1", "Default Notification"),
        PERIODIC("2", "Periodic Notification")
    }

    /**
     * Accepts a saved config only if its title and message keys are non-empty, and copies its keys
     * into this helper so formatTitle and formatMessage can use them.
     */
    fun restoreConfig(): NotificationConfig? {
        val config = loadConfig()
        if (config != null && !config.messageKey.isNullOrEmpty() && !config.titleKey.isNullOrEmpty()) {
            messageKey = config.messageKey
            titleKey = config.titleKey
            frequencyKey = config.frequencyKey
            return config
        }
        return null
    }

    fun isEnabled(): Boolean {
        // Uses the enable key name saved by the periodic path; if none was saved, the result is
        // false.
        return preferences.getString(ENABLE_KEY_NAME, null)?.let { RemoteConfig.getBoolean(it) } ?: false
    }

    fun setSmallIcon(smallIcon: Int): NotificationHelper = apply { smallIconId = smallIcon }

    /**
     * A periodic notification stores the current time and the remote frequency. The frequency
     * lookup throws when no frequency key is set.
     */
    fun show(notification: NotificationConfig) {

        if (notification.notificationType.name == "PERIODIC") {
            editor.putLong(LAST_TRIGGERED_TIME_KEY, System.currentTimeMillis())
                .putLong(FREQUENCY_KEY, parseFrequency()!!).apply()
        }

        // The default type is silent and has no sound; both types use high priority and are
        // dismissed when tapped.
        val configure = NotificationCompat.Builder(context, notification.notificationType.channelId)
            .setSmallIcon(notification.getSmallIcon())
            .setContentTitle(formatTitle())
            .setContentText(formatMessage())
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOnlyAlertOnce(true)
            .setSilent(notification.notificationType == NotificationType.DEFAULT)
            .setContentIntent(createContentIntent())
            .setAutoCancel(true)
            .apply {
                if (notification.notificationType == NotificationType.DEFAULT) {
                    setSound(null)
                }
            }

        MainThread.post(context) {
            notificationManager.notify(activityRequestCode, configure.build())
        }
    }

    fun <T> setPendingActivity(pendingActivityClass: Class<T>): NotificationHelper {
        intent = Intent(context, pendingActivityClass)
        return this
    }

    /**
     * All processing is posted to the main thread, so send returns before anything is checked or
     * shown.
     */
    fun send() {
        MainThread.post(context) {
            processNotifications()
        }
    }

    /**
     * configure must run before send, because processNotifications reads enableKey without
     * checking it. A null frequencyKey selects the default type instead of the periodic one.
     */
    fun configure(
        enableKey: String,
        titleKey: String,
        messageKey: String,
        frequencyKey: String?
    ): NotificationHelper = apply {
        this.enableKey = enableKey
        this.titleKey = titleKey
        this.messageKey = messageKey
        this.frequencyKey = frequencyKey
    }

    private fun buildConfig(notificationType: NotificationType): NotificationConfig {
        return NotificationConfig(
            titleKey,
            messageKey,
            frequencyKey,
            smallIconId!!,
            notificationType,
        )
    }

    /**
     * A frequency key makes the notification periodic; otherwise default is added once.
     */
    private fun addNotificationTypes() {
        if (frequencyKey != null) {
            notificationTypes.add(NotificationType.PERIODIC)
        } else if (!notificationTypes.contains(NotificationType.DEFAULT)) {
            notificationTypes.add(NotificationType.DEFAULT)
        }
    }

    private fun processNotifications() {
        if (!::titleKey.isInitialized || !::messageKey.isInitialized) {
            Log.e(
                tag, "show: ", IllegalArgumentException(
                    "need remote key values"
                )
            )
            return
        }


        // When the remote flag is off, the alarm is cancelled only if a valid periodic config was
        // saved earlier.
        if (!RemoteConfig.getBoolean(enableKey)) {
            restoreConfig()?.let {
                alarmManager?.cancel(createAlarmIntent())
            }
            return
        }

        addNotificationTypes()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannels(notificationTypes)
        }

        for (type in notificationTypes) {

            when (type) {
                NotificationType.DEFAULT -> {
                    // Showing is on by default: it is skipped only if the force-enable preference
                    // was stored as false.
                    if (preferences.getBoolean(FORCE_ENABLE_KEY, true)) {
                        show(buildConfig(type))
                    }
                }

                NotificationType.PERIODIC -> {
                    // Subscribers get no periodic notification, and this return also ends the loop
                    // over types.
                    if (EasySubscription.isSubscribed())
                        return

                    // Saving the enable key name and the config lets isEnabled and restoreConfig
                    // work later from the stored state alone.
                    editor.putString(ENABLE_KEY_NAME, enableKey).apply()

                    saveConfig(buildConfig(type))

                    val lastTriggeredTime = preferences.getLong(LAST_TRIGGERED_TIME_KEY, -1L)
                    // Scheduling happens only while no trigger time has been recorded, meaning
                    // show has not yet run for a periodic notification.
                    if (lastTriggeredTime == -1L) {
                        val interval = parseFrequency()
                        // Since lastTriggeredTime is -1 here, the old alarm is cancelled unless
                        // the remote frequency is exactly -1.
                        if (interval == null || lastTriggeredTime != interval) {
                            alarmManager?.cancel(createAlarmIntent())
                        }
                        scheduleRepeating()
                    }
                }

            }
        }
    }

    private fun scheduleRepeating() {
        // A frequency of 0 hours schedules nothing; a null frequency key throws.
        val frequencyInHours = RemoteConfig.getLong(frequencyKey!!)
            .takeIf { it != 0L } ?: return

        // With no recorded trigger, the current time is used, so the first alarm fires one full
        // interval from now.
        val lastTriggeredTime = preferences.getLong(LAST_TRIGGERED_TIME_KEY, System.currentTimeMillis())
        val frequencyInMillis = frequencyInHours * 60 * 60 * 1000

        // Keep the next trigger aligned with the schedule started at the last trigger.
        val timeSinceLastTrigger = System.currentTimeMillis() - lastTriggeredTime
        // Example: with a 6-hour frequency (21,600,000 ms) and 15 hours since the last trigger
        // (54,000,000 ms), the remainder is 10,800,000 ms, so the next alarm fires in 3 hours.
        val timeUntilNextTrigger = frequencyInMillis - (timeSinceLastTrigger % frequencyInMillis)

        val nextTriggerTime = System.currentTimeMillis() + timeUntilNextTrigger

        alarmManager?.setRepeating(
            AlarmManager.RTC_WAKEUP,
            nextTriggerTime,
            frequencyInMillis,
            createAlarmIntent()
        )
    }

    private fun formatTitle(): String {
        return RemoteConfig.getString(titleKey)
    }

    private fun formatMessage(): String {
        return RemoteConfig.getString(messageKey)
    }

    private fun parseFrequency(): Long? {
        return frequencyKey?.let {
            RemoteConfig.getLong(it)
        }
    }

    private fun createContentIntent(): PendingIntent {
        // The app's launch intent is the default target; an intent set by setPendingActivity
        // replaces it, and the flag extra marks the launch as coming from a notification. If
        // neither intent exists, this throws.
        var launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        checkIntent(launchIntent)
        if (::intent.isInitialized) {
            launchIntent = intent
            checkIntent(launchIntent)
        }
        launchIntent?.putExtra(NOTIFICATION_KEY, true)
        return createPendingIntent(launchIntent!!)
    }

    private fun createAlarmIntent(): PendingIntent {
        // The same request code and receiver intent give the same PendingIntent each time, so
        // cancel matches the alarm that setRepeating registered.
        val intent = Intent(context, AlarmReceiver::class.java)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannels(notificationTypeList: List<NotificationType>) {
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        for (notificationType in notificationTypeList) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(
                notificationType.channelId,
                notificationType.channelName,
                importance
            )

            if (notificationType == NotificationType.DEFAULT) {
                channel.setSound(null, null)
            }

            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Serialization errors are logged and swallowed, which leaves the earlier saved config in
     * place.
     */
    private fun saveConfig(notification: NotificationConfig) {
        try {
            gson.toJson(notification).apply {
                editor.putString(NOTIFICATION_KEY, this).apply()
            }
        } catch (e: Exception) {
            Log.e(tag, e.message.toString())
        }
    }

    /**
     * Missing JSON returns null, and JSON that fails to parse is logged and also returns null.
     */
    private fun loadConfig(): NotificationConfig? {
        val json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(NOTIFICATION_KEY, null)

        return json?.let {
            try {
                Gson().fromJson(it, NotificationConfig::class.java)
            } catch (e: Exception) {
                Log.e(tag, e.message.toString())
                null
            }
        }
    }

    private fun createPendingIntent(intent: Intent): PendingIntent {
        // These flags start the target activity in a fresh task and clear any existing one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                context,
                activityRequestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                activityRequestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }
}
