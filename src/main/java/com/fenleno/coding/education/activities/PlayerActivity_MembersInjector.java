/*
 * Sets PlayerActivity's repository field to an AppRepository obtained from the provider held since
 * construction, once per injectMembers call.
 */
package com.fenleno.coding.education.activities;

import data.AppRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  private final Provider<AppRepository> repositoryProvider;

  public PlayerActivity_MembersInjector(Provider<AppRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(PlayerActivity instance) {
    // Calls get() on every injection, so whether instances are shared depends on how AppRepository
    // is scoped.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.fenleno.coding.education.activities.PlayerActivity.repository")
  public static void injectRepository(PlayerActivity instance, AppRepository repository) {
    // Direct assignment requires repository to be non-private and accessible from this package.
    instance.repository = repository;
  }
}
