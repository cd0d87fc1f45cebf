/*
 * Declares the application-wide Dagger component, which Hilt treats as its singleton component.
 * Dagger implements this abstract class at build time from the listed modules. The implemented
 * entry-point interfaces let Hilt's managers take builders for activity-retained and service
 * components out of it.
 */
package app.resources;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import di.AppModule;

import javax.inject.Singleton;

@Component(
    modules = {
      ApplicationContextModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      AppModule.class,
      ActivityRetainedSubcomponentModule.class,
      ServiceSubcomponentModule.class
    }
)
@Singleton
public abstract class AppComponent implements ApplicationInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
}
