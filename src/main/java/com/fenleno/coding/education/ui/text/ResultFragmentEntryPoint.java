/*
 * Declares the hook through which the FragmentComponent fills a ResultFragment's injectable
 * fields; BaseResultFragment casts its component to this type.
 */
package com.fenleno.coding.education.ui.text;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ResultFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface ResultFragmentEntryPoint {
    void injectResultFragment(ResultFragment resultFragment);
}
