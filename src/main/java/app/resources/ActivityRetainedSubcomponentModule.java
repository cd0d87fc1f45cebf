/*
 * Makes ActivityRetainedSubcomponent a child of the component that installs this module, and
 * exposes its builder under Hilt's builder type.
 */
package app.resources;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = ActivityRetainedSubcomponent.class
)
@DisableInstallInCheck
interface ActivityRetainedSubcomponentModule {
  @Binds
  ActivityRetainedComponentBuilder bind(ActivityRetainedSubcomponent.Builder builder);
}
