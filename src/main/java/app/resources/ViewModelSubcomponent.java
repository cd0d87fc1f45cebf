/*
 * Defines a Dagger child component scoped to one view model. It is built from the Hilt view-model
 * factory module plus the quiz and onboarding-premium modules, and it implements
 * ViewModelFactoriesEntryPoint so Hilt's view-model factory can read the bindings those modules
 * contribute.
 */
package app.resources;

import com.fenleno.coding.education.ui.onboarding.premium.OnboardingPremiumViewModelModule;
import quiz.QuizViewModelModule;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(
    modules = {
      HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      QuizViewModelModule.class,
      OnboardingPremiumViewModelModule.class
    }
)
@ViewModelScoped
public abstract class ViewModelSubcomponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  // Hilt reaches this builder through the ViewModelComponentBuilder binding in
  // ViewModelSubcomponentModule.
  @Subcomponent.Builder
  interface Builder extends ViewModelComponentBuilder {
  }
}
