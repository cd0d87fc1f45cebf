package com.fenleno.coding.education.ui.onboarding.premium;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts the @HiltViewModel {@link OnboardingViewModel} into the view-model component's map, from
 * which HiltViewModelFactory builds it.
 */
@Module
@InstallIn(ViewModelComponent.class)
@OriginatingElement(
    topLevelClass = OnboardingViewModel.class
)
public abstract class OnboardingPremiumViewModelModule {
  @Binds
  @IntoMap
  @LazyClassKey(OnboardingViewModel.class)
  @HiltViewModelMap
  public abstract ViewModel binds(OnboardingViewModel vm);

  /**
   * Tells the activity's factory that Hilt builds OnboardingViewModel; without the key the request
   * goes to the default factory.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(OnboardingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
