/*
 * Maps each raw asset name to a fixed int, one public static field per name, which other code
 * reads directly with no methods or shared state involved. Values rise down the list from
 * 2131951617 to 2131951641 but not always by one: animation_confetti is 2131951617 and
 * bg_onboarding is 2131951619.
 */
package app.resources;

public final class RawIds {

    public static int animation_confetti = 2131951617;
    public static int bg_onboarding = 2131951619;
    public static int levelup = 2131951624;
    public static int loading_bar = 2131951625;
    public static int lottie_confetti = 2131951626;
    public static int lottie_correct = 2131951627;
    public static int lottie_last_l_optimize = 2131951628;
    public static int lottie_learn = 2131951629;
    public static int lottie_one_minute = 2131951630;
    public static int lottie_top_l = 2131951631;
    public static int lottie_versatile = 2131951632;
    public static int onb1 = 2131951633;
    public static int onb_loading = 2131951634;
    public static int onb_questions_bg = 2131951635;
    public static int onboarding_progress_bar_4sec = 2131951636;
    public static int onboarding_setup = 2131951637;
    public static int sound_correct = 2131951638;
    public static int sound_result_perfect = 2131951639;
    public static int sound_wrong = 2131951640;
    public static int splash_bg_video = 2131951641;
}
