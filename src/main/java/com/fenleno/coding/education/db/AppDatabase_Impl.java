/*
 * Opens the app's SQLite database through Room, checks that its eight tables match the expected
 * columns, and hands out the single shared EducationDao built on it. createOpenHelper wires a
 * RoomOpenHelper delegate whose hooks run when the file is created, opened, migrated or validated.
 * The same list of eight tables appears in table creation, dropping, invalidation tracking,
 * validation and clearing, so it must be kept identical in all five. educationDao and
 * clearAllTables both work through the helper that createOpenHelper returns.
 */
package com.fenleno.coding.education.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Lazily created DAO shared by every caller. It is volatile so that a thread reading it outside
  // the lock sees a fully built instance.
  private volatile EducationDao _testDao;

  @Override
  public EducationDao educationDao() {
    // Fast path: once the DAO exists, it is returned without taking the lock.
    if (_testDao != null) {
      return _testDao;
    } else {
      synchronized(this) {
        // This second check inside the lock stops two threads that both saw null from each
        // building their own DAO. Only the first one constructs it.
        if(_testDao == null) {
          _testDao = new EducationDaoImpl(this);
        }
        return _testDao;
      }
    }
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views. The tracker
    // therefore watches only the plain tables listed below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables created below. Writes to a table left off this list would
    // not notify observers of that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tests","bookmarkedSections","completedVideos","bookmarkedVideoSections","tryAgainSections","testsDuplicate","testQuizzes","completedHomeworks");
  }

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate takes the schema version number 9. The first string passed after it equals the
    // hash written into room_master_table in createAllTables. RoomOpenHelper compares the stored
    // value against these strings when it opens the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Each statement uses IF NOT EXISTS, so running it against a file that already has the
        // table does not fail. Column names, types, nullability and keys must agree exactly with
        // the expectations in onValidateSchema, or validation rejects the database.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tests` (`contentId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `lectureId` INTEGER NOT NULL, `answers` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarkedSections` (`sectionId` INTEGER NOT NULL, `sectionName` TEXT NOT NULL, `displayId` INTEGER NOT NULL, `isVideoLesson` INTEGER NOT NULL, `sectionProgress` INTEGER NOT NULL, `grade` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `completedVideos` (`contentId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `lessonId` INTEGER NOT NULL, `lessonName` TEXT NOT NULL, `lessonVideoUrl` TEXT, `lessonText` TEXT, `lessonVideoDuration` INTEGER, `roomId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Unlike its neighbours, this table's auto-increment key is id. Its roomId column is a
        // plain NOT NULL integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarkedVideoSections` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contentId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `lessonId` INTEGER NOT NULL, `lessonName` TEXT NOT NULL, `lessonVideoUrl` TEXT, `lessonText` TEXT, `lessonVideoDuration` INTEGER, `roomId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tryAgainSections` (`sectionId` INTEGER NOT NULL, `grade` TEXT NOT NULL, `roomId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `testsDuplicate` (`contentId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `lectureId` INTEGER NOT NULL, `answers` TEXT NOT NULL, `roomId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `testQuizzes` (`quizId` INTEGER NOT NULL, `displayId` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `question` TEXT NOT NULL, `options` TEXT NOT NULL, `correctPosition` INTEGER NOT NULL, `resultType` TEXT, `solution` TEXT, `roomId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `completedHomeworks` (`id` INTEGER NOT NULL, `level` TEXT NOT NULL, `roomId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Holds one row, with fixed id 42, that stores the schema hash. INSERT OR REPLACE
        // overwrites that row, so repeated runs never add a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1fc2d8d1a8be2f6b1982bdfd518b85d8')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // All eight tables are dropped with IF EXISTS, so a partly built database drops cleanly.
        // Registered callbacks are told only after every drop has run.
        _db.execSQL("DROP TABLE IF EXISTS `tests`");
        _db.execSQL("DROP TABLE IF EXISTS `bookmarkedSections`");
        _db.execSQL("DROP TABLE IF EXISTS `completedVideos`");
        _db.execSQL("DROP TABLE IF EXISTS `bookmarkedVideoSections`");
        _db.execSQL("DROP TABLE IF EXISTS `tryAgainSections`");
        _db.execSQL("DROP TABLE IF EXISTS `testsDuplicate`");
        _db.execSQL("DROP TABLE IF EXISTS `testQuizzes`");
        _db.execSQL("DROP TABLE IF EXISTS `completedHomeworks`");
        // registered database callbacks
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        // mCallbacks is null when no callbacks were registered, so each hook checks before
        // looping.
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        // Only forwards to the registered callbacks. The tables already exist from createAllTables
        // by the time RoomOpenHelper calls this.
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // keep the opened database and start tracking invalidations on it
        AppDatabase_Impl.this.mDatabase = _db;
        // mDatabase is set first so that the invalidation tracker and the callbacks that follow
        // both work against this opened database.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      // Nothing needs to be restored after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migrations run, so they cannot block changes to the
        // tables they are attached to.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase _db) {
        // Each table gets a block that builds the expected TableInfo. Column arguments are name,
        // affinity, NOT NULL flag, primary-key position, default value and creation source. A key
        // position of 1 marks the single-column primary key, and 0 marks an ordinary column.
        final HashMap<String, TableInfo.Column> _columnsTests = new HashMap<String, TableInfo.Column>(5);
        _columnsTests.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 0, null, 1));
        _columnsTests.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, 1));
        _columnsTests.put("lectureId", new TableInfo.Column("lectureId", "INTEGER", true, 0, null, 1));
        _columnsTests.put("answers", new TableInfo.Column("answers", "TEXT", true, 0, null, 1));
        _columnsTests.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTests = new TableInfo("tests", _columnsTests, _foreignKeysTests, _indicesTests);
        // TableInfo.read inspects the live table. equals compares its columns, foreign keys and
        // indices with the expected ones. On the first mismatch the method returns a failure
        // message showing both sides, and the tables after it are not checked.
        final TableInfo _existingTests = TableInfo.read(_db, "tests");
        if (!_infoTests.equals(_existingTests)) {
          return new RoomOpenHelper.ValidationResult(false, "tests(com.fenleno.coding.education.model.Test).\n"
                  + " Expected:\n" + _infoTests + "\n"
                  + " Found:\n" + _existingTests);
        }
        // Seven columns are expected here, with id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsBookmarkedSections = new HashMap<String, TableInfo.Column>(7);
        _columnsBookmarkedSections.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, 1));
        _columnsBookmarkedSections.put("sectionName", new TableInfo.Column("sectionName", "TEXT", true, 0, null, 1));
        _columnsBookmarkedSections.put("displayId", new TableInfo.Column("displayId", "INTEGER", true, 0, null, 1));
        _columnsBookmarkedSections.put("isVideoLesson", new TableInfo.Column("isVideoLesson", "INTEGER", true, 0, null, 1));
        _columnsBookmarkedSections.put("sectionProgress", new TableInfo.Column("sectionProgress", "INTEGER", true, 0, null, 1));
        _columnsBookmarkedSections.put("grade", new TableInfo.Column("grade", "TEXT", true, 0, null, 1));
        _columnsBookmarkedSections.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkedSections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarkedSections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarkedSections = new TableInfo("bookmarkedSections", _columnsBookmarkedSections, _foreignKeysBookmarkedSections, _indicesBookmarkedSections);
        final TableInfo _existingBookmarkedSections = TableInfo.read(_db, "bookmarkedSections");
        if (!_infoBookmarkedSections.equals(_existingBookmarkedSections)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmarkedSections(com.fenleno.coding.education.model.Section).\n"
                  + " Expected:\n" + _infoBookmarkedSections + "\n"
                  + " Found:\n" + _existingBookmarkedSections);
        }
        // Three lesson columns are nullable (NOT NULL flag false) and must stay nullable in the
        // CREATE statement. roomId is the key.
        final HashMap<String, TableInfo.Column> _columnsCompletedVideos = new HashMap<String, TableInfo.Column>(8);
        _columnsCompletedVideos.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 0, null, 1));
        _columnsCompletedVideos.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, 1));
        _columnsCompletedVideos.put("lessonId", new TableInfo.Column("lessonId", "INTEGER", true, 0, null, 1));
        _columnsCompletedVideos.put("lessonName", new TableInfo.Column("lessonName", "TEXT", true, 0, null, 1));
        _columnsCompletedVideos.put("lessonVideoUrl", new TableInfo.Column("lessonVideoUrl", "TEXT", false, 0, null, 1));
        _columnsCompletedVideos.put("lessonText", new TableInfo.Column("lessonText", "TEXT", false, 0, null, 1));
        _columnsCompletedVideos.put("lessonVideoDuration", new TableInfo.Column("lessonVideoDuration", "INTEGER", false, 0, null, 1));
        _columnsCompletedVideos.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompletedVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompletedVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompletedVideos = new TableInfo("completedVideos", _columnsCompletedVideos, _foreignKeysCompletedVideos, _indicesCompletedVideos);
        final TableInfo _existingCompletedVideos = TableInfo.read(_db, "completedVideos");
        if (!_infoCompletedVideos.equals(_existingCompletedVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "completedVideos(com.fenleno.coding.education.model.Lesson).\n"
                  + " Expected:\n" + _infoCompletedVideos + "\n"
                  + " Found:\n" + _existingCompletedVideos);
        }
        // Key position 1 goes on id. roomId further down has position 0, matching its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsBookmarkedVideoSections = new HashMap<String, TableInfo.Column>(9);
        _columnsBookmarkedVideoSections.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBookmarkedVideoSections.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 0, null, 1));
        _columnsBookmarkedVideoSections.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, 1));
        _columnsBookmarkedVideoSections.put("lessonId", new TableInfo.Column("lessonId", "INTEGER", true, 0, null, 1));
        _columnsBookmarkedVideoSections.put("lessonName", new TableInfo.Column("lessonName", "TEXT", true, 0, null, 1));
        _columnsBookmarkedVideoSections.put("lessonVideoUrl", new TableInfo.Column("lessonVideoUrl", "TEXT", false, 0, null, 1));
        _columnsBookmarkedVideoSections.put("lessonText", new TableInfo.Column("lessonText", "TEXT", false, 0, null, 1));
        _columnsBookmarkedVideoSections.put("lessonVideoDuration", new TableInfo.Column("lessonVideoDuration", "INTEGER", false, 0, null, 1));
        // Here roomId is NOT NULL but not part of the key. If it were marked with position 1, this
        // table would fail validation.
        _columnsBookmarkedVideoSections.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkedVideoSections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarkedVideoSections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarkedVideoSections = new TableInfo("bookmarkedVideoSections", _columnsBookmarkedVideoSections, _foreignKeysBookmarkedVideoSections, _indicesBookmarkedVideoSections);
        final TableInfo _existingBookmarkedVideoSections = TableInfo.read(_db, "bookmarkedVideoSections");
        if (!_infoBookmarkedVideoSections.equals(_existingBookmarkedVideoSections)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmarkedVideoSections(com.fenleno.coding.education.model.BookmarkedLesson).\n"
                  + " Expected:\n" + _infoBookmarkedVideoSections + "\n"
                  + " Found:\n" + _existingBookmarkedVideoSections);
        }
        // Three columns, with the key on roomId.
        final HashMap<String, TableInfo.Column> _columnsTryAgainSections = new HashMap<String, TableInfo.Column>(3);
        _columnsTryAgainSections.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, 1));
        _columnsTryAgainSections.put("grade", new TableInfo.Column("grade", "TEXT", true, 0, null, 1));
        _columnsTryAgainSections.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTryAgainSections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTryAgainSections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTryAgainSections = new TableInfo("tryAgainSections", _columnsTryAgainSections, _foreignKeysTryAgainSections, _indicesTryAgainSections);
        final TableInfo _existingTryAgainSections = TableInfo.read(_db, "tryAgainSections");
        if (!_infoTryAgainSections.equals(_existingTryAgainSections)) {
          return new RoomOpenHelper.ValidationResult(false, "tryAgainSections(com.fenleno.coding.education.model.TryAgainSection).\n"
                  + " Expected:\n" + _infoTryAgainSections + "\n"
                  + " Found:\n" + _existingTryAgainSections);
        }
        // Same columns as tests, except that the key column is named roomId instead of id.
        final HashMap<String, TableInfo.Column> _columnsTestsDuplicate = new HashMap<String, TableInfo.Column>(5);
        _columnsTestsDuplicate.put("contentId", new TableInfo.Column("contentId", "INTEGER", true, 0, null, 1));
        _columnsTestsDuplicate.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, 1));
        _columnsTestsDuplicate.put("lectureId", new TableInfo.Column("lectureId", "INTEGER", true, 0, null, 1));
        _columnsTestsDuplicate.put("answers", new TableInfo.Column("answers", "TEXT", true, 0, null, 1));
        _columnsTestsDuplicate.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestsDuplicate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestsDuplicate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestsDuplicate = new TableInfo("testsDuplicate", _columnsTestsDuplicate, _foreignKeysTestsDuplicate, _indicesTestsDuplicate);
        final TableInfo _existingTestsDuplicate = TableInfo.read(_db, "testsDuplicate");
        if (!_infoTestsDuplicate.equals(_existingTestsDuplicate)) {
          return new RoomOpenHelper.ValidationResult(false, "testsDuplicate(com.fenleno.coding.education.model.DuplicateTest).\n"
                  + " Expected:\n" + _infoTestsDuplicate + "\n"
                  + " Found:\n" + _existingTestsDuplicate);
        }
        // resultType and solution are the only nullable columns in this table.
        final HashMap<String, TableInfo.Column> _columnsTestQuizzes = new HashMap<String, TableInfo.Column>(9);
        _columnsTestQuizzes.put("quizId", new TableInfo.Column("quizId", "INTEGER", true, 0, null, 1));
        _columnsTestQuizzes.put("displayId", new TableInfo.Column("displayId", "INTEGER", true, 0, null, 1));
        _columnsTestQuizzes.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0, null, 1));
        _columnsTestQuizzes.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, 1));
        _columnsTestQuizzes.put("options", new TableInfo.Column("options", "TEXT", true, 0, null, 1));
        _columnsTestQuizzes.put("correctPosition", new TableInfo.Column("correctPosition", "INTEGER", true, 0, null, 1));
        _columnsTestQuizzes.put("resultType", new TableInfo.Column("resultType", "TEXT", false, 0, null, 1));
        _columnsTestQuizzes.put("solution", new TableInfo.Column("solution", "TEXT", false, 0, null, 1));
        _columnsTestQuizzes.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestQuizzes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestQuizzes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestQuizzes = new TableInfo("testQuizzes", _columnsTestQuizzes, _foreignKeysTestQuizzes, _indicesTestQuizzes);
        final TableInfo _existingTestQuizzes = TableInfo.read(_db, "testQuizzes");
        if (!_infoTestQuizzes.equals(_existingTestQuizzes)) {
          return new RoomOpenHelper.ValidationResult(false, "testQuizzes(com.fenleno.coding.education.model.TestQuizzes).\n"
                  + " Expected:\n" + _infoTestQuizzes + "\n"
                  + " Found:\n" + _existingTestQuizzes);
        }
        final HashMap<String, TableInfo.Column> _columnsCompletedHomeworks = new HashMap<String, TableInfo.Column>(3);
        // id is an ordinary NOT NULL column here. The key is roomId.
        _columnsCompletedHomeworks.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        _columnsCompletedHomeworks.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, 1));
        _columnsCompletedHomeworks.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompletedHomeworks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompletedHomeworks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompletedHomeworks = new TableInfo("completedHomeworks", _columnsCompletedHomeworks, _foreignKeysCompletedHomeworks, _indicesCompletedHomeworks);
        final TableInfo _existingCompletedHomeworks = TableInfo.read(_db, "completedHomeworks");
        if (!_infoCompletedHomeworks.equals(_existingCompletedHomeworks)) {
          return new RoomOpenHelper.ValidationResult(false, "completedHomeworks(com.fenleno.coding.education.ui.homeworks.HomeworkDB).\n"
                  + " Expected:\n" + _infoCompletedHomeworks + "\n"
                  + " Found:\n" + _existingCompletedHomeworks);
        }
        // Reached only when all eight tables matched their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1fc2d8d1a8be2f6b1982bdfd518b85d8", "683f1c26690b943591b1a6bf2152d0e0");
    // Builds the helper configuration from the database name and context in config. With a null
    // name, the underlying SQLite helper uses an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration creates the helper. The file itself is opened later, on
    // the first request for a readable or writable database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so a new empty list is returned on each call.
    return new ArrayList<Migration>();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs(
      ) {
    // No auto-migration specs are needed, so this set is always empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Records which type converters the DAO implementation depends on. Room uses this map to check
    // that those converters were supplied when the database was built.
    _typeConvertersMap.put(EducationDao.class, EducationDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was configured to allow
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes run in one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tests`");
      _db.execSQL("DELETE FROM `bookmarkedSections`");
      _db.execSQL("DELETE FROM `completedVideos`");
      _db.execSQL("DELETE FROM `bookmarkedVideoSections`");
      _db.execSQL("DELETE FROM `tryAgainSections`");
      _db.execSQL("DELETE FROM `testsDuplicate`");
      _db.execSQL("DELETE FROM `testQuizzes`");
      _db.execSQL("DELETE FROM `completedHomeworks`");
      // Without this mark, endTransaction in the finally block would roll back every delete.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in the finally block even when a delete failed. The full checkpoint copies the
      // write-ahead log into the main file, and the cursor is closed immediately because only the
      // side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped if an enclosing transaction is still
      // open, and otherwise it reclaims the space freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
