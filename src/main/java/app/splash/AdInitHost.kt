package app.splash

/**
 * The ad SDK start-up steps a splash runs in order before it moves on; each calls its runnable
 * when done.
 */
interface AdInitHost {
    fun initAdMost(onInitCompletedRunnable: Runnable)

    fun initAppLovin(onInitCompletedRunnable: Runnable)
}
