/*
 * Decides when an interstitial ad appears and what happens after it. show() stores the event and
 * the after-ad action, then asks ShowGate whether ads may appear; ShowGate may already have
 * navigated or notified the listener when it refuses. For Inters and AppOpen it also starts a
 * TimeoutTimer. Depending on the event, it then loads, shows or navigates. Subclasses supply
 * loadAd, isAdReady and onAdShown, while ShowGate and TimeoutTimer read currentEvent, listener and
 * adId back through the getters. Foreground events register process and activity lifecycle hooks,
 * so the app returning to the foreground triggers showOrNavigate.
 */
package dalsadex.inters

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
import app.ui.config.LoadingDialogHelper
import com.google.firebase.analytics.FirebaseAnalytics
import dalsadex.counter.InterCounter
import dalsadex.remoteconfig.RemoteConfig
import dalsadex.remoteconfig.isSameActivity

abstract class BaseInters<T, I> : LifecycleObserver {
    private var activity: Activity? = null
    /**
     * Created on first access from activity, so activity must be non-null by then or the !!
     * throws.
     */
    val analytics by lazy {
        FirebaseAnalytics.getInstance(activity!!)
    }

    private var frequencyKey: String? = null
    private var secondaryFrequencyKey: String? = null
    private var interClass: Class<*>? = null
    private var adId: String? = null
    private var skipFirstClick = false

    /**
     * Reklam bittikten sonraki islem varsa bu add edilmis olacak
     */
    private var afterAdRunnable: Runnable? = null

    /**
     * Aktivite arka plana gecince true olur; bu durumda sonraki sayfaya gecilmez
     */
    private var paused = false
    /**
     * Holds the handler returned by TimeoutTimer for Inters and AppOpen, and null for other
     * events. The lifecycle callbacks clear its pending timeout.
     */
    private var timeoutHandler: Handler? = null

    /**
     * Baska sayfaya gecis icin kullanilacak intent tanimlanmis olacak
     */
    private var interIntent: Intent? = null
    private var listener: InterListener? = null

    /**
     * Inters gosterilmeden once yukleme dialogu gosterimi icin kullanilacak degisken.
     */
    private var inLoading = false
    private var currentActivity: Activity? = null
    private var reloadOnShowError = false
    /**
     * Set by every show call; ShowGate reads it with !!, so show must assign it before the gate
     * runs.
     */
    private var currentEvent: InterEvent? = null

    /**
     * Inters tiklandiktan sonra reklam bittikten sonra hangi durumda oldugunu kontrol
     * etmek icin kullanilacak degisken
     */
    private var finishedByAd = false
    private var force = false
    /**
     * When true, onMoveToForeground sets the shared InterCounter back to zero after trying to
     * show.
     */
    private var resetOnStart = false
    private var lastShownTime = 0L
    private var lastTapTime = 0L
    private var emitEvent: Runnable? = null
    private val tag: String = "BaseInters"
    /**
     * Duration of the loading dialog shown before the ad when inLoading is set.
     */
    private var delayMillis: Long = 1500

    /**
     * show işlemi üst üste çağırılırsa engellemek için son çağırma zamanını hatırlıyoruz.
     */
    private var lastShowTime = System.currentTimeMillis()

    /**
     * Registered only for Foreground events; it reacts to the activity held in activity and
     * ignores other activities, except for cancelling the timeout.
     */
    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityStarted(activity: Activity) = Unit

        override fun onActivityDestroyed(activity: Activity) {
            log("LIFECYCLE_CALLBACK", "${activity.javaClass.simpleName} activity destroyed.")
            // Detaches both this callback and the process observer so nothing fires against a
            // destroyed screen, then lets the subclass react.
            if (isSameActivity(getActivity(), activity)) {
                val currentActivity = getActivity()!!
                currentActivity.application.unregisterActivityLifecycleCallbacks(this)
                ProcessLifecycleOwner.get().lifecycle.removeObserver(this@BaseInters)
                onAdActivityClosed(currentActivity)
            }

            // Runs for every destroyed activity, not only the tracked one.
            getTimeoutHandler()?.removeCallbacksAndMessages(null)
        }

        override fun onActivityPaused(activity: Activity) {
            log("LIFECYCLE_CALLBACK", "${activity.javaClass.simpleName} activity paused.")
            if (isSameActivity(getActivity(), activity)) {
                // Makes goToNextPage refuse to navigate while the tracked screen is in the
                // background.
                paused = true
            }

            getTimeoutHandler()?.removeCallbacksAndMessages(null)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivityResumed(activity: Activity) {
            // Only when the tracked activity returns from a pause during an AppOpen event: if the
            // ad has not finished the flow, the navigation that was blocked while paused happens
            // now.
            if (isSameActivity(getActivity(), activity) && paused && getCurrentEvent() == InterEvent.AppOpen) {
                paused = false

                if (finishedByAd) {
                    return
                }

                goToNextPage()
            }
            // Cleared on every resume, including resumes of other activities.
            paused = false
        }
    }

