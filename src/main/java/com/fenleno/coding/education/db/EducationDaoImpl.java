/*
 * Keeps the app's learning records in SQLite through Room: bookmarked sections, lesson videos
 * stored as completed or bookmarked, test answers and their duplicate copies, quiz questions,
 * completed homeworks, and sections marked to try again. The constructor builds one reusable
 * statement wrapper per write, all tied to the shared RoomDatabase. Each suspending write method
 * then runs one of those wrappers inside its own transaction through CoroutinesRoom. Reads either
 * return LiveData that requeries a single table whenever the invalidation tracker sees that table
 * change, or run a one-shot query for one row. Grade and ResultType values are stored as text
 * through the switch helpers at the end, while answer and option lists pass through Converters as
 * strings.
 */
package com.fenleno.coding.education.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.fenleno.coding.education.model.Answer;
import com.fenleno.coding.education.model.BookmarkedLesson;
import com.fenleno.coding.education.model.DuplicateTest;
import com.fenleno.coding.education.model.Grade;
import com.fenleno.coding.education.model.Lesson;
import com.fenleno.coding.education.model.ResultType;
import com.fenleno.coding.education.model.Section;
import com.fenleno.coding.education.model.Test;
import com.fenleno.coding.education.model.TestQuizzes;
import com.fenleno.coding.education.model.TryAgainSection;
import com.fenleno.coding.education.ui.homeworks.HomeworkDB;

import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every field below is created once in the constructor and reused by all later calls, so a
 * statement is compiled once rather than on every write. Every wrapper takes the same __db.
 */
public final class EducationDaoImpl implements EducationDao {
  /**
   * Every adapter, shared statement and query in this class runs against this database. Its
   * invalidation tracker is what makes the LiveData reads refresh after the writes in this class.
   */
  private final RoomDatabase __db;

  /**
   * Inserts one Section into bookmarkedSections with INSERT OR ABORT, so a conflict on a
   * constrained column throws and the row is not written.
   */
  private final EntityInsertionAdapter<Section> __insertionAdapterOfSection;

  /**
   * Inserts one Lesson into completedVideos, aborting on a conflict rather than overwriting.
   */
  private final EntityInsertionAdapter<Lesson> __insertionAdapterOfLesson;

  /**
   * Inserts a BookmarkedLesson into bookmarkedVideoSections by spreading its nested Lesson over
   * the same columns completedVideos uses, plus its own id.
   */
  private final EntityInsertionAdapter<BookmarkedLesson> __insertionAdapterOfBookmarkedLesson;

  /**
   * Inserts a Test into tests with INSERT OR ABORT; updateTest is the path for changing a row that
   * already exists.
   */
  private final EntityInsertionAdapter<Test> __insertionAdapterOfTest;

  /**
   * Inserts a DuplicateTest into testsDuplicate with INSERT OR REPLACE, so a conflicting row is
   * removed and the new one takes its place instead of throwing.
   */
  private final EntityInsertionAdapter<DuplicateTest> __insertionAdapterOfDuplicateTest;

  /**
   * Inserts one TestQuizzes row into testQuizzes, aborting on a conflict.
   */
  private final EntityInsertionAdapter<TestQuizzes> __insertionAdapterOfTestQuizzes;

  /**
   * Inserts a HomeworkDB into completedHomeworks, aborting on a conflict.
   */
  private final EntityInsertionAdapter<HomeworkDB> __insertionAdapterOfHomeworkDB;

  /**
   * Inserts a TryAgainSection with INSERT OR REPLACE, so a conflicting row is overwritten.
   */
  private final EntityInsertionAdapter<TryAgainSection> __insertionAdapterOfTryAgainSection;

  /**
   * Deletes the bookmarkedSections row whose id equals the Section's id; no other field of the
   * Section is read.
   */
  private final EntityDeletionOrUpdateAdapter<Section> __deletionAdapterOfSection;

  /**
   * Deletes the bookmarkedVideoSections row matching a BookmarkedLesson's id only.
   */
  private final EntityDeletionOrUpdateAdapter<BookmarkedLesson> __deletionAdapterOfBookmarkedLesson;

  /**
   * Rewrites every column of the tests row found by the Test's id.
   */
  private final EntityDeletionOrUpdateAdapter<Test> __updateAdapterOfTest;

  /**
   * Rewrites every column of the testsDuplicate row found by the DuplicateTest's roomId.
   */
  private final EntityDeletionOrUpdateAdapter<DuplicateTest> __updateAdapterOfDuplicateTest;

