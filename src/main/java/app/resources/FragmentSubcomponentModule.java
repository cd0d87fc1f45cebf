/*
 * Makes FragmentSubcomponent a child of the installing component and binds its builder to Hilt's
 * FragmentComponentBuilder.
 */
package app.resources;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = FragmentSubcomponent.class
)
@DisableInstallInCheck
interface FragmentSubcomponentModule {
  @Binds
  FragmentComponentBuilder bind(FragmentSubcomponent.Builder builder);
}
