/*
 * Room database for top-up records, exposed through recordDao and shared as one lazily created
 * instance per process.
 */
package com.galviza.palmpay.airtime.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.galviza.palmpay.airtime.db.dao.AirTimeRecordDao;

public abstract class AirtimeTopUpRecordDataBase extends RoomDatabase
{
    public abstract AirTimeRecordDao recordDao();
    /**
     * volatile so the unlocked first null check sees a fully built instance published by another
     * thread.
     */
    public static volatile AirtimeTopUpRecordDataBase instance;
    public static AirtimeTopUpRecordDataBase getInstance(Context context)
    {
        if (instance == null)
        {
            synchronized (AirtimeTopUpRecordDataBase.class)
            {
                // Re-checked under the lock so two threads that both passed the first check cannot
                // build two databases.
                if (instance == null)
                {
                    // The application context is used so the long-lived instance does not hold on
                    // to a short-lived context passed in.
                    RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(),
                            AirtimeTopUpRecordDataBase.class, "top_up_record.db");
                    builder.allowMainThreadQueries();
                    instance = (AirtimeTopUpRecordDataBase) builder.build();
                }
            }
        }
        return instance;
    }
}
