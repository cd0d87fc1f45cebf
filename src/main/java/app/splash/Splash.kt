/*
 * Builds a full-screen splash layout in Compose: an optional looping video underneath, a looping
 * Lottie animation, an optional icon, an uppercased title, an optional subtitle and a second
 * looping Lottie animation. Splash tracks the host lifecycle through an observer that writes the
 * latest event into Compose state. It passes that event to SplashVideo, so the video pauses on
 * ON_STOP and plays again on ON_RESUME. SplashVideo builds one ExoPlayer each time it enters
 * composition and releases it when it leaves. The RepositoryModule value chooses between a
 * centered arrangement for MIDDLE and a top-animation, bottom-text arrangement for any other
 * value, and ProgressLottie draws the second animation in both.
 */
package app.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.layout.ContentScale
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
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Splash screen with an optional background video, Lottie animations, an optional image,
 * a title and an optional subtitle.
 */
@Composable
fun Splash(
    splashFormation: RepositoryModule,
    logoRes: Int? = null,
    iconRes: Int? = null,
    titleRes: Int,
    titleColor: Color =
        MaterialTheme.colorScheme.onPrimary,
    titleStyle: FontFamily = FontFamily.Default,
    titleFontSize: TextUnit = 20.sp,
    subtitleRes: Int? = null,
    subtitleColor: Color =
        MaterialTheme.colorScheme.onPrimary,
    subtitleStyle: FontFamily = FontFamily.Default,
    subtitleFontSize: TextUnit = 20.sp,
    animationRes: Int? = null,
    labelRes: Int,
    videoRes: Int? = null,
    logoSize: Float = 1f,
    titleSize: Float = 1f,
) {
    // A missing animation resource falls back to resource id 0
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes ?: 0))
    // The second animation is loaded from labelRes, which has no fallback, and is what
    // ProgressLottie draws in either layout.
    val progressComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(labelRes))
    val lifecycleOwner = LocalLifecycleOwner.current
    // Holds the latest lifecycle event seen. It starts at ON_CREATE, which SplashVideo ignores, so
    // the player's own start drives playback until a stop or resume arrives. Writing it recomposes
    // the code that reads it.
    var lifecycle by remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }

    // Keyed on the owner, so if the lifecycle owner changes, the old observer is removed and a new
    // one is added to the new owner.
    DisposableEffect(lifecycleOwner) {
        val lifecycleObserver =
            LifecycleEventObserver { _, event ->
                lifecycle = event
            }
        // Adding an observer replays the events up to the owner's current state, so lifecycle
        // catches up to, for example, ON_RESUME right after registration if the screen is already
        // resumed.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        // Returned as the effect result; its dispose removes the observer when the owner changes
        // or Splash leaves composition.
        LifecycleObserverDisposable(lifecycleOwner, lifecycleObserver)
    }

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Emitted first inside the Box, so the video is drawn beneath every other child.
        if (videoRes != null) {
            SplashVideo(videoRes, lifecycle)
        }

        // Only MIDDLE gives the centered arrangement; every other value takes the else branch.
        if (splashFormation == RepositoryModule.MIDDLE) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The main animation loops forever above the icon and title row.
                LottieAnimation(
                    composition = composition,
                    iterations = LottieConstants.IterateForever,
                )

                // The icon and the title column sit side by side, 16 dp apart, and the group is
                // centered horizontally inside 32 dp padding.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(32.dp),
                    horizontalArrangement =
                        Arrangement.spacedBy(
                            16.dp,
                            Alignment.CenterHorizontally,
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (iconRes != null) {
                        Image(
                            painter = painterResource(iconRes),
                            contentDescription = null,
                            modifier =
                                Modifier.graphicsLayer {
                                    // The icon is scaled by titleSize in the graphics layer only,
                                    // so its layout footprint stays at the unscaled image size. A
                                    // titleSize of 1.5 draws it 50% larger around its center,
                                    // where it can overlap its neighbors.
                                    scaleX = titleSize
                                    scaleY = titleSize
                                },
                        )
                    }

                    Column {
                        // The title is uppercased with Kotlin's locale-invariant uppercase(); the
                        // subtitle in this layout keeps its original case.
                        Text(
                            text = stringResource(titleRes).uppercase(),
                            modifier = Modifier.padding(top = 8.dp),
                            color = titleColor,
                            fontSize = titleFontSize,
                            fontFamily = titleStyle,
                        )
                        if (subtitleRes != null) {
                            Text(
                                text = stringResource(subtitleRes),
                                color = subtitleColor,
                                fontSize = subtitleFontSize,
                                fontFamily = subtitleStyle,
                            )
                        }
                    }
                }
            }

            // This is a direct child of the Box with no align modifier, so it takes the Box's
            // default top-start position. logoSize is passed as the scale factor.
            ProgressLottie(
                composition = progressComposition,
                progress = logoSize,
            )
        } else {
            // In the non-MIDDLE layout the main animation is pinned to the top center of the Box.
            LottieAnimation(
                composition = composition,
                modifier = Modifier.align(Alignment.TopCenter),
                iterations = LottieConstants.IterateForever,
            )

            // Everything else stacks at the bottom center, 8 dp apart, inside 32 dp padding.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(32.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (iconRes != null) {
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier =
                            Modifier.graphicsLayer {
                                // Same draw-only titleSize scaling as in the centered layout.
                                scaleX = titleSize
                                scaleY = titleSize
                            },
                    )
                }

                Text(
                    text = stringResource(titleRes).uppercase(),
                    modifier = Modifier.padding(top = 8.dp),
                    color = titleColor,
                    fontSize = titleFontSize,
                    fontFamily = titleStyle,
                )
                // Here the subtitle is uppercased like the title.
                if (subtitleRes != null) {
                    Text(
                        text = stringResource(subtitleRes).uppercase(),
                        color = subtitleColor,
                        fontSize = subtitleFontSize,
                        fontFamily = subtitleStyle,
                    )
                }

                // In this column the second animation comes last, below the texts.
                ProgressLottie(
                    composition = progressComposition,
                    progress = logoSize,
                )
            }
        }
    }
}

