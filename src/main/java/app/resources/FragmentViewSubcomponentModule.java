package app.resources;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = FragmentViewSubcomponent.class
)
@DisableInstallInCheck
interface FragmentViewSubcomponentModule {
}
