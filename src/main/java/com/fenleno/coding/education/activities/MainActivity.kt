/*
 * Hosts the app's navigation graph, reacting to each destination change by setting toolbar
 * visibility flags on the data binding, and copies DownloadHelper's LiveData into MainViewModel.
 * It also shows the level-up, certificate and locked-content dialogs. The shared state is
 * currentDestinationId, which onDestinationChanged writes. The back handler, the dialog observers
 * and handleDestinationChange all read it. onCreate must assign binding and navController before
 * the toolbar listeners and the back callback that use them are registered.
 */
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
import app.core.navigateTo
import app.core.runDelayed
import app.core.showConfirmDialog
import app.core.showDialogWithCallbacks
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CertificateDialogBinding
import app.databinding.LevelUpDialogBinding
import app.databinding.LockedDialogBinding
import app.databinding.MainActivityBinding
import app.download.DownloadHelper
import dalsadex.enableNoLimitsLayout
import dalsadex.getDalsadexPrefs
import dalsadex.remoteconfig.logDebug
import dalsadex.logEvent
import helpers.NotificationPermissionHelper
import helpers.PriceHelper
import app.notification.NotificationHelper
import paywall.showPaywall
import app.prefs.getPremiumTag
import app.prefs.setPremiumTag
import app.resources.DrawableResources
import app.resources.LayoutIds
import app.resources.RawIds
import app.resources.StringResourceIds
import app.resources.ViewIds
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : HiltMainActivityBase(), NavController.OnDestinationChangedListener {

    private val logTag: String = MainActivity::class.java.simpleName

    /**
     * Null until the first destination arrives. The back handler treats null like any non-home
     * screen and pops.
     */
    private var currentDestinationId: Int? = null
    /**
     * Written only at the end of handleDestinationChange, so while that check runs it still holds
     * the destination before the current one.
     */
    private var previousDestinationId: Int? = null
    /**
     * Set only by the two toolbar clicks in setupToolbarListeners. It remembers which of those was
     * opened last, so the bookmarked transition can pick its direction.
     */
    private var lastToolbarDestinationId: Int? = null
    private val viewModel: MainViewModel by viewModels()
    /**
     * Hilt fills this during super.onCreate, so it must not be read before that call.
     */
    @Inject lateinit var preferenceHelper: AppPreferences
    /**
     * Assigned in onCreate. Any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MainActivityBinding

    /**
     * Taken from the NavHostFragment in onCreate. The click listeners and the back callback that
     * call it are registered afterwards.
     */
    private lateinit var navController: NavController

    /**
     * Membership turns on the menu flag in onDestinationChanged. lectureFragment sits in all three
     * lists, so it gets the menu, the next button and the section title.
     */
    private val topLevelDestinations = listOf(
        ViewIds.sectionFragment,
        ViewIds.lectureFragment,
        ViewIds.videoListFragment
    )

    /**
     * Membership turns on the next button, whose click completes the current section.
     */
    private val detailDestinations = listOf(
        ViewIds.lectureFragment,
        ViewIds.videoListFragment
    )

    /**
     * On these screens the toolbar title becomes the selected section's name, or null if none is
     * selected.
     */
    private val titleDestinations = listOf(
        ViewIds.lectureFragment,
        ViewIds.quizFragment,
        ViewIds.resultFragment,
        ViewIds.videoListFragment
    )

    /**
     * Registering an observer keeps each LiveData active for this activity's lifecycle. The values
     * themselves are ignored here.
     */
    private fun observeViewModel() {
        viewModel.tests.observe(this) { _ -> }
        viewModel.sections.observe(this) { _ -> }
        viewModel.contents.observe(this) { _ -> }
        viewModel.sectionContents.observe(this) { _ -> }
        viewModel.noTestContentFlow.observe(this) { _ -> }
        viewModel.selectedQuestionFlow.observe(this) { _ -> }
        viewModel.questionFlow.observe(this) { _ -> }
        viewModel.isBookmarkedSection.observe(this) { _ -> }
        viewModel.progressList.observe(this) { _ -> }
        viewModel.videoSectionProgressListFlow.observe(this) { _ -> }
        viewModel.trueSectionAnswersFlow.observe(this) { _ -> }
        viewModel.currentQuiz.observe(this) { _ -> }
        viewModel.quizResultFlow.observe(this) { _ -> }
        viewModel.textSections.observe(this) { _ -> }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // lifecycleOwner must be set so that LiveData-backed expressions in the layout refresh as
        // the view model changes.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_main); binding.viewModel = viewModel
        binding.lifecycleOwner = this
        logEvent("home_page_seen")
        enableNoLimitsLayout()
        PriceHelper.updatePrices(this)

        updatePremiumState()
        observeData()
        observeLevelUp()
        observeCertificate()

        observeViewModel()

        setSupportActionBar(binding.toolbar)
        // The cast throws if the layout holds no NavHostFragment under that id.
        val navHostFragment = supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment) as NavHostFragment; navController = navHostFragment.navController
        // Only homeFragment counts as top-level, so every other screen gets an up arrow that pops
        // the stack.
        val appBarConfiguration = AppBarConfiguration(setOf(ViewIds.homeFragment)); setupActionBarWithNavController(navController, appBarConfiguration); binding.toolbar.setupWithNavController(navController, appBarConfiguration)
        // Adding the listener also reports the current destination at once if there is one, which
        // fills currentDestinationId early.
        navController.addOnDestinationChangedListener(this)
        setupToolbarListeners()
        // Off home, back pops one screen. On home, it asks for confirmation and finishes only on
        // confirm.
        onBackPressedDispatcher.addCallback(this) {
            if (currentDestinationId != ViewIds.homeFragment) navController.popBackStack() else showConfirmDialog(onDialog = {}, onConfirm = { finish() }, onDismiss = {}); }
    }

    private fun setupToolbarListeners() {
        binding.playIcon.setOnClickListener {
            // The settings id is recorded so that a later bookmarked click can slide forward
            // instead of back.
            logEvent("toolbar_menu_clicked_settings"); lastToolbarDestinationId = ViewIds.settingsFragment; navController.navigate(ViewIds.settingsFragment, null, NavTransitions.backTransition)
        }
        binding.backButton.setOnClickListener {
            // For example, settings then bookmarked uses forwardTransition, while bookmarked
            // opened twice uses backTransition both times.
            logEvent("toolbar_menu_clicked_bookmarked"); val nt = if (lastToolbarDestinationId == ViewIds.settingsFragment) NavTransitions.forwardTransition else NavTransitions.backTransition
            lastToolbarDestinationId = ViewIds.bookmarkedFragment; navController.navigate(ViewIds.bookmarkedFragment, null, nt)
        }
        binding.nextButton.setOnClickListener { viewModel.completeCurrentSection() }
        binding.optionsRowThree.setOnClickListener {
            // The tag is stored first because showPaywall reads it straight back from the same
            // prefs. The callback refreshes the premium flag when the paywall closes.
            logEvent("toolbar_menu_clicked_premium"); getDalsadexPrefs().setPremiumTag("premium_button_toolbar")
            showPaywall(this, getDalsadexPrefs().getPremiumTag()) { updatePremiumState() }
        }
        binding.rightPanel.setOnClickListener { navController.navigateTo(ViewIds.achievementsFragment) }
    }

    /**
     * The notifications are configured only inside the permission callback. Each takes string
     * keys, and only the second passes an hour key where the first passes null.
     */
    fun setupNotifications() {
        NotificationPermissionHelper.request(this) {
            NotificationHelper(this).configure("default_notification_enable", "default_notification_title", "default_notification_text", null).setSmallIcon(DrawableResources.notif_icon).setPendingActivity(StartActivity::class.java).send()
            NotificationHelper(this).configure("periodic_notification_enable", "periodic_notification_title", "periodic_notification_text", "periodic_notification_hour").setSmallIcon(DrawableResources.notif_icon).setPendingActivity(StartActivity::class.java).send()
        }
    }

    private fun observeCertificate() {
        viewModel.certificateUpgraded.observe(this) { certificateUpgraded ->
            val skip = currentDestinationId in listOf(ViewIds.homeFragment, ViewIds.achievementsFragment, ViewIds.sectionFragment, ViewIds.certificateInfoFragment)
            if (certificateUpgraded && !skip) { val certificate = viewModel.certificateFlow.value
                logEvent("certificate_deserved_${certificate?.name}"); val dialogBinding = CertificateDialogBinding.inflate(layoutInflater)
                // certificateFlow is read again at each use, so the dialog shows whatever value is
                // current at that moment.
                dialogBinding.setCertificate(viewModel.certificateFlow.value); val dialog = androidx.appcompat.app.AlertDialog.Builder(this).setView(dialogBinding.root).show(); dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                SoundPlayer.playRaw(this, RawIds.sound_result_perfect); dialogBinding.confettiAnimation.playAnimation()
                    dialogBinding.confettiAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                    // The confetti view is visible only between the animation's start and end
                    // callbacks.
                    override fun onAnimationCancel(animation: Animator) {}; override fun onAnimationEnd(animation: Animator) { dialogBinding.confettiAnimation.visibility = View.INVISIBLE }
                    override fun onAnimationRepeat(animation: Animator) {}; override fun onAnimationStart(animation: Animator) { dialogBinding.confettiAnimation.visibility = View.VISIBLE }
                })
                // Opening the certificate also dismisses the dialog. The value is asserted
                // non-null when tapped.
                dialogBinding.titleText.setOnClickListener { val certificateInfo = viewModel.certificateFlow.value!!; CertificateHelper.showCertificate(this, certificateInfo); dialog.dismiss() }
            }
        }
    }

    /**
     * The flag is true when the feature is enabled or the paywall is off. For example, feature off
     * with paywall on gives false. It runs at startup and again after each paywall closes.
     */
    fun updatePremiumState() { viewModel.isLoading.value = (RemoteConfig.isFeatureEnabled()) || !RemoteConfig.isPaywallEnabled() }

    /**
     * The tag is saved before the dialog's buttons can be tapped, because the upgrade click reads
     * it back for showPaywall.
     */
    fun showTagDialog(tag: String) {
        val lockedDialogBinding = LockedDialogBinding.inflate(layoutInflater); val disableDialog = AlertDialog.Builder(this).setView(lockedDialogBinding.root).show(); disableDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                getDalsadexPrefs().setPremiumTag(tag)
        // Only these two tags swap in the solution-pages text. Every other tag keeps the layout's
        // default text.
        if (tag == "premium_button_solution_homework" || tag == "premium_button_explanation_quiz")
            lockedDialogBinding.textView21.text = getString(StringResourceIds.upgrade_to_premium_to_see_the_solution_pages)
        lockedDialogBinding.upgradeBtn.setOnClickListener { logEvent("paywall_page_seen_locked_menu_"); showPaywall(this, getDalsadexPrefs().getPremiumTag()) { updatePremiumState() }; disableDialog.dismiss() }; lockedDialogBinding.dialogBg.closeButton.setOnClickListener { disableDialog.dismiss() }
    }

    /**
     * The dialog is built one second after the event, inside runDelayed. It binds the view model
     * and lifecycle owner so its layout can show live level data.
     */
    private fun observeLevelUp() = viewModel.levelUpgraded.observe(this) { levelUpgraded ->
        val skip = currentDestinationId in listOf(ViewIds.homeFragment, ViewIds.achievementsFragment)
        if (levelUpgraded && !skip) { logDebug("$logTag showLevelUpDialog() show : $levelUpgraded")
            runDelayed(1000L) { val dialogBinding = LevelUpDialogBinding.inflate(layoutInflater)
                dialogBinding.viewModel = viewModel; dialogBinding.lifecycleOwner = this; val dialog = androidx.appcompat.app.AlertDialog.Builder(this).setView(dialogBinding.root).show()
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)); SoundPlayer.playRaw(this, RawIds.sound_result_perfect)
                dialogBinding.continueButton.setOnClickListener { dialog.dismiss() } } }
    }

    /**
     * Each DownloadHelper stream is copied into the matching view model field, so screens read
     * only from the view model.
     */
    private fun observeData() { val downloadHelper = DownloadHelper
        downloadHelper.textLessons.observe(this) { contents -> viewModel.textLessons.value = contents }
        downloadHelper.videoLessons.observe(this) { lessons -> viewModel.lessons.value = lessons }
        // Every video section is flagged as a video lesson before the list is published.
        downloadHelper.videoSections.observe(this) { sections -> sections.forEach { it.isVideoLesson = true }; viewModel.sectionList.value = sections }
        downloadHelper.quizzes.observe(this) { quizzes -> viewModel.quizzesSolved.value = quizzes }
        downloadHelper.homeworks.observe(this) { homework -> viewModel.homeworkDtos.value = homework }
        // A null result means loading failed and shows an error dialog. True or false is passed to
        // isFirstLoad.
        downloadHelper.contentsLoaded.observe(this) { success -> when (success) { null -> androidx.appcompat.app.AlertDialog.Builder(this).setMessage(StringResourceIds.loading_error_message).show(); else -> viewModel.isFirstLoad.value = success } } }

    /**
     * Each flag is recomputed on every change. For example, quizFragment shows the hint and the
     * section title, hides the menu and the next button, and keeps progress visible.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        currentDestinationId = destination.id

        // The icon is set only away from home. On home it is left to the navigation setup from
        // onCreate.
        if (currentDestinationId != ViewIds.homeFragment) binding.toolbar.setNavigationIcon(DrawableResources.ic_arrow_back)
        binding.setShowNext(currentDestinationId in detailDestinations); binding.setShowProgress(destination.id !in listOf(ViewIds.achievementsFragment, ViewIds.certificateInfoFragment))

        if (currentDestinationId in titleDestinations) binding.toolbar.title = viewModel.selectedSection.value?.sectionName
        binding.setShowMenu(currentDestinationId in topLevelDestinations); binding.setShowPrevious(currentDestinationId == ViewIds.homeFragment); binding.setShowHint(currentDestinationId == ViewIds.quizFragment)
        binding.setShowPlay(currentDestinationId == ViewIds.sectionFragment); binding.setShowPause(currentDestinationId == ViewIds.quizzesQuizFragment)
        handleDestinationChange(destination)
    }

    /**
     * This must run after currentDestinationId is updated and before previousDestinationId is
     * overwritten, because the check compares the two.
     */
    private fun handleDestinationChange(destination: NavDestination) {
        // Back on the section list after a video list, or after a perfect result
        if (previousDestinationId != null && currentDestinationId == ViewIds.sectionFragment && ((previousDestinationId == ViewIds.videoListFragment && ViewEffects.transitionsEnabled) || (previousDestinationId == ViewIds.resultFragment && viewModel.sectionGradeFlow.value == Grade.PERFECT && ViewEffects.scrollEnabled))) {
            // The dialog shows only while the feature flag is off.
            if (!RemoteConfig.isFeatureEnabled()) { showDialogWithCallbacks({}, {}) } }
        // The scroll flag is cleared on every change, so the perfect-result case can fire at most
        // once until something sets it again.
        ViewEffects.scrollEnabled = false; previousDestinationId = destination.id
    }
}
