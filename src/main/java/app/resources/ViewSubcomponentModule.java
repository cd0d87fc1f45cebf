/*
 * Makes ViewSubcomponent a child of the including component and binds ViewComponentBuilder to
 * ViewSubcomponent.Builder.
 */
package app.resources;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = ViewSubcomponent.class
)
@DisableInstallInCheck
interface ViewSubcomponentModule {
  @Binds
  ViewComponentBuilder bind(ViewSubcomponent.Builder builder);
}
