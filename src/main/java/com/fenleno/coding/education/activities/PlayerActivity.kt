/*
 * Plays a lesson's video full screen with ExoPlayer and stores the lesson in the repository when
 * playback ends. onCreate reads the lesson from the intent and wires the title, the back button
 * and the controller visibility flag. A player is built in onStart, or in onResume when none
 * exists, and released in onPause on API 23 and below or in onStop above it. releasePlayer keeps
 * the item index and position so the next preparePlayer can seek back to them. The activity
 * listens to its own player, and STATE_ENDED triggers loadLessonContent.
 */
package com.fenleno.coding.education.activities

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import app.core.ViewEffects
import app.databinding.VideoBinding
import app.resources.LayoutIds
import com.fenleno.coding.education.model.Lesson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import data.AppRepository

@AndroidEntryPoint
class PlayerActivity : HiltPlayerActivityBase(), Player.Listener {

    // -------------------------------------------------------------------------
    // Injected Dependencies
    // -------------------------------------------------------------------------

    @Inject
    lateinit var repository: AppRepository

    // -------------------------------------------------------------------------
    // View Binding
    // -------------------------------------------------------------------------

    private lateinit var binding: VideoBinding

    // -------------------------------------------------------------------------
    // Player State
    // -------------------------------------------------------------------------

    private var player: ExoPlayer? = null

    /**
     * Both values stay null until the first release, so the first player starts from the
     * beginning.
     */
    private var savedWindowIndex: Int? = null
    private var savedPosition: Long? = null

    // -------------------------------------------------------------------------
    // Data Passed From Intent
    // -------------------------------------------------------------------------

    private lateinit var lesson: Lesson
    /**
     * Filled from the lesson in onCreate before onStart can pass it to preparePlayer.
     */
    private var videoUrl: String = ""

    // -------------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_player)
        ViewEffects.transitionsEnabled = true
        // Sets the layout's visible variable to true only while the controller is VISIBLE, so
        // bound views can follow the playback controls.
        binding.videoView.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { visibility ->
            binding.visible = visibility == View.VISIBLE
        })

        binding.image.setOnClickListener {
            // Calls the superclass back handling directly, which leaves the activity the same way
            // the system back press would.
            super.onBackPressed()
        }

        // Requires a "lesson" Parcelable extra with a non-null lessonVideoUrl; if either is
        // missing, !! throws a NullPointerException here.
        lesson = intent.getParcelableExtra("lesson")!!
        videoUrl = lesson.lessonVideoUrl!!

        binding.titleText.text = lesson.lessonName
    }

    /**
     * Lays the player out edge to edge and hides the system bars; they come back
     * temporarily when the user swipes from a screen edge.
     */

    @SuppressLint("InlinedApi")
    private fun hideSystemBars() {
        // With decor fitting turned off, the video view lays out behind the area the bars would
        // cover instead of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, binding.videoView).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    // -------------------------------------------------------------------------
    // Player Management
    // -------------------------------------------------------------------------

    private fun preparePlayer(videoPath: String) {

        val trackSelector = DefaultTrackSelector(this)

        // setMaxVideoSizeSd limits track selection to standard-definition video, so
        // higher-resolution variants of the stream are not chosen.
        trackSelector.setParameters(
            trackSelector.buildUponParameters().setMaxVideoSizeSd()
        )

        val newPlayer = ExoPlayer.Builder(this)
            .setTrackSelector(trackSelector)
            .build()

        // The view is attached before prepare so the first decoded frames already have a surface
        // to render on.
        binding.videoView.player = newPlayer
        player = newPlayer

        // Registers this activity as listener so onPlaybackStateChanged sees the ended state.
        newPlayer.addListener(this)

        val mediaItem = MediaItem.fromUri(Uri.parse(videoPath))
        newPlayer.setMediaItem(mediaItem)
        newPlayer.playWhenReady = true

        // Resumes only when both values were saved. For example, a release at item 0 and position
        // 42000 ms makes the new player start at 42 s.
        if (savedWindowIndex != null && savedPosition != null) {
            newPlayer.seekTo(
                savedWindowIndex!!,
                savedPosition!!
            )
        }

        // prepare comes after the media item and seek are set, and because playWhenReady is true,
        // playback begins as soon as the player is ready.
        newPlayer.prepare()
    }

    private fun releasePlayer() {
        // With no current player the safe calls yield null, which clears the saved position and
        // makes the next player start over.
        savedWindowIndex = player?.currentMediaItemIndex
        savedPosition = player?.currentPosition

        player?.release()
        // Clearing the reference lets onResume know a new player must be built.
        player = null
    }

    // -------------------------------------------------------------------------
    // Lesson Handling
    // -------------------------------------------------------------------------

    private fun loadLessonContent() {

        // Runs on the IO dispatcher in a new scope that is not tied to the activity, so it keeps
        // running after the activity finishes.
        CoroutineScope(Dispatchers.IO).launch {

            val fetchedLesson = repository.fetchLesson(lesson.contentId)

            // The lesson is stored only when fetchLesson finds nothing for its contentId, so
            // watching the same lesson twice does not save it again.
            if (fetchedLesson == null) {
                repository.saveLesson(lesson)
            }
        }
    }

    // -------------------------------------------------------------------------
    // Activity Lifecycle
    // -------------------------------------------------------------------------

    override fun onResume() {
        super.onResume()
        hideSystemBars()
        // Covers API 23 and below, where onPause released the player but onStart may not have run
        // again.
        if (player == null) preparePlayer(videoUrl)
    }

    override fun onStart() {
        super.onStart()
        // Builds a fresh player each time the activity becomes visible.
        preparePlayer(videoUrl)
    }

    override fun onPause() {
        super.onPause()
        // On API 23 and below the player is released on pause.
        if (Build.VERSION.SDK_INT <= 23) releasePlayer()
    }

    override fun onStop() {
        super.onStop()
        // Above API 23 the player survives pause and is released only when the activity is no
        // longer visible.
        if (Build.VERSION.SDK_INT > 23) releasePlayer()
    }

    // -------------------------------------------------------------------------
    // Player Listener Overrides
    // -------------------------------------------------------------------------

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            // Only the ended state is handled, and every time playback reaches the end the lesson
            // save check runs again.
            Player.STATE_ENDED -> loadLessonContent()
        }
    }
}
