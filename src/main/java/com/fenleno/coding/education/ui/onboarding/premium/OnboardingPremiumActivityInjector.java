/*
 * The activity component implements this, and HiltOnboardingPremiumActivityBase casts its
 * component to it to inject OnboardingPremiumActivity's fields once.
 */
package com.fenleno.coding.education.ui.onboarding.premium;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = OnboardingPremiumActivity.class
)
public interface OnboardingPremiumActivityInjector {
  void inject(OnboardingPremiumActivity arg0);
}
