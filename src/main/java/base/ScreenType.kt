package base

/**
 * The kind of screen a fragment is; every screen of the app is a MAIN one, inside MainActivity.
 */
enum class ScreenType {
    MAIN,
}
