/*
 * Wraps the Firebase Remote Config singleton as a ConfigProvider and exposes typed lookups through
 * one lazily created companion instance. initialize should run first: it loads local defaults from
 * DefaultValues, pushes them to Firebase, picks the fetch interval from the debug flag, and then
 * fetches and activates. It either holds the caller's callback until the fetch ends or ten seconds
 * pass, or runs the callback at once and fetches afterwards. In debug mode a getter returns the
 * local default when one exists for the key, and Firebase otherwise. Off debug mode, or when
 * forced, a getter tries the optional provider, then a non-static Firebase value, then the local
 * default, then false, "" or 0. After each successful fetch, a local-versus-remote comparison is
 * printed to stdout.
 */
package dalsadex.remoteconfig

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings as ConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue as ConfigValue
import provider.ConfigProvider

/**
 * [RemoteConfig] uses FirebaseRemoteConfig.getInstance().
 * To access Boolean, String and Long type remote configs, there are several methods to do that.
 * Boolean type : RemoteConfig.getBoolean()
 * String type : RemoteConfig.getString()
 * Long type : RemoteConfig.getLong()
 *
 * If FirebaseRemoteConfig.getInstance() has already been fetched and handled by someone else, you can use
 * RemoteConfig.getBoolean(), RemoteConfig.getString(), RemoteConfig.getLong() to get the retrieved values.
 **/
class RemoteConfig : ConfigProvider("firebase") {
    /**
     * The instance overrides at the end of the class read this directly, without the default
     * layering the companion getters apply.
     */
    private var remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Null until initialization, so before it the getters can never return a local value and end
     * at false, "" or 0 unless Firebase has a non-static value.
     */
    private var defaults: Map<String, Any>? = null
    /**
     * Stays false until initialization, so earlier reads take the non-debug path.
     */
    private var debugMode: Boolean = false

    companion object {
        private var instance: RemoteConfig? = null
        /**
         * When set, it is consulted before Firebase on the non-debug path, and a null answer from
         * it falls through to Firebase.
         */
        private var fallbackProvider: ConfigProvider? = null

        fun initialize(context: Context, initializeWithTimeout: Boolean, whenCompleted: () -> Unit) =
            getOrCreateInstance().initializeRemoteConfig(context, initializeWithTimeout, whenCompleted)

        fun getProvider(): ConfigProvider? = fallbackProvider

        private fun getOrCreateInstance(): RemoteConfig {
            if (instance == null) {
                instance = RemoteConfig()
            }

            return instance!!
        }

        /**
         * Example with debug mode on and defaults {"a" to true}: getBoolean("a") returns true even
         * if remote says false, while getBoolean("b") returns Firebase's value. With
         * forceToGetRemoteValue set, the provider and remote path is used instead.
         */
        fun getBoolean(key: String, forceToGetRemoteValue: Boolean = false): Boolean {
            if (getOrCreateInstance().isDebugMode() && !forceToGetRemoteValue) {
                // If defaults do hold the key, the branch is skipped and the local value is
                // returned at the end.
                if (getOrCreateInstance().defaults.isNullOrEmpty() || getOrCreateInstance().defaults?.containsKey(key) == false) {
                    return getOrCreateInstance().remoteConfig.getBoolean(key)
                }
            }

            else {
                getProvider()?.getBoolean(key)?.let { return it }

                // A static source means Firebase has neither a fetched nor a default value, so its
                // answer would only be the built-in false, and the local map is tried instead.
                if (getOrCreateInstance().remoteConfig.getValue(key).getSource() != FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                    return getOrCreateInstance().remoteConfig.getBoolean(key)
                }
            }

            // A default stored under another type also yields false, since the safe cast gives
            // null.
            return getOrCreateInstance().defaults?.get(key) as? Boolean ?: false
        }

        fun getString(key: String, forceToGetRemoteValue: Boolean = false): String {
            if (getOrCreateInstance().isDebugMode() && !forceToGetRemoteValue) {
                if (getOrCreateInstance().defaults.isNullOrEmpty() || getOrCreateInstance().defaults?.containsKey(key) == false) {
                    return getOrCreateInstance().remoteConfig.getString(key)
                }
            }
            else {
                getProvider()?.getString(key)?.let { return it }

                if (getOrCreateInstance().remoteConfig.getValue(key).getSource() != FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                    return getOrCreateInstance().remoteConfig.getString(key)
                }
            }

            return getOrCreateInstance().defaults?.get(key) as? String ?: ""
        }

        /**
         * There is no force flag here, so in debug mode a key present in defaults always returns
         * the local value.
         */
        fun getLong(key: String): Long {
            if (getOrCreateInstance().isDebugMode()) {
                if (getOrCreateInstance().defaults.isNullOrEmpty() || getOrCreateInstance().defaults?.containsKey(key) == false) {
                    return getOrCreateInstance().remoteConfig.getLong(key)
                }
            }
            else {
                getProvider()?.getLong(key)?.let { return it }

                if (getOrCreateInstance().remoteConfig.getValue(key).getSource() != FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                    return getOrCreateInstance().remoteConfig.getLong(key)
                }
            }

            // Defaults may hold Int values, which are widened: 5 becomes 5L. Any other type, or a
            // missing key, gives 0L.
            return if (getOrCreateInstance().defaults?.get(key) is Long)
                        getOrCreateInstance().defaults?.get(key) as Long
                   else
                        (getOrCreateInstance().defaults?.get(key) as? Int)?.toLong() ?: 0L
        }

        /**
         * Passing null removes the provider.
         */
        fun setProvider(_fallbackProvider: ConfigProvider?) {
            fallbackProvider = _fallbackProvider
        }
    }

