/*
 * Makes ServiceSubcomponent a child of the installing component and binds its builder to Hilt's
 * ServiceComponentBuilder.
 */
package app.resources;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = ServiceSubcomponent.class
)
@DisableInstallInCheck
interface ServiceSubcomponentModule {
  @Binds
  ServiceComponentBuilder bind(ServiceSubcomponent.Builder builder);
}
