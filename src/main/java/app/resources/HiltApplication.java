package app.resources;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.fenleno.coding.education.MyApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base application that creates the app's {@link AppComponent} and injects {@link MyApplication}
 * through Hilt.
 */
public abstract class HiltApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The component is built on the first call to generatedComponent(), with this application as its
   * context.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerAppComponent.builder()
              .applicationContextModule(new ApplicationContextModule(HiltApplication.this))
              .build();
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Injection runs before super.onCreate, so the component exists before any subclass code that
   * follows super.onCreate.
   */
  @CallSuper
  @Override
  public void onCreate() {
    injectApplication();
    super.onCreate();
  }

  /**
   * Injects the Application once.
   */
  protected void injectApplication() {
    if (!injected) {
      // Guard against injecting more than once.
      injected = true;
      ((ApplicationInjector) generatedComponent()).inject(
          UnsafeCasts.<MyApplication>unsafeCast(this));
    }
  }
}
