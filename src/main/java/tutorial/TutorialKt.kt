/*
 * Renders a swipeable sequence of slides, each with a title, a description and an optional image
 * or looping Lottie animation, and can show a native ad under slides flagged for it. Tutorial owns
 * the pager state and passes the current page down to the slides, the dot or line indicator and
 * NextButton. When it first appears, it stores a timestamp in preferences and reads
 * RemoteConfigManager once to choose the button colour and position. NextButton either scrolls to
 * the following page or, on the last page, calls the finishing callback a single time. Firebase
 * Analytics gets an event for every page shown and for the final click.
 */
package tutorial

import android.content.Context
import android.widget.LinearLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.AdContainerBinding
import dalsadex.R
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import preferences.getPreferences
import remoteconfig.RemoteConfigManager

/**
 * Lays out the pager with its controls below it, and the formation decides between a dots row and
 * a line-indicator column. slideList must hold at least one slide, because the current page
 * indexes it directly. The button colour and position start as placeholders and are replaced once
 * the first launched effect has read remote config.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun Tutorial(
    tutorialFormation: TutorialFormation,
    backgroundImageRes: Int? = null,
    slideList: List<TutorialSlide>,
    titleFontSize: TextUnit = 20.sp,
    titleColor: Color = MaterialTheme.colors.e(),
    titleFontFamily: FontFamily = FontFamily.a(),
    descriptionFontSize: TextUnit = 16.sp,
    descriptionColor: Color = MaterialTheme.colors.e(),
    descriptionFontFamily: FontFamily = FontFamily.a(),
    isReadyToFinish: Boolean = false,
    onLastNextButtonClicked: () -> Unit,
    nextButtonText: Int = R.string.next,
    nextButtonColorKey: String,
    nextButtonColorOption1: Color,
    nextButtonColorOption2: Color? = null,
    nextButtonColorOption3: Color? = null,
    nextButtonWidth: Dp? = null,
    nextButtonHeight: Dp? = null,
    nextButtonCornerRadius: Dp = 30.dp,
    nextButtonPositionKey: String,
    nextButtonTextColor: Color? = Color.g(),
    nextButtonFontFamily: FontFamily? = FontFamily.a(),
    fillTextArea: Boolean = false,
    isMediaFullScreen: Boolean = false,
    loadNativeAd: (Context, LinearLayout) -> Unit,
) {
    val context = LocalContext.current
    // The remembered pager state survives recomposition, and its currentPage drives the analytics
    // effect, the ad check, the indicators and the button label.
    val pagerState = rememberPagerState()
    val sharedPreferences = remember { mutableStateOf(getPreferences(context)) }
    // This stays null until the launch effect has resolved it, and also whenever remote config
    // gives no match. Every consumer then falls back to its own theme colour.
    var nextButtonColor by remember { mutableStateOf<Color?>(null) }
    // Starting at RIGHT matches the fallback of resolveNextButtonPosition, so the first frame uses
    // the same layout that an unknown remote value would give.
    var nextButtonPosition by remember { mutableStateOf(NextButtonPosition.RIGHT) }

    // Remembers when the onboarding was shown and applies the remotely configured button look.
    LaunchedEffect(true) {
        // The current time is stored in epoch milliseconds, and apply() writes it in the
        // background, without blocking the effect.
        sharedPreferences.value.edit()
            .putLong("onboarding_last_showed_time", Calendar.getInstance().timeInMillis)
            .apply()
        // The resolve helpers run inside the effect, so remote config is read once per entry into
        // composition and not on every recomposition.
        nextButtonColor = resolveNextButtonColor(
            nextButtonColorKey = nextButtonColorKey,
            nextButtonColorOption1 = nextButtonColorOption1,
            nextButtonColorOption2 = nextButtonColorOption2,
            nextButtonColorOption3 = nextButtonColorOption3
        )
        nextButtonPosition = resolveNextButtonPosition(nextButtonPositionKey = nextButtonPositionKey)
    }

    // Keying on currentPage restarts this effect on every page change. Event names are one-based,
    // so page index 0 logs tutorial_page_1.
    LaunchedEffect(pagerState.currentPage) {
        FirebaseAnalytics.getInstance(context).logEvent("tutorial_page_${pagerState.currentPage + 1}", null)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // The background is the first child of the Box, so it is drawn behind the whole column.
        if (backgroundImageRes != null) {
            Image(
                painter = painterResource(backgroundImageRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.b()
            )
        }
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // weight(1f) gives the pager all the height left after the ad container and the
            // controls have been measured. Only the TEXT_IMAGE_AD_DOT formation sets isMediaOnTop
            // to false, which puts the text above the media.
            HorizontalPager(
                count = slideList.size,
                modifier = Modifier.weight(1f),
                state = pagerState,
                verticalAlignment = Alignment.Top
            ) { page ->
                Slide(
                    slide = slideList[page],
                    titleFontSize = titleFontSize,
                    titleColor = titleColor,
                    titleFontFamily = titleFontFamily,
                    descriptionFontSize = descriptionFontSize,
                    descriptionColor = descriptionColor,
                    descriptionFontFamily = descriptionFontFamily,
                    isMediaOnTop = tutorialFormation != TutorialFormation.TEXT_IMAGE_AD_DOT,
                    fillTextArea = fillTextArea,
                    isMediaFullScreen = isMediaFullScreen
                )
            }
            // Ad slides show a native ad container below the pager.
            if (slideList[pagerState.currentPage].isNativeAd) {
                // loadNativeAd gets the adContainer layout from the inflated binding to fill with
                // the ad.
                AndroidViewBinding(AdContainerBinding::inflate) {
                    loadNativeAd(context, adContainer)
                }
            }
            // Formations with dots put everything on one row, and all other formations stack the
            // button, the spinner and a line indicator in a column.
            if (tutorialFormation.hasDotsIndicator) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp)
                        .padding(bottom = 8.dp),
                    horizontalArrangement = Arrangement.d(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only one of the three NextButton branches matches nextButtonPosition, so the
                    // button appears either before the dots, right after them, or at the end of
                    // the row after the spinner.
                    if (nextButtonPosition == NextButtonPosition.LEFT) {
                        NextButton(
                            state = pagerState,
                            slideList = slideList,
                            nextButtonText = nextButtonText,
                            nextButtonColor = nextButtonColor,
                            nextButtonWidth = nextButtonWidth,
                            nextButtonHeight = nextButtonHeight,
                            nextButtonCornerRadius = nextButtonCornerRadius,
                            onLastNextButtonClicked = onLastNextButtonClicked,
                            isReadyToFinish = isReadyToFinish,
                            nextButtonTextColor = nextButtonTextColor,
                            nextButtonFontFamily = nextButtonFontFamily
                        )
                    }
                    DotsIndicator(
                        slideSize = slideList.size,
                        slidePosition = pagerState.currentPage,
                        dotsIndicatorColor = nextButtonColor,
                        dotsIndicatorBackgroundColor = Color.c()
                    )
                    if (nextButtonPosition == NextButtonPosition.MIDDLE) {
                        NextButton(
                            state = pagerState,
                            slideList = slideList,
                            nextButtonText = nextButtonText,
                            nextButtonColor = nextButtonColor,
                            nextButtonWidth = nextButtonWidth,
                            nextButtonHeight = nextButtonHeight,
                            nextButtonCornerRadius = nextButtonCornerRadius,
                            onLastNextButtonClicked = onLastNextButtonClicked,
                            isReadyToFinish = isReadyToFinish,
                            nextButtonTextColor = nextButtonTextColor,
                            nextButtonFontFamily = nextButtonFontFamily
                        )
                    }
                    // On the last page, while finishing is not yet allowed, a spinner shows next
                    // to the button, which is disabled by the same condition.
                    if (!isReadyToFinish && pagerState.currentPage == slideList.size - 1) {
                        CircularProgressIndicator()
                    }
                    if (nextButtonPosition == NextButtonPosition.RIGHT) {
                        NextButton(
                            state = pagerState,
                            slideList = slideList,
                            nextButtonText = nextButtonText,
                            nextButtonColor = nextButtonColor,
                            nextButtonWidth = nextButtonWidth,
                            nextButtonHeight = nextButtonHeight,
                            nextButtonCornerRadius = nextButtonCornerRadius,
                            onLastNextButtonClicked = onLastNextButtonClicked,
                            isReadyToFinish = isReadyToFinish,
                            nextButtonTextColor = nextButtonTextColor,
                            nextButtonFontFamily = nextButtonFontFamily
                        )
                    }
                }
            } else {
                // RIGHT aligns the column's content to the end, while both LEFT and MIDDLE align
                // it to the start.
                Column(
                    modifier = Modifier.padding(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = if (nextButtonPosition == NextButtonPosition.RIGHT) {
                        Alignment.End
                    } else {
                        Alignment.Start
                    }
                ) {
                    NextButton(
                        state = pagerState,
                        slideList = slideList,
                        nextButtonText = nextButtonText,
                        nextButtonColor = nextButtonColor,
                        nextButtonWidth = nextButtonWidth,
                        nextButtonHeight = nextButtonHeight,
                        nextButtonCornerRadius = nextButtonCornerRadius,
                        onLastNextButtonClicked = onLastNextButtonClicked,
                        isReadyToFinish = isReadyToFinish,
                        nextButtonTextColor = nextButtonTextColor,
                        nextButtonFontFamily = nextButtonFontFamily
                    )
                    if (!isReadyToFinish && pagerState.currentPage == slideList.size - 1) {
                        CircularProgressIndicator()
                    }
                    LineIndicator(
                        slideSize = slideList.size,
                        slidePosition = pagerState.currentPage,
                        indicatorColor = nextButtonColor,
                        indicatorBackgroundColor = Color.c()
                    )
                }
            }
        }
    }
}

/**
 * Draws one 12dp circle per slide. The circle at slidePosition is filled with dotsIndicatorColor,
 * or with the theme fallback while that is null, and all other circles use the background colour.
 */
