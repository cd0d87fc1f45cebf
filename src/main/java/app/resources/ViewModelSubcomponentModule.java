package app.resources;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@Module(
    subcomponents = ViewModelSubcomponent.class
)
@DisableInstallInCheck
interface ViewModelSubcomponentModule {
}
