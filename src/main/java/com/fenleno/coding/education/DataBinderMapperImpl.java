/*
 * Turns an inflated layout's root view into its data-binding object for the Android data binding
 * library. The static table gives each LayoutIds value an index from 1 to 59. getDataBinder reads
 * the root view's tag and picks one of two switch methods by that index. Each case builds a
 * binding only when the tag equals the exact string expected for that layout, and throws
 * otherwise. getLayoutId works the other way, from a tag string to a LayoutIds value by
 * reflection, and layouts missing from the table yield null.
 */
package com.fenleno.coding.education;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.resources.LayoutIds;

import app.databinding.AchievementsBinding;
import app.databinding.BookmarksBinding;
import app.databinding.CertificateDialogBindingImpl;
import app.databinding.CertificateFragmentBinding;
import app.databinding.CertificateItemBinding;
import app.databinding.CertificateListBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.DialogLockedBinding;
import app.databinding.DialogMotivationBinding;
import app.databinding.DialogSolutionIncludedBinding;
import app.databinding.FirstSessionStepBindingImpl;
import app.databinding.FragmentSettingsBinding;
import app.databinding.FragmentSubsManagementBinding;
import app.databinding.GameResultBindingImpl;
import app.databinding.HomeBinding;
import app.databinding.HomeworkBinding;
import app.databinding.HomeworkItemBindingImpl;
import app.databinding.HomeworkSolutionDialogBindingImpl;
import app.databinding.ItemBookmarkedImplBinding;
import app.databinding.LanguageItemBindingImpl;
import app.databinding.LanguageSelectionBinding;
import app.databinding.LectureScreenBinding;
import app.databinding.LessonItemBindingImpl;
import app.databinding.LessonVideoItemBinding;
import app.databinding.LevelCardBinding;
import app.databinding.LevelItemBindingImpl;
import app.databinding.LevelStatusBindingImpl;
import app.databinding.LoadingBindingImpl;
import app.databinding.MainBinding;
import app.databinding.ManagePremiumDialogImplBinding;
import app.databinding.NameEntryBindingImpl;
import app.databinding.OfferItemBinding;
import app.databinding.OnboardingDotsBindingImpl;
import app.databinding.OnboardingOptionBinding;
import app.databinding.OnboardingPageBindingImpl;
import app.databinding.OptionItemBinding;
import app.databinding.PageOnboardingBindingImpl;
import app.databinding.PhotoZoomImplBinding;
import app.databinding.PremiumBindingImpl;
import app.databinding.PremiumOptionBinding;
import app.databinding.PremiumSolutionBinding;
import app.databinding.ProgressBoxBindingImpl;
import app.databinding.ProgressDashboardBindingImpl;
import app.databinding.ProgressLottieBindingImpl;
import app.databinding.QuestionBinding;
import app.databinding.QuestionPageBindingImpl;
import app.databinding.QuizItemBindingImpl;
import app.databinding.QuizResultBindingImpl;
import app.databinding.RecyclerContainerBinding;
import app.databinding.RecyclerFrameBinding;
import app.databinding.RecyclerFrameBinding2;
import app.databinding.RecyclerViewBindingImpl;
import app.databinding.ResultDialogBindingImpl;
import app.databinding.SectionItemBinding2;
import app.databinding.SettingsBindingImpl;
import app.databinding.SubscriptionNavBinding;
import app.databinding.ThreeImageBinding;
import app.databinding.VideoBindingImpl;
import app.databinding.VideoItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal indices used by the switches below.
  private static final SparseIntArray layoutIds = new SparseIntArray(59);

  static {
    // The table is filled in the static initializer, so every lookup sees the complete table
    // before any instance exists. Each index here must equal the case label that handles the same
    // layout: activity_selnodex is 1 here, and case 1 in createBindingsBatchOne expects the tag
    // layout/activity_selnodex_0. If two LayoutIds fields held one value, the later put would
    // replace the earlier one, and the first layout would resolve to the other's case.
    layoutIds.put(LayoutIds.activity_selnodex, 1);
    layoutIds.put(LayoutIds.activity_launcher, 2);
    layoutIds.put(LayoutIds.activity_loading, 3);
    layoutIds.put(LayoutIds.activity_main, 4);
    layoutIds.put(LayoutIds.activity_onboarding_premium, 5);
    layoutIds.put(LayoutIds.activity_player, 6);
    layoutIds.put(LayoutIds.dialog_bg, 7);
    layoutIds.put(LayoutIds.dialog_certificate_deserved, 8);
    layoutIds.put(LayoutIds.dialog_certificate_name, 9);
    layoutIds.put(LayoutIds.dialog_homework_solution, 10);
    layoutIds.put(LayoutIds.dialog_leave, 11);
    layoutIds.put(LayoutIds.dialog_level_up, 12);
    layoutIds.put(LayoutIds.dialog_locked, 13);
    layoutIds.put(LayoutIds.dialog_motivation, 14);
    layoutIds.put(LayoutIds.dialog_onboarding_premium, 15);
    layoutIds.put(LayoutIds.dialog_solution, 16);
    layoutIds.put(LayoutIds.dialog_subs_manage_premium, 17);
    layoutIds.put(LayoutIds.fragment_achievements, 18);
    layoutIds.put(LayoutIds.fragment_bookmarked, 19);
    layoutIds.put(LayoutIds.fragment_certificate, 20);
    layoutIds.put(LayoutIds.fragment_certificate_info, 21);
    layoutIds.put(LayoutIds.fragment_custom_selnodex, 22);
    layoutIds.put(LayoutIds.fragment_home, 23);
    layoutIds.put(LayoutIds.fragment_homework, 24);
    layoutIds.put(LayoutIds.fragment_homeworks, 25);
    layoutIds.put(LayoutIds.fragment_homeworks_levels, 26);
    layoutIds.put(LayoutIds.fragment_language, 27);
    layoutIds.put(LayoutIds.fragment_lecture, 28);
    layoutIds.put(LayoutIds.fragment_onb_page_1, 29);
    layoutIds.put(LayoutIds.fragment_onb_page_game, 30);
    layoutIds.put(LayoutIds.fragment_onb_page_game_result, 31);
    layoutIds.put(LayoutIds.fragment_onb_page_loading, 32);
    layoutIds.put(LayoutIds.fragment_onb_page_question, 33);
    layoutIds.put(LayoutIds.fragment_quiz, 34);
    layoutIds.put(LayoutIds.fragment_quiz_section, 35);
    layoutIds.put(LayoutIds.fragment_result, 36);
    layoutIds.put(LayoutIds.fragment_result_quizzes, 37);
    layoutIds.put(LayoutIds.fragment_section, 38);
    layoutIds.put(LayoutIds.fragment_settings, 39);
    layoutIds.put(LayoutIds.fragment_subs_management, 40);
    layoutIds.put(LayoutIds.fragment_video_list, 41);
    layoutIds.put(LayoutIds.imageview_lecture, 42);
    layoutIds.put(LayoutIds.item_bookmarked, 43);
    // The field name, the tag literal and the exception text in case 44 all use this spelling, and
    // getLayoutId looks fields up by the same text, so they must change together.
    layoutIds.put(LayoutIds.item_certifacate, 44);
    layoutIds.put(LayoutIds.item_certificate_info, 45);
    layoutIds.put(LayoutIds.item_homework, 46);
    layoutIds.put(LayoutIds.item_homework_level, 47);
    layoutIds.put(LayoutIds.item_language, 48);
    layoutIds.put(LayoutIds.item_level, 49);
    // Index 50 is the last one sent to createBindingsBatchOne, since (50 - 1) / 50 is 0.
    layoutIds.put(LayoutIds.item_offer_selnodex, 50);
    // Index 51 is the first sent to createBindingsBatchTwo, since (51 - 1) / 50 is 1.
    layoutIds.put(LayoutIds.item_onboarding_option_new, 51);
    layoutIds.put(LayoutIds.item_option, 52);
    layoutIds.put(LayoutIds.item_option_onboarding_premium, 53);
    layoutIds.put(LayoutIds.item_section, 54);
    layoutIds.put(LayoutIds.item_section_quiz, 55);
    layoutIds.put(LayoutIds.item_video, 56);
    layoutIds.put(LayoutIds.onboarding_common, 57);
    layoutIds.put(LayoutIds.page_achievement, 58);
    // This is the highest index in use. A new layout added as 60 would still reach
    // createBindingsBatchTwo through the division in getDataBinder, but it needs a matching case
    // there or it gets null.
    layoutIds.put(LayoutIds.page_onboarding, 59);
  }

  /**
   * Handles indices 1 to 50. Every case has one shape: compare the view's tag with the literal
   * "layout/<name>_0", construct the binding from the component and root view on a match, or throw
   * IllegalArgumentException carrying the received tag for any other value. An index without a
   * case falls out of the switch to the trailing null.
   */
  private final ViewDataBinding createBindingsBatchOne(DataBindingComponent component, View view, int layoutId, Object tag) {
    switch(layoutId) {
      // Reached for the layout stored under index 1. The literal is the receiver of equals, so a
      // null tag would compare false and throw below rather than cause a NullPointerException,
      // though getDataBinder already rejects null tags.
      case  1: {
        if ("layout/activity_selnodex_0".equals(tag)) {
          return new SubscriptionNavBinding(component, view);
        }
        // A tag that differs is reported as an error instead of returning null, so the caller
        // learns which tag arrived for which layout.
        throw new IllegalArgumentException("The tag for activity_selnodex is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_launcher_0".equals(tag)) {
          return new VideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_loading_0".equals(tag)) {
          return new ProgressLottieBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_main_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_onboarding_premium_0".equals(tag)) {
          return new PremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding_premium is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_player_0".equals(tag)) {
          return new VideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/dialog_bg_0".equals(tag)) {
          return new ThreeImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bg is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/dialog_certificate_deserved_0".equals(tag)) {
          return new CertificateDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_certificate_deserved is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/dialog_certificate_name_0".equals(tag)) {
          return new NameEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_certificate_name is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/dialog_homework_solution_0".equals(tag)) {
          return new HomeworkSolutionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_homework_solution is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/dialog_leave_0".equals(tag)) {
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_leave is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/dialog_level_up_0".equals(tag)) {
          return new LevelStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_level_up is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/dialog_locked_0".equals(tag)) {
          return new DialogLockedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_locked is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/dialog_motivation_0".equals(tag)) {
          return new DialogMotivationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_motivation is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/dialog_onboarding_premium_0".equals(tag)) {
          return new PremiumSolutionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_onboarding_premium is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/dialog_solution_0".equals(tag)) {
          return new DialogSolutionIncludedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_solution is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/dialog_subs_manage_premium_0".equals(tag)) {
          return new ManagePremiumDialogImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subs_manage_premium is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/fragment_achievements_0".equals(tag)) {
          return new AchievementsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_achievements is invalid. Received: " + tag);
      }
      // The class bound for a layout is set only by this tag literal and the constructor beside
      // it; here fragment_bookmarked gets MainBinding, so a change to either side must keep the
      // pair together.
      case  19: {
        if ("layout/fragment_bookmarked_0".equals(tag)) {
          return new MainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookmarked is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/fragment_certificate_0".equals(tag)) {
          return new CertificateFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_certificate is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/fragment_certificate_info_0".equals(tag)) {
          return new CertificateListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_certificate_info is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/fragment_custom_selnodex_0".equals(tag)) {
          return new SettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_selnodex is invalid. Received: " + tag);
      }
      // Worked example: a view inflated from fragment_home arrives with index 23, (23 - 1) / 50 is
      // 0 so it comes here, and the tag layout/fragment_home_0 selects
      // ProgressDashboardBindingImpl.
      case  23: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new ProgressDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/fragment_homework_0".equals(tag)) {
          return new HomeworkBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homework is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/fragment_homeworks_0".equals(tag)) {
          return new RecyclerFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homeworks is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/fragment_homeworks_levels_0".equals(tag)) {
          return new RecyclerContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homeworks_levels is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/fragment_language_0".equals(tag)) {
          return new LanguageSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/fragment_lecture_0".equals(tag)) {
          return new LectureScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lecture is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/fragment_onb_page_1_0".equals(tag)) {
          return new OnboardingPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onb_page_1 is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/fragment_onb_page_game_0".equals(tag)) {
          return new FirstSessionStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onb_page_game is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/fragment_onb_page_game_result_0".equals(tag)) {
          return new GameResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onb_page_game_result is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/fragment_onb_page_loading_0".equals(tag)) {
          return new LoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onb_page_loading is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/fragment_onb_page_question_0".equals(tag)) {
          return new QuestionPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onb_page_question is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/fragment_quiz_0".equals(tag)) {
          return new QuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quiz is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/fragment_quiz_section_0".equals(tag)) {
          return new RecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quiz_section is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/fragment_result_0".equals(tag)) {
          return new ResultDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/fragment_result_quizzes_0".equals(tag)) {
          return new QuizResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_result_quizzes is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/fragment_section_0".equals(tag)) {
          return new LessonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_section is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/fragment_subs_management_0".equals(tag)) {
          return new FragmentSubsManagementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subs_management is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/fragment_video_list_0".equals(tag)) {
          return new BookmarksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/imageview_lecture_0".equals(tag)) {
          return new PhotoZoomImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for imageview_lecture is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/item_bookmarked_0".equals(tag)) {
          return new ItemBookmarkedImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bookmarked is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/item_certifacate_0".equals(tag)) {
          return new CertificateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_certifacate is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/item_certificate_info_0".equals(tag)) {
          return new LevelCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_certificate_info is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/item_homework_0".equals(tag)) {
          return new HomeworkItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_homework is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/item_homework_level_0".equals(tag)) {
          return new ProgressBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_homework_level is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/item_language_0".equals(tag)) {
          return new LanguageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/item_level_0".equals(tag)) {
          return new LevelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_level is invalid. Received: " + tag);
      }
      // This is the last case of the batch; getDataBinder never sends index 51 or above here.
      case  50: {
        if ("layout/item_offer_selnodex_0".equals(tag)) {
          return new OfferItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_offer_selnodex is invalid. Received: " + tag);
      }
    }
    // Reached only for an index with no case; getDataBinder sends only 1 to 50 here, and each of
    // those has one.
    return null;
  }

  /**
   * Handles indices 51 to 59 with the same tag check as createBindingsBatchOne. The split between
   * the two methods is purely by index range, not by kind of layout.
   */
  private final ViewDataBinding createBindingsBatchTwo(DataBindingComponent component, View view, int layoutId, Object tag) {
    switch(layoutId) {
      // Case labels here continue the numbering from 51, so they must keep matching the values put
      // into layoutIds after index 50.
      case  51: {
        if ("layout/item_onboarding_option_new_0".equals(tag)) {
          return new OnboardingOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_onboarding_option_new is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/item_option_0".equals(tag)) {
          return new OptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/item_option_onboarding_premium_0".equals(tag)) {
          return new PremiumOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_option_onboarding_premium is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/item_section_0".equals(tag)) {
          return new SectionItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/item_section_quiz_0".equals(tag)) {
          return new QuizItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_section_quiz is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/item_video_0".equals(tag)) {
          return new LessonVideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/onboarding_common_0".equals(tag)) {
          return new OnboardingDotsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_common is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/page_achievement_0".equals(tag)) {
          return new RecyclerFrameBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for page_achievement is invalid. Received: " + tag);
      }
      // This is the highest index in the table; a tag other than layout/page_onboarding_0 throws
      // just like the cases above.
      case  59: {
        if ("layout/page_onboarding_0".equals(tag)) {
          return new PageOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_onboarding is invalid. Received: " + tag);
      }
    }
    // Any index outside 51 to 59 ends here with null.
    return null;
  }

  /**
   * Returns a new one-element list on each call; the capacity 1 matches the single mapper added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The adapters library's mapper covers its own layouts, so bindings for those come from it and
    // not from this class.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its full package name because it shares the simple name DataBinderMapperImpl
    // with this class, which would otherwise shadow it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for a root view inflated from layoutId, or null when the layout is not in
   * layoutIds. Example: an id absent from the table gives localizedLayoutId 0, so the tag is never
   * read and null comes back. An id mapped to 55 gives (55 - 1) / 50 = 1 and goes to
   * createBindingsBatchTwo, which builds QuizItemBindingImpl if the tag is
   * layout/item_section_quiz_0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in the table, so views from other layouts may be
      // untagged.
      final Object tag = view.getTag();
      if(tag == null) {
        // Checked once here, before either batch runs, so a missing tag fails with this message
        // rather than as a tag mismatch.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the batch: indices 1 to 50 give 0 and 51 to 100 give 1. Subtracting
      // 1 first keeps 50 in the first batch, since 50 / 50 alone would be 1.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return createBindingsBatchOne(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingsBatchTwo(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Layouts not in the table, and any index whose division gives neither 0 nor 1, end here with
    // null.
    return null;
  }

  /**
   * This overload is for a layout whose root is several views. A null or empty array gives null at
   * once; otherwise only the first view's tag is examined, and a known layout with an untagged
   * first view throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here builds a binding from several views, so every call that gets past the tag check
    // returns null.
    return null;
  }

  /**
   * Maps a tag string back to its LayoutIds value. The substring drops the 7 characters of
   * "layout/" and the 2 of "_0": "layout/item_video_0" becomes "item_video", and getField then
   * reads LayoutIds.item_video.
   */
  @Override
  public int getLayoutId(String tag) {
    // A root tag reads "layout/<layout name>_0"; the name is a field of LayoutIds.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      // A null tag, or a tag of any other shape, gives 0, the same value SparseIntArray returns
      // for an unknown layout.
      return 0;
    }
    try {
      // getField sees only public fields, and getInt(null) reads the field as a static one. The
      // shortest accepted tag, "layout/_0", gives an empty name, which no field has, so the result
      // is 0.
      return LayoutIds.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException and IllegalAccessException both extend ReflectiveOperationException,
      // so an unknown name or an inaccessible field returns 0 instead of throwing.
      return 0;
    }
  }

  /**
   * Every localId, including 0, yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No BR class is generated, so variable ids have no names.
    return null;
  }
}