/**
 * Draws a looping animation in a fixed 200 dp square, scaled by progress about its center. Scaling
 * happens in the draw layer, so with progress 0.5 it renders at about 100 dp while still taking
 * 200 dp of layout.
 */
@Composable
fun ProgressLottie(
    composition: LottieComposition?,
    progress: Float,
) {
    LottieAnimation(
        composition = composition,
        modifier =
            Modifier
                .size(200.dp)
                .graphicsLayer {
                    scaleX = progress
                    scaleY = progress
                }
                .padding(top = 16.dp),
        iterations = LottieConstants.IterateForever,
        contentScale = ContentScale.FillHeight,
    )
}

/**
 * Plays a raw video resource with no controls, fitted inside its bounds, and reacts to the
 * lifecycle event passed in.
 */
@Composable
fun SplashVideo(
    videoRes: Int,
    lifecycle: Lifecycle.Event,
) {
    val context = LocalContext.current
    // Remembered without keys, so one player is built the first time this enters composition and
    // is kept across recompositions.
    val player by remember { mutableStateOf<Player?>(ExoPlayer.Builder(context).build()) }

    // Keyed on Unit, so it runs once. Releasing on dispose frees the player's resources when
    // SplashVideo leaves composition, for example when Splash is later called with videoRes null.
    DisposableEffect(Unit) {
        onDispose {
            player?.release()
        }
    }

    // The factory runs once when the view is created, so the media item comes from the videoRes
    // value at that time. The update block runs after that and again whenever lifecycle changes.
    AndroidView(
        factory = {
            val view =
                PlayerView(context).apply {
                    this.player = player
                    // With playWhenReady set, playback starts by itself once prepare has buffered
                    // enough.
                    player?.playWhenReady = true
                    setShutterBackgroundColor(0)
                    useController = false

                    // Builds a URI that points the player at the raw resource bundled with the
                    // app.
                    val mediaUri = RawResourceDataSource.buildRawResourceUri(videoRes)
                    val mediaItem = MediaItem.fromUri(mediaUri)
                    player?.setMediaItem(mediaItem)
                    player?.prepare()

                    // FIT keeps the video's aspect ratio and letterboxes it inside the view
                    // instead of cropping.
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                }
            view
        },
        update = { view ->
            when (lifecycle) {
                // ON_STOP pauses and ON_RESUME plays; ON_PAUSE, ON_START and the remaining events
                // leave the player as it is.
                Lifecycle.Event.ON_STOP -> player?.pause()
                Lifecycle.Event.ON_RESUME -> player?.play()
                else -> Unit
            }
        },
    )
}
