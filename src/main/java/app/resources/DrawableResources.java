/*
 * Holds a flat table of named int values, one public static field per drawable name, read directly
 * as DrawableResources.name. The class has no methods and no state beyond the fields. Values rise
 * in declaration order but skip numbers in places, so a value can't be worked out from a neighbor
 * by counting fields.
 */
package app.resources;

/**
 * The class is final with the default public constructor, and every field is static and non-final.
 * Reads therefore see the latest assigned value, and the fields can't serve as switch case labels
 * or annotation arguments.
 */
public final class DrawableResources {
  /**
   * A Java identifier cannot start with a digit, so these names carry a leading underscore. They
   * are ordered as strings (_1, _13, _22, _24, _32, _5 …), not as numbers, and their values count
   * up by one from 2131230760 for _1 to 2131230772 for _9.
   */
  public static int _1 = 2131230760;

  public static int _13 = 2131230761;

  public static int _22 = 2131230762;

  public static int _24 = 2131230763;

  public static int _32 = 2131230764;

  public static int _5 = 2131230765;

  public static int _6 = 2131230766;

  public static int _67 = 2131230767;

  public static int _7 = 2131230768;

  public static int _72 = 2131230769;

  public static int _8 = 2131230770;

  public static int _82 = 2131230771;

  public static int _9 = 2131230772;

  /**
   * Values jump here from 2131230772 to 2131230879, the first of several gaps in the sequence.
   */
  public static int app_icon_subs_man = 2131230879;

  public static int baseline_error_outline_24 = 2131230884;

  public static int baseline_image_24 = 2131230885;

  public static int baseline_saved_search_24 = 2131230886;

  public static int baseline_zoom_in_24 = 2131230887;

  public static int baseline_zoom_out_24 = 2131230888;

  public static int bg_btn_silver_border = 2131230889;

  public static int bg_button_dark_green_with_border = 2131230890;

  public static int bg_button_gold_gradient_with_border = 2131230891;

  public static int bg_button_gradient = 2131230892;

  public static int bg_button_green_gradient_with_border = 2131230893;

  public static int bg_button_outlined = 2131230894;

  public static int bg_button_radius = 2131230895;

  public static int bg_cerctificate = 2131230896;

  public static int bg_certificate_info = 2131230897;

  public static int bg_certificate_name_edittext = 2131230898;

  public static int bg_circle = 2131230899;

  public static int bg_circle_delete = 2131230900;

  public static int bg_correct = 2131230901;

  public static int bg_dialog = 2131230902;

  public static int bg_dialog_certificate_gold = 2131230903;

  public static int bg_dialog_certificate_platinum = 2131230904;

  public static int bg_dialog_certificate_silver = 2131230905;

  public static int bg_gold = 2131230906;

  public static int bg_gold_btn = 2131230907;

  public static int bg_gray_abstract = 2131230908;

  public static int bg_gray_gradient_with_border = 2131230909;

  public static int bg_incorrect = 2131230910;

  public static int bg_item = 2131230911;

  public static int bg_level = 2131230912;

  public static int bg_level_achievement = 2131230913;

  public static int bg_main = 2131230914;

  public static int bg_onboar_prem_dialog = 2131230915;

  public static int bg_onboar_premium_btn = 2131230916;

  public static int bg_onboarding_dark = 2131230917;

  public static int bg_onboarding_light = 2131230918;

  public static int bg_option = 2131230919;

  public static int bg_option_capital = 2131230920;

  public static int bg_option_clicked = 2131230921;

  public static int bg_option_false = 2131230922;

  public static int bg_option_gradient = 2131230923;

  public static int bg_option_premium_selected = 2131230924;

  public static int bg_option_ripple_dark = 2131230925;

  public static int bg_option_ripple_light = 2131230926;

  public static int bg_option_true = 2131230927;

  public static int bg_pass = 2131230928;

  public static int bg_platinium = 2131230929;

  public static int bg_platinium_btn = 2131230930;

  public static int bg_point = 2131230931;

  public static int bg_popup = 2131230932;

  public static int bg_quiz_recycler = 2131230933;