@Composable
fun DotsIndicator(
    slideSize: Int,
    slidePosition: Int,
    dotsIndicatorColor: Color?,
    dotsIndicatorBackgroundColor: Color
) {
    LazyRow(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
    ) {
        items(slideSize) { index ->
            if (index == slidePosition) {
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .clip(CircleShape)
                        .background(dotsIndicatorColor ?: MaterialTheme.colors.j())
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .clip(CircleShape)
                        .background(dotsIndicatorBackgroundColor)
                )
            }
            // Spacers go only between dots, so three slides give two spacers and no trailing gap.
            if (index != slideSize - 1) {
                Spacer(modifier = Modifier.padding(horizontal = 2.dp))
            }
        }
    }
}

@Composable
fun LineIndicator(
    slideSize: Int,
    slidePosition: Int,
    indicatorColor: Color?,
    indicatorBackgroundColor: Color
) {
    // One equally wide line per slide; the current one is highlighted.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // List(slideSize) is used only to emit a Box for each index inside the Row, and the
        // returned list is discarded. Each line gets weight 1f, so with 4 slides the width minus
        // three 8dp gaps is split into four equal parts.
        List(slideSize) { index ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(4.dp)
                    .then(
                        if (slidePosition == index) {
                            Modifier.background(indicatorColor ?: MaterialTheme.colors.j())
                        } else {
                            Modifier.background(indicatorBackgroundColor)
                        }
                    )
            )
        }
    }
}

