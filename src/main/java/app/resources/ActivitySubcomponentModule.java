/*
 * Makes ActivitySubcomponent a child of the installing component and binds its builder to Hilt's
 * ActivityComponentBuilder.
 */
package app.resources;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = ActivitySubcomponent.class
)
@DisableInstallInCheck
interface ActivitySubcomponentModule {
  @Binds
  ActivityComponentBuilder bind(ActivitySubcomponent.Builder builder);
}
