/*
 * Writes an AppPreferences instance into the preferenceHelper field of a ResultFragment.
 */
package com.fenleno.coding.education.ui.text;

import app.core.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ResultFragment_MembersInjector implements MembersInjector<ResultFragment> {
    @Override
    public void injectMembers(ResultFragment instance) {
    }

    /**
     * The field is set directly, so preferenceHelper must be reachable from this package; the
     * annotation names it by its full path.
     */
    @InjectedFieldSignature("com.fenleno.coding.education.ui.text.ResultFragment.preferenceHelper")
    public static void injectPreferenceHelper(ResultFragment instance, AppPreferences preferenceHelper) {
        instance.preferenceHelper = preferenceHelper;
    }
}
