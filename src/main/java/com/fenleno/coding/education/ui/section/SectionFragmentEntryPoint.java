/*
 * Declares the hook the FragmentComponent uses to fill a SectionFragment's injectable fields;
 * BaseSectionFragment casts its component to this type.
 */
package com.fenleno.coding.education.ui.section;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SectionFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface SectionFragmentEntryPoint {
    void injectSectionFragment(SectionFragment sectionFragment);
}
