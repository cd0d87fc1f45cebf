/*
 * Plays one raw sound resource at a time through a single shared MediaPlayer. It stops any
 * previous sound first and frees the player when playback ends.
 */
package app.core

import android.content.Context
import android.media.MediaPlayer

object SoundPlayer {
    private var mediaPlayer: MediaPlayer? = null
    fun playRaw(context: Context?, rawResId: Int) {
        context?.let { ctx ->
            release() // stop any currently playing sound
            // MediaPlayer.create returns null if the resource cannot be prepared, and the ?. calls
            // then do nothing.
            mediaPlayer = MediaPlayer.create(ctx, rawResId)
            mediaPlayer?.start()
            mediaPlayer?.setOnCompletionListener { mp -> release() }
        }
    }

    fun release() {
        mediaPlayer?.apply {
            stop()
            release()
        }
        mediaPlayer = null
    }
}