  public static int bg_result = 2131230934;

  /**
   * bg_result_ differs from bg_result only by the trailing underscore. The two hold different
   * values, 2131230934 and 2131230935, so a slip between the names silently reads the other entry.
   */
  public static int bg_result_ = 2131230935;

  public static int bg_run_code = 2131230936;

  public static int bg_run_code_green_active = 2131230937;

  public static int bg_run_code_green_passive = 2131230938;

  public static int bg_run_code_red_active = 2131230939;

  public static int bg_run_code_red_passive = 2131230940;

  public static int bg_silver = 2131230941;

  public static int bg_silver_btn = 2131230942;

  public static int bg_soon_gold_gradient_with_border = 2131230943;

  public static int bg_splash = 2131230944;

  /**
   * No field holds 2131230945, so bg_toolbar is two above bg_splash rather than one.
   */
  public static int bg_toolbar = 2131230946;

  public static int box_cerctificate = 2131230947;

  public static int box_gold = 2131230948;

  public static int box_homework_active = 2131230949;

  public static int box_homework_inactive = 2131230950;

  public static int box_platinum = 2131230951;

  /**
   * Each numbered box_ pair sits on adjacent values, with the 1 entry one below the 2 entry. For
   * example, box_quizzes1 is 2131230952 and box_quizzes2 is 2131230953.
   */
  public static int box_quizzes1 = 2131230952;

  public static int box_quizzes2 = 2131230953;

  public static int box_quizzes_pre1 = 2131230954;

  public static int box_quizzes_pre2 = 2131230955;

  public static int box_silver = 2131230956;

  public static int box_text1 = 2131230957;

  public static int box_text2 = 2131230958;

  public static int box_text_lessons_pre1 = 2131230959;

  public static int box_text_lessons_pre2 = 2131230960;

  public static int box_video1 = 2131230961;

  public static int box_video2 = 2131230962;

  public static int box_video_pre1 = 2131230963;

  public static int box_video_pre2 = 2131230964;

  public static int btn_box_selected = 2131230965;

  public static int btn_box_unselected = 2131230966;

  public static int btn_dark = 2131230971;

  public static int btn_light = 2131230972;

  public static int btn_marked = 2131230973;

  public static int btn_next_3_1 = 2131230974;

  public static int btn_next_3_2 = 2131230975;

  public static int btn_next_3_3 = 2131230976;

  public static int btn_play_level = 2131230977;

  public static int btn_play_level_s = 2131230978;

  public static int btn_radio_active_result = 2131230979;

  public static int btn_radio_inactive_result = 2131230980;

  public static int btn_settings = 2131230985;

  public static int button_solution = 2131230987;

  public static int certificate_icon_b = 2131230988;

  public static int code_pro_icon = 2131230990;

  public static int continue_btn_active = 2131231020;

  public static int continue_btn_passive = 2131231021;

  public static int ethical_hacking_icon = 2131231036;

  /**
   * The seven flag_ entries are consecutive, 2131231118 through 2131231124.
   */
  public static int flag_english = 2131231118;

  public static int flag_french = 2131231119;

  public static int flag_portuguese = 2131231120;

  public static int flag_quiz = 2131231121;

  public static int flag_spanish = 2131231122;

  public static int flag_text = 2131231123;

  public static int flag_video = 2131231124;

  /**
   * The _d and _l fields come in pairs, and the _d entry is always one below its _l partner, for
   * example ic_academic_d 2131231127 and ic_academic_l 2131231128. Nothing in the class links the
   * two, so code choosing between them has to name each one.
   */
  public static int ic_academic_d = 2131231127;

  public static int ic_academic_l = 2131231128;

  public static int ic_achievements_l = 2131231129;

  public static int ic_achievements_s = 2131231130;

  public static int ic_ad_preferences = 2131231131;

  public static int ic_advanced_d = 2131231132;

  public static int ic_advanced_l = 2131231133;

  public static int ic_ai_d = 2131231134;

  public static int ic_ai_l = 2131231135;

  public static int ic_android_d = 2131231136;

  public static int ic_android_l = 2131231137;

