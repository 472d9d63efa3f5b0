/*
 * Gives the process one Room database for the events queue. It is created lazily on first use and
 * shared by every caller afterwards.
 */
package com.galviza.analysis.data.local.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.galviza.analysis.data.local.dao.EventsDao;

/**
 * The analytics SDK's queue of reports not yet uploaded (galviza_events.db); one instance per
 * process.
 */
public abstract class EventsDatabase extends RoomDatabase {

    /**
     * volatile makes a fully built instance visible to other threads, which the unlocked first
     * check relies on.
     */
    public static volatile EventsDatabase INSTANCE;

    public abstract EventsDao eventsDao();

    public static EventsDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (EventsDatabase.class) {
                if (INSTANCE == null) {
                    // Using the application context keeps the database from holding on to an
                    // activity. Room finds the EventsDatabase_Impl subclass from the class given
                    // here.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            EventsDatabase.class, "galviza_events.db")
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
