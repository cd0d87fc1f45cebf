package threading

import android.content.Context
import android.os.Handler

object MainThread {

    /**
     * Runs block on the context's main thread, after whatever is already queued there.
     */
    fun post(context: Context, block: () -> Unit) {
        Handler(context.mainLooper).post(block)
    }
}
