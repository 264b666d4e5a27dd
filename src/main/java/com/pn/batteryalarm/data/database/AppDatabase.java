package com.pn.batteryalarm.data.database;

import androidx.room.RoomDatabase;

/**
 * The app's Room database, file "ProjectBase". No entity or DAO is used by the app, so its schema
 * is empty.
 */
public abstract class AppDatabase extends RoomDatabase {
}
