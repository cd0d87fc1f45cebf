/*
 * Draws a full-screen splash: an optional looping background video, two Lottie animations, an
 * optional image, an uppercased title and optional logo text. The splashFormation value picks a
 * centred layout or one split between top and bottom. A DisposableEffect registers a lifecycle
 * observer, later removed by ObserverDisposable, that stores the latest event in Compose state.
 * SplashVideo receives that event and pauses or resumes its ExoPlayer as it changes.
 */
package com.jalvibex.dalsadex.splash

import android.net.Uri

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import java.util.Locale

/**
 * Only the title text is required; the image, logo text and video appear only when their ids are
 * non-null.
 */
@Composable
fun Splash(
    splashFormation: SplashFormation,
    unusedResId: Int? = null,
    imageId: Int? = null,
    titleId: Int,
    titleColor: Color = MaterialTheme.colorScheme.surface,
    titleFontFamily: FontFamily = FontFamily.Default,
    titleFontSize: TextUnit = 20.sp,
    logoId: Int?,
    logoColor: Color = MaterialTheme.colorScheme.surface,
    logoFontFamily: FontFamily = FontFamily.Default,
    logoFontSize: TextUnit = 20.sp,
    lottieId: Int? = null,
    lottieRawId: Int,
    videoResId: Int? = null,
    lottieScale: Float = 1f,
    imageScale: Float = 1f
) {

    // Both compositions load asynchronously and stay null until parsed, and LottieAnimation draws
    // nothing meanwhile.
    val lottieComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(lottieId ?: 0)
    )

    val videoComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(lottieRawId)
    )

    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts at ON_CREATE so SplashVideo does nothing until a real event arrives; addObserver
    // replays events up to the owner's current state, so an already resumed screen reaches
    // ON_RESUME at once.
    var lifecycleEvent by remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }

    // Keyed on the owner, so a new owner gets a fresh observer after the old one is removed, and
    // leaving composition removes it too.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            lifecycleEvent = event
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        ObserverDisposable(lifecycleOwner, observer)
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {

        // Composed first because Box stacks children in order, which puts the video behind
        // everything else.
        videoResId?.let {
            SplashVideo(it, lifecycleEvent)
        }

        // MIDDLE centres the first Lottie, image and texts and pins the second Lottie to the
        // bottom; any other value puts the first Lottie at the top and the rest in a bottom
        // column.
        if (splashFormation == SplashFormation.MIDDLE) {

            Column(
                modifier = Modifier
                    .align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                LottieAnimation(composition = lottieComposition,
                    iterations = LottieConstants.IterateForever)

                // Sets the image beside the text column, 16 dp apart, centred as a pair within 32
                // dp padding.
                Row(   modifier = Modifier
                    .fillMaxWidth()
                    .padding(32.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
                    ){

                    // graphicsLayer scaling changes only drawing, not measured size, so a scale
                    // above 1 can overlap neighbours without moving them.
                    if (imageId != null) Image(
                        painter = painterResource(imageId),
                        contentDescription = null,
                        modifier = Modifier
                            .graphicsLayer {
                                scaleX = imageScale
                                scaleY = imageScale
                            }
                    )

                    Column {

                        // Locale.ROOT keeps the uppercase mapping identical on every device
                        // locale, avoiding rules such as the Turkish dotted i.
                        Text(
                            text = stringResource(titleId).uppercase(Locale.ROOT),
                            color = titleColor,
                            fontFamily = titleFontFamily,
                            modifier = Modifier.padding(top = 8.dp),
                            fontSize = titleFontSize
                        )

                        // This layout shows the logo text in its resource casing, while the bottom
                        // layout uppercases it.
                        logoId?.let {
                            Text(
                                text = stringResource(it),
                                color = logoColor,
                                fontSize = logoFontSize,
                                fontFamily = logoFontFamily
                            )
                        }
                    }

                }
            }

            // A sibling of the centred Column, so it aligns to the Box's bottom edge on its own.
            LottieAnimation(composition = videoComposition,
                iterations = LottieConstants.IterateForever,
                modifier = Modifier
                    .graphicsLayer {
                        scaleX = lottieScale
                        scaleY = lottieScale
                    }
                    .align(Alignment.BottomCenter)
                    .padding(32.dp))
        } else {

            LottieAnimation(composition = lottieComposition,
                iterations = LottieConstants.IterateForever,
                modifier = Modifier
                    .align(Alignment.TopCenter))

            // Stacks image, title, logo and the second Lottie at the bottom, 8 dp apart.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(32.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                if (imageId != null) Image(
                    painter = painterResource(imageId),
                    contentDescription = null,
                    modifier = Modifier
                        .graphicsLayer {
                            scaleX = imageScale
                            scaleY = imageScale
                        }
                )

                Text(
                    text = stringResource(titleId).uppercase(Locale.ROOT),
                    color = titleColor,
                    fontFamily = titleFontFamily,
                    modifier = Modifier.padding(top = 8.dp),
                    fontSize = titleFontSize
                )

                logoId?.let {
                    Text(
                        text = stringResource(it).uppercase(Locale.ROOT),
                        color = logoColor,
                        fontSize = logoFontSize,
                        fontFamily = logoFontFamily
                    )
                }

                // The 16 dp top padding adds to the 8 dp spacing, giving 24 dp above this
                // animation.
                LottieAnimation(composition = videoComposition,
                    iterations = LottieConstants.IterateForever,
                    modifier = Modifier
                        .graphicsLayer {
                            scaleX = lottieScale
                            scaleY = lottieScale
                        }
                        .padding(top = 16.dp)
                    )
            }
        }
    }
}


/**
 * Plays a raw video resource without controls and pauses on ON_STOP, plays on ON_RESUME.
 */
@Composable
fun SplashVideo(
    videoResourceId: Int,
    lifecycle: Lifecycle.Event,
) {
    val context = LocalContext.current

    // ExoPlayer instance
    var player by remember {
        // remember keeps one ExoPlayer across recompositions instead of building a new one each
        // pass.
        mutableStateOf<Player?>(ExoPlayer.Builder(context).build())
    }

    // Keyed on Unit so it runs once; release frees the player's resources when SplashVideo leaves
    // composition.
    DisposableEffect(Unit) {
        onDispose {
            player?.release()
        }
    }

    // factory runs once to build the view, while update reruns when lifecycle changes; events
    // other than ON_STOP and ON_RESUME leave the player as it is.
    AndroidView(
        factory = {
            PlayerView(context).apply {
                this.player = player
                // Playback then starts by itself once prepare has buffered enough.
                player?.playWhenReady = true
                // Keeps an opaque shutter from covering the screen before the first frame.
                this.setShutterBackgroundColor(android.graphics.Color.TRANSPARENT)
                this.useController = false

                // Turns the raw resource id into a URI that Media3's raw resource source can open.
                val fileUri: Uri = RawResourceDataSource.buildRawResourceUri(videoResourceId)
                val mediaItem: MediaItem = MediaItem.fromUri(fileUri)
                player?.setMediaItem(mediaItem)
                player?.prepare()

                // FIT keeps the aspect ratio, letterboxing instead of cropping.
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
        },
        update = { view ->
            if (lifecycle == Lifecycle.Event.ON_STOP) player?.pause()
            if (lifecycle == Lifecycle.Event.ON_RESUME) player?.play()
        }
    )
}