    private fun initializeRemoteConfig(context: Context, initializeWithTimeout: Boolean, whenCompleted: () -> Unit) {
        // defaults!! below throws if DefaultValues yields no map, so DefaultValues must be ready
        // before initialize.
        defaults = DefaultValues.instance()?.values()
        // Setting defaults is not awaited, and the settings and fetch steps below proceed in
        // parallel with it.
        remoteConfig.setDefaultsAsync(defaults!!).addOnCompleteListener { task -> onDefaultsSet(task) }
        debugMode = context.checkDebug()
        // In debug mode an interval of 0 makes every fetch reach the server. Otherwise values
        // fetched within the last 3600 seconds are reused.
        val minimumFetchInterval = if (isDebugMode()) { 0 } else { 3600 }
        // The fetch starts only once this settings task completes, and it starts whether or not
        // the task succeeded, since its result is ignored.
        remoteConfig.setConfigSettingsAsync(
            ConfigSettings.Builder()
                .setMinimumFetchInterval(minimumFetchInterval.toLong())
                .setFetchTimeout(10)
                .build())
            .addOnCompleteListener { task ->
                onFetchAndActivate(
                    initializeWithTimeout, context, whenCompleted, task
                )
            }
    }

    private fun printConfigComparison() {
        // Only values whose source is remote take part, so keys served from defaults do not count
        // as remote here.
        val remoteConfig = remoteConfig.getAll().filter {
            it.value.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE
        }

        val defaults = defaults?.toMutableMap() ?: mutableMapOf()

        // defaultsOnly
        val defaultsOnly = mutableMapOf<String, Any?>()
        for ((k, v) in defaults) {
            if (!remoteConfig.containsKey(k)) defaultsOnly[k] = v
        }

        // remoteConfigOnly
        val remoteConfigOnly = mutableMapOf<String, ConfigValue>()
        for ((k, v) in remoteConfig) {
            if (!defaults.containsKey(k)) remoteConfigOnly[k] = v
        }

        // isRemoteConfig says whether the map values are ConfigValue objects to be read with
        // asString.
        fun printWithMessage(message: String, result: Map<String, Any?>, isRemoteConfig: Boolean) {
            println(" ")
            println("REMOTE CONFIG VALUES : $message")
            for ((k, v) in result)
            // keys are padded with spaces to 40 characters
            println(k.padEnd(40, ' ') + " : " + if (isRemoteConfig) (v as ConfigValue).asString() else v)
        }

        printWithMessage("ONLY IN LOCAL", defaultsOnly, false)

        printWithMessage("ONLY IN REMOTE", remoteConfigOnly, true)

        printWithMessage("LOCAL", defaults, false)

        printWithMessage("REMOTE", remoteConfig, true)

        // This overload takes a map of marker, remote text and local value, and is chosen over the
        // earlier one by its parameter count.
        fun printWithMessage(message: String, result: Map<String, Triple<String, String, Any?>>) {
            println(" ")
            println("REMOTE CONFIG VALUES : $message")
            for ((k, v) in result)
            // keys are padded with spaces to 40 characters
            println(v.first + k.padEnd(40, ' ') + " : " + v.second + "(remote) - " + v.third + "(local)")
        }

        // Values are compared as text: the default's toString() against the remote asString(). So
        // a Long 5 matches a remote "5", but 5 does not match "5.0".
        val sameBetweenLocalAndRemote =
            remoteConfig.filter {
                defaults[it.key] != null && defaults[it.key].toString() == it.value.asString() }.mapValues { Triple("□ ", it.value.asString(), defaults[it.key]) }

        val differBetweenLocalAndRemote =
            remoteConfig.filter {
                defaults[it.key] != null && defaults[it.key].toString() != it.value.asString() }.mapValues { Triple("■ ", it.value.asString(), defaults[it.key]) }

        val differAndSameBetweenLocalAndRemote =
            remoteConfig.filter { defaults[it.key] != null }.mapValues { Triple(if (defaults[it.key].toString() == it.value.asString()) "□ " else "■ ", it.value.asString(), defaults[it.key]) }

        printWithMessage("DIFFERS IN REMOTE AND LOCAL", differBetweenLocalAndRemote)

        printWithMessage("SAME IN REMOTE AND LOCAL", sameBetweenLocalAndRemote)

        printWithMessage("REMOTE AND LOCAL", differAndSameBetweenLocalAndRemote)
        println(" ")
    }

