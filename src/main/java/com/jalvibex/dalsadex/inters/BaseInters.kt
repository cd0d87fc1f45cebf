/*
 * Runs one full-screen ad flow for a host activity. execute stores the event and the continuation,
 * passes a gate, and then loads, shows, shows under click and time limits, or starts listening for
 * process foreground events. Subclasses supply load, canShow and onShow, and report back through
 * onAdReady, onLoadFailed and onInterDismissed. Those callbacks log analytics, notify the listener
 * and continue the flow through nextAction or navigateNext. The callbacks that start registers
 * track whether the host activity is paused, which blocks navigation, and remove the observers
 * when the host is destroyed. Click and show counts live in the shared FrequencyCounter, so they
 * carry over between instances.
 */
package com.jalvibex.dalsadex.inters

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.analytics.FirebaseAnalytics
import frequency.FrequencyCounter
import delay.DelayRunner
import listener.InterListener
import config.FallbackConfig
import utils.ActivityUtils
import utils.TestIdProvider

abstract class BaseInters<T, I> : LifecycleObserver {

    /**Variables:**/
    private var delayMillis: Long = 1500

    /**
     * execute creates this through HandlerFactory. Its pending messages are cleared whenever any
     * activity pauses or is destroyed.
     */
    private var handler: Handler? = null

    private var listener: InterListener? = null
    private var loadedAd: I? = null
    private var activity: Activity? = null
    private var delayActivity: Activity? = null

    private var nextActivityClass: Class<*>? = null
    private var nextActivityIntent: Intent? = null
    /**
     * The continuation that runs when the ad flow ends. In navigateNext it takes priority over
     * nextActivityClass and nextActivityIntent.
     */
    private var nextAction: Runnable? = null
    /**
     * navigateNext runs this after it has run nextAction or started the next activity.
     */
    private var emitEventAction: Runnable? = null

    /**
     * TestIdProvider.parseDuration parses this into N, and shouldSkipInters lets one ShowMore ad
     * through per N counted clicks.
     */
    private var frequencyRule: String? = null
    /**
     * If this parses to a positive value, it sets the click count at which the first counted
     * ShowMore ad appears. Otherwise N is used.
     */
    private var fallbackFrequencyRule: String? = null
    private var placementId: String? = null
    private var intersEvent: InterEvent? = null
    private var appInBackground: Boolean = false
    private var isSuppressed: Boolean = false
    private var needsReload: Boolean = false
    /**
     * While this is true and no clicks are counted yet, the first ShowMore call shows without
     * counting a click.
     */
    private var firstShowPending = false
    private var lastAdTime: Long = 0
    private var showStartTime: Long = 0
    private var adUnitId: String? = null
    private var delayEnabled = false
    /**
     * This starts at construction time, so a ShowMore call made within intervalMillis of creating
     * the object is dropped.
     */
    private var lastShowTime: Long = System.currentTimeMillis()
    private var resetOnForeground = false
    private var noTestId = false
    private val tag: String = "BaseInters"

    /**Properties:**/
    private val analytics by lazy {
        FirebaseAnalytics.getInstance(activity!!)
    }

    /**Abstract functions:**/
    abstract fun load(): T
    abstract fun canShow(): Boolean
    abstract fun onShow()

    protected open fun onActivityAttached(activity: Activity?) {}

    protected fun getFallbackConfig(): FallbackConfig? {
        return null
    }

