/*
 * Writes an AppPreferences instance into the preferenceHelper field of a QuizzesResultFragment.
 */
package com.fenleno.coding.education.ui.quizzes;

import app.core.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class QuizzesResultFragment_MembersInjector implements MembersInjector<QuizzesResultFragment> {
    @Override
    public void injectMembers(QuizzesResultFragment instance) {
    }

    /**
     * The field is assigned directly from this package, so preferenceHelper cannot be private in
     * QuizzesResultFragment; the annotation names that field by its full path.
     */
    @InjectedFieldSignature("com.fenleno.coding.education.ui.quizzes.QuizzesResultFragment.preferenceHelper")
    public static void injectPreferenceHelper(QuizzesResultFragment instance, AppPreferences preferenceHelper) {
        instance.preferenceHelper = preferenceHelper;
    }
}