    abstract fun onAdShown()

    protected open fun onAdActivityClosed(activity: Activity?) {

    }

    protected fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    fun setListener(listener: InterListener): T {
        this.listener = listener

        // Unchecked cast; T must be the subclass type for chained calls to work.
        return this as T
    }

    fun setEmitEvent(emitEvent: Runnable): T {
        this.emitEvent = emitEvent

        return this as T
    }

    fun setNextActivityClass(interClass: Class<*>?) {
        this.interClass = interClass
    }

    fun logInters(message: String) {
        log("DALSADEX_INTERS", message)
    }

    fun log(tag: String, message: String) {
        var logMessage = ""

        activity?.let {
            logMessage += it.javaClass.simpleName

            logMessage += " : "

            if (!TextUtils.isEmpty(tag)) logMessage += "$tag : "

            logMessage += message
        }

        Log.i(tag, logMessage)
    }

    /**
     * runnableAfterAd defaults to the action stored by an earlier call, so leaving it out keeps
     * the previous after-ad step rather than clearing it.
     */
    fun show(
        intersEvent: InterEvent,
        runnableAfterAd: Runnable? = this.afterAdRunnable
    ): T {
        afterAdRunnable = runnableAfterAd
        currentEvent = intersEvent
        val isMenu = intersEvent is InterEvent.ShowMore

        if (isMenu) {
            analytics.logEvent("menu_click", null)
        }

        if (!ShowGate(this).shouldShow()) {
            return this as T
        }

        // Replaces any earlier handler reference; for events other than Inters and AppOpen this
        // becomes null.
        timeoutHandler = TimeoutTimer(this).startTimeout()

        when (intersEvent) {
            InterEvent.Immediate, InterEvent.Inters, InterEvent.AppOpen -> {
                lastTapTime = System.currentTimeMillis()
                loadAd()
            }

            // Next and Back never load; they show an already loaded ad or move on at once.
            InterEvent.Next, InterEvent.Back -> showOrNavigate()

            else -> {
                if (isMenu) {
                    showWithFrequency(intersEvent as InterEvent.ShowMore) {
                        showMore()
                    }
                } else if (intersEvent == InterEvent.Foreground) {
                    // Foreground only arms the lifecycle hooks and preloads; the ad itself appears
                    // later through onMoveToForeground.
                    startLifecycleTracking()
                }
            }
        }

        return this as T
    }

    fun setForce(force: Boolean): T {
        this.force = force

        return this as T
    }

    private fun showOrNavigate() {
        if (!isAdReady()) {
            goToNextPage()
        } else {
            showAd()
        }
    }

    private fun showMore() {
        // A blocked click skips the ad and runs the after-ad action straight away, reloading first
        // when reloadOnShowError is set.
        if (isFrequencyBlocked()) {
            if (reloadOnShowError) loadAd()
            afterAdRunnable?.run()
        } else {
            if (isAdReady()) {
                showAd()
            } else {
                logInters("The inters showMore is not shown because of inters is NULL!")
                // Takes back the click that isFrequencyBlocked just counted, so the next ShowMore
                // gets another chance at this slot.
                InterCounter.setCount(InterCounter.getCount() - 1)
                loadAd()
                afterAdRunnable?.run()
            }
        }
    }

    /**
     * Tiklama sayacina gore inters'in bu sefer atlanip atlanmayacagini belirler.
     */
    private fun isFrequencyBlocked(): Boolean {
        // Counter-based rotation. With frequency 3 and no secondary value, counts 1 and 2 block, 3
        // shows, 4 and 5 block, and 6 shows. A positive secondary value only moves the first show:
        // with secondary 2 and frequency 3, count 2 shows, then 5 and 8. A missing key, or a
        // frequency of 1 or less, never blocks.
        frequencyKey?.let {
            val frequency = RemoteConfig.getLong(it)

            if (frequency > 1) {
                // With skipFirstClick, the first click (counter at zero) shows without being
                // counted, and only once.
                if (skipFirstClick && InterCounter.getCount() == 0L) {
                    skipFirstClick = false
                    return false
                }

                var currentFrequency = frequency

                secondaryFrequencyKey?.let { secondKey ->
                    if (!TextUtils.isEmpty(secondKey)) {
                        val secondFrequency = RemoteConfig.getLong(secondKey)

                        if (secondFrequency > 0) {
                            currentFrequency = secondFrequency
                        }
                    }
                }

                // InterCounter is reached statically, so clicks from every instance add to the
                // same rotation.
                InterCounter.setCount(InterCounter.getCount() + 1)
                val count = InterCounter.getCount()

                if (count < currentFrequency) {
                    logInters("The inters click frequency : ${count % frequency}/$frequency")
                    return true
                } else if (count >= currentFrequency) {
                    if ((count - currentFrequency) % frequency != 0L) {
                        logInters("The inters click frequency : ${(count - currentFrequency) % frequency}/$frequency")
                        return true
                    }
                }

                logInters("The inters click frequency : $frequency/$frequency")
            }
        }

        return false
    }

