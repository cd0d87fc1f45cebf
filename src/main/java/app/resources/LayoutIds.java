/*
 * Holds one public static int per layout name so that other code can refer to a layout by field
 * name instead of by number. The class has no methods and no state beyond these fields, so no call
 * order applies. The names appear in code-point order and the values climb in that same order,
 * from 2131558428 at the top to 2131558650 at the bottom. Because the fields are not final, they
 * are not constant expressions: they cannot serve as switch case labels, and each read fetches the
 * field's current value at run time.
 */
package app.resources;

public final class LayoutIds {

    /**
     * Values rise with the sorted names but skip numbers, for example activity_launcher is 2131558429
     * and activity_main is 2131558431. No id should be computed from a neighbour.
     */
    public static int activity_selnodex = 2131558428;
    public static int activity_launcher = 2131558429;
    public static int activity_loading = 2131558430;
    public static int activity_main = 2131558431;
    public static int activity_onboarding = 2131558432;
    public static int activity_onboarding_premium = 2131558433;
    public static int activity_player = 2131558436;
    /**
     * The values here strictly increase down the list, so each value appears only once in this
     * class, and an id read at run time maps back to exactly one field name here.
     */
    public static int dialog_bg = 2131558506;
    public static int dialog_certificate_deserved = 2131558507;
    public static int dialog_certificate_name = 2131558508;
    public static int dialog_homework_solution = 2131558509;
    public static int dialog_leave = 2131558510;
    public static int dialog_level_up = 2131558511;
    public static int dialog_locked = 2131558513;
    public static int dialog_motivation = 2131558514;
    public static int dialog_onboarding_premium = 2131558515;
    public static int dialog_solution = 2131558516;
    public static int dialog_subs_manage_premium = 2131558517;
    public static int fragment_achievements = 2131558529;
    public static int fragment_bookmarked = 2131558530;
    public static int fragment_certificate = 2131558531;
    public static int fragment_certificate_info = 2131558532;
    public static int fragment_custom_selnodex = 2131558533;
    public static int fragment_home = 2131558534;
    public static int fragment_homework = 2131558535;
    public static int fragment_homeworks = 2131558536;
    public static int fragment_homeworks_levels = 2131558537;
    public static int fragment_language = 2131558538;
    public static int fragment_lecture = 2131558539;
    public static int fragment_onb_page_1 = 2131558540;
    public static int fragment_onb_page_game = 2131558541;
    public static int fragment_onb_page_game_result = 2131558542;
    public static int fragment_onb_page_loading = 2131558543;
    public static int fragment_onb_page_question = 2131558544;
    public static int fragment_quiz = 2131558546;
    public static int fragment_quiz_section = 2131558547;
    public static int fragment_result = 2131558548;
    public static int fragment_result_quizzes = 2131558549;
    public static int fragment_section = 2131558550;
    public static int fragment_settings = 2131558551;
    public static int fragment_subs_management = 2131558552;
    public static int fragment_video_list = 2131558553;
    public static int imageview_lecture = 2131558554;
    public static int item_bookmarked = 2131558561;
    public static int item_certifacate = 2131558562;
    public static int item_certificate_info = 2131558563;
    public static int item_homework = 2131558564;
    public static int item_homework_level = 2131558565;
    public static int item_language = 2131558566;
    /**
     * ViewIds also declares a field named item_level, with 2131362384 against 2131558567 here. If
     * both classes are statically imported on demand, an unqualified item_level is ambiguous and
     * does not compile, so write LayoutIds.item_level.
     */
    public static int item_level = 2131558567;
    public static int item_offer_selnodex = 2131558568;
    public static int item_onboarding_option_new = 2131558569;
    public static int item_option = 2131558570;
    public static int item_option_onboarding_premium = 2131558571;
    public static int item_section = 2131558572;
    public static int item_section_quiz = 2131558573;
    public static int item_video = 2131558574;
    /**
     * Values jump from item_video at 2131558574 to onboarding_common at 2131558646, and the list
     * ends at page_onboarding, 2131558650.
     */
    public static int onboarding_common = 2131558646;
    public static int page_achievement = 2131558649;
    public static int page_onboarding = 2131558650;
}
