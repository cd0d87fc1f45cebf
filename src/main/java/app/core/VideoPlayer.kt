/*
 * Plays a raw video resource in a PlayerView through a Media3 ExoPlayer and loops it by seeking to
 * the start whenever playback ends. playVideo releases any earlier player before building a new
 * one. release clears the reference, so a later playVideo starts fresh.
 */
package app.core

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

internal class VideoPlayer(
    private val appContext: Context,
    private val playerView: PlayerView
) {

    private var player: ExoPlayer? = null

    fun playVideo(videoResId: Int) {
        player?.release()
        player = ExoPlayer.Builder(appContext).build()
        playerView.setPlayer(player)

        // An android.resource URI lets the player open the app's own resource by its numeric id.
        val uri = Uri.parse("android.resource://${appContext.packageName}/$videoResId")
        val mediaItem = MediaItem.fromUri(uri)
        player?.setMediaItem(mediaItem)
        player?.prepare()
        player?.play()

        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    player?.seekTo(0L)
                    player?.play()
                }
            }
        })
    }

    fun release() {
        player?.release()
        player = null
    }
}
