/*
 * Fills MainActivity's preferenceHelper field with an AppPreferences taken from the provider given
 * at construction; injectMembers does this for a whole instance.
 */
package com.fenleno.coding.education.activities;

import app.core.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppPreferences> preferenceHelperProvider;

  public MainActivity_MembersInjector(Provider<AppPreferences> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A new get() happens on each call, so the binding's scope decides whether activities share
    // one AppPreferences.
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  @InjectedFieldSignature("com.fenleno.coding.education.activities.MainActivity.preferenceHelper")
  public static void injectPreferenceHelper(MainActivity instance, AppPreferences preferenceHelper) {
    // Plain field assignment, so preferenceHelper must stay non-private and visible within this
    // package.
    instance.preferenceHelper = preferenceHelper;
  }
}