    /**Private functions:**/
    private fun registerLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        load()
    }

    private fun showOrNavigate() {
        if (canShow()) {
            showInters()
        } else {
            navigateNext()
        }
    }

    private fun showMoreInters() {
        // A skipped click reloads only when the last load failed, and it always continues to
        // nextAction.
        if (shouldSkipInters()) {
            if (needsReload) {
                load()
            }
            nextAction?.run()
            return
        }

        if (!canShow()) {
            logInters("The inters showMore is not shown because of inters is NULL!")
            // This undoes the increment from shouldSkipInters, so the next click tries the same
            // slot again while a new load starts.
            FrequencyCounter.clickCount--
            load()
            nextAction?.run()
            return
        }

        showInters()
    }

    private fun showInters() {
        // The start time is taken before the optional delay, so the time2 that logAdDisplayed logs
        // includes that delay.
        showStartTime = System.currentTimeMillis()
        runWithDelay {
            logAdDisplayed()
            onShow()

            FrequencyCounter.showCount++
            logInters("The inters show is called")
        }
    }

    private fun shouldSkipInters(): Boolean {
        val maximumNumberPerSession = frequencyRule?.let { TestIdProvider.parseDuration(it) } ?: return false

        // When N is 1 or less, or when no rule is set, no click is ever skipped.
        if (maximumNumberPerSession <= 1) {
            return false
        }

        if (firstShowPending && FrequencyCounter.clickCount == 0) {
            firstShowPending = false
            return false
        }

        // With N=3 and no fallback, counted clicks 1 and 2 skip, 3 shows, 4 and 5 skip, and 6
        // shows. With a fallback of 2, click 1 skips, 2 shows, 3 and 4 skip, and 5 shows.
        val maximumNumberPerSession2 = getFallbackMaxNumberPerSession(maximumNumberPerSession)

        FrequencyCounter.clickCount++

        // Show inters every number Inters/Session
        if (FrequencyCounter.clickCount < maximumNumberPerSession2) {
            logInters("The inters click frequency : ${FrequencyCounter.clickCount % maximumNumberPerSession}/$maximumNumberPerSession")
            return true
        } else if (FrequencyCounter.clickCount >= maximumNumberPerSession2
            && (FrequencyCounter.clickCount - maximumNumberPerSession2) % maximumNumberPerSession != 0L
        ) {
            logInters("The inters click frequency : ${(FrequencyCounter.clickCount - maximumNumberPerSession2) % maximumNumberPerSession}/$maximumNumberPerSession")
            return true
        }

        logInters("The inters click frequency : $maximumNumberPerSession/$maximumNumberPerSession")

        return false
    }

    /**
     * An empty fallback rule, or one that parses to zero or less, falls back to N.
     */
    private fun getFallbackMaxNumberPerSession(maximumNumberPerSession: Long) = if (TextUtils.isEmpty(fallbackFrequencyRule)) {
        maximumNumberPerSession
    } else {
        val parsedDuration = TestIdProvider.parseDuration(fallbackFrequencyRule!!)
        if (parsedDuration > 0) parsedDuration else maximumNumberPerSession
    }

    private fun showWithFrequency(event: InterEvent.ShowMore, action: () -> Unit) {
        val currentTime = System.currentTimeMillis()
        val interval = event.intervalMillis
        val timeSinceLastShow = currentTime - lastShowTime

        // Calls closer together than intervalMillis are dropped. lastShowTime moves forward only
        // when a call is accepted.
        if (timeSinceLastShow >= interval) {
            lastShowTime = currentTime
            action()
        } else {
            Log.d("DALSADEX", "showWithFrequency called too rapidly, it must be called at least $interval milliseconds apart, but it was called only $timeSinceLastShow milliseconds")
        }
    }

    private fun runWithDelay(runnable: Runnable) {
        if (delayEnabled && delayActivity != null) {
            DelayRunner.postDelayed(delayActivity!!, delayMillis, runnable)
        } else {
            runnable.run()
        }
    }

    private fun logAdLoaded() {
        // lastAdTime is set when a load starts. The elapsed time is clamped to 0–120000 ms, so a
        // zero lastAdTime logs 120000. The app-open events get their own event names.
        val elapsedTime = (System.currentTimeMillis() - lastAdTime).coerceIn(0, 120_000)
        val params = bundleOf(
            "time2" to elapsedTime,
        )
        val eventName = if (intersEvent == InterEvent.AppOpenStart || intersEvent == InterEvent.AppOpenForeground) {
            "ad_loaded_app_open_start"
        } else {
            "ad_loaded_inters"
        }
        FirebaseAnalytics.getInstance(activity!!).logEvent(eventName, params)
    }

    private fun logAdError() {
        val elapsedTime = (System.currentTimeMillis() - lastAdTime).coerceIn(0, 120_000)
        val params = bundleOf(
            "time2" to elapsedTime,
        )
        val eventName = if (intersEvent == InterEvent.AppOpenStart || intersEvent == InterEvent.AppOpenForeground) {
            "ad_error_app_open_start"
        } else {
            "ad_error_inters"
        }
        FirebaseAnalytics.getInstance(activity!!).logEvent(eventName, params)
    }

    private fun logAdDisplayed() {
        // Here the cap is 1800000 ms (30 minutes), measured from showStartTime.
        val elapsedTime = (System.currentTimeMillis() - showStartTime).coerceIn(0, 1_800_000)
        val params = bundleOf(
            "time2" to elapsedTime,
        )
        val eventName =
            if (intersEvent == InterEvent.AppOpenStart || intersEvent == InterEvent.AppOpenForeground)
                "ad_displayed_app_open_start"
            else
                "ad_displayed_inters"
        FirebaseAnalytics.getInstance(activity!!).logEvent(eventName, params)
    }

    /**Protected functions:**/
    protected fun setAppInBackground(appInBackground: Boolean) {
        this.appInBackground = appInBackground
    }

    protected fun getActivity(): Activity? {
        return activity
    }

    protected fun onLoadFailed(adError: String?, errorCode: Int?) {
        logAdError()
        loadedAd = null
        // needsReload makes the next skipped ShowMore click start a fresh load.
        needsReload = true

        listener?.onFailed(errorCode)
        logInters("Inters failed! Ad error code : $errorCode - message: $adError")
        // AppOpenStart moves on at once so the user is not held on the launch screen. Show runs
        // its continuation once and then clears it.
        if (intersEvent == InterEvent.AppOpenStart) navigateNext()
        if (intersEvent == InterEvent.Show) {
            nextAction?.run()
            nextAction = null
        }
    }

    protected fun isAppInBackground(): Boolean {
        return appInBackground
    }

    protected fun onAdReady() {
        logInters("The inters is ready.")
        logAdLoaded()
        needsReload = false
        listener?.onReady()

        // If it's App Open , show ad when it's ready
        if (intersEvent != InterEvent.AppOpenStart) return
        when {
            appInBackground -> {
                logInters("The inters can't be shown because of app background! onReady")
            }

            nextActivityClass == null && nextActivityIntent == null && nextAction == null -> {
                logInters("The inters can't be shown because of nextActivityClass and nextActivityIntent is NULL! onReady")
            }

            else -> showInters()
        }
    }

    protected fun onInterDismissed(result: String?) {
        loadedAd = null
        listener?.onDismissed(result)

        logInters("The inters was dismissed.")
        // nextAction runs here for Show, ShowMore and AppOpenForeground; other events run it in
        // navigateNext. It is cleared only for Show.
        if (intersEvent == InterEvent.Show || intersEvent is InterEvent.ShowMore || intersEvent == InterEvent.AppOpenForeground) {
            nextAction?.run()
        }
        if (intersEvent == InterEvent.Show) {
            nextAction = null
        }
        // ShowMore and AppOpenForeground preload the next ad and reset the load timer. Other
        // events go to navigateNext; for Show, nextAction is already cleared, so only a pending
        // activity target can still run.
        if (intersEvent is InterEvent.ShowMore || intersEvent == InterEvent.AppOpenForeground) {
            lastAdTime = System.currentTimeMillis()
            load()
        } else navigateNext()
    }

    protected fun getHandler(): Handler? {
        return handler
    }

    protected fun resolveTestId(testId: String): String {
        return if (!ActivityUtils.isTestDevice(activity) && !noTestId)
            // This branch needs adUnitId to be set, or the !! throws.
            TestIdProvider.getTestId(adUnitId!!)
        else testId
    }

    protected fun getLoadedAd(): I? {
        return loadedAd
    }

    protected fun setLoadedAd(loadedAd: I?) {
        this.loadedAd = loadedAd
    }

    /**Public functions:**/
    fun getIntersEvent(): InterEvent? {
        return intersEvent
    }

    fun navigateNext() {
        // Navigation waits while the host activity is paused. For AppOpenStart it resumes in
        // onActivityResumed.
        if (appInBackground) {
            logInters("The activity can't be gone next page because of app background!")
            return
        }
        if (nextAction != null) {
            nextAction?.run()
            emitEventAction?.run()
            return
        }

        if (nextActivityClass == null && nextActivityIntent == null) {
            logInters("The activity can't be gone next page because of nextActivityClass and nextActivityIntent is NULL!")
            return
        }

        // If it's show more event not call navigator
        if (intersEvent is InterEvent.ShowMore) {
            logInters("The activity can't be gone next page because of show more inters!")
            return
        }

        logInters("The inters next activity start and this activity finish!")

        // An explicit intent is used if one is set. Otherwise one is built from the class. The
        // host activity is then finished.
        if (nextActivityIntent == null) nextActivityIntent = Intent(activity, nextActivityClass)
        activity?.startActivity(nextActivityIntent)
        activity?.finish()

        // Clearing the targets means a second navigateNext call logs and returns instead of
        // starting the activity again.
        nextActivityClass = null
        nextActivityIntent = null
        emitEventAction?.run()
    }

    fun isSuppressed(): Boolean {
        return isSuppressed
    }

    fun getPlacementId(): String? {
        return placementId
    }

    fun getAnalytics(): FirebaseAnalytics {
        return analytics
    }

    fun setSuppressed(suppressed: Boolean) {
        this.isSuppressed = suppressed
    }

    fun setListener(listener: InterListener): T {
        this.listener = listener
        return this as T
    }

    fun setNextActivityClass(nextActivityClass: Class<*>?) {
        this.nextActivityClass = nextActivityClass
    }

    fun setEmitEvent(emitEvent: Runnable): T {
        this.emitEventAction = emitEvent
        return this as T
    }

    fun getListener(): InterListener? {
        return listener
    }

    fun logInters(message: String) {
        logWithTag("DALSADEX_INTERS", message)
    }

    fun logWithTag(tag: String, message: String) {
        Log.i(
            tag,
            activity?.run {
                // When activity is null, the message is the empty string.
                this::class.java.simpleName + " : " + (if (TextUtils.isEmpty(tag)) "" else "$tag : ") + message
            }.orEmpty()
        )
    }


    fun start(onInit: Runnable): T {
        // This registers the callbacks below on the host's application, so they see every
        // activity, not only the host.
        activity?.application?.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        setSuppressed(false)

        if (intersEvent is InterEvent.ShowMore) {
            FrequencyCounter.counterActive = false
        }
        onInit.run()
        return this as T
    }

    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityStopped(activity: Activity) {}

        // When the host comes back after a pause, only AppOpenStart resumes the navigation that
        // was blocked, and only if not suppressed. Every resume clears the background flag.
        override fun onActivityResumed(activity: Activity) {
            if (ActivityUtils.isSameActivity(this@BaseInters.activity, activity) && isAppInBackground()) {
                // Check next action of the Activity that placement ad
                if (intersEvent != InterEvent.AppOpenStart) {
                    setAppInBackground(false)
                    return
                }
                setAppInBackground(false)
                if (!isSuppressed()) navigateNext()
            }
            setAppInBackground(false)
        }

        override fun onActivityPaused(activity: Activity) {
            // Check next action of the Activity that placement ad
            logWithTag("LIFECYCLE_CALLBACK", "${activity::class.java.simpleName} activity paused.")
            // Only the host's pause marks the app as in background.
            if (ActivityUtils.isSameActivity(this@BaseInters.activity, activity)) {
                setAppInBackground(true)
            }
            handler?.removeCallbacksAndMessages(null)
        }

        override fun onActivityDestroyed(activity: Activity) {
            logWithTag("LIFECYCLE_CALLBACK", "${activity::class.java.simpleName} activity destroyed.")
            if (ActivityUtils.isSameActivity(this@BaseInters.activity, activity)) {
                // This unregisters both observers, then calls the subclass hook with the host
                // activity that has just been destroyed.
                this@BaseInters.activity!!.application.unregisterActivityLifecycleCallbacks(this)
                ProcessLifecycleOwner.get().lifecycle.removeObserver(this@BaseInters)
                onActivityAttached(this@BaseInters.activity)
            }
            handler?.removeCallbacksAndMessages(null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun execute(intersEvent: InterEvent, nextAction: Runnable? = this.nextAction): T {
        this.nextAction = nextAction
        this.intersEvent = intersEvent
        val isShowMore = intersEvent is InterEvent.ShowMore

        if (isShowMore) {
            analytics.logEvent("menu_click", null)
        }

        if (!ShowGate(this).check()) {
            return this as T
        }

        handler = HandlerFactory(this).create()

        // These events only start a load. AppOpenStart then shows from onAdReady once the ad is
        // ready.
        if (intersEvent == InterEvent.Load || intersEvent == InterEvent.Retry || intersEvent == InterEvent.AppOpenStart) {
            lastAdTime = System.currentTimeMillis()
            load()
            return this as T
        }

        if (intersEvent == InterEvent.Show) {
            showOrNavigate()
        } else if (isShowMore) {
            showWithFrequency(intersEvent as InterEvent.ShowMore) {
                showMoreInters()
            }
        } else if (intersEvent == InterEvent.AppOpenForeground) {
            // This registers for process start events and loads. onMoveToForeground then shows the
            // ad or navigates on each ON_START.
            registerLifecycleObserver()
        }

        return this as T
    }

    /**LifecycleListener:**/
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // Nothing happens while FrequencyCounter.isBlocked is set. When resetOnForeground is set,
        // the click count resets only after the show attempt.
        if (FrequencyCounter.isBlocked) return
        showOrNavigate()
        if (resetOnForeground) FrequencyCounter.clickCount = 0
    }

    fun setNoTestId(value: Boolean): T {
        this.noTestId = value
        return this as T
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyApp() {
        Log.d("DALSADEX", "onDestroyApp: starts")
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }
}
