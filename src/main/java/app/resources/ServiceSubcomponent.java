/*
 * Dagger subcomponent for Hilt's service scope, with no modules of its own. Objects marked
 * @ServiceScoped get one instance per component, and ServiceSubcomponentModule binds its builder.
 */
package app.resources;

import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ServiceScoped
public abstract class ServiceSubcomponent implements ServiceComponent, GeneratedComponent {
  @Subcomponent.Builder
  interface Builder extends ServiceComponentBuilder {
  }
}
