/*
 * Serializable settings for one notification, holding remote-config key names, an icon resource
 * and a type; NotificationHelper stores them as JSON.
 */
package app.notification

import com.fenleno.coding.education.R
import java.io.Serializable

data class NotificationConfig(
    val titleKey: String? = null,
    val messageKey: String? = null,
    val frequencyKey: String? = null,
    private val smallIcon: Int = R.drawable.periodic_notification_small_icon,
    val notificationType: NotificationHelper.NotificationType = NotificationHelper.NotificationType.DEFAULT
) : Serializable {
    /**
     * A stored icon id of zero or less falls back to the default small icon.
     */
    fun getSmallIcon(): Int = smallIcon.takeIf { it > 0 } ?: R.drawable.periodic_notification_small_icon
}
