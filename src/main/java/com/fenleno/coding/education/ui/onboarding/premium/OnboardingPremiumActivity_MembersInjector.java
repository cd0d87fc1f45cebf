/*
 * Fills OnboardingPremiumActivity's fields: injectMembers takes an AppPreferences from the
 * provider and passes it to the static injectPreferenceHelper, which can also be called on its
 * own.
 */
package com.fenleno.coding.education.ui.onboarding.premium;

import app.core.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OnboardingPremiumActivity_MembersInjector implements MembersInjector<OnboardingPremiumActivity> {
  /**
   * Asked again on every injectMembers call; AppModule makes AppPreferences a singleton, so each
   * call gets the same instance.
   */
  private final Provider<AppPreferences> preferenceHelperProvider;

  public OnboardingPremiumActivity_MembersInjector(Provider<AppPreferences> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public void injectMembers(OnboardingPremiumActivity instance) {
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  @InjectedFieldSignature("com.fenleno.coding.education.ui.onboarding.premium.OnboardingPremiumActivity.preferenceHelper")
  public static void injectPreferenceHelper(OnboardingPremiumActivity instance, AppPreferences preferenceHelper) {
    // Assigns the field directly, so OnboardingPremiumActivity.preferenceHelper must stay
    // non-private and visible from this package.
    instance.preferenceHelper = preferenceHelper;
  }
}
