package app.resources;

import com.fenleno.coding.education.MyApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = MyApplication.class
)
public interface ApplicationInjector {
  /**
   * AppComponent implements this, which lets HiltApplication cast its component to this type.
   */
  void inject(MyApplication arg0);
}
