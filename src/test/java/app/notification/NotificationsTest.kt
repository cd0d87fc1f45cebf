/*
 * Robolectric tests of NotificationHelper, with the app's remote-config defaults registered and
 * RemoteConfig initialized. Each test sends both notifications, then reads the posted
 * notifications and scheduled alarms from shadow services. A non-subscriber gets the default
 * notification on channel 1 and a daily alarm whose AlarmReceiver posts the periodic one on
 * channel 2. A subscriber gets the default notification and no alarm.
 */
package app.notification

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import app.resources.DrawableResources
import app.core.RemoteConfig as AppFlags
import com.jalvibex.notification.AlarmReceiver
import dalsadex.remoteconfig.DefaultValues
import dalsadex.remoteconfig.RemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.setPaid

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    @Before
    fun setUp() {
        // build() registers these defaults as the instance RemoteConfig reads when it initializes,
        // so it must come before initialize.
        DefaultValues.Builder(AppFlags.Defaults).build()
        RemoteConfig.initialize(app, false) {}
        // The launcher activity the periodic notification opens.
        val launcher = ComponentName(app, Activity::class.java)
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        // The MAIN/LAUNCHER filter is what lets the package manager give a launch intent for the
        // package.
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // Drains the main looper, so anything initialize queued there has run before a test
        // starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The two notifications as MainActivity.setupNotifications sends them. */
    private fun setupNotifications() {
        // The default notification gets no hour key and the periodic one gets
        // periodic_notification_hour. The tests show that the first posts at once and the second
        // schedules a daily alarm.
        NotificationHelper(app).configure("default_notification_enable", "default_notification_title", "default_notification_text", null).setSmallIcon(DrawableResources.notif_icon).setPendingActivity(Activity::class.java).send()
        NotificationHelper(app).configure("periodic_notification_enable", "periodic_notification_title", "periodic_notification_text", "periodic_notification_hour").setSmallIcon(DrawableResources.notif_icon).setPendingActivity(Activity::class.java).send()
        // Runs whatever send queued on the main looper before the shadows are read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun nonSubscriberGetsTheDefaultNotificationAndTheDailyAlarmWhoseReceiverPostsThePeriodicOne() {
        setPaid(app, false)
        setupNotifications()

        // single() fails unless exactly one notification was posted, so the periodic one must not
        // be posted yet.
        val posted = notifications.allNotifications.single()
        assertEquals("1", posted.channelId)
        assertEquals(RemoteConfig.getString("default_notification_title"), shadowOf(posted).contentTitle)
        val alarm = alarms.scheduledAlarms.single()
        // The alarm repeats every 24 * 60 * 60 * 1000 = 86,400,000 ms, which is one day.
        assertEquals(24 * 60 * 60 * 1000L, alarm.interval)
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component?.className)

        // Clears the default notification, so single() below sees only what the receiver posts.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        // Hands the alarm's saved intent straight to a new AlarmReceiver, in place of the alarm
        // firing.
        AlarmReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)
        shadowOf(Looper.getMainLooper()).idle()
        val periodic = notifications.allNotifications.single()
        assertEquals("2", periodic.channelId)
        assertEquals(RemoteConfig.getString("periodic_notification_title"), shadowOf(periodic).contentTitle)
    }

    @Test
    fun subscriberGetsTheDefaultNotificationButNoPeriodicAlarm() {
        // Paid status is true only while sending and is reset afterwards, which shows the alarm
        // decision is made at send time.
        setPaid(app, true)
        setupNotifications()
        setPaid(app, false)

        assertEquals("1", notifications.allNotifications.single().channelId)
        // The default notification is still posted, but no alarm was scheduled for the subscriber.
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}
