package di;

import android.content.Context;

import androidx.room.Room;

import app.core.AppPreferences;
import com.fenleno.coding.education.db.AppDatabase;
import com.fenleno.coding.education.db.EducationDao;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

/**
 * The app's singletons: its Room database, the DAO over it and its preferences. AppRepository
 * comes from its own @Inject constructor. Written in Java so that Dagger, which runs in javac,
 * generates the factories AppComponent calls.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class AppModule {
  private AppModule() {
  }

  @Provides
  @Singleton
  public static AppDatabase provideDatabase(@ApplicationContext Context context) {
    return Room.databaseBuilder(context, AppDatabase.class, "education_database").build();
  }

  @Provides
  public static EducationDao provideEducationDao(AppDatabase database) {
    return database.educationDao();
  }

  @Provides
  @Singleton
  public static AppPreferences providePreferences(@ApplicationContext Context context) {
    return new AppPreferences(context);
  }
}
