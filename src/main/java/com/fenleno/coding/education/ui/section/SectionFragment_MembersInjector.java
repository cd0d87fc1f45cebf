/*
 * Writes an AppPreferences instance into the preferenceHelper field of a SectionFragment.
 */
package com.fenleno.coding.education.ui.section;

import app.core.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SectionFragment_MembersInjector implements MembersInjector<SectionFragment> {
    @Override
    public void injectMembers(SectionFragment instance) {
    }

    /**
     * Assigns the field directly, so preferenceHelper must be visible to this package; the
     * annotation names the field by its full path.
     */
    @InjectedFieldSignature("com.fenleno.coding.education.ui.section.SectionFragment.preferenceHelper")
    public static void injectPreferenceHelper(SectionFragment instance, AppPreferences preferenceHelper) {
        instance.preferenceHelper = preferenceHelper;
    }
}
