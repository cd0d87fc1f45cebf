package com.jalvibex.easyadutils.apputils

import android.content.Context
import android.content.Intent

object ShareUtils {

    /**
     * Offers text, with subject when there is one, to the apps that can send plain text.
     */
    fun share(context: Context, text: String, subject: String?) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
        }
        context.startActivity(Intent.createChooser(intent, null))
    }
}
