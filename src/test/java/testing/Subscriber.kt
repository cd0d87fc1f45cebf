package testing

import android.content.Context
import dalsadex.setSubscribed
import java.lang.ref.WeakReference
import subscription.EasySubscription

/**
 * Test code only: makes EasySubscription answer [paid] for [context], as a paid entitlement check
 * persisted at start would; the billing stand-in itself answers unpaid.
 */
fun setPaid(context: Context, paid: Boolean) {
    EasySubscription::class.java.getDeclaredField("contextRef").apply { isAccessible = true }
        .set(EasySubscription, WeakReference(context))
    context.setSubscribed(paid)
}
