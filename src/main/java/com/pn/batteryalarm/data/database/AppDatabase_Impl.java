/*
 * Room gets the database from createOpenHelper, whose callback runs no statements on create or on
 * upgrade; the invalidation tracker is given no table names, and clearAllTables deletes nothing,
 * as there is nothing to delete.
 */
package com.pn.batteryalarm.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Written by hand in place of the class Room's annotation processor generates; Room's
 * databaseBuilder finds it by name. Version 1 with no tables.
 */
public final class AppDatabase_Impl extends AppDatabase {
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // The helper comes from the factory the Room builder configured and opens under the
        // configured file name, so the builder's choices decide where and how the file is opened.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this);
    }

    @Override
    public void clearAllTables() {
    }
}
