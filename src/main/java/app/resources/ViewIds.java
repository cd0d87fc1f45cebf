/*
 * Lists named int ids, one public static field each, which other code reads by name; the class has
 * no methods and no other state, so nothing needs to be called first. Names appear in code-point
 * order, with uppercase letters before the underscore and the underscore before lowercase letters.
 * Values climb with the names from 2131361855 to 2131362975, with gaps, and strictly increase, so
 * no value repeats. Many names share a stem and a trailing number, but that number neither sets
 * the field's position nor predicts its value. The fields are not final, so they are not constant
 * expressions and cannot be switch case labels.
 */
package app.resources;

public final class ViewIds {

    /**
     * achievementTextV (2131361855) sorts before achievementsBtn (2131361856) because uppercase T
     * has a lower code point than lowercase s, so the order is by code point, not case-insensitive
     * alphabetical order.
     */
    public static int achievementTextV = 2131361855;
    public static int achievementsBtn = 2131361856;
    public static int achievementsFragment = 2131361857;
    /**
     * The action_ fields run from 2131361869 to 2131361897 with holes; for example,
     * action_lectureFragment_to_resultFragment at 2131361883 is followed by
     * action_quizFragment_to_resultFragment at 2131361890, a jump of seven. Each holds its own
     * value, unrelated to the values of the names inside it, such as lectureFragment at
     * 2131362395.
     */
    public static int action_bookmarkedFragment_to_lectureFragment = 2131361869;
    public static int action_homeFragment_to_achievementsFragment = 2131361873;
    public static int action_homeFragment_to_bookmarkedFragment = 2131361874;
    public static int action_homeFragment_to_homeworksLevelsFragment = 2131361875;
    public static int action_homeFragment_to_quizzesSectionFragment = 2131361876;
    /**
     * The name ends in sectionFragment2, while the matching field in this class is plain
     * sectionFragment (2131362713), so the name has to be used exactly as spelled.
     */
    public static int action_homeFragment_to_sectionFragment2 = 2131361877;
    public static int action_homeFragment_to_settingsFragment = 2131361878;
    public static int action_homeworksFragment_to_homeworkFragment = 2131361879;
    public static int action_homeworksLevelsFragment_to_homeworksFragment = 2131361880;
    public static int action_lectureFragment_to_quizFragment = 2131361882;
    public static int action_lectureFragment_to_resultFragment = 2131361883;
    public static int action_quizFragment_to_resultFragment = 2131361890;
    public static int action_quizzesQuizFragment_to_quizzesResultFragment = 2131361891;
    public static int action_quizzesSectionFragment_to_quizzesQuizFragment = 2131361892;
    public static int action_resultFragment_to_lectureFragment = 2131361893;
    public static int action_sectionFragment_to_certificateInfoFragment = 2131361894;
    public static int action_sectionFragment_to_lectureFragment = 2131361895;
    public static int action_sectionFragment_to_videoListFragment = 2131361896;
    public static int action_settingsFragment_to_subsManagementFragment = 2131361897;
    public static int adPreferences = 2131361902;
    public static int backButton = 2131361983;
    public static int badgeImageV1 = 2131361986;
    public static int badgeImageV2 = 2131361987;
    public static int badgeImageV3 = 2131361988;
    public static int bgImageV = 2131362005;
    public static int bgLayout = 2131362006;
    /**
     * bookmarkBtn, bookmarkImageV, bookmark_section and bookmarkedFragment take 2131362009 to
     * 2131362012 in that order, which shows the sort: B (66) comes before I (73), which comes
     * before underscore (95), which comes before e (101).
     */
    public static int bookmarkBtn = 2131362009;
    public static int bookmarkImageV = 2131362010;
    public static int bookmark_section = 2131362011;
    public static int bookmarkedFragment = 2131362012;
    public static int bottomTextV = 2131362016;
    public static int btnGoToCertificate = 2131362021;
    public static int btnZoomIn = 2131362022;
    public static int btnZoomOut = 2131362023;
    public static int btn_close = 2131362025;
    public static int btn_continue = 2131362026;
    public static int btn_restore = 2131362027;
    public static int btn_skip = 2131362028;
    /**
     * btn_step_0 through btn_step_5 take the consecutive values 2131362029 to 2131362034, so
     * within this run the step number equals the offset from btn_step_0. The pattern stops at the
     * run's edge: btn_switch_trial comes right after at 2131362035, and button at 2131362036.
     */
    public static int btn_step_0 = 2131362029;
    public static int btn_step_1 = 2131362030;
    public static int btn_step_2 = 2131362031;
    public static int btn_step_3 = 2131362032;
    public static int btn_step_4 = 2131362033;
    public static int btn_step_5 = 2131362034;
    public static int btn_switch_trial = 2131362035;
    public static int button = 2131362036;
    public static int buttonsLayout = 2131362040;
    public static int cancelButton = 2131362043;
    public static int capitalText = 2131362046;
    public static int certificateInfoBtn = 2131362054;
    public static int certificateInfoFragment = 2131362055;
    public static int certificateProgress = 2131362056;
    public static int certificateTextV = 2131362057;
    public static int certificatesTextV = 2131362058;
    public static int checkBtn = 2131362062;
    /**
     * closeBtn (2131362074), closeButton (2131362075) and closeImageV (2131362076) are three
     * separate ids, so choosing the wrong one of these similar names still compiles but yields a
     * different id.
     */
    public static int closeBtn = 2131362074;
    public static int closeButton = 2131362075;
    public static int closeImageV = 2131362076;
    public static int codeProBtn = 2131362087;
    /**
     * constraintLayout, constraintLayout2, constraintLayout4 and constraintLayout5 are
     * consecutive, from 2131362098 to 2131362101, and this class has no constraintLayout3. The
     * trailing digit is therefore not an offset: constraintLayout4 is the bare name plus two.
     */
    public static int constraintLayout = 2131362098;
    public static int constraintLayout2 = 2131362099;
    public static int constraintLayout4 = 2131362100;
    public static int constraintLayout5 = 2131362101;
    public static int continueBtn = 2131362108;
    public static int continueLearningBtn = 2131362111;
    public static int correctTextV = 2131362114;
    public static int customSelnodexFragment = 2131362120;
    public static int date1TextV = 2131362125;
    public static int date2TextV = 2131362126;
    public static int date3TextV = 2131362127;
    public static int deleteButton = 2131362133;
    public static int descriptionTextView = 2131362136;
    public static int doneImage = 2131362152;
    public static int downloadBtn = 2131362155;
    public static int frameLayout2 = 2131362267;
    public static int goCertificateTextV = 2131362275;
    public static int goToCertificateBtn = 2131362276;
    public static int homeFragment = 2131362296;
    public static int homeLayout = 2131362297;
    public static int homeToolbarMenu = 2131362298;
    public static int homeworkFragment = 2131362299;
    public static int homeworkTextV = 2131362300;
    public static int homeworksBtn = 2131362301;
    public static int homeworksFragment = 2131362302;
    public static int homeworksLevelsFragment = 2131362303;
    public static int homeworksProgress = 2131362304;
    public static int humanImageV = 2131362308;
    public static int imageLayout = 2131362316;
    public static int imageRunCode = 2131362317;
    /**
     * The imageView run sorts its numbers as text. imageView10 to imageView19 come first
     * (2131362319 to 2131362328), then imageView2 at 2131362329 and imageView20 at 2131362330, and
     * imageView3 only at 2131362340. imageView9 comes last at 2131362363, so each of these ids
     * must be read from its own field.
     */
    public static int imageView10 = 2131362319;
    public static int imageView11 = 2131362320;
    public static int imageView12 = 2131362321;
    public static int imageView13 = 2131362322;
    public static int imageView14 = 2131362323;
    public static int imageView15 = 2131362324;
    public static int imageView16 = 2131362325;
    public static int imageView17 = 2131362326;
    public static int imageView18 = 2131362327;
    public static int imageView19 = 2131362328;
    public static int imageView2 = 2131362329;
    public static int imageView20 = 2131362330;
    public static int imageView21 = 2131362331;
    public static int imageView22 = 2131362332;
    public static int imageView23 = 2131362333;
    public static int imageView24 = 2131362334;
    public static int imageView25 = 2131362335;
    public static int imageView26 = 2131362336;
    public static int imageView27 = 2131362337;
    public static int imageView28 = 2131362338;
    public static int imageView29 = 2131362339;
    public static int imageView3 = 2131362340;
    public static int imageView30 = 2131362341;
    public static int imageView31 = 2131362342;
    public static int imageView32 = 2131362343;
    public static int imageView33 = 2131362344;
    public static int imageView34 = 2131362345;
    public static int imageView35 = 2131362346;
    public static int imageView36 = 2131362347;
    public static int imageView37 = 2131362348;
    public static int imageView38 = 2131362349;
    public static int imageView39 = 2131362350;
    public static int imageView4 = 2131362351;
    public static int imageView40 = 2131362352;
    public static int imageView41 = 2131362353;
    public static int imageView42 = 2131362354;
    public static int imageView43 = 2131362355;
    public static int imageView44 = 2131362356;
    public static int imageView45 = 2131362357;
    public static int imageView46 = 2131362358;
    public static int imageView5 = 2131362359;
    public static int imageView6 = 2131362360;
    public static int imageView7 = 2131362361;
    public static int imageView8 = 2131362362;
    public static int imageView9 = 2131362363;
    public static int incorrectTextV = 2131362369;
    /**
     * LayoutIds also has a field named item_level, with 2131558567 against 2131362384 here. With
     * both classes statically imported on demand, an unqualified item_level does not compile, so
     * write ViewIds.item_level.
     */
    public static int item_background = 2131362383;
    public static int item_level = 2131362384;
    public static int item_rate = 2131362385;
    public static int item_title = 2131362386;
    public static int joinNowBtn = 2131362388;
    public static int languageFragment = 2131362392;
    public static int lectureFragment = 2131362395;
    public static int lectureImage1 = 2131362396;
    public static int lectureImage2 = 2131362397;
    public static int lectureImage3 = 2131362398;
    public static int lectureTitle = 2131362399;
    public static int lessonTypeProgress = 2131362403;
    public static int lesson_progress = 2131362404;
    public static int levelLayout = 2131362405;
    public static int levelProgress = 2131362406;
    public static int licences = 2131362416;
    /**
     * linearLayout (2131362421) is followed by linearLayout10 through linearLayout15 and only then
     * linearLayout2. This class has no linearLayout3, so linearLayout4 is 2131362429, eight above
     * the bare name.
     */
    public static int linearLayout = 2131362421;
    public static int linearLayout10 = 2131362422;
    public static int linearLayout11 = 2131362423;
    public static int linearLayout12 = 2131362424;
    public static int linearLayout13 = 2131362425;
    public static int linearLayout14 = 2131362426;
    public static int linearLayout15 = 2131362427;
    public static int linearLayout2 = 2131362428;
    public static int linearLayout4 = 2131362429;
    public static int linearLayout5 = 2131362430;
    public static int linearLayout6 = 2131362431;
    public static int linearLayout7 = 2131362432;
    public static int linearLayout8 = 2131362433;
    public static int linearLayout9 = 2131362434;
    public static int loadingProgress = 2131362442;
    public static int lottieAnim = 2131362445;
    public static int lottieAnim1 = 2131362446;
    public static int lottieAnimProgress = 2131362447;
    public static int lottieAnimationV = 2131362448;
    public static int lottieConfettiAnim = 2131362449;
    public static int lottieCorrect = 2131362450;
    public static int minLevelTextV = 2131362486;
    public static int minPointTextV = 2131362487;
    public static int nameEditTextV = 2131362521;
    public static int nav_graph_selnodex = 2131362524;
    public static int nav_host_fragment = 2131362525;
    public static int nav_host_subscription = 2131362527;
    public static int newStyleLayout = 2131362546;
    public static int nextBtn = 2131362547;
    public static int noBtn = 2131362549;
    /**
     * The offer_ fields take 2131362562 to 2131362569 without gaps, sorted by the text after the
     * underscore; for example, offer_per_week (2131362564) comes before offer_price (2131362565)
     * because e precedes r.
     */
    public static int offer_badge = 2131362562;
    public static int offer_name = 2131362563;
    public static int offer_per_week = 2131362564;
    public static int offer_price = 2131362565;
    public static int offer_recyclerview = 2131362566;
    public static int offer_view = 2131362567;
    public static int offer_weekly_name = 2131362568;
    public static int offer_weekly_price = 2131362569;
    public static int oldStyleLayout = 2131362570;
    public static int onboardingContinueBtn = 2131362575;
    public static int onboardingDotsIndicator = 2131362576;
    public static int onboardingNextBtn = 2131362577;
    public static int onboardingSkipBtn = 2131362578;
    public static int optionImageV = 2131362599;
    public static int optionTextV = 2131362600;
    /**
     * optionTextV (2131362600) and optionTextView (2131362601) are distinct ids, as are
     * questionTextV and questionTextView further down, so the short and long spellings are not
     * interchangeable.
     */
    public static int optionTextView = 2131362601;
    public static int optionView = 2131362602;
    public static int page_animation = 2131362612;
    public static int page_image = 2131362613;
    public static int page_image_2 = 2131362614;
    public static int page_text = 2131362615;
    public static int page_title = 2131362616;
    public static int passTextV = 2131362623;
    public static int pdfView = 2131362627;
    public static int photo_view = 2131362631;
    public static int playButton = 2131362635;
    public static int playerView = 2131362636;
    public static int privacy_policy = 2131362645;
    public static int progressBar = 2131362647;
    public static int progressPercentageTextV = 2131362648;
    public static int progress_circle = 2131362649;
    public static int questionImageLayout = 2131362652;
    public static int questionTextV = 2131362653;
    public static int questionTextView = 2131362654;
    public static int quizFragment = 2131362655;
    public static int quizNameTextV = 2131362656;
    public static int quizzesBtn = 2131362657;
    public static int quizzesProgress = 2131362658;
    public static int quizzesQuestionNumber = 2131362659;
    public static int quizzesQuizFragment = 2131362660;
    public static int quizzesResultFragment = 2131362661;
    public static int quizzesSectionFragment = 2131362662;
    public static int radioBtn = 2131362664;
    public static int rate1ImageV = 2131362665;
    public static int rate2ImageV = 2131362666;
    public static int rate3ImageV = 2131362667;
    public static int recyclerView = 2131362670;
    public static int recyclerViewBookmarkeds = 2131362671;
    public static int resultFragment = 2131362674;
    public static int reviewCardButton = 2131362677;
    public static int screensImageV = 2131362692;
    public static int scrollView = 2131362696;
    public static int sectionFragment = 2131362713;
    public static int sectionName = 2131362714;
    public static int sectionNumber = 2131362715;
    public static int sectionProgress = 2131362716;
    public static int sectionTextV = 2131362717;
    public static int settingsBtn = 2131362721;
    public static int settingsFragment = 2131362722;
    public static int shareBtn = 2131362723;
    public static int skipBtn = 2131362733;
    public static int solutionBtn = 2131362744;
    public static int solutionTextV = 2131362745;
    public static int soonLayout = 2131362746;
    public static int starLayout = 2131362771;
    public static int starsImageV = 2131362777;
    public static int subBar = 2131362788;
    public static int subBarLevelPoint = 2131362789;
    public static int subBarPoint = 2131362790;
    public static int subsManagementBtn = 2131362793;
    public static int subsManagementFragment = 2131362794;
    public static int subscriptionsBtn = 2131362795;
    public static int tabLayout = 2131362800;
    public static int textLessonsBtn = 2131362819;
    public static int textLessonsProgress = 2131362820;
    /**
     * The 51 fields from textView (2131362825) to textView9 (2131362875) take consecutive values
     * with no gap, even though the numbers in their names are sorted as text and some are absent.
     */
    public static int textView = 2131362825;
    public static int textView10 = 2131362826;
    public static int textView11 = 2131362827;
    public static int textView12 = 2131362828;
    public static int textView13 = 2131362829;
    public static int textView14 = 2131362830;
    public static int textView15 = 2131362831;
    public static int textView16 = 2131362832;
    public static int textView17 = 2131362833;
    public static int textView18 = 2131362834;
    public static int textView19 = 2131362835;
    public static int textView2 = 2131362836;
    public static int textView20 = 2131362837;
    public static int textView21 = 2131362838;
    public static int textView22 = 2131362839;
    public static int textView23 = 2131362840;
    public static int textView24 = 2131362841;
    public static int textView25 = 2131362842;
    public static int textView26 = 2131362843;
    public static int textView27 = 2131362844;
    public static int textView28 = 2131362845;
    public static int textView29 = 2131362846;
    public static int textView3 = 2131362847;
    public static int textView30 = 2131362848;
    public static int textView31 = 2131362849;
    public static int textView32 = 2131362850;
    public static int textView33 = 2131362851;
    public static int textView34 = 2131362852;
    public static int textView35 = 2131362853;
    public static int textView36 = 2131362854;
    public static int textView37 = 2131362855;
    public static int textView38 = 2131362856;
    public static int textView39 = 2131362857;
    public static int textView4 = 2131362858;
    public static int textView40 = 2131362859;
    public static int textView41 = 2131362860;
    public static int textView42 = 2131362861;
    public static int textView43 = 2131362862;
    public static int textView44 = 2131362863;
    public static int textView45 = 2131362864;
    public static int textView46 = 2131362865;
    public static int textView47 = 2131362866;
    /**
     * textView49 directly follows textView47, at 2131362867 and 2131362866, and textView57 follows
     * textView51 in the same way. Numbers missing from the names leave no hole in the values, so
     * no textView id can be derived from its number.
     */
    public static int textView49 = 2131362867;
    public static int textView5 = 2131362868;
    public static int textView50 = 2131362869;
    public static int textView51 = 2131362870;
    public static int textView57 = 2131362871;
    public static int textView6 = 2131362872;
    public static int textView7 = 2131362873;
    public static int textView8 = 2131362874;
    public static int textView9 = 2131362875;
    /**
     * text_code (2131362878) sorts after textView9 because V (86) is below underscore (95); its
     * value is three above textView9's.
     */
    public static int text_code = 2131362878;
    public static int timeImage = 2131362890;
    public static int timeText = 2131362891;
    public static int titleTextV = 2131362895;
    public static int toolbar = 2131362898;
    public static int toolbarPoint = 2131362899;
    public static int topBar = 2131362902;
    public static int tryAgainBtn = 2131362918;
    public static int tryProBtn = 2131362919;
    public static int unlockBtn = 2131362927;
    public static int videoLessonsBtn = 2131362933;
    public static int videoLessonsProgress = 2131362934;
    public static int videoListFragment = 2131362935;
    public static int videoName = 2131362936;
    public static int video_image = 2131362938;
    public static int video_view = 2131362939;
    /**
     * view (2131362940), view2 (2131362941) and viewPager2 (2131362942) are in that order: the
     * bare name is a prefix of the others and sorts first, and view2 precedes viewPager2 because
     * the digit 2 (50) is below P (80).
     */
    public static int view = 2131362940;
    public static int view2 = 2131362941;
    public static int viewPager2 = 2131362942;
    /**
     * yesButton holds the largest value in the class, 2131362975, which is 33 above viewPager2.
     */
    public static int yesButton = 2131362975;
}
