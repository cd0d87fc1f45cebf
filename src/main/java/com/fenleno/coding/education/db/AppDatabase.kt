/*
 * Room database type whose one accessor hands out the EducationDao.
 */
package com.fenleno.coding.education.db

import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun educationDao(): EducationDao
}
