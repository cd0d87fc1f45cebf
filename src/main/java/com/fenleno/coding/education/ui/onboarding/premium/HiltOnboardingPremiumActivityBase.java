/*
 * Gives OnboardingPremiumActivity its Hilt injection: the constructor registers a listener that
 * injects the fields once through OnboardingPremiumActivityInjector, when the context becomes
 * available during super.onCreate. A lazily built ActivityComponentManager supplies the component.
 * After super.onCreate a SavedStateHandleHolder gets the creation extras, and onDestroy clears it.
 */
package com.fenleno.coding.education.ui.onboarding.premium;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base activity that injects {@link OnboardingPremiumActivity} through Hilt.
 */
public abstract class HiltOnboardingPremiumActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Registering in the constructor puts the listener in place before onCreate delivers the
   * context; one added later would not run, and the activity would not be injected.
   */
  HiltOnboardingPremiumActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * Skipped when the application is not a Hilt component holder; the holder only takes new extras
   * while it is invalid, so one that is already valid keeps its state.
   */
  private void initSavedStateHandle() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking as in the fragment base: the second check inside the lock keeps two
    // threads from each creating a manager.
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Creates the ActivityComponentManager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects the Activity once its context is available.
   */
  protected void injectActivity() {
    if (!injected) {
      // Guard against injecting more than once.
      injected = true;
      ((OnboardingPremiumActivityInjector) generatedComponent()).inject(
          UnsafeCasts.<OnboardingPremiumActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models annotated for Hilt are built by Hilt; every other view model goes to the default
    // factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when initSavedStateHandle found no Hilt application, so nothing needs clearing.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
