/*
 * Accumulates the app's foreground time across runs and fires the Adjust time-session event once
 * that total reaches a limit taken from remote config. init decides whether to track at all and,
 * if so, attaches the object to the process lifecycle. onStart then starts a countdown for the
 * remaining time, and onStop cancels it and adds the elapsed wall-clock time to the persisted
 * total. sendFinalEvent reports through AdjustManager, stores the sent flag and detaches the
 * observer, so init skips tracking in later runs.
 */
package app.analytics

import android.app.Application
import android.content.SharedPreferences
import android.os.CountDownTimer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import dalsadex.RepositoryModule
import dalsadex.remoteconfig.logDebug
import dalsadex.remoteconfig.RemoteConfig

class TimeSpentTracker(mApplication: Application): DefaultLifecycleObserver {

    //region Preference Keys
    companion object {
        const val PREFERENCE_TIME_TOTAL = "time_total"
        const val PREFERENCE_TIME_EVENT_SENT_BEFORE = "time_event_sent_before"
    }
    //endregion

    //region Variables
    val application = mApplication
    // Non-positive remote values fall back to one minute
    private val timeLimit = RemoteConfig.getLong("time_spent_in_app").takeIf { it > 0L } ?: 60000L
    private val preferences: SharedPreferences = RepositoryModule.getDalsadexPrefs(application)
    /**
     * This flag is read once at construction, so a later write to the preference does not change
     * it within the same instance.
     */
    private val timeEventSentBefore: Boolean = preferences.getBoolean(PREFERENCE_TIME_EVENT_SENT_BEFORE, false)
    /**
     * It is first assigned in startTimer, so stopTimer depends on onStart having run before it.
     */
    private lateinit var timer: CountDownTimer
    private var startTime = 0L
    private var totalTime = 0L
    private val eventIdTimeSession = RemoteConfig.getString("event_id_time_session")
    private val logTag = "AdjustManagerTimer"
    //endregion

    class TimerTick(
        millisInFuture: Long,
        private val targetTime: Long,
        private val tracker: TimeSpentTracker,
    ) : CountDownTimer(millisInFuture, 1000) {
        /**
         * Fires when the countdown for the remaining time ends, which is the usual path by which
         * the event gets sent.
         */
        override fun onFinish() {
            if (!tracker.timeEventSentBefore) tracker.sendFinalEvent()
        }
        override fun onTick(millisUntilFinished: Long) {
            // The countdown covers only targetTime minus the time already accumulated, so this
            // value is not the session's own elapsed time. With a target of 60000 and 45000
            // already stored, the first tick has about 15000 left and logs about 45000.
            val elapsedTime = targetTime - millisUntilFinished
            logDebug("${tracker.logTag} startTimer() elapsedTime/targetTime : $elapsedTime/${targetTime} (${tracker.application.javaClass.simpleName})")
            if ((elapsedTime >= targetTime) && !tracker.timeEventSentBefore) tracker.sendFinalEvent()
        }
    }

    /**
     * timeSpentLoadFirebase is added on top of the total saved by earlier runs. If there is no
     * event id, or the event was already sent, the observer is never added and nothing else runs.
     */
    fun init(timeSpentLoadFirebase: Long) {
        logDebug("$logTag init() eventId.isEmpty : ${eventIdTimeSession.isEmpty()}")
        logDebug("$logTag init() timeEventSentBefore : $timeEventSentBefore")
        logDebug("$logTag init() timeSpentLoadFirebase : $timeSpentLoadFirebase")

        if (!eventIdTimeSession.isEmpty() && !timeEventSentBefore) {
            totalTime =
                preferences.getLong(PREFERENCE_TIME_TOTAL, 0L) + timeSpentLoadFirebase
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        logDebug("$logTag onStart()")
        startTimer(timeLimit)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        logDebug("$logTag onStop()")
        stopTimer()
    }

    private fun sendFinalEvent() {
        AdjustManager.sendTimeSessionEvent(eventIdTimeSession)
        preferences.edit().putBoolean(PREFERENCE_TIME_EVENT_SENT_BEFORE, true).apply()
        stopTimer()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    private fun startTimer(targetTime: Long) {
        startTime = System.currentTimeMillis()
        // For example, a limit of 60000 with a totalTime of 45000 gives a 15000 ms countdown.
        val remainingTime = targetTime - totalTime
        logDebug("$logTag startTimer() remainingTime/totalTime/targetTime : ${remainingTime}/${totalTime}/${targetTime}}")
        timer = TimerTick(remainingTime, targetTime, this)
        timer.start()
    }

    private fun stopTimer() {
        timer.cancel()
        // Elapsed time comes from the wall clock rather than the countdown, and the total is saved
        // on each stop so the next run resumes from it.
        val timeElapsed = System.currentTimeMillis() - startTime
        totalTime += timeElapsed
        logDebug("$logTag stopTimer() totalTime : $totalTime (${application.javaClass.simpleName})")
        preferences.edit().putLong(PREFERENCE_TIME_TOTAL, totalTime).apply()
    }
}
