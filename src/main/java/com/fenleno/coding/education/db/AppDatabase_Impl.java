package com.fenleno.coding.education.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import f3.s_2;
import f3.u_2;

import h3.e_2;

import j3.g_2;
import j3.h_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile is needed for the double-checked lazy init below: without it, a thread could see a
  // non-null `_testDao` before the object it points to is fully built.
  private volatile EducationDao _testDao;

  @Override
  public EducationDao getTestDao() {
    // Fast path: once the DAO is set, later calls return it without taking the lock.
    if (_testDao != null) {
      return _testDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because two threads can both pass the first null check, and
        // only one instance may ever be created.
        if(_testDao == null) {
          _testDao = new EducationDaoImpl(this);
        }
        return _testDao;
      }
    }
  }

  @Override
  @NonNull
  protected InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must be the same eight tables created in `a` and dropped in `b`. Both maps are
    // empty, so every name is observed directly as a plain table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tests","bookmarkedSections","completedVideos","bookmarkedVideoSections","tryAgainSections","testsDuplicate","testQuizzes","completedHomeworks");
  }

  @Override
  @NonNull
  protected h_2 h(@NonNull final f3.h_2 config) {
    final u_2 _openCallback = new u_2(config, new u_2.b_2(9) {
      @Override
      public void a(@NonNull final g_2 _db) {
        // IF NOT EXISTS lets these statements run against a file where some tables already exist.
        // Column types, NOT NULL and PRIMARY KEY here must match the expected descriptions built
        // in `g`, or the open-time check reports a mismatch.
        _db.q("CREATE TABLE IF NOT EXISTS `tests` (`contentId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `lectureId` INTEGER NOT NULL, `answers` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.q("CREATE TABLE IF NOT EXISTS `bookmarkedSections` (`sectionId` INTEGER NOT NULL, `sectionName` TEXT NOT NULL, `displayId` INTEGER NOT NULL, `isVideoLesson` INTEGER NOT NULL, `sectionProgress` INTEGER NOT NULL, `grade` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.q("CREATE TABLE IF NOT EXISTS `completedVideos` (`contentId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `lessonId` INTEGER NOT NULL, `lessonName` TEXT NOT NULL, `lessonVideoUrl` TEXT, `lessonText` TEXT, `lessonVideoDuration` INTEGER, `roomId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Unlike the other tables, `id` is the autoincrement key here and `roomId` is an ordinary
        // NOT NULL column. The check at 179 mirrors this.
        _db.q("CREATE TABLE IF NOT EXISTS `bookmarkedVideoSections` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contentId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `lessonId` INTEGER NOT NULL, `lessonName` TEXT NOT NULL, `lessonVideoUrl` TEXT, `lessonText` TEXT, `lessonVideoDuration` INTEGER, `roomId` INTEGER NOT NULL)");
        _db.q("CREATE TABLE IF NOT EXISTS `tryAgainSections` (`sectionId` INTEGER NOT NULL, `grade` TEXT NOT NULL, `roomId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.q("CREATE TABLE IF NOT EXISTS `testsDuplicate` (`contentId` INTEGER NOT NULL, `sectionId` INTEGER NOT NULL, `lectureId` INTEGER NOT NULL, `answers` TEXT NOT NULL, `roomId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.q("CREATE TABLE IF NOT EXISTS `testQuizzes` (`quizId` INTEGER NOT NULL, `displayId` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `question` TEXT NOT NULL, `options` TEXT NOT NULL, `correctPosition` INTEGER NOT NULL, `resultType` TEXT, `solution` TEXT, `roomId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // In this table `id` is a plain NOT NULL column and `roomId` is the key.
        _db.q("CREATE TABLE IF NOT EXISTS `completedHomeworks` (`id` INTEGER NOT NULL, `level` TEXT NOT NULL, `roomId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The master table is not in the drop list in `b`, so its row survives a drop of the data
        // tables.
        _db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps a single row: rerunning overwrites it
        // instead of adding another. This hash literal must stay identical to the first string
        // passed at 251.
        _db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1fc2d8d1a8be2f6b1982bdfd518b85d8')");
      }

      @Override
      public void b(@NonNull final g_2 _db) {
        // Drops every table listed at 45, in creation order. No foreign keys are declared, so the
        // order has no constraints.
        _db.q("DROP TABLE IF EXISTS `tests`");
        _db.q("DROP TABLE IF EXISTS `bookmarkedSections`");
        _db.q("DROP TABLE IF EXISTS `completedVideos`");
        _db.q("DROP TABLE IF EXISTS `bookmarkedVideoSections`");
        _db.q("DROP TABLE IF EXISTS `tryAgainSections`");
        _db.q("DROP TABLE IF EXISTS `testsDuplicate`");
        _db.q("DROP TABLE IF EXISTS `testQuizzes`");
        _db.q("DROP TABLE IF EXISTS `completedHomeworks`");
        // registered database callbacks
        final List<? extends s_2.b_2> _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (s_2.b_2 _callback : _callbacks) {
            _callback.b(_db);
          }
        }
      }

      @Override
      public void c(@NonNull final g_2 _db) {
        final List<? extends s_2.b_2> _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (s_2.b_2 _callback : _callbacks) {
            _callback.a(_db);
          }
        }
      }

      @Override
      public void d(@NonNull final g_2 _db) {
        // keep the opened database and start tracking invalidations on it
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.w(_db);
        final List<? extends s_2.b_2> _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (s_2.b_2 _callback : _callbacks) {
            _callback.c(_db);
          }
        }
      }

      @Override
      public void e(@NonNull final g_2 _db) {
      }

      @Override
      public void f(@NonNull final g_2 _db) {
        h3.b_2.b(_db);
      }

      @Override
      @NonNull
      public u_2.c_2 g(@NonNull final g_2 _db) {
        // Each table's expected description is compared with the one read from the open file. The
        // first mismatch returns false with the table name, entity class and both descriptions,
        // and later tables are not checked. Each map capacity equals its column count. For 5
        // columns, HashMap rounds the capacity up to 8 with a resize threshold of 6, so filling it
        // never rehashes. The same holds for 9 columns: capacity 16, threshold 12.
        final HashMap<String, e_2.a_2> _columnsTests = new HashMap<String, e_2.a_2>(5);
        _columnsTests.put("contentId", new e_2.a_2("contentId", "INTEGER", true, 0, null, 1));
        _columnsTests.put("sectionId", new e_2.a_2("sectionId", "INTEGER", true, 0, null, 1));
        _columnsTests.put("lectureId", new e_2.a_2("lectureId", "INTEGER", true, 0, null, 1));
        _columnsTests.put("answers", new e_2.a_2("answers", "TEXT", true, 0, null, 1));
        // `id` is the only column here with 1 in the fourth argument, matching the single PRIMARY
        // KEY column at 54. The other columns carry 0.
        _columnsTests.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        // Empty because no foreign keys or indices are declared at 54. Adding either to the CREATE
        // statement without adding it here makes the comparison fail.
        final HashSet<e_2.c_2> _foreignKeysTests = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesTests = new HashSet<e_2.e_3>(0);
        final e_2 _infoTests = new e_2("tests", _columnsTests, _foreignKeysTests, _indicesTests);
        final e_2 _existingTests = e_2.a(_db, "tests");
        if (!_infoTests.equals(_existingTests)) {
          return new u_2.c_2(false, "tests(com.fenleno.coding.education.model.Test).\n"
                  + " Expected:\n" + _infoTests + "\n"
                  + " Found:\n" + _existingTests);
        }
        final HashMap<String, e_2.a_2> _columnsBookmarkedSections = new HashMap<String, e_2.a_2>(7);
        _columnsBookmarkedSections.put("sectionId", new e_2.a_2("sectionId", "INTEGER", true, 0, null, 1));
        _columnsBookmarkedSections.put("sectionName", new e_2.a_2("sectionName", "TEXT", true, 0, null, 1));
        _columnsBookmarkedSections.put("displayId", new e_2.a_2("displayId", "INTEGER", true, 0, null, 1));
        _columnsBookmarkedSections.put("isVideoLesson", new e_2.a_2("isVideoLesson", "INTEGER", true, 0, null, 1));
        _columnsBookmarkedSections.put("sectionProgress", new e_2.a_2("sectionProgress", "INTEGER", true, 0, null, 1));
        _columnsBookmarkedSections.put("grade", new e_2.a_2("grade", "TEXT", true, 0, null, 1));
        _columnsBookmarkedSections.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        final HashSet<e_2.c_2> _foreignKeysBookmarkedSections = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesBookmarkedSections = new HashSet<e_2.e_3>(0);
        final e_2 _infoBookmarkedSections = new e_2("bookmarkedSections", _columnsBookmarkedSections, _foreignKeysBookmarkedSections, _indicesBookmarkedSections);
        final e_2 _existingBookmarkedSections = e_2.a(_db, "bookmarkedSections");
        if (!_infoBookmarkedSections.equals(_existingBookmarkedSections)) {
          return new u_2.c_2(false, "bookmarkedSections(com.fenleno.coding.education.model.Section).\n"
                  + " Expected:\n" + _infoBookmarkedSections + "\n"
                  + " Found:\n" + _existingBookmarkedSections);
        }
        final HashMap<String, e_2.a_2> _columnsCompletedVideos = new HashMap<String, e_2.a_2>(8);
        _columnsCompletedVideos.put("contentId", new e_2.a_2("contentId", "INTEGER", true, 0, null, 1));
        _columnsCompletedVideos.put("sectionId", new e_2.a_2("sectionId", "INTEGER", true, 0, null, 1));
        _columnsCompletedVideos.put("lessonId", new e_2.a_2("lessonId", "INTEGER", true, 0, null, 1));
        _columnsCompletedVideos.put("lessonName", new e_2.a_2("lessonName", "TEXT", true, 0, null, 1));
        // The third argument is false exactly for the columns created without NOT NULL at 56.
        _columnsCompletedVideos.put("lessonVideoUrl", new e_2.a_2("lessonVideoUrl", "TEXT", false, 0, null, 1));
        _columnsCompletedVideos.put("lessonText", new e_2.a_2("lessonText", "TEXT", false, 0, null, 1));
        _columnsCompletedVideos.put("lessonVideoDuration", new e_2.a_2("lessonVideoDuration", "INTEGER", false, 0, null, 1));
        _columnsCompletedVideos.put("roomId", new e_2.a_2("roomId", "INTEGER", true, 1, null, 1));
        final HashSet<e_2.c_2> _foreignKeysCompletedVideos = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesCompletedVideos = new HashSet<e_2.e_3>(0);
        final e_2 _infoCompletedVideos = new e_2("completedVideos", _columnsCompletedVideos, _foreignKeysCompletedVideos, _indicesCompletedVideos);
        final e_2 _existingCompletedVideos = e_2.a(_db, "completedVideos");
        if (!_infoCompletedVideos.equals(_existingCompletedVideos)) {
          return new u_2.c_2(false, "completedVideos(com.fenleno.coding.education.model.Lesson).\n"
                  + " Expected:\n" + _infoCompletedVideos + "\n"
                  + " Found:\n" + _existingCompletedVideos);
        }
        final HashMap<String, e_2.a_2> _columnsBookmarkedVideoSections = new HashMap<String, e_2.a_2>(9);
        _columnsBookmarkedVideoSections.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsBookmarkedVideoSections.put("contentId", new e_2.a_2("contentId", "INTEGER", true, 0, null, 1));
        _columnsBookmarkedVideoSections.put("sectionId", new e_2.a_2("sectionId", "INTEGER", true, 0, null, 1));
        _columnsBookmarkedVideoSections.put("lessonId", new e_2.a_2("lessonId", "INTEGER", true, 0, null, 1));
        _columnsBookmarkedVideoSections.put("lessonName", new e_2.a_2("lessonName", "TEXT", true, 0, null, 1));
        _columnsBookmarkedVideoSections.put("lessonVideoUrl", new e_2.a_2("lessonVideoUrl", "TEXT", false, 0, null, 1));
        _columnsBookmarkedVideoSections.put("lessonText", new e_2.a_2("lessonText", "TEXT", false, 0, null, 1));
        _columnsBookmarkedVideoSections.put("lessonVideoDuration", new e_2.a_2("lessonVideoDuration", "INTEGER", false, 0, null, 1));
        // `roomId` carries 0 here, unlike every other table's `roomId`, because at 57 `id` is the
        // key instead.
        _columnsBookmarkedVideoSections.put("roomId", new e_2.a_2("roomId", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysBookmarkedVideoSections = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesBookmarkedVideoSections = new HashSet<e_2.e_3>(0);
        final e_2 _infoBookmarkedVideoSections = new e_2("bookmarkedVideoSections", _columnsBookmarkedVideoSections, _foreignKeysBookmarkedVideoSections, _indicesBookmarkedVideoSections);
        final e_2 _existingBookmarkedVideoSections = e_2.a(_db, "bookmarkedVideoSections");
        if (!_infoBookmarkedVideoSections.equals(_existingBookmarkedVideoSections)) {
          return new u_2.c_2(false, "bookmarkedVideoSections(com.fenleno.coding.education.model.BookmarkedLesson).\n"
                  + " Expected:\n" + _infoBookmarkedVideoSections + "\n"
                  + " Found:\n" + _existingBookmarkedVideoSections);
        }
        final HashMap<String, e_2.a_2> _columnsTryAgainSections = new HashMap<String, e_2.a_2>(3);
        _columnsTryAgainSections.put("sectionId", new e_2.a_2("sectionId", "INTEGER", true, 0, null, 1));
        _columnsTryAgainSections.put("grade", new e_2.a_2("grade", "TEXT", true, 0, null, 1));
        _columnsTryAgainSections.put("roomId", new e_2.a_2("roomId", "INTEGER", true, 1, null, 1));
        final HashSet<e_2.c_2> _foreignKeysTryAgainSections = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesTryAgainSections = new HashSet<e_2.e_3>(0);
        final e_2 _infoTryAgainSections = new e_2("tryAgainSections", _columnsTryAgainSections, _foreignKeysTryAgainSections, _indicesTryAgainSections);
        final e_2 _existingTryAgainSections = e_2.a(_db, "tryAgainSections");
        if (!_infoTryAgainSections.equals(_existingTryAgainSections)) {
          return new u_2.c_2(false, "tryAgainSections(com.fenleno.coding.education.model.TryAgainSection).\n"
                  + " Expected:\n" + _infoTryAgainSections + "\n"
                  + " Found:\n" + _existingTryAgainSections);
        }
        final HashMap<String, e_2.a_2> _columnsTestsDuplicate = new HashMap<String, e_2.a_2>(5);
        _columnsTestsDuplicate.put("contentId", new e_2.a_2("contentId", "INTEGER", true, 0, null, 1));
        _columnsTestsDuplicate.put("sectionId", new e_2.a_2("sectionId", "INTEGER", true, 0, null, 1));
        _columnsTestsDuplicate.put("lectureId", new e_2.a_2("lectureId", "INTEGER", true, 0, null, 1));
        _columnsTestsDuplicate.put("answers", new e_2.a_2("answers", "TEXT", true, 0, null, 1));
        _columnsTestsDuplicate.put("roomId", new e_2.a_2("roomId", "INTEGER", true, 1, null, 1));
        final HashSet<e_2.c_2> _foreignKeysTestsDuplicate = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesTestsDuplicate = new HashSet<e_2.e_3>(0);
        final e_2 _infoTestsDuplicate = new e_2("testsDuplicate", _columnsTestsDuplicate, _foreignKeysTestsDuplicate, _indicesTestsDuplicate);
        final e_2 _existingTestsDuplicate = e_2.a(_db, "testsDuplicate");
        if (!_infoTestsDuplicate.equals(_existingTestsDuplicate)) {
          return new u_2.c_2(false, "testsDuplicate(com.fenleno.coding.education.model.DuplicateTest).\n"
                  + " Expected:\n" + _infoTestsDuplicate + "\n"
                  + " Found:\n" + _existingTestsDuplicate);
        }
        final HashMap<String, e_2.a_2> _columnsTestQuizzes = new HashMap<String, e_2.a_2>(9);
        _columnsTestQuizzes.put("quizId", new e_2.a_2("quizId", "INTEGER", true, 0, null, 1));
        _columnsTestQuizzes.put("displayId", new e_2.a_2("displayId", "INTEGER", true, 0, null, 1));
        _columnsTestQuizzes.put("questionId", new e_2.a_2("questionId", "INTEGER", true, 0, null, 1));
        _columnsTestQuizzes.put("question", new e_2.a_2("question", "TEXT", true, 0, null, 1));
        _columnsTestQuizzes.put("options", new e_2.a_2("options", "TEXT", true, 0, null, 1));
        _columnsTestQuizzes.put("correctPosition", new e_2.a_2("correctPosition", "INTEGER", true, 0, null, 1));
        _columnsTestQuizzes.put("resultType", new e_2.a_2("resultType", "TEXT", false, 0, null, 1));
        _columnsTestQuizzes.put("solution", new e_2.a_2("solution", "TEXT", false, 0, null, 1));
        _columnsTestQuizzes.put("roomId", new e_2.a_2("roomId", "INTEGER", true, 1, null, 1));
        final HashSet<e_2.c_2> _foreignKeysTestQuizzes = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesTestQuizzes = new HashSet<e_2.e_3>(0);
        final e_2 _infoTestQuizzes = new e_2("testQuizzes", _columnsTestQuizzes, _foreignKeysTestQuizzes, _indicesTestQuizzes);
        final e_2 _existingTestQuizzes = e_2.a(_db, "testQuizzes");
        if (!_infoTestQuizzes.equals(_existingTestQuizzes)) {
          return new u_2.c_2(false, "testQuizzes(com.fenleno.coding.education.model.TestQuizzes).\n"
                  + " Expected:\n" + _infoTestQuizzes + "\n"
                  + " Found:\n" + _existingTestQuizzes);
        }
        final HashMap<String, e_2.a_2> _columnsCompletedHomeworks = new HashMap<String, e_2.a_2>(3);
        // `id` carries 0 and `roomId` carries 1, matching 61, where only `roomId` is the key.
        _columnsCompletedHomeworks.put("id", new e_2.a_2("id", "INTEGER", true, 0, null, 1));
        _columnsCompletedHomeworks.put("level", new e_2.a_2("level", "TEXT", true, 0, null, 1));
        _columnsCompletedHomeworks.put("roomId", new e_2.a_2("roomId", "INTEGER", true, 1, null, 1));
        final HashSet<e_2.c_2> _foreignKeysCompletedHomeworks = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesCompletedHomeworks = new HashSet<e_2.e_3>(0);
        final e_2 _infoCompletedHomeworks = new e_2("completedHomeworks", _columnsCompletedHomeworks, _foreignKeysCompletedHomeworks, _indicesCompletedHomeworks);
        final e_2 _existingCompletedHomeworks = e_2.a(_db, "completedHomeworks");
        if (!_infoCompletedHomeworks.equals(_existingCompletedHomeworks)) {
          return new u_2.c_2(false, "completedHomeworks(com.fenleno.coding.education.ui.homeworks.HomeworkDB).\n"
                  + " Expected:\n" + _infoCompletedHomeworks + "\n"
                  + " Found:\n" + _existingCompletedHomeworks);
        }
        // Reached only when all eight tables match. The message is null in that case.
        return new u_2.c_2(true, null);
      }
    }, "1fc2d8d1a8be2f6b1982bdfd518b85d8", "683f1c26690b943591b1a6bf2152d0e0");
    // The helper is built from the incoming config plus the open callback above, so create, drop,
    // open and validation all go through that callback.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public List<g3.b_2> j(
      @NonNull final Map<Class<? extends g3.a_2>, g3.a_2> autoMigrationSpecs) {
    // Always empty, whatever specs are passed in.
    return new ArrayList<g3.b_2>();
  }

  @Override
  @NonNull
  public Set<Class<? extends g3.a_2>> p(
      ) {
    // Always empty, so no auto-migration spec class is required.
    final HashSet<Class<? extends g3.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends g3.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // EducationDao is the only DAO registered. Its converter list is whatever `EducationDaoImpl`
    // reports.
    _typeConvertersMap.put(EducationDao.class, EducationDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