    fun isDebugMode() = debugMode

    private fun onFetchAndActivate(
        initializeWithTimeout: Boolean,
        context: Context,
        whenCompleted: () -> Unit,
        task: Task<*>
    ) {
        // With a timeout, the caller waits for the fetch or for 10 s. Without one, the caller
        // resumes at once on current values and the fetch result applies later.
        if (initializeWithTimeout) fetchWithTimeout(context, whenCompleted)
        else if (!initializeWithTimeout)
        {
            whenCompleted()
            fetchWithoutTimeout(context)
        }
    }

    private fun onDefaultsSet(task: Task<*>) {
        logDebug("remote configs default values has been set...")
    }

    private fun fetchWithoutTimeout(context: Context) {
        logDebug("remote config fetching without timeout")
        val startTime = System.currentTimeMillis()
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task -> onFetchComplete(task, context, startTime) }
    }

    private fun fetchWithTimeout(context: Context, whenCompleted: () -> Unit) {
        logDebug("remote config fetching with timeout")
        // Whichever of the timer or the fetch listener fires first runs the callback and clears
        // this, so the later one finds null and skips it.
        var onSuccessCallback: (() -> Unit)? = whenCompleted
        // Looper.myLooper()!! throws on a thread without a Looper. The 10000 ms delay matches the
        // 10-second fetch timeout.
        Handler(Looper.myLooper()!!).postDelayed({
            onSuccessCallback?.let { callback ->
                FirebaseAnalytics.getInstance(context)
                    .logEvent(
                        "remote_config_timeout", null
                    )
                logInfo("remote config execution is timed out")
                callback.invoke()
            }
            onSuccessCallback = null
        }, 10000)
        val startTime = System.currentTimeMillis()
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            onFetchComplete(task, context, startTime)
            // Even after a timeout, onFetchComplete above still logs analytics and prints the
            // comparison.
            onSuccessCallback?.let { callback ->
                callback()
            } ?: logInfo("Callback is already executed")
            onSuccessCallback = null
        }
    }

    /**
     * The Int result is the value of the final Log call in either branch.
     */
    private fun onFetchComplete(task: Task<Boolean>, context: Context, startTime: Long): Int {
        return if (task.isSuccessful) {
            FirebaseAnalytics.getInstance(context).logEvent("remote_config_init_successful", buildTimeBundle(elapsedSince(startTime)))
            // The result is true when fetched values were newly activated.
            val updated = task.result

            printConfigComparison()

            logInfo("remote config values updated: $updated")
            logInfo("remote config fetch and activate succeeded...")
        } else {
            FirebaseAnalytics.getInstance(context).logEvent("remote_config_init_failed", buildTimeBundle(elapsedSince(startTime)))
            logInfo("remote config fetch and activate failed!")
            logError(task.exception?.message.toString())
        }
    }

    private fun elapsedSince(startTime: Long): Long = System.currentTimeMillis() - startTime

    private fun buildTimeBundle(elapsedSince: Long): Bundle {
        return Bundle().apply {
            // Elapsed milliseconds are capped at 120000, so 150000 ms is reported as 120000.
            putLong("time", elapsedSince.coerceAtMost(120000L))
        }
    }

    /**
     * These overrides ignore debug mode, local defaults and the provider.
     */
    override fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)

    override fun getLong(key: String): Long = remoteConfig.getLong(key)

    override fun getString(key: String): String = remoteConfig.getString(key)
}