  public static int ic_arrow_back = 2131231138;

  public static int ic_arrow_down_gray = 2131231140;

  public static int ic_arrow_down_result = 2131231141;

  public static int ic_arrow_right_gold = 2131231142;

  public static int ic_arrow_right_green = 2131231143;

  public static int ic_arrow_up_result = 2131231144;

  public static int ic_back = 2131231145;

  public static int ic_baseline_close_24 = 2131231148;

  public static int ic_bookmark_result = 2131231149;

  public static int ic_career_d = 2131231156;

  public static int ic_career_l = 2131231157;

  public static int ic_cerctificate = 2131231158;

  public static int ic_certificate = 2131231159;

  public static int ic_check_result = 2131231160;

  public static int ic_close_pop = 2131231163;

  public static int ic_custom_thumb = 2131231164;

  public static int ic_custom_track = 2131231165;

  public static int ic_data_d = 2131231166;

  public static int ic_data_l = 2131231167;

  public static int ic_five_d = 2131231170;

  public static int ic_five_l = 2131231171;

  public static int ic_game_d = 2131231172;

  public static int ic_game_l = 2131231173;

  public static int ic_hobby_d = 2131231176;

  public static int ic_hobby_l = 2131231177;

  public static int ic_homework = 2131231178;

  public static int ic_interest_d = 2131231179;

  public static int ic_interest_l = 2131231180;

  public static int ic_intermediate_d = 2131231181;

  public static int ic_intermediate_l = 2131231182;

  /**
   * ic_level_2 sits between ic_level_1_active and ic_level_2_active, so no single offset covers
   * all seven _active entries. Level 1 is 2131231184, while level n for n from 2 to 7 is
   * 2131231184 + n, giving 2131231186 for level 2 and 2131231191 for level 7.
   */
  public static int ic_level_1_active = 2131231184;

  public static int ic_level_2 = 2131231185;

  public static int ic_level_2_active = 2131231186;

  public static int ic_level_3_active = 2131231187;

  public static int ic_level_4_active = 2131231188;

  public static int ic_level_5_active = 2131231189;

  public static int ic_level_6_active = 2131231190;

  public static int ic_level_7_active = 2131231191;

  public static int ic_level_rate_empty = 2131231192;

  public static int ic_level_rate_full = 2131231193;

  public static int ic_level_rate_inactive = 2131231194;

  public static int ic_licence = 2131231195;

  public static int ic_little_d = 2131231196;

  public static int ic_little_l = 2131231197;

  public static int ic_lock = 2131231198;

  public static int ic_lock_result = 2131231199;

  public static int ic_menu_bmarked_active_result = 2131231203;

  public static int ic_other_d = 2131231210;

  public static int ic_other_l = 2131231211;

  public static int ic_play_dark_result = 2131231212;

  public static int ic_play_gray = 2131231213;

  public static int ic_point = 2131231214;

  public static int ic_pro_l = 2131231215;

  public static int ic_pro_s = 2131231216;

  public static int ic_quizzes = 2131231217;

  public static int ic_quizzes_dark = 2131231218;

  public static int ic_quizzes_light = 2131231219;

  public static int ic_rate = 2131231220;

  public static int ic_run_code = 2131231221;

  public static int ic_search_result = 2131231223;

  public static int ic_setting_sub = 2131231224;

  public static int ic_share = 2131231225;

  public static int ic_soon = 2131231226;

  public static int ic_student_d = 2131231227;

  public static int ic_student_l = 2131231228;

  public static int ic_ten_d = 2131231229;

  public static int ic_ten_l = 2131231230;

  public static int ic_text_lesson = 2131231233;

  public static int ic_text_lessons_dark = 2131231234;

  public static int ic_time_result = 2131231235;

  public static int ic_time_s = 2131231236;

  public static int ic_track_active = 2131231237;

  public static int ic_track_passive = 2131231238;

  public static int ic_trash_bookmark_result = 2131231239;

  public static int ic_twenty_d = 2131231240;

  public static int ic_twenty_l = 2131231241;

  public static int ic_twenty_plus_d = 2131231242;