/**
 * Advances the pager or finishes the flow, depending on the current page. The label, the enabled
 * state and the click action all compare currentPage against the last index of slideList.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun NextButton(
    state: PagerState,
    slideList: List<TutorialSlide>,
    nextButtonText: Int,
    nextButtonColor: Color?,
    nextButtonWidth: Dp?,
    nextButtonHeight: Dp?,
    nextButtonCornerRadius: Dp,
    onLastNextButtonClicked: () -> Unit,
    isReadyToFinish: Boolean,
    nextButtonTextColor: Color?,
    nextButtonFontFamily: FontFamily?
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // This flag is remembered per NextButton instance. Once the final click sets it to true, the
    // button stays disabled and cannot call onLastNextButtonClicked again.
    var isLastButtonClicked by remember { mutableStateOf(false) }
    // On the last page the button waits until finishing is possible and can be used only once.
    val isEnabled = (state.currentPage < slideList.size - 1 || isReadyToFinish) && !isLastButtonClicked
    // For example, with 3 slides the button is enabled on pages 0 and 1. On page 2 it is enabled
    // only when isReadyToFinish is true and it has not yet been clicked.
    Button(
        onClick = {
            if (state.currentPage < slideList.size - 1) {
                // animateScrollToPage suspends, and onClick is not a coroutine, so the scroll is
                // launched in the composition's scope.
                scope.launch {
                    state.animateScrollToPage(state.currentPage + 1)
                }
            } else {
                // The final click logs its event first, then locks the button, then calls the
                // callback.
                FirebaseAnalytics.getInstance(context).logEvent("tutorial_last_page_button_clicked", null)
                isLastButtonClicked = true
                onLastNextButtonClicked()
            }
        },
        modifier = Modifier
            .then(nextButtonHeight?.let { Modifier.height(it) } ?: Modifier)
            .then(nextButtonWidth?.let { Modifier.width(it) } ?: Modifier),
        enabled = isEnabled,
        shape = RoundedCornerShape(nextButtonCornerRadius),
        colors = ButtonDefaults.buttonColors(backgroundColor = nextButtonColor ?: MaterialTheme.colors.j())
    ) {
        // On the last page the label switches to R.string.start, and every other page uses
        // nextButtonText. The first character is title-cased with the default locale, so "next"
        // becomes "Next", while a string that already starts in upper case is left as it is.
        Text(
            text = stringResource(
                if (state.currentPage == slideList.lastIndex) R.string.start else nextButtonText
            ).replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            },
            color = nextButtonTextColor ?: Color.g(),
            fontFamily = nextButtonFontFamily ?: FontFamily.a(),
            maxLines = 1
        )
    }
}

/**
 * Stacks the media and the text. isMediaOnTop sets their order and also switches the text between
 * centred and start-aligned.
 */
