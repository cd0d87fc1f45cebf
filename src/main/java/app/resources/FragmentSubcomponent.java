package app.resources;

import com.fenleno.coding.education.ui.home.HomeFragmentEntryPoint;
import com.fenleno.coding.education.ui.quizzes.QuizzesResultFragmentEntryPoint;
import com.fenleno.coding.education.ui.section.SectionFragmentEntryPoint;
import com.fenleno.coding.education.ui.text.ResultFragmentEntryPoint;
import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One per fragment. Each fragment's entry point (the *EntryPoint.java files under ui) is
 * implemented here, so the fragment base can cast this component to it.
 */
@Subcomponent(
    modules = FragmentViewSubcomponentModule.class
)
@FragmentScoped
public abstract class FragmentSubcomponent implements HomeFragmentEntryPoint, QuizzesResultFragmentEntryPoint, SectionFragmentEntryPoint, ResultFragmentEntryPoint, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
  @Subcomponent.Builder
  interface Builder extends FragmentComponentBuilder {
  }
}
