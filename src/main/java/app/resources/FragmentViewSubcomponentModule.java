/*
 * Makes FragmentViewSubcomponent a child of whichever component includes this module, and binds
 * Hilt's builder type to its nested Builder.
 */
package app.resources;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = FragmentViewSubcomponent.class
)
@DisableInstallInCheck
interface FragmentViewSubcomponentModule {
  @Binds
  ViewWithFragmentComponentBuilder bind(FragmentViewSubcomponent.Builder builder);
}
