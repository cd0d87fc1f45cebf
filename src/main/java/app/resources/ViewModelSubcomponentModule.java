/*
 * Makes ViewModelSubcomponent a child of the including component and exposes its Builder as Hilt's
 * ViewModelComponentBuilder.
 */
package app.resources;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = ViewModelSubcomponent.class
)
@DisableInstallInCheck
interface ViewModelSubcomponentModule {
  @Binds
  ViewModelComponentBuilder bind(ViewModelSubcomponent.Builder builder);
}
