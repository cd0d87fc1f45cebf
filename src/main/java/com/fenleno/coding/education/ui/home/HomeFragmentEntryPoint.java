/*
 * Lets the fragment component inject HomeFragment; FragmentSubcomponent implements it, so
 * HiltHomeFragment.injectMembers can cast its component to it.
 */
package com.fenleno.coding.education.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HomeFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface HomeFragmentEntryPoint {
    void injectHomeFragment(HomeFragment homeFragment);
}
