package di

import android.content.Context
import androidx.room.Room
import com.fenleno.coding.education.db.AppDatabase
import com.fenleno.coding.education.db.EducationDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The app's singletons: its Room database and the DAO over it.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "education_database").build()

    @Provides
    fun provideEducationDao(database: AppDatabase): EducationDao = database.educationDao()
}
