/*
 * Inflates every layout of the build and pairs it with its binding class, which the test builds
 * through reflection. For each layout, the test sets every known variable to its first value and
 * binds once. It then checks that the binding kept the inflated root and that the root tag is
 * null. Finally it feeds each setter every value from valuesOf and checks that no binding is left
 * pending. One Room database and one MainViewModel serve all layouts, and the viewModel field must
 * be assigned before valuesOf runs.
 */
package app.databinding

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingComponent
import app.core.AppPreferences
import app.resources.LayoutIds
import com.fenleno.coding.education.viewmodels.MainViewModel
import data.AppRepository
import di.AppModule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Each binding in the build gets its layout: the layout inflates, the binding finds its views by
 * the layout's tags and ids, and it binds the view model and every value of its enum and flag
 * variables.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    /**
     * The keys are layout ids. Each class must have a public (DataBindingComponent, View)
     * constructor, and a layout listed twice would keep only its last class.
     */
    private val bindings = mapOf(
        LayoutIds.activity_selnodex to SubscriptionNavBinding::class.java,
        LayoutIds.activity_launcher to VideoItemBinding::class.java,
        LayoutIds.activity_loading to ProgressLottieBindingImpl::class.java,
        LayoutIds.activity_onboarding_premium to PremiumBindingImpl::class.java,
        LayoutIds.activity_player to VideoBindingImpl::class.java,
        LayoutIds.dialog_bg to ThreeImageBinding::class.java,
        LayoutIds.dialog_certificate_deserved to CertificateDialogBindingImpl::class.java,
        LayoutIds.dialog_certificate_name to NameEntryBindingImpl::class.java,
        LayoutIds.dialog_homework_solution to HomeworkSolutionDialogBindingImpl::class.java,
        LayoutIds.dialog_onboarding_premium to PremiumSolutionBinding::class.java,
        LayoutIds.fragment_achievements to AchievementsBinding::class.java,
        LayoutIds.fragment_certificate to CertificateFragmentBinding::class.java,
        LayoutIds.fragment_certificate_info to CertificateListBinding::class.java,
        LayoutIds.fragment_custom_selnodex to SettingsBindingImpl::class.java,
        LayoutIds.fragment_homeworks to RecyclerFrameBinding::class.java,
        LayoutIds.fragment_homeworks_levels to RecyclerContainerBinding::class.java,
        LayoutIds.fragment_onb_page_1 to OnboardingPageBindingImpl::class.java,
        LayoutIds.fragment_onb_page_game_result to GameResultBindingImpl::class.java,
        LayoutIds.fragment_onb_page_loading to LoadingBindingImpl::class.java,
        LayoutIds.fragment_quiz_section to RecyclerViewBindingImpl::class.java,
        LayoutIds.fragment_section to LessonItemBindingImpl::class.java,
        LayoutIds.fragment_subs_management to FragmentSubsManagementBinding::class.java,
        LayoutIds.fragment_video_list to BookmarksBinding::class.java,
        LayoutIds.item_certifacate to CertificateItemBinding::class.java,
        LayoutIds.item_certificate_info to LevelCardBinding::class.java,
        LayoutIds.item_homework to HomeworkItemBindingImpl::class.java,
        LayoutIds.item_homework_level to ProgressBoxBindingImpl::class.java,
        LayoutIds.item_language to LanguageItemBindingImpl::class.java,
        LayoutIds.item_offer_selnodex to OfferItemBinding::class.java,
        LayoutIds.item_section_quiz to QuizItemBindingImpl::class.java,
        LayoutIds.onboarding_common to OnboardingDotsBindingImpl::class.java,
        LayoutIds.page_achievement to RecyclerFrameBinding2::class.java,
        LayoutIds.page_onboarding to PageOnboardingBindingImpl::class.java,
    )

    @Test
    fun everyLayoutInflatesAndBindsItsVariables() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The Material theme is set before setup creates the activity, so layouts inflated through
        // it resolve against that theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        // A real Room database from AppModule backs the view model; it is closed only after the
        // loop over all layouts.
        val database = AppModule.provideDatabase(activity.application)
        // viewModel is lateinit and valuesOf reads it, so it has to be assigned here before any
        // setters are looked up.
        viewModel = MainViewModel(AppRepository(AppModule.provideEducationDao(database)), AppPreferences(activity))
        for ((layout, type) in bindings) {
            val root = activity.layoutInflater.inflate(layout, null, false)
            // Calls the generated constructor with a null component. getConstructor throws
            // NoSuchMethodException if the class has no public constructor of this shape.
            val binding = type.getConstructor(DataBindingComponent::class.java, View::class.java).newInstance(null, root)
            // Variables get a value before the first pass, as their screens set them on inflating.
            val variables = type.declaredMethods.filter { it.name.startsWith("set") && it.parameterCount == 1 }
                .mapNotNull { setter -> valuesOf(setter.parameterTypes[0])?.let { setter to it } }
            // Setters whose parameter type valuesOf does not know were dropped just above. For
            // example, a setter taking a String gets no value and keeps its default.
            variables.forEach { (setter, values) -> setter.invoke(binding, values.first()) }
            // Data binding only observes LiveData in layout expressions once a lifecycle owner is
            // set.
            binding.lifecycleOwner = activity
            binding.executePendingBindings()
            // The class name is the assertion message, so a failure names the binding that broke.
            assertSame(type.simpleName, root, binding.root)
            // A tag left on the root shows that the binding did not consume the layout's tags.
            assertNull(type.simpleName, root.tag)
            // Each value, including the first one again, is set and bound in turn: true then false
            // for a Boolean, and every constant in declaration order for an enum.
            for ((setter, values) in variables) {
                for (value in values) {
                    setter.invoke(binding, value)
                    binding.executePendingBindings()
                    // After executePendingBindings, nothing must be pending; a binding pass that
                    // queued another change would fail here.
                    assertFalse(type.simpleName, binding.hasPendingBindings())
                }
            }
        }
        database.close()
    }

    /**
     * This field is declared after the map but assigned in the test body, before valuesOf reads
     * it.
     */
    private lateinit var viewModel: MainViewModel

    /**
     * Picks the values a setter is driven with by its parameter type, and null leaves the variable
     * unset. Only the boxed Boolean and Integer types match, so a setter taking a primitive
     * boolean or int gets null here and is skipped.
     */
    private fun valuesOf(type: Class<*>): List<Any>? = when {
        type == MainViewModel::class.java -> listOf(viewModel)
        type.isEnum -> type.enumConstants.toList()
        type == java.lang.Boolean::class.java -> listOf(true, false)
        type == java.lang.Integer::class.java -> listOf(0, 1)
        else -> null
    }
}
