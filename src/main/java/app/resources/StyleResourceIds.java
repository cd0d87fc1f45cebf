/*
 * Holds integer identifiers of style and theme resources as public static fields of
 * StyleResourceIds, in ascending order of value.
 */
package app.resources;

/**
 * The fields are not final, so they are not constant expressions and can be reassigned at run
 * time.
 */
public final class StyleResourceIds {
    public static int CustomTabTextAppearance = 2132082999;
    public static int SplashTheme = 2132083152;
    public static int Theme_LearnProgramming = 2132083307;
    public static int codeTextStyle = 2132083887;
    public static int correctTextStyle = 2132083888;
    public static int dropTextStyle = 2132083889;
    public static int incorrectTextStyle = 2132083890;
    public static int myCustomDialog = 2132083891;
    public static int toolbarTitle = 2132083894;
}