  /**
   * Removes testQuizzes rows by quizId; the query is fixed text with one integer argument bound
   * per call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuizzes;

  /**
   * Removes tests rows whose sectionId matches the one bound integer.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTestsBySection;

  /**
   * Removes tests rows where sectionId and lectureId both match, bound in that order as arguments
   * 1 and 2.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTestsBySectionAndLecture;

  /**
   * Removes bookmarkedSections rows by sectionId, a different column from the id that
   * __deletionAdapterOfSection matches.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSectionById;

  /**
   * Removes tryAgainSections rows by sectionId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTryAgainSectionById;

  public EducationDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSection = new EntityInsertionAdapter<Section>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The last value goes through nullif(?, 0): an id of 0 is written as NULL, and any other
        // id is written as given. Example: a Section with id 0 is inserted with a NULL id, while
        // one with id 7 is inserted with 7.
        return "INSERT OR ABORT INTO `bookmarkedSections` (`sectionId`,`sectionName`,`displayId`,`isVideoLesson`,`sectionProgress`,`grade`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Section entity) {
        statement.bindLong(1, entity.getSectionId());
        if (entity.getSectionName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSectionName());
        }
        statement.bindLong(3, entity.getDisplayId());
        // The boolean is stored as 1 for true and 0 for false. getAllSections reads any nonzero
        // value back as true.
        final int _tmp = entity.isVideoLesson() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getSectionProgress());
        // There is no null branch here. A Section with a null grade throws NullPointerException at
        // the switch in gradeToString, and the insert never reaches the database.
        final String _tmp_1 = gradeToString(entity.getGrade());
        statement.bindString(6, _tmp_1);
        // This value fills the nullif(?, 0) slot, so 0 becomes NULL.
        statement.bindLong(7, entity.getId());
      }
    };
    this.__insertionAdapterOfLesson = new EntityInsertionAdapter<Lesson>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Here the nullif(?, 0) slot is roomId; contentId, sectionId and lessonId are written
        // exactly as given.
        return "INSERT OR ABORT INTO `completedVideos` (`contentId`,`sectionId`,`lessonId`,`lessonName`,`lessonVideoUrl`,`lessonText`,`lessonVideoDuration`,`roomId`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Lesson entity) {
        statement.bindLong(1, entity.getContentId());
        statement.bindLong(2, entity.getSectionId());
        statement.bindLong(3, entity.getLessonId());
        if (entity.getLessonName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLessonName());
        }
        if (entity.getLessonVideoUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLessonVideoUrl());
        }
        if (entity.getLessonText() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLessonText());
        }
        // The duration is a boxed Long. The null check must come before bindLong, which takes a
        // primitive and would throw on unboxing null.
        if (entity.getLessonVideoDuration() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getLessonVideoDuration());
        }
        // Position 8 is the nullif(?, 0) slot for roomId.
        statement.bindLong(8, entity.getRoomId());
      }
    };
    this.__insertionAdapterOfBookmarkedLesson = new EntityInsertionAdapter<BookmarkedLesson>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // In this table the nullif(?, 0) slot is the first column, id. The nested lesson's roomId
        // is an ordinary column bound as given.
        return "INSERT OR ABORT INTO `bookmarkedVideoSections` (`id`,`contentId`,`sectionId`,`lessonId`,`lessonName`,`lessonVideoUrl`,`lessonText`,`lessonVideoDuration`,`roomId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BookmarkedLesson entity) {
        statement.bindLong(1, entity.getId());
        // getLesson() is used without a null check, so a BookmarkedLesson must carry a Lesson;
        // otherwise the first getter call below throws.
        final Lesson _tmpLesson = entity.getLesson();
        statement.bindLong(2, _tmpLesson.getContentId());
        statement.bindLong(3, _tmpLesson.getSectionId());
        statement.bindLong(4, _tmpLesson.getLessonId());
        if (_tmpLesson.getLessonName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpLesson.getLessonName());
        }
        if (_tmpLesson.getLessonVideoUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmpLesson.getLessonVideoUrl());
        }
        if (_tmpLesson.getLessonText() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmpLesson.getLessonText());
        }
        if (_tmpLesson.getLessonVideoDuration() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmpLesson.getLessonVideoDuration());
        }
        // The lesson's roomId is stored plainly here, so a 0 stays 0 rather than becoming NULL as
        // it would in completedVideos.
        statement.bindLong(9, _tmpLesson.getRoomId());
      }
    };
    this.__insertionAdapterOfTest = new EntityInsertionAdapter<Test>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // tests takes its key from the nullif(?, 0) slot on id, so a Test built with id 0 is
        // written with a NULL id.
        return "INSERT OR ABORT INTO `tests` (`contentId`,`sectionId`,`lectureId`,`answers`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Test entity) {
        statement.bindLong(1, entity.getContentId());
        statement.bindLong(2, entity.getSectionId());
        statement.bindLong(3, entity.getLectureId());
        // The answer list is stored as one string made by Converters. When that string is null the
        // column gets SQL NULL, and getAllTests passes the same null back to deserializeAnswers.
        final String _tmp = Converters.INSTANCE.serializeAnswers(entity.getAnswers());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // Position 5 is the nullif(?, 0) slot.
        statement.bindLong(5, entity.getId());
      }
    };
    this.__insertionAdapterOfDuplicateTest = new EntityInsertionAdapter<DuplicateTest>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE deletes any row that conflicts on a constrained column and then
        // inserts. So a second insert with the same nonzero roomId overwrites the first row
        // instead of throwing as insertTest would.
        return "INSERT OR REPLACE INTO `testsDuplicate` (`contentId`,`sectionId`,`lectureId`,`answers`,`roomId`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DuplicateTest entity) {
        statement.bindLong(1, entity.getContentId());
        statement.bindLong(2, entity.getSectionId());
        statement.bindLong(3, entity.getLectureId());
        // Answers are serialized the same way as for tests, so one Converters format serves both
        // tables.
        final String _tmp = Converters.INSTANCE.serializeAnswers(entity.getAnswers());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // roomId fills the nullif(?, 0) slot; 0 is written as NULL.
        statement.bindLong(5, entity.getRoomId());
      }
    };
    this.__insertionAdapterOfTestQuizzes = new EntityInsertionAdapter<TestQuizzes>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Nine columns; only roomId, the last one, goes through nullif(?, 0).
        return "INSERT OR ABORT INTO `testQuizzes` (`quizId`,`displayId`,`questionId`,`question`,`options`,`correctPosition`,`resultType`,`solution`,`roomId`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TestQuizzes entity) {
        statement.bindLong(1, entity.getQuizId());
        statement.bindLong(2, entity.getDisplayId());
        statement.bindLong(3, entity.getQuestionId());
        if (entity.getQuestion() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getQuestion());
        }
        // The options list is stored as one string from Converters, with a null result bound as
        // SQL NULL. getAllTestQuizzes reverses this with deserializeStringList.
        final String _tmp = Converters.INSTANCE.serializeStringList(entity.getOptions());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        statement.bindLong(6, entity.getCorrectPosition());
        // Unlike grade, resultType may be null: null is stored as SQL NULL, and a non-null value
        // is stored as its name through resultTypeToString.
        if (entity.getResultType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, resultTypeToString(entity.getResultType()));
        }
        if (entity.getSolution() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSolution());
        }
        // Position 9 is the nullif(?, 0) slot.
        statement.bindLong(9, entity.getRoomId());
      }
    };
    this.__insertionAdapterOfHomeworkDB = new EntityInsertionAdapter<HomeworkDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // id is written exactly as given, since only roomId passes through nullif. getHomeworkById
        // looks rows up by this id column.
        return "INSERT OR ABORT INTO `completedHomeworks` (`id`,`level`,`roomId`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final HomeworkDB entity) {
        // A HomeworkDB with id 0 is stored with id 0, not NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getLevel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLevel());
        }
        statement.bindLong(3, entity.getRoomId());
      }
    };
    this.__insertionAdapterOfTryAgainSection = new EntityInsertionAdapter<TryAgainSection>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE lets a later insert overwrite a conflicting row instead of failing.
        return "INSERT OR REPLACE INTO `tryAgainSections` (`sectionId`,`grade`,`roomId`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TryAgainSection entity) {
        statement.bindLong(1, entity.getSectionId());
        // grade has no null branch, so a null grade throws NullPointerException in gradeToString
        // before anything is written.
        final String _tmp = gradeToString(entity.getGrade());
        statement.bindString(2, _tmp);
        statement.bindLong(3, entity.getRoomId());
      }
    };
    this.__deletionAdapterOfSection = new EntityDeletionOrUpdateAdapter<Section>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on id alone. deleteSectionById instead matches sectionId, which can select a
        // different set of rows.
        return "DELETE FROM `bookmarkedSections` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Section entity) {
        // Only the id is read from the Section, so a Section with other stale fields still deletes
        // the right row.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__deletionAdapterOfBookmarkedLesson = new EntityDeletionOrUpdateAdapter<BookmarkedLesson>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The BookmarkedLesson's own id decides the row; the nested lesson's fields play no part.
        return "DELETE FROM `bookmarkedVideoSections` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BookmarkedLesson entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfTest = new EntityDeletionOrUpdateAdapter<Test>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // id is both set and matched, and both slots receive getId(), so the row keeps its key. If
        // no row has that id, the UPDATE changes nothing and nothing is inserted.
        return "UPDATE OR ABORT `tests` SET `contentId` = ?,`sectionId` = ?,`lectureId` = ?,`answers` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Test entity) {
        statement.bindLong(1, entity.getContentId());
        statement.bindLong(2, entity.getSectionId());
        statement.bindLong(3, entity.getLectureId());
        final String _tmp = Converters.INSTANCE.serializeAnswers(entity.getAnswers());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        statement.bindLong(5, entity.getId());
        // Position 6 feeds the WHERE clause; it must equal position 5 for the key to stay the
        // same.
        statement.bindLong(6, entity.getId());
      }
    };
    this.__updateAdapterOfDuplicateTest = new EntityDeletionOrUpdateAdapter<DuplicateTest>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // This table is keyed by roomId, not by an id column, so the match and the unchanged key
        // both use roomId.
        return "UPDATE OR ABORT `testsDuplicate` SET `contentId` = ?,`sectionId` = ?,`lectureId` = ?,`answers` = ?,`roomId` = ? WHERE `roomId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DuplicateTest entity) {
        statement.bindLong(1, entity.getContentId());
        statement.bindLong(2, entity.getSectionId());
        statement.bindLong(3, entity.getLectureId());
        final String _tmp = Converters.INSTANCE.serializeAnswers(entity.getAnswers());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        statement.bindLong(5, entity.getRoomId());
        // WHERE roomId = getRoomId(); a DuplicateTest whose roomId is not in the table updates
        // nothing.
        statement.bindLong(6, entity.getRoomId());
      }
    };
    this.__preparedStmtOfDeleteQuizzes = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // LIKE with a bound integer carries no % or _ wildcard, so it matches only values that
        // read as the same digits. Example: binding 12 removes quizId 12 but not 112 or 120.
        final String _query = "DELETE FROM testQuizzes WHERE  quizId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTestsBySection = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same LIKE rule as the quiz delete: binding 3 removes every tests row with sectionId 3,
        // and no row with 13 or 30.
        final String _query = "DELETE FROM tests WHERE  sectionId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTestsBySectionAndLecture = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both conditions use LIKE with integers, so both ids must match exactly, digit for digit.
        final String _query = "DELETE FROM tests WHERE sectionId LIKE ? AND lectureId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSectionById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Plain equality on sectionId removes every bookmarked section row carrying that
        // sectionId, whatever their id values.
        final String _query = "DELETE FROM bookmarkedSections WHERE sectionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTryAgainSectionById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every tryAgainSections row with the given sectionId; 0 rows affected is not an
        // error.
        final String _query = "DELETE FROM tryAgainSections WHERE sectionId = ?";
        return _query;
      }
    };
  }

  /**
   * An empty list tells the database that this DAO needs no converter instances supplied at build
   * time. Converters is reached directly through its INSTANCE field.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertSection(final Section section, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The write and setTransactionSuccessful() sit inside the try, so that call runs only when the write returns normally,
        // while endTransaction() in finally runs on every path. Keep this order in each insert and delete
        // method below.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSection.insert(section);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertLesson(final Lesson lesson, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLesson.insert(lesson);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertTest(final Test test, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTest.insert(test);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertDuplicateTest(final DuplicateTest duplicateTest,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDuplicateTest.insert(duplicateTest);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertTestQuiz(final TestQuizzes testQuiz,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTestQuizzes.insert(testQuiz);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertHomework(final HomeworkDB homework,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHomeworkDB.insert(homework);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertTryAgainSection(final TryAgainSection tryAgainSection,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTryAgainSection.insert(tryAgainSection);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSection(final Section section, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSection.handle(section);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateTest(final Test test, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTest.handle(test);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDuplicateTest(final DuplicateTest duplicateTest,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDuplicateTest.handle(duplicateTest);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteQuizzes(final int quizId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // _stmt comes from a prepared statement that is kept across calls. The outer finally hands
        // it back through release() whether or not the inner block throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuizzes.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, quizId);
        try {
          // beginTransaction sits inside the outer try, so the statement is still handed back if
          // starting the transaction throws.
          __db.beginTransaction();
          try {
            // The affected-row count is ignored, so removing nothing and removing many rows look
            // the same to the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteQuizzes.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTestsBySection(final int sectionId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same shape as deleteQuizzes: the inner finally calls endTransaction() and the outer finally
        // hands _stmt back through release() on every path after binding.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTestsBySection.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sectionId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteTestsBySection.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSectionById(final int mSectionId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSectionById.acquire();
        // The statement object is reused across calls, so it must be bound on every call before it
        // runs.
        _stmt.bindLong(1, mSectionId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteSectionById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTryAgainSectionById(final int mSectionId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTryAgainSectionById.acquire();
        _stmt.bindLong(1, mSectionId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteTryAgainSectionById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<Section>> getAllSections() {
    final String _sql = "SELECT * FROM bookmarkedSections ";
    // The query is acquired once for the life of the LiveData and reused on every rerun, which is
    // why call() does not release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the invalidation tracker when to rerun call(). The false argument means
    // each rerun does not open its own transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"bookmarkedSections"}, false, new Callable<List<Section>>() {
      @Override
      @Nullable
      public List<Section> call() throws Exception {
        // The query runs without copying the cursor and without a cancellation signal; the cursor
        // is closed in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so a
          // table without these column names fails on the first query instead of yielding default
          // values.
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
          final int _cursorIndexOfDisplayId = CursorUtil.getColumnIndexOrThrow(_cursor, "displayId");
          final int _cursorIndexOfIsVideoLesson = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideoLesson");
          final int _cursorIndexOfSectionProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionProgress");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Presizing to getCount avoids growing the list. An empty table yields an empty list,
          // never null.
          final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Section _item;
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            final String _tmpSectionName;
            if (_cursor.isNull(_cursorIndexOfSectionName)) {
              _tmpSectionName = null;
            } else {
              _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
            }
            final int _tmpDisplayId;
            _tmpDisplayId = _cursor.getInt(_cursorIndexOfDisplayId);
            final boolean _tmpIsVideoLesson;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVideoLesson);
            // Any nonzero number counts as true. Example: a stored 2 reads back as true, and 0 as
            // false.
            _tmpIsVideoLesson = _tmp != 0;
            final int _tmpSectionProgress;
            _tmpSectionProgress = _cursor.getInt(_cursorIndexOfSectionProgress);
            final Grade _tmpGrade;
            final String _tmp_1;
            // grade is read without an isNull check. A NULL or unknown text makes stringToGrade
            // throw, so every row must hold BAD, MEDIUM, GOOD or PERFECT.
            _tmp_1 = _cursor.getString(_cursorIndexOfGrade);
            _tmpGrade = stringToGrade(_tmp_1);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // The constructor arguments follow the same order in which the insert adapter binds
            // the columns.
            _item = new Section(_tmpSectionId,_tmpSectionName,_tmpDisplayId,_tmpIsVideoLesson,_tmpSectionProgress,_tmpGrade,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this Callable is garbage collected, because the
      // LiveData may call call() again at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Lesson>> getAllLessons() {
    final String _sql = "SELECT * FROM completedVideos";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"completedVideos"}, false, new Callable<List<Lesson>>() {
      @Override
      @Nullable
      public List<Lesson> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
          final int _cursorIndexOfLessonName = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonName");
          final int _cursorIndexOfLessonVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonVideoUrl");
          final int _cursorIndexOfLessonText = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonText");
          final int _cursorIndexOfLessonVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonVideoDuration");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final List<Lesson> _result = new ArrayList<Lesson>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Lesson _item;
            final int _tmpContentId;
            _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            final int _tmpLessonId;
            _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
            final String _tmpLessonName;
            if (_cursor.isNull(_cursorIndexOfLessonName)) {
              _tmpLessonName = null;
            } else {
              _tmpLessonName = _cursor.getString(_cursorIndexOfLessonName);
            }
            final String _tmpLessonVideoUrl;
            if (_cursor.isNull(_cursorIndexOfLessonVideoUrl)) {
              _tmpLessonVideoUrl = null;
            } else {
              _tmpLessonVideoUrl = _cursor.getString(_cursorIndexOfLessonVideoUrl);
            }
            final String _tmpLessonText;
            if (_cursor.isNull(_cursorIndexOfLessonText)) {
              _tmpLessonText = null;
            } else {
              _tmpLessonText = _cursor.getString(_cursorIndexOfLessonText);
            }
            // The boxed Long keeps a stored NULL distinct from 0, mirroring the null branch in the
            // insert binding.
            final Long _tmpLessonVideoDuration;
            if (_cursor.isNull(_cursorIndexOfLessonVideoDuration)) {
              _tmpLessonVideoDuration = null;
            } else {
              _tmpLessonVideoDuration = _cursor.getLong(_cursorIndexOfLessonVideoDuration);
            }
            final int _tmpRoomId;
            _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
            // roomId is read back as stored, so a row inserted with roomId 0 shows whatever value
            // the database put in its place.
            _item = new Lesson(_tmpContentId,_tmpSectionId,_tmpLessonId,_tmpLessonName,_tmpLessonVideoUrl,_tmpLessonText,_tmpLessonVideoDuration,_tmpRoomId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<BookmarkedLesson>> getBookmarkedLessons() {
    final String _sql = "SELECT * FROM bookmarkedVideoSections ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"bookmarkedVideoSections"}, false, new Callable<List<BookmarkedLesson>>() {
      @Override
      @Nullable
      public List<BookmarkedLesson> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
          final int _cursorIndexOfLessonName = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonName");
          final int _cursorIndexOfLessonVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonVideoUrl");
          final int _cursorIndexOfLessonText = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonText");
          final int _cursorIndexOfLessonVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonVideoDuration");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final List<BookmarkedLesson> _result = new ArrayList<BookmarkedLesson>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookmarkedLesson _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Lesson _tmpLesson;
            final int _tmpContentId;
            _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            final int _tmpLessonId;
            _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
            final String _tmpLessonName;
            if (_cursor.isNull(_cursorIndexOfLessonName)) {
              _tmpLessonName = null;
            } else {
              _tmpLessonName = _cursor.getString(_cursorIndexOfLessonName);
            }
            final String _tmpLessonVideoUrl;
            if (_cursor.isNull(_cursorIndexOfLessonVideoUrl)) {
              _tmpLessonVideoUrl = null;
            } else {
              _tmpLessonVideoUrl = _cursor.getString(_cursorIndexOfLessonVideoUrl);
            }
            final String _tmpLessonText;
            if (_cursor.isNull(_cursorIndexOfLessonText)) {
              _tmpLessonText = null;
            } else {
              _tmpLessonText = _cursor.getString(_cursorIndexOfLessonText);
            }
            final Long _tmpLessonVideoDuration;
            if (_cursor.isNull(_cursorIndexOfLessonVideoDuration)) {
              _tmpLessonVideoDuration = null;
            } else {
              _tmpLessonVideoDuration = _cursor.getLong(_cursorIndexOfLessonVideoDuration);
            }
            final int _tmpRoomId;
            _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
            // The inner Lesson is built first from the same columns and in the same order as in
            // getAllLessons, so both tables decode to an identical Lesson shape.
            _tmpLesson = new Lesson(_tmpContentId,_tmpSectionId,_tmpLessonId,_tmpLessonName,_tmpLessonVideoUrl,_tmpLessonText,_tmpLessonVideoDuration,_tmpRoomId);
            // The bookmark id comes from the id column, separate from the lesson's roomId.
            _item = new BookmarkedLesson(_tmpLesson,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Test>> getAllTests() {
    final String _sql = "SELECT * FROM tests";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"tests"}, false, new Callable<List<Test>>() {
      @Override
      @Nullable
      public List<Test> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfLectureId = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureId");
          final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<Test> _result = new ArrayList<Test>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Test _item;
            final int _tmpContentId;
            _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            final int _tmpLectureId;
            _tmpLectureId = _cursor.getInt(_cursorIndexOfLectureId);
            final List<Answer> _tmpAnswers;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAnswers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAnswers);
            }
            // The answers text, or null for a NULL column, is handed to Converters as is, so how
            // null decodes is decided there.
            _tmpAnswers = Converters.INSTANCE.deserializeAnswers(_tmp);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new Test(_tmpContentId,_tmpSectionId,_tmpLectureId,_tmpAnswers,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DuplicateTest>> getAllDuplicateTests() {
    final String _sql = "SELECT * FROM testsDuplicate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"testsDuplicate"}, false, new Callable<List<DuplicateTest>>() {
      @Override
      @Nullable
      public List<DuplicateTest> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfLectureId = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureId");
          final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final List<DuplicateTest> _result = new ArrayList<DuplicateTest>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DuplicateTest _item;
            final int _tmpContentId;
            _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            final int _tmpLectureId;
            _tmpLectureId = _cursor.getInt(_cursorIndexOfLectureId);
            final List<Answer> _tmpAnswers;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAnswers)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAnswers);
            }
            // Uses the same decoder as getAllTests, matching the shared serializeAnswers format on
            // the write side.
            _tmpAnswers = Converters.INSTANCE.deserializeAnswers(_tmp);
            final int _tmpRoomId;
            _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
            _item = new DuplicateTest(_tmpContentId,_tmpSectionId,_tmpLectureId,_tmpAnswers,_tmpRoomId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TestQuizzes>> getAllTestQuizzes() {
    final String _sql = "SELECT * FROM testQuizzes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"testQuizzes"}, false, new Callable<List<TestQuizzes>>() {
      @Override
      @Nullable
      public List<TestQuizzes> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuizId = CursorUtil.getColumnIndexOrThrow(_cursor, "quizId");
          final int _cursorIndexOfDisplayId = CursorUtil.getColumnIndexOrThrow(_cursor, "displayId");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
          final int _cursorIndexOfCorrectPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "correctPosition");
          final int _cursorIndexOfResultType = CursorUtil.getColumnIndexOrThrow(_cursor, "resultType");
          final int _cursorIndexOfSolution = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final List<TestQuizzes> _result = new ArrayList<TestQuizzes>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TestQuizzes _item;
            final int _tmpQuizId;
            _tmpQuizId = _cursor.getInt(_cursorIndexOfQuizId);
            final int _tmpDisplayId;
            _tmpDisplayId = _cursor.getInt(_cursorIndexOfDisplayId);
            final int _tmpQuestionId;
            _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final List<String> _tmpOptions;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfOptions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfOptions);
            }
            // The options text, or null, goes to deserializeStringList, which reverses
            // serializeStringList from the insert.
            _tmpOptions = Converters.INSTANCE.deserializeStringList(_tmp);
            final int _tmpCorrectPosition;
            _tmpCorrectPosition = _cursor.getInt(_cursorIndexOfCorrectPosition);
            final ResultType _tmpResultType;
            // A NULL resultType stays null here. Only non-null text goes through
            // stringToResultType, which throws on anything other than the four names.
            if (_cursor.isNull(_cursorIndexOfResultType)) {
              _tmpResultType = null;
            } else {
              _tmpResultType = stringToResultType(_cursor.getString(_cursorIndexOfResultType));
            }
            final String _tmpSolution;
            if (_cursor.isNull(_cursorIndexOfSolution)) {
              _tmpSolution = null;
            } else {
              _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
            }
            final int _tmpRoomId;
            _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
            _item = new TestQuizzes(_tmpQuizId,_tmpDisplayId,_tmpQuestionId,_tmpQuestion,_tmpOptions,_tmpCorrectPosition,_tmpResultType,_tmpSolution,_tmpRoomId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<HomeworkDB>> getAllHomeworks() {
    final String _sql = "SELECT * FROM completedHomeworks";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"completedHomeworks"}, false, new Callable<List<HomeworkDB>>() {
      @Override
      @Nullable
      public List<HomeworkDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final List<HomeworkDB> _result = new ArrayList<HomeworkDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HomeworkDB _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
            }
            final int _tmpRoomId;
            _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
            _item = new HomeworkDB(_tmpId,_tmpLevel,_tmpRoomId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TryAgainSection>> getAllTryAgainSections() {
    final String _sql = "SELECT * FROM tryAgainSections";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"tryAgainSections"}, false, new Callable<List<TryAgainSection>>() {
      @Override
      @Nullable
      public List<TryAgainSection> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final List<TryAgainSection> _result = new ArrayList<TryAgainSection>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TryAgainSection _item;
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            final Grade _tmpGrade;
            final String _tmp;
            // As in getAllSections, grade is decoded without a null check, so a NULL or unknown
            // value throws from stringToGrade.
            _tmp = _cursor.getString(_cursorIndexOfGrade);
            _tmpGrade = stringToGrade(_tmp);
            final int _tmpRoomId;
            _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
            _item = new TryAgainSection(_tmpSectionId,_tmpGrade,_tmpRoomId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getHomeworkById(final int id, final Continuation<? super HomeworkDB> $completion) {
    final String _sql = "SELECT * FROM completedHomeworks WHERE id = ?";
    // The 1 passed to acquire is the number of arguments. The argument is bound here, before
    // execute, so the Callable only has to run the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means no transaction wraps this single SELECT. The cancellation signal is
    // handed to CoroutinesRoom.execute.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HomeworkDB>() {
      @Override
      @Nullable
      public HomeworkDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final HomeworkDB _result;
          // moveToFirst returning false means no row matched, which is how the null result below
          // arises. Extra matches after the first are ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
            }
            final int _tmpRoomId;
            _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
            _result = new HomeworkDB(_tmpId,_tmpLevel,_tmpRoomId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here, unlike in the LiveData reads, because this query runs only once.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLessonById(final int lessonId, final Continuation<? super Lesson> $completion) {
    final String _sql = "select * from completedVideos where contentId = ?  limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lessonId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Lesson>() {
      @Override
      @Nullable
      public Lesson call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
          final int _cursorIndexOfLessonName = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonName");
          final int _cursorIndexOfLessonVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonVideoUrl");
          final int _cursorIndexOfLessonText = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonText");
          final int _cursorIndexOfLessonVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonVideoDuration");
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
          final Lesson _result;
          // An empty result gives null, so callers must treat a missing lesson as null rather than
          // as an exception.
          if (_cursor.moveToFirst()) {
            final int _tmpContentId;
            _tmpContentId = _cursor.getInt(_cursorIndexOfContentId);
            final int _tmpSectionId;
            _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            final int _tmpLessonId;
            _tmpLessonId = _cursor.getInt(_cursorIndexOfLessonId);
            final String _tmpLessonName;
            if (_cursor.isNull(_cursorIndexOfLessonName)) {
              _tmpLessonName = null;
            } else {
              _tmpLessonName = _cursor.getString(_cursorIndexOfLessonName);
            }
            final String _tmpLessonVideoUrl;
            if (_cursor.isNull(_cursorIndexOfLessonVideoUrl)) {
              _tmpLessonVideoUrl = null;
            } else {
              _tmpLessonVideoUrl = _cursor.getString(_cursorIndexOfLessonVideoUrl);
            }
            final String _tmpLessonText;
            if (_cursor.isNull(_cursorIndexOfLessonText)) {
              _tmpLessonText = null;
            } else {
              _tmpLessonText = _cursor.getString(_cursorIndexOfLessonText);
            }
            final Long _tmpLessonVideoDuration;
            if (_cursor.isNull(_cursorIndexOfLessonVideoDuration)) {
              _tmpLessonVideoDuration = null;
            } else {
              _tmpLessonVideoDuration = _cursor.getLong(_cursorIndexOfLessonVideoDuration);
            }
            final int _tmpRoomId;
            _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
            _result = new Lesson(_tmpContentId,_tmpSectionId,_tmpLessonId,_tmpLessonName,_tmpLessonVideoUrl,_tmpLessonText,_tmpLessonVideoDuration,_tmpRoomId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query and its bound argument are handed back once the single read finishes, on
          // success or failure alike.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * The stored text comes from these literals. A new Grade constant without a case here makes
   * every insert carrying it throw IllegalArgumentException, and changing a literal leaves
   * existing rows that stringToGrade cannot read.
   */
  private String gradeToString(@NonNull final Grade _value) {
    switch (_value) {
      case BAD: return "BAD";
      case MEDIUM: return "MEDIUM";
      case GOOD: return "GOOD";
      case PERFECT: return "PERFECT";
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Matching is exact and case-sensitive: "GOOD" gives Grade.GOOD, while "good" or an empty string
   * throws IllegalArgumentException. A null value throws NullPointerException at the switch.
   */
  private Grade stringToGrade(@NonNull final String _value) {
    switch (_value) {
      case "BAD": return Grade.BAD;
      case "MEDIUM": return Grade.MEDIUM;
      case "GOOD": return Grade.GOOD;
      case "PERFECT": return Grade.PERFECT;
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Writes one of four fixed names per ResultType. Each must match a case in stringToResultType
   * exactly, or rows written here cannot be read back.
   */
  private String resultTypeToString(@NonNull final ResultType _value) {
    switch (_value) {
      case TRUE: return "TRUE";
      case FALSE: return "FALSE";
      case SKIP: return "SKIP";
      case TIMEUP: return "TIMEUP";
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Only the four exact uppercase names are accepted, and any other text throws. getAllTestQuizzes
   * calls this only for non-NULL columns.
   */
  private ResultType stringToResultType(@NonNull final String _value) {
    switch (_value) {
      case "TRUE": return ResultType.TRUE;
      case "FALSE": return ResultType.FALSE;
      case "SKIP": return ResultType.SKIP;
      case "TIMEUP": return ResultType.TIMEUP;
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
