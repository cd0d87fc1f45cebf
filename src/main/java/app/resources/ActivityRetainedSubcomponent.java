/*
 * Dagger subcomponent for Hilt's activity-retained scope. Its builder is bound through
 * ActivityRetainedSubcomponentModule. Its modules place the activity and view-model subcomponents
 * below it. Objects marked @ActivityRetainedScoped get one instance per component. The entry
 * points it implements let Hilt reach the activity builder and the retained lifecycle.
 */
package app.resources;

import com.fenleno.coding.education.ui.onboarding.premium.OnboardingPremiumViewModelModule;
import quiz.QuizViewModelModule;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Lives as long as an activity's view models; the activity and view-model components hang below
 * it. The key modules tell the activity's view-model factory which view models Hilt builds.
 */
@Subcomponent(
    modules = {
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_SavedStateHandleModule.class,
      ActivitySubcomponentModule.class,
      ViewModelSubcomponentModule.class,
      QuizViewModelModule.KeyModule.class,
      OnboardingPremiumViewModelModule.KeyModule.class
    }
)
@ActivityRetainedScoped
public abstract class ActivityRetainedSubcomponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  // Dagger implements this builder, and the module binds it to Hilt's
  // ActivityRetainedComponentBuilder type.
  @Subcomponent.Builder
  interface Builder extends ActivityRetainedComponentBuilder {
  }
}
