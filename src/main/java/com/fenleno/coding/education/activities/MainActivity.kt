package com.fenleno.coding.education.activities

import android.animation.Animator
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import certificate.CertificateHelper
import com.jalvibex.easyadutils.apputils.NavTransitions
import com.fenleno.coding.education.model.CertificateInfo
import com.fenleno.coding.education.model.Grade
import com.fenleno.coding.education.viewmodels.MainViewModel
import app.core.AppPreferences
import app.core.RemoteConfig
import app.core.SoundPlayer
import app.core.ViewEffects
import core.navigateTo
import core.runDelayed
import core.showConfirmDialog
import core.showDialogWithCallbacks
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CertificateDialogBinding
import app.databinding.LevelUpDialogBinding
import app.databinding.LockedDialogBinding
import app.databinding.MainActivityBinding
import app.download.DownloadHelper
import dalsadex.enableNoLimitsLayout
import dalsadex.getDalsadexPrefs
import dalsadex.logDebug
import dalsadex.logEvent
import helpers.NotificationPermissionHelper
import helpers.PriceHelper
import app.notification.NotificationHelper
import paywall.showPaywall
import prefs.getPremiumTag
import prefs.setPremiumTag
import app.resources.DrawableResources
import app.resources.LayoutIds
import app.resources.RawIds
import app.resources.StringResourceIds
import app.resources.ViewIds
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : HiltMainActivityBase(), NavController.OnDestinationChangedListener {

    private val logTag: String = MainActivity::class.java.simpleName

    private var currentDestinationId: Int? = null
    private var previousDestinationId: Int? = null
    private var lastToolbarDestinationId: Int? = null
    private val viewModel: MainViewModel by viewModels()
    @Inject lateinit var preferenceHelper: AppPreferences
    lateinit var binding: MainActivityBinding

    private lateinit var navController: NavController

    /**
     * Destinations where the toolbar menu is shown. This is separate from the app bar's top-level
     * set, which holds only homeFragment.
     */
    private val topLevelDestinations = listOf(
        ViewIds.sectionFragment,
        ViewIds.lectureFragment,
        ViewIds.videoListFragment
    )

    private val detailDestinations = listOf(
        ViewIds.lectureFragment,
        ViewIds.videoListFragment
    )

    /**
     * Only these destinations take the selected section's name as the toolbar title. A null
     * section gives a null title, and other destinations keep whatever title they already have.
     */
    private val titleDestinations = listOf(
        ViewIds.lectureFragment,
        ViewIds.quizFragment,
        ViewIds.resultFragment,
        ViewIds.videoListFragment
    )

    private fun observeViewModel() {
        viewModel.tests.i(this) { _ -> }
        viewModel.sections.i(this) { _ -> }
        viewModel.contents.i(this) { _ -> }
        viewModel.contentsFlow.i(this) { _ -> }
        viewModel.noTestContentFlow.i(this) { _ -> }
        viewModel.selectedQuestionFlow.i(this) { _ -> }
        viewModel.questionFlow.i(this) { _ -> }
        viewModel.bookmarked.i(this) { _ -> }
        viewModel.sectionProgressFlow.i(this) { _ -> }
        viewModel.sectionProgressList.i(this) { _ -> }
        viewModel.sectionJob.i(this) { _ -> }
        viewModel.currentQuiz.i(this) { _ -> }
        viewModel.sectionFlow.i(this) { _ -> }
        viewModel.textSections.i(this) { _ -> }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_main); binding.viewModel = viewModel
        binding.K(this)
        logEvent("home_page_seen")
        enableNoLimitsLayout(this)
        PriceHelper.updatePrices(this)

        updatePremiumState()
        observeData()
        observeLevelUp()
        observeCertificate()

        observeViewModel()

        setSupportActionBar(binding.toolbar)
        val navHostFragment = h0().h0(ViewIds.nav_host_fragment) as NavHostFragment; navController = navHostFragment.f()
        // homeFragment is the only top-level destination for the app bar, so every other
        // destination shows an up arrow.
        val appBarConfiguration = AppBarConfiguration(setOf(ViewIds.homeFragment)); setupActionBarWithNavController(navController, appBarConfiguration); binding.toolbar.setupWithNavController(navController, appBarConfiguration)
        navController.addOnDestinationChangedListener(this)
        setupToolbarListeners()
        onBackPressedDispatcher.addCallback(this) {
            // Away from homeFragment, back goes to the previous destination. On homeFragment it
            // asks for confirmation and finishes only on proceed. Before the first destination
            // callback, currentDestinationId is null, so the first branch is taken.
            if (currentDestinationId != ViewIds.homeFragment) navController.Z() else showConfirmDialog(context = this@MainActivity, onCancel = {}, onProceed = { finish() }, onSendSuggestion = {}); }
    }

    private fun setupToolbarListeners() {
        binding.settingsButton.setOnClickListener {
            logEvent("toolbar_menu_clicked_settings"); navController.navigate(ViewIds.settingsFragment, null, NavTransitions.backTransition)
        }
        binding.bookmarkedButton.setOnClickListener {
            logEvent("toolbar_menu_clicked_bookmarked"); val nt = if (lastToolbarDestinationId == ViewIds.settingsFragment) NavTransitions.forwardTransition else NavTransitions.backTransition
            navController.navigate(ViewIds.bookmarkedFragment, null, nt)
        }
        binding.toolbarActionButton.setOnClickListener { viewModel.onToolbarAction() }
        binding.premiumButton.setOnClickListener {
            // The tag is stored first because showPaywall receives it by reading it back from the
            // same prefs.
            logEvent("toolbar_menu_clicked_premium"); setPremiumTag(getDalsadexPrefs(this), "premium_button_toolbar")
            showPaywall(this, getPremiumTag(getDalsadexPrefs(this))) { updatePremiumState() }
        }
        binding.achievementsButton.setOnClickListener { navController.navigateTo(ViewIds.achievementsFragment) }
    }

    fun setupNotifications() {
        NotificationPermissionHelper.request(this) {
            // The default notification passes null for the hour key, unlike the periodic one
            // below.
            NotificationHelper(this).configure("default_notification_enable", "default_notification_title", "default_notification_text", null).setSmallIcon(DrawableResources.notif_icon).setPendingActivity(StartActivity::class.java).send()
            NotificationHelper(this).configure("periodic_notification_enable", "periodic_notification_title", "periodic_notification_text", "periodic_notification_hour").setSmallIcon(DrawableResources.notif_icon).setPendingActivity(StartActivity::class.java).send()
        }
    }

    private fun observeCertificate() {
        viewModel.certificateUpgraded.i(this) { certificateUpgraded ->
            val skip = currentDestinationId in listOf(ViewIds.homeFragment, ViewIds.achievementsFragment, ViewIds.sectionFragment, ViewIds.certificateInfoFragment)
            if (certificateUpgraded && !skip) { val certificate = viewModel.certificate.e() as CertificateInfo?
                logEvent("certificate_deserved_${certificate?.name}"); val dialogBinding = CertificateDialogBinding.inflate(layoutInflater)
                // A transparent window background lets the inflated layout supply the dialog's
                // whole visible shape.
                dialogBinding.setCertificateInfo(viewModel.certificate.e() as CertificateInfo?); val dialog = androidx.appcompat.app.AlertDialog.Builder(this).setView(dialogBinding.root).k(); dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                SoundPlayer.playRaw(this, RawIds.sound_result_perfect); dialogBinding.celebrationAnimation.v()
                    dialogBinding.celebrationAnimation.i(object : Animator.AnimatorListener {
                    // The celebration view is visible only while its animation runs and is hidden
                    // once it ends.
                    override fun onAnimationCancel(animation: Animator) {}; override fun onAnimationEnd(animation: Animator) { dialogBinding.celebrationAnimation.visibility = View.INVISIBLE }
                    override fun onAnimationRepeat(animation: Animator) {}; override fun onAnimationStart(animation: Animator) { dialogBinding.celebrationAnimation.visibility = View.VISIBLE }
                })
                dialogBinding.viewCertificateButton.setOnClickListener { val certificateInfo = viewModel.certificate.e()!!; CertificateHelper.showCertificate(this, certificateInfo); dialog.dismiss() }
            }
        }
    }

    /**
     * The value passed is true when the remote feature flag is on or the paywall is off. It is
     * false only when the flag is off and the paywall is on.
     */
    fun updatePremiumState() { viewModel.isLoading.o((RemoteConfig.isFeatureEnabled()) || !RemoteConfig.isPaywallEnabled()) }

    fun showTagDialog(tag: String) {
        val lockedDialogBinding = LockedDialogBinding.inflate(layoutInflater); val disableDialog = AlertDialog.Builder(this).setView(lockedDialogBinding.root).show(); disableDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Stored before the upgrade tap, so the paywall opened from this dialog reads back
                // this tag.
                setPremiumTag(getDalsadexPrefs(this), tag)
        // Only these two tags replace the message text; any other tag keeps the layout's own text.
        if (tag == "premium_button_solution_homework" || tag == "premium_button_explanation_quiz")
            lockedDialogBinding.messageText.text = getString(StringResourceIds.upgrade_to_premium_to_see_the_solution_pages)
        lockedDialogBinding.upgradeButton.setOnClickListener { logEvent("paywall_page_seen_locked_menu_"); showPaywall(this, getPremiumTag(getDalsadexPrefs(this))) { updatePremiumState() }; disableDialog.dismiss() }; lockedDialogBinding.closeButton.setOnClickListener { disableDialog.dismiss() }
    }

    /**
     * The level-up dialog is skipped on fewer screens than the certificate dialog: only home and
     * achievements.
     */
    private fun observeLevelUp() = viewModel.levelUpgraded.i(this) { levelUpgraded ->
        val skip = currentDestinationId in listOf(ViewIds.homeFragment, ViewIds.achievementsFragment)
        if (levelUpgraded && !skip) { "$logTag showLevelUpDialog() show : $levelUpgraded".logDebug()
            // The level-up dialog appears 1000 ms after the event, not at once.
            runDelayed(1000L) { val dialogBinding = LevelUpDialogBinding.inflate(layoutInflater)
                dialogBinding.viewModel = viewModel; dialogBinding.K(this); val dialog = androidx.appcompat.app.AlertDialog.Builder(this).setView(dialogBinding.root).k()
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)); SoundPlayer.playRaw(this, RawIds.sound_result_perfect)
                dialogBinding.closeButton.setOnClickListener { dialog.dismiss() } } }
    }

    private fun observeData() { val downloadHelper = DownloadHelper
        downloadHelper.textLessons.i(this) { contents -> viewModel.contentsLive.o(contents) }
        downloadHelper.videoLessons.i(this) { lessons -> viewModel.lessonsList.o(lessons) }
        // Video sections are flagged as video lessons before going into the same list as text
        // sections, so each section keeps that mark.
        downloadHelper.videoSections.i(this) { sections -> sections.forEach { it.videoLesson = true }; viewModel.textSectionList.o(sections) }
        downloadHelper.quizzes.i(this) { quizzes -> viewModel.quizzesLive.o(quizzes) }
        downloadHelper.homeworks.i(this) { homework -> viewModel.homeworkDtos.o(homework) }
        // A null result shows the loading error dialog. Both true and false are passed on as the
        // first-load value.
        downloadHelper.contentsLoaded.i(this) { success -> when (success) { null -> androidx.appcompat.app.AlertDialog.Builder(this).e(StringResourceIds.loading_error_message).k(); else -> viewModel.isFirstLoad.o(success) } } }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        currentDestinationId = destination.n()

        // Only non-home destinations get the back arrow; on homeFragment the icon is left as the
        // app bar sets it.
        if (currentDestinationId != ViewIds.homeFragment) binding.toolbar.setNavigationIcon(DrawableResources.ic_arrow_back)
        binding.setShowNext(currentDestinationId in detailDestinations); binding.setShowProgress(destination.n() !in listOf(ViewIds.achievementsFragment, ViewIds.certificateInfoFragment))

        if (currentDestinationId in titleDestinations) binding.toolbar.title = viewModel.selectedSection.e()?.sectionName
        binding.setShowMenu(currentDestinationId in topLevelDestinations); binding.setShowPrevious(currentDestinationId == ViewIds.homeFragment); binding.setShowHint(currentDestinationId == ViewIds.quizFragment)
        binding.setShowSectionActions(currentDestinationId == ViewIds.sectionFragment); binding.setShowPause(currentDestinationId == ViewIds.quizzesQuizFragment)
        handleDestinationChange(destination)
    }

    private fun handleDestinationChange(destination: NavDestination) {
        // Back on the section list after a video list, or after a perfect result
        if (previousDestinationId != null && currentDestinationId == ViewIds.sectionFragment && ((previousDestinationId == ViewIds.videoListFragment && ViewEffects.isTransitionsEnabled) || (previousDestinationId == ViewIds.resultFragment && viewModel.sectionGrade.e() == Grade.PERFECT && ViewEffects.isScrollEnabled))) {
            if (!RemoteConfig.isFeatureEnabled()) { showDialogWithCallbacks(this, {}, {}) } }
        // The scroll flag is cleared on every destination change. The perfect-result branch above
        // therefore needs the flag set again before each return to the section list.
        ViewEffects.setScrollEnabled(false); previousDestinationId = destination.n()
    }
}