  public static int ic_twenty_plus_l = 2131231243;

  public static int ic_video = 2131231244;

  public static int ic_video_lesson = 2131231245;

  public static int ic_video_lessons_dark = 2131231246;

  public static int ic_video_subs = 2131231247;

  public static int ic_web_d = 2131231248;

  public static int ic_web_l = 2131231249;

  public static int ic_work_another_d = 2131231250;

  public static int ic_work_another_l = 2131231251;

  public static int img_badge = 2131231258;

  public static int img_completed_result = 2131231259;

  public static int img_error = 2131231260;

  public static int img_error_placeholder = 2131231261;

  public static int img_homework_black = 2131231262;

  public static int img_homework_green = 2131231263;

  public static int img_not_load = 2131231264;

  public static int img_onb_success = 2131231265;

  public static int img_onb_text = 2131231266;

  public static int img_onb_text_2 = 2131231267;

  public static int img_onb_words = 2131231268;

  /**
   * The six img_onboarding_ entries run consecutively from 2131231269 to 2131231274, with each _1
   * entry directly below its _2 entry.
   */
  public static int img_onboarding_quizzes_1 = 2131231269;

  public static int img_onboarding_quizzes_2 = 2131231270;

  public static int img_onboarding_textlesson_1 = 2131231271;

  public static int img_onboarding_textlesson_2 = 2131231272;

  public static int img_onboarding_videolesson_1 = 2131231273;

  public static int img_onboarding_videolesson_2 = 2131231274;

  public static int in_star = 2131231275;

  public static int level_rectangle = 2131231278;

  public static int line_active = 2131231279;

  public static int line_passive = 2131231280;

  public static int notif_icon = 2131231341;

  public static int privacy_policy_icon = 2131231364;

  public static int quiz_box_active = 2131231365;

  public static int quiz_box_inactive = 2131231366;

  public static int radio_off = 2131231367;

  public static int radio_on = 2131231368;

  /**
   * result_0_stars, result_1_stars and result_2_stars hold 2131231369, 2131231370 and 2131231371,
   * so the star count matches the offset from 2131231369. result_2_stars_1 follows at 2131231372.
   */
  public static int result_0_stars = 2131231369;

  public static int result_1_stars = 2131231370;

  public static int result_2_stars = 2131231371;

  public static int result_2_stars_1 = 2131231372;

  public static int ripple = 2131231373;

  public static int select_lang_bg = 2131231374;

  public static int select_lang_bg_green = 2131231375;

  public static int selector_btn_run_code_green = 2131231376;

  public static int selector_btn_run_code_red = 2131231377;

  public static int settings_change_lang = 2131231378;

  public static int soon_bagde = 2131231379;

  public static int splash_background = 2131231380;

  public static int splash_bg = 2131231381;

  public static int splash_icon = 2131231382;

  /**
   * The fifteen subs_ fields are consecutive, from subs_bg_best_offer at 2131231385 to
   * subs_tick_payment at 2131231399.
   */
  public static int subs_bg_best_offer = 2131231385;

  public static int subs_bg_free_trial = 2131231386;

  public static int subs_bg_offer_selected = 2131231387;

  public static int subs_bg_offer_unselected = 2131231388;

  public static int subs_bg_paywall = 2131231389;

  public static int subs_btn_continue = 2131231390;

  public static int subs_ic_close = 2131231391;

  public static int subs_ic_feature_certificates = 2131231392;

  public static int subs_ic_feature_download = 2131231393;

  public static int subs_ic_feature_quizzes = 2131231394;

  public static int subs_ic_feature_video = 2131231395;

  public static int subs_ic_python = 2131231396;

  public static int subs_ic_thumb = 2131231397;

  public static int subs_sphere = 2131231398;

  public static int subs_tick_payment = 2131231399;

  public static int tabs_selector = 2131231400;

  public static int thumbnail = 2131231402;

  /**
   * track_tint holds the largest value in the class, 2131231405. The numbers before it skip
   * 2131231401, 2131231403 and 2131231404.
   */
  public static int track_tint = 2131231405;
}