@Composable
fun Slide(
    slide: TutorialSlide,
    titleFontSize: TextUnit = 20.sp,
    titleColor: Color = MaterialTheme.colors.e(),
    titleFontFamily: FontFamily = FontFamily.a(),
    descriptionFontSize: TextUnit = 16.sp,
    descriptionColor: Color = MaterialTheme.colors.e(),
    descriptionFontFamily: FontFamily = FontFamily.a(),
    isMediaOnTop: Boolean,
    fillTextArea: Boolean = false,
    isMediaFullScreen: Boolean = false
) {
    Column(modifier = Modifier.fillMaxHeight()) {
        if (isMediaOnTop) {
            SlideMedia(slide = slide, isMediaFullScreen = isMediaFullScreen)
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fillTextArea)
                .padding(8.dp),
            horizontalAlignment = if (isMediaOnTop) Alignment.CenterHorizontally else Alignment.Start
        ) {
            // The title gets 16dp of space above and below, which separates it from the media and
            // from the description.
            Text(
                text = stringResource(slide.titleRes),
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                color = titleColor,
                fontSize = titleFontSize,
                fontWeight = FontWeight.a(),
                fontFamily = titleFontFamily,
                textAlign = if (isMediaOnTop) TextAlign.Center else TextAlign.Start
            )
            Text(
                text = stringResource(slide.descriptionRes),
                color = descriptionColor,
                fontSize = descriptionFontSize,
                fontWeight = FontWeight.a(),
                fontFamily = descriptionFontFamily,
                textAlign = if (isMediaOnTop) TextAlign.Center else TextAlign.Start,
                lineHeight = 26.sp
            )
        }
        if (!isMediaOnTop) {
            SlideMedia(slide = slide, isMediaFullScreen = isMediaFullScreen)
        }
    }
}

/**
 * Shows the slide's image and its animation, each only if present. A slide that has both shows
 * them stacked, with the image first. The Lottie composition is requested before either check, so
 * it is remembered on every composition of this slide.
 */
@Composable
fun SlideMedia(
    slide: TutorialSlide,
    isMediaFullScreen: Boolean = false
) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(slide.animationRes ?: 0)
    )
    if (slide.imageRes != null) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding((if (isMediaFullScreen) 0 else 32).dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(slide.imageRes),
                contentDescription = null,
                modifier = Modifier
                    .then(if (isMediaFullScreen) Modifier.fillMaxWidth() else Modifier)
                    .padding(top = (if (isMediaFullScreen) 0 else 8).dp),
                contentScale = if (isMediaFullScreen) ContentScale.c() else ContentScale.d()
            )
        }
    }
    if (slide.animationRes != null) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            LottieAnimation(
                composition = composition,
                iterations = Int.MAX_VALUE
            )
        }
    }
}

/**
 * Looks up nextButtonColorKey in remote config and maps the returned string to one of the three
 * option colours. An unknown string gives null, and so does a matched option that was passed as
 * null, and callers then use the theme colour.
 */
fun resolveNextButtonColor(
    nextButtonColorKey: String,
    nextButtonColorOption1: Color,
    nextButtonColorOption2: Color?,
    nextButtonColorOption3: Color?
): Color? {

    // The parameter is the remote config key to read, and resolvedKey holds that key's value,
    // which is compared against the option names below.
    val resolvedKey = RemoteConfigManager.getString(nextButtonColorKey)
    return when (resolvedKey) {
        "next_button_color_option_1" -> nextButtonColorOption1
        "next_button_color_option_2" -> nextButtonColorOption2
        "next_button_color_option_3" -> nextButtonColorOption3
        else -> null
    }
}

/**
 * Maps the remote config value stored under nextButtonPositionKey to a button position. Any value
 * other than the left or middle names, including an empty one, gives RIGHT.
 */
fun resolveNextButtonPosition(
    nextButtonPositionKey: String
): NextButtonPosition {

    val resolvedKey = RemoteConfigManager.getString(nextButtonPositionKey)
    val resolvedPosition = when (resolvedKey) {
        "next_button_position_left" -> NextButtonPosition.LEFT
        "next_button_position_middle" -> NextButtonPosition.MIDDLE
        else -> NextButtonPosition.RIGHT
    }
    return resolvedPosition
}
