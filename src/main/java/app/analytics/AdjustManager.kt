/*
 * Reports revenue events to the Adjust SDK, mostly values derived from a cumulative CPM float kept
 * in the shared preferences returned by RepositoryModule.getDalsadexPrefs. initialize must run
 * first: it fills the object's lateinit fields, registers the object for activity lifecycle
 * callbacks and starts the SDK. When an instance of the watched activity class is created, the
 * first-session and each-session events fire from onActivityCreated. The time-session event is
 * triggered from outside through sendTimeSessionEvent. All of these paths end in
 * trackRevenueEvent, and an empty event id only logs a debug line.
 */
package app.analytics

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.lifecycle.LifecycleObserver

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel

import dalsadex.RepositoryModule
import dalsadex.remoteconfig.logDebug
import dalsadex.remoteconfig.RemoteConfig

/**
 * The object holds the Application in a static field, which is why the static-field-leak lint
 * warning is suppressed.
 */
@SuppressLint("StaticFieldLeak")
object AdjustManager : Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private lateinit var revenueMap: Map<Int, String>
    private lateinit var mAppActivity: Class<*>
    /**
     * Maps a duration string to an Adjust event token; it is assigned only when initialize
     * receives a non-null multiplier map.
     */
    private lateinit var multiplierRevenueMap: Map<String, String>
    private lateinit var mApplication: Application

    /**
     * Returns the finished AdjustConfig to the caller. Debug mode selects the sandbox environment
     * with verbose logging, and any other call selects production with info logging.
     */
    fun initialize(
        application: Application,
        appActivity: Class<*>,
        appToken: String,
        debugMode: Boolean,
        revenueMap: Map<Int, String>,
        multiplierMap: Map<String, String>? = null
    ): AdjustConfig {
        val isTokenEmpty = appToken.isEmpty()
        // An empty token is rejected only outside debug mode, so a debug build may start the SDK
        // with an empty token.
        if (!debugMode and isTokenEmpty) {
            throw Error("Adjust app token cannot be empty")
        }
        this.mApplication = application
        this.mAppActivity = appActivity
        this.revenueMap = revenueMap
        multiplierMap?.let { this.multiplierRevenueMap = it }
        // Registration happens here, so activities created after initialize reach
        // onActivityCreated.
        application.registerActivityLifecycleCallbacks(this)

        val environment = if (debugMode)
            AdjustConfig.ENVIRONMENT_SANDBOX
        else
            AdjustConfig.ENVIRONMENT_PRODUCTION
        val logLevel = if (debugMode)
            LogLevel.VERBOSE
        else
            LogLevel.INFO
        // Reads the manifest meta-data of the app's own package; the Facebook app id is forwarded
        // to Adjust only when it is present and not blank.
        val appInfo = application.packageManager.getApplicationInfo(
            application.packageName,
            PackageManager.GET_META_DATA
        )
        val facebookAppId: String? = appInfo.metaData?.getString("com.facebook.sdk.ApplicationId")
        val config = AdjustConfig(application, appToken, environment)
        if (facebookAppId.isNullOrBlank()) {
            logDebug("AdjustManager init() facebookAppId is empty")
        } else {
            config.setFbAppId(facebookAppId)
        }
        config.setLogLevel(logLevel)
        // initSdk receives the finished config, so setFbAppId and setLogLevel have to be applied
        // before this line.
        Adjust.initSdk(config)
        Adjust.enable()
        return config
    }

    /**
     * Looks up the event token for the duration key. When the key is absent or the currency is
     * null, nothing is sent and only a debug line is logged.
     */
    fun trackMultiplierEvent(duration: String, multiplierRevenue: Double, currency: String?) {
        val eventCode = multiplierRevenueMap[duration]
        if (eventCode != null) {
            if (currency != null) {
                trackRevenueEvent(eventCode, multiplierRevenue, currency)
            } else {
                logDebug("AdjustManager multiplierTrackEvent() currency is empty")
            }
        } else {
            logDebug("AdjustManager multiplierTrackEvent() Multiplier id is empty")
        }
    }

    /**
     * Every revenue event in this object reaches Adjust through this method, and the currency is
     * passed on unchanged, including null.
     */
    fun trackRevenueEvent(id: String, revenue: Double, currency: String?) {
        val event = AdjustEvent(id)
        event.setRevenue(revenue, currency)
        Adjust.trackEvent(event)
    }

    //region Each Session
    private fun sendEachSessionEvent(activity: Activity, currency: String = "USD") {
        // Each-session revenue is the CPM gained since the previous each-session report: with
        // cumulative_cpm 2500 and cumulative_last_cpm 1500, the event carries (2500 - 1500) / 1000
        // = 1.0.
        val eventId = RemoteConfig.getString("event_id_each_session")
        val cumulativeCPM =
            RepositoryModule.getDalsadexPrefs(activity).getFloat("cumulative_cpm", 0f)
        // Dividing by 1000.0 widens the Float to a Double and turns the CPM total into revenue
        // units.
        val currentCumulativeRevenue = cumulativeCPM / 1000.0
        val lastRevenuePreference =
            RepositoryModule.getDalsadexPrefs(activity).getFloat("cumulative_last_cpm", 0f)
        val lastCumulativeRevenue = lastRevenuePreference / 1000.0
        val cumulativeRevenue = currentCumulativeRevenue - lastCumulativeRevenue
        logDebug("AdjustManager sendEachSessionEvent() eventId : $eventId")
        logDebug("AdjustManager sendEachSessionEvent() currentCumulativeCPM : $cumulativeCPM")
        logDebug("AdjustManager sendEachSessionEvent() currentCumulativeRevenue : $currentCumulativeRevenue")
        logDebug("AdjustManager sendEachSessionEvent() lastCumulativeCPM : $lastRevenuePreference")
        logDebug("AdjustManager sendEachSessionEvent() lastCumulativeRevenue : $lastCumulativeRevenue")
        logDebug("AdjustManager sendEachSessionEvent() cumulativeCPM : ${cumulativeCPM - lastRevenuePreference}")
        logDebug("AdjustManager sendEachSessionEvent() cumulativeRevenue : $cumulativeRevenue")
        // The baseline is saved before the empty-id check, so a session with no configured event
        // id still moves the baseline, and that session's delta is not included in any later
        // report.
        RepositoryModule
            .getDalsadexPrefs(activity)
            .edit()
            .putFloat("cumulative_last_cpm", cumulativeCPM)
            .apply()
        if (eventId.isEmpty()) {
            logDebug("AdjustManager sendEachSessionEvent() eventId is empty")
        } else {
            trackRevenueEvent(eventId, cumulativeRevenue, currency)
        }
    }
    //endregion

    //region First Session
    private fun sendFirstSessionEvent(activity: Activity, currency: String = "USD") {
        // Sends only when RepositoryModule.consumeFirstSession returns true, and it reports the
        // full cumulative total rather than a delta, so 800 CPM becomes 0.8.
        if (RepositoryModule.consumeFirstSession(activity)) {
            val eventId =
                RemoteConfig.getString("event_id_first_session")
            val cumulativeCPM =
                RepositoryModule.getDalsadexPrefs(activity).getFloat("cumulative_cpm", 0f)
            val cumulativeRevenue = cumulativeCPM / 1000.0
            logDebug("AdjustManager sendFirstSessionEvent() eventId : $eventId")
            logDebug("AdjustManager sendFirstSessionEvent() cumulativeCPM : $cumulativeCPM")
            logDebug("AdjustManager sendFirstSessionEvent() cumulativeRevenue : $cumulativeRevenue")
            if (eventId.isEmpty()) {
                logDebug("AdjustManager sendFirstSessionEvent() eventId is empty")
            } else {
                trackRevenueEvent(eventId, cumulativeRevenue, currency)
            }
        }
    }
    //endregion

    //region Time Session
    fun sendTimeSessionEvent(eventId: String, currency: String? = "USD") {
        // Reads preferences through the stored application, so initialize must have run first.
        // Like the first-session event, it reports the whole cumulative total divided by 1000.
        val cumulativeCPM =
            RepositoryModule.getDalsadexPrefs(mApplication).getFloat("cumulative_cpm", 0f)
        val cumulativeRevenue = cumulativeCPM / 1000.0
        logDebug("AdjustManager sendTimeSessionEvent() eventId : $eventId")
        logDebug("AdjustManager sendTimeSessionEvent() cumulativeCPM : $cumulativeCPM")
        logDebug("AdjustManager sendTimeSessionEvent() cumulativeRevenue : $cumulativeRevenue")
        if (eventId.isEmpty()) {
            logDebug("AdjustManager sendTimeSessionEvent() eventId is empty")
        } else {
            trackRevenueEvent(eventId, cumulativeRevenue, currency)
        }
    }
    //endregion

    //region Activity Lifecycle Callbacks
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only instances of the exact class passed to initialize qualify, because the check
        // compares javaClass for equality and subclasses do not match.
        if (activity.javaClass == mAppActivity) {
            sendFirstSessionEvent(activity)
        }
        // A non-null savedInstanceState means the activity is being recreated from saved state, so
        // the each-session event is skipped then. The first-session check above still runs on
        // every creation of the watched class.
        if ((activity.javaClass == mAppActivity) && savedInstanceState == null) {
            sendEachSessionEvent(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // Not Used
    }

    override fun onActivityResumed(activity: Activity) {
        // Not Used
    }

    override fun onActivityPaused(activity: Activity) {
        // Not Used
    }

    override fun onActivityStopped(activity: Activity) {
        // Not Used
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Not Used
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Not Used
    }
    //endregion
}
