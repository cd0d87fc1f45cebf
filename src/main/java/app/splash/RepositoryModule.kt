package app.splash

/**
 * How the splash lays out its content: MIDDLE centres animation, image and text as one group;
 * BOTTOM puts the animation at the top and the text at the bottom.
 */
enum class RepositoryModule {
    MIDDLE,
    BOTTOM,
}
