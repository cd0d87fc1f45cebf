/*
 * Entry point installed in the activity component, through which HiltMainActivityBase injects a
 * MainActivity's fields once its context exists.
 */
package com.fenleno.coding.education.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MainActivity.class
)
public interface MainActivityInjector {
  void inject(MainActivity arg0);
}