    /**
     * Bir önceki kabul edilen çağrıdan bu yana ShowMore'un bekleme süresi
     * geçmediyse çağrı yok sayılır.
     */
    private fun showWithFrequency(
        delay: InterEvent.ShowMore,
        eligible: () -> Unit
    ) {
        val currentTime = System.currentTimeMillis()
        // Example: with the default 500 ms gap, a call 300 ms after the last accepted one is
        // ignored, and lastShowTime stays unchanged.
        val lastTime = currentTime - lastShowTime

        if (lastTime < delay.getDelayMillis()) {
            Log.d(
                "DALSADEX",
                "showWithFrequency called too rapidly, it must be called at least ${delay.getDelayMillis()} milliseconds apart, but it was called only $lastTime milliseconds"
            )
            return
        }

        lastShowTime = currentTime
        eligible()
    }

    private fun runAfterDelay(onEnd: Runnable) {
        // When inLoading is set and an activity can host it, the dialog is shown for delayMillis
        // and onEnd is handed to the helper; otherwise onEnd runs synchronously.
        if (inLoading && currentActivity != null) {
            LoadingDialogHelper
                .showLoadingDialog(
                    currentActivity!!,
                    delayMillis,
                    onEnd
                )

            return
        }

        onEnd.run()
    }

    private fun logShownEvent() {
        // Time since the previous display, clamped to the range 0 to 30 minutes; the first display
        // has lastShownTime 0 and so reports 1,800,000.
        val duration = (System.currentTimeMillis() - lastShownTime)
            .coerceIn(0L, 30 * 60 * 1000L)
        lastShownTime = System.currentTimeMillis()
        // AppOpen and Foreground share the app-open event name; every other event is reported as
        // an interstitial.
        val eventName = when (currentEvent) {
            InterEvent.AppOpen, InterEvent.Foreground -> "ad_displayed_app_open_start"
            else -> "ad_displayed_inters"
        }

        val bundle = bundleOf(
            "time2" to duration
        )

        FirebaseAnalytics.getInstance(activity!!).logEvent(eventName, bundle)
    }

    private fun showAndRecord() {
        logShownEvent()
        onAdShown()
        InterCounter.setShown(InterCounter.getShown() + 1)
        logInters("The inters show is called")
    }

    private fun showAd() {
        runAfterDelay({
            showAndRecord()
        })
    }

    private fun startLifecycleTracking() {
        // Unregistering first keeps repeated Foreground calls from registering the same callbacks
        // twice.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        getActivity()?.application?.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        getActivity()?.application?.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        loadAd()
    }

    abstract fun isAdReady(): Boolean
    abstract fun loadAd(): T

    fun isFinishedByAd(): Boolean {
        return finishedByAd
    }

    /**
     * While paused nothing happens, not even emitEvent. A set after-ad action replaces navigation;
     * otherwise the stored intent, or one built from interClass, is started and this activity
     * finishes. The returns inside run leave goToNextPage itself, so emitEvent fires only after an
     * action ran or navigation happened.
     */
    fun goToNextPage() {
        if (paused) {
            logInters("The activity can't be gone next page because of app background!")
            return
        }

        afterAdRunnable?.run() ?: run {
            if (interClass == null && interIntent == null) {
                logInters("The activity can't be gone next page because of nextActivityClass and nextActivityIntent is NULL!")
                return
            }

            if (currentEvent is InterEvent.ShowMore) {
                logInters("The activity can't be gone next page because of show more inters!")
                return
            }

            logInters("The inters next activity start and this activity finish!")
            if (interIntent == null) {
                interIntent = Intent(activity, interClass)
            }

            activity?.startActivity(interIntent!!)
            activity?.finish()

            // Clearing the target means a later call finds both null and does not start the next
            // screen again.
            interClass = null
            interIntent = null
        }

        emitEvent?.run()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroyApp() {
        Log.d("DALSADEX", "onDestroyApp: starts")
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    /**
     * Fires when the process returns to the foreground. Unless the session disables ads, it shows
     * a loaded ad or navigates, then optionally restarts the click rotation.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        if (InterCounter.isDisabledForSession()) return

        showOrNavigate()

        if (resetOnStart) {
            InterCounter.setCount(0)
        }
    }

    fun getCurrentEvent(): InterEvent? {
        return currentEvent
    }

    protected fun getTimeoutHandler(): Handler? {
        return timeoutHandler
    }

    fun getListener(): InterListener? {
        return listener
    }

    protected fun getActivity(): Activity? {
        return activity
    }

    protected fun isPaused(): Boolean {
        return paused
    }

    fun getAdId(): String? {
        return adId
    }
}
