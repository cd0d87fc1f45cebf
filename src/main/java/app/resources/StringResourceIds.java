/*
 * Holds integer identifiers for the program's string resources as public static fields of
 * StringResourceIds, one field per string name. Callers pass these fields wherever a string
 * resource id is expected. Values rise in declaration order, with gaps between some neighbours,
 * such as 2132017240 for _step_6 followed by 2132017268 for according_to_the_tiobe_index. There
 * are no methods and no state beyond these fields, so no call order applies.
 */
package app.resources;

/**
 * Every member is static, so the class is used only through its fields. None of the fields is
 * final, so they are not compile-time constants: they cannot be switch case labels, they are read
 * at run time rather than inlined, and any code in the program can reassign them.
 */
public final class StringResourceIds {
    /**
     * Each value is only a lookup key, and every value in this class is distinct, so no two names
     * resolve to the same string entry.
     */
    public static int _100_video_amp_text_lessons = 2132017227;
    public static int _3_days_free_trial = 2132017228;
    public static int _cancel = 2132017229;
    public static int _continue = 2132017230;
    /**
     * _continue_2 has its own id, one above _continue, so it is a separate entry and not an alias.
     */
    public static int _continue_2 = 2132017231;
    public static int _next = 2132017232;
    public static int _percent = 2132017233;
    /**
     * Names with a leading underscore are separate entries from the same names without it; for
     * example _step_0 is 2132017234 while step_0 is 2132017779, so the two sets can't be swapped.
     */
    public static int _step_0 = 2132017234;
    public static int _step_1 = 2132017235;
    public static int _step_2 = 2132017236;
    public static int _step_3 = 2132017237;
    public static int _step_4 = 2132017238;
    public static int _step_5 = 2132017239;
    public static int _step_6 = 2132017240;
    public static int according_to_the_tiobe_index = 2132017268;
    public static int achievements = 2132017269;
    public static int ad_preferences = 2132017270;
    /**
     * The selnodex_placement_id and selnodex_public_api_key fields, like admob_app_id and the
     * google_ and facebook_ fields below, hold only ids of string entries and not the texts those
     * entries contain.
     */
    public static int selnodex_placement_id_1 = 2132017272;
    public static int selnodex_placement_id_2 = 2132017273;
    public static int selnodex_placement_id_3 = 2132017274;
    public static int selnodex_placement_id_4 = 2132017275;
    public static int selnodex_public_api_key = 2132017276;
    public static int admob_app_id = 2132017277;
    public static int advanced_level = 2132017283;
    public static int already_exists = 2132017284;
    public static int app_name = 2132017288;
    public static int app_needs_your_permission = 2132017289;
    public static int at_least_level_d = 2132017291;
    public static int auto_renewal_cancel_anytime = 2132017292;
    public static int auto_renewal_cancel_anytime_2 = 2132017293;
    public static int basic_structure_explorer = 2132017295;
    public static int be_coutious_you_can_only_fill_the_name_field_once = 2132017296;
    public static int beginner_level = 2132017297;
    public static int best_offer = 2132017298;
    public static int bookmarked = 2132017299;
    public static int certificates = 2132017314;
    public static int certificates_info = 2132017315;
    public static int certificates_info_2 = 2132017316;
    public static int change_language = 2132017317;
    public static int check = 2132017321;
    public static int check_out_our_other_apps = 2132017322;
    public static int click_on_the_green_box = 2132017324;
    public static int code_journey_initiate = 2132017327;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2132017328;
    public static int congratulations = 2132017347;
    public static int congratulations_nyou_ve_leveled_up = 2132017348;
    public static int continue_learning = 2132017350;
    public static int correct = 2132017351;
    public static int could_not_purchase = 2132017352;
    public static int data_structures_specialist = 2132017354;
    public static int default_web_client_id = 2132017358;
    public static int download = 2132017363;
    public static int downloaded = 2132017364;
    public static int earning_at_least_d_points = 2132017366;
    public static int english = 2132017367;
    public static int error = 2132017368;
    public static int ethical_hacking_cyber_security = 2132017373;
    public static int expert_level = 2132017427;
    public static int explanation = 2132017428;
    public static int explore_now = 2132017429;
    public static int facebook_app_id = 2132017433;
    public static int facebook_client_token = 2132017434;
    public static int flow_control_engineer = 2132017440;
    public static int free_trial_enable = 2132017441;
    public static int french = 2132017442;
    public static int function_module_architect = 2132017443;
    public static int gcm_defaultSenderId = 2132017444;
    public static int get_pro_access = 2132017445;
    public static int get_pro_access_2 = 2132017446;
    public static int go_for_certificate = 2132017448;
    public static int go_for_certificate_u = 2132017449;
    public static int go_to_app = 2132017450;
    public static int good_job = 2132017453;
    public static int google_api_key = 2132017454;
    public static int google_app_id = 2132017455;
    public static int google_crash_reporting_api_key = 2132017456;
    public static int google_play_subscriptions = 2132017457;
    public static int google_storage_bucket = 2132017458;
    public static int homework_s = 2132017460;
    public static int homeworks = 2132017461;
    public static int i_love_learning_python = 2132017463;
    public static int i_love_learning_python_2 = 2132017464;
    public static int image_description = 2132017466;
    public static int improvable = 2132017467;
    public static int incorrect = 2132017469;
    public static int intermediate_level = 2132017475;
    public static int join_now = 2132017477;
    public static int just_s_per_year = 2132017478;
    public static int learn_coding_programming = 2132017479;
    public static int let_s_go = 2132017481;
    public static int let_s_see_how_much_you_remember_the_topics_you_worked_on = 2132017482;
    public static int level = 2132017483;
    public static int licences = 2132017495;
    public static int loading_error_message = 2132017497;
    public static int manage_your_subscription = 2132017571;
    public static int my_courses = 2132017658;
    public static int name = 2132017659;
    public static int no_payment_now = 2132017664;
    public static int now = 2132017666;
    /**
     * The onb_1 group pairs four text ids with four title ids, numbered 1 to 4 in each.
     */
    public static int onb_1_text_1 = 2132017669;
    public static int onb_1_text_2 = 2132017670;
    public static int onb_1_text_3 = 2132017671;
    public static int onb_1_text_4 = 2132017672;
    public static int onb_1_title_1 = 2132017673;
    public static int onb_1_title_2 = 2132017674;
    public static int onb_1_title_3 = 2132017675;
    public static int onb_1_title_4 = 2132017676;
    /**
     * The onb_2 answer ids are named by question number, then answer number. Questions 1, 2 and 4
     * have five answers each, and questions 3 and 5 have four, so code that walks the answers of
     * each question must allow for both counts.
     */
    public static int onb_2_answer_1_1 = 2132017677;
    public static int onb_2_answer_1_2 = 2132017678;
    public static int onb_2_answer_1_3 = 2132017679;
    public static int onb_2_answer_1_4 = 2132017680;
    public static int onb_2_answer_1_5 = 2132017681;
    public static int onb_2_answer_2_1 = 2132017682;
    public static int onb_2_answer_2_2 = 2132017683;
    public static int onb_2_answer_2_3 = 2132017684;
    public static int onb_2_answer_2_4 = 2132017685;
    public static int onb_2_answer_2_5 = 2132017686;
    public static int onb_2_answer_3_1 = 2132017687;
    public static int onb_2_answer_3_2 = 2132017688;
    public static int onb_2_answer_3_3 = 2132017689;
    public static int onb_2_answer_3_4 = 2132017690;
    public static int onb_2_answer_4_1 = 2132017691;
    public static int onb_2_answer_4_2 = 2132017692;
    public static int onb_2_answer_4_3 = 2132017693;
    public static int onb_2_answer_4_4 = 2132017694;
    public static int onb_2_answer_4_5 = 2132017695;
    public static int onb_2_answer_5_1 = 2132017696;
    public static int onb_2_answer_5_2 = 2132017697;
    public static int onb_2_answer_5_3 = 2132017698;
    public static int onb_2_answer_5_4 = 2132017699;
    /**
     * Five question ids follow, onb_2_question_1 to _5, and they match the five answer groups
     * above by their first number.
     */
    public static int onb_2_question_1 = 2132017700;
    public static int onb_2_question_2 = 2132017701;
    public static int onb_2_question_3 = 2132017702;
    public static int onb_2_question_4 = 2132017703;
    public static int onb_2_question_5 = 2132017704;
    /**
     * Three subtitle ids and three title ids, each indexed 1 to 3.
     */
    public static int onboarding_subtitle_1 = 2132017705;
    public static int onboarding_subtitle_2 = 2132017706;
    public static int onboarding_subtitle_3 = 2132017707;
    public static int onboarding_title_1 = 2132017708;
    public static int onboarding_title_2 = 2132017709;
    public static int onboarding_title_3 = 2132017710;
    public static int opportunity_to_earn_3_different_certificates = 2132017711;
    public static int pass = 2132017712;
    public static int per_week = 2132017724;
    public static int perfect = 2132017725;
    public static int please_enter_the_name_you_want_to_appear_in_the_certificate = 2132017728;
    public static int please_select_the_language_in_which_you_would_like_to_view_the_course_content = 2132017729;
    public static int portuguese = 2132017730;
    public static int premium = 2132017731;
    public static int premium_privileges = 2132017732;
    public static int privacy_policy = 2132017733;
    public static int project_id = 2132017734;
    public static int purchase_made_successfully = 2132017735;
    public static int python_code_expert = 2132017736;
    public static int python_master = 2132017737;
    public static int questions = 2132017738;
    public static int quiz_s = 2132017739;
    public static int quizzes = 2132017740;
    public static int quizzes_to_challenge_yourself = 2132017741;
    public static int rate = 2132017744;
    public static int restore = 2132017746;
    public static int restore_is_done_successfully = 2132017747;
    public static int restore_is_not_done = 2132017748;
    public static int review_lesson = 2132017749;
    public static int reviewing_past_topics_would_be_beneficial = 2132017750;
    public static int run_the_code = 2132017751;
    public static int s_certificate = 2132017752;
    public static int select_an_option_before_or_skip = 2132017757;
    public static int settings = 2132017759;
    public static int share = 2132017760;
    public static int skip_this_question = 2132017767;
    public static int skip_u = 2132017768;
    public static int solution = 2132017769;
    public static int soon = 2132017770;
    public static int spanish = 2132017771;
    public static int start = 2132017772;
    public static int start_ = 2132017773;
    public static int start_learning = 2132017774;
    /**
     * step_0 to step_6 are seven consecutive ids, 2132017779 to 2132017785, so as the values stand
     * the id for step n is 2132017779 + n; reading each step by its field name keeps working even
     * if the spacing changes.
     */
    public static int step_0 = 2132017779;
    public static int step_1 = 2132017780;
    public static int step_2 = 2132017781;
    public static int step_3 = 2132017782;
    public static int step_4 = 2132017783;
    public static int step_5 = 2132017784;
    public static int step_6 = 2132017785;
    /**
     * subs_feature_1 to _4 are four consecutive ids.
     */
    public static int subs_feature_1 = 2132017786;
    public static int subs_feature_2 = 2132017787;
    public static int subs_feature_3 = 2132017788;
    public static int subs_feature_4 = 2132017789;
    public static int subscribe_premium = 2132017790;
    public static int subscription_management = 2132017791;
    public static int text_lessons = 2132017800;
    public static int then_s = 2132017802;
    public static int try_again = 2132017810;
    public static int try_for_0_s = 2132017811;
    public static int unlock_all_locks = 2132017814;
    public static int upgrade_to_premium_to_continue = 2132017815;
    public static int upgrade_to_premium_to_see_the_solution_pages = 2132017816;
    public static int video_lessons = 2132017818;
    public static int weekly_access = 2132017820;
    public static int welcome = 2132017821;
    public static int yearly_access = 2132017822;
    public static int yes = 2132017823;
    public static int you_are_a_premium_member = 2132017824;
    public static int you_are_about_to_leave_are_you_sure = 2132017825;
    public static int you_are_not_a_premium_member_yet_nupgrade_now_to_unlock_all_features = 2132017826;
    public static int you_have_earned_the_s_certificate = 2132017827;
    public static int you_must_click_on_the_dark_green_box = 2132017828;
    public static int you_re_amazing_let_s_make_things_a_little_more_difficult = 2132017829;
    public static int you_re_now_in_s = 2132017830;
    public static int you_will_be_a_great_developer = 2132017831;
    public static int you_will_be_a_great_programmer = 2132017832;
    public static int you_will_see_your_bookmarked_lessons_here = 2132017833;
    public static int your_personal_certification_programme_is_being_created = 2132017834;
    public static int your_program_is_being_created = 2132017835;
}
