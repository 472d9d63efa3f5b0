/*
 * Gives one shared Room database file, request_contact.db, with its RequestContactDao. getInstance
 * builds it once from the application context under a class lock, with main-thread queries
 * allowed.
 */
package com.galviza.palmpay.core.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.galviza.palmpay.core.db.dao.RequestContactDao;

public abstract class RequestContactDB extends RoomDatabase{

    public static volatile RequestContactDB instance = null;

    /**
     * Double-checked: the unlocked check skips the lock once built, and the locked recheck stops
     * two threads from both building; a null pContext fails only on the first call.
     */
    public static RequestContactDB getInstance(Context pContext){
        if (instance == null){
            synchronized (RequestContactDB.class){
                if(instance == null){
                    Context applicationContext = pContext.getApplicationContext();
                    instance = (RequestContactDB) Room.databaseBuilder(applicationContext,RequestContactDB.class,"request_contact.db")
                            .allowMainThreadQueries()
                            .build();
                }

            }
        }
        return instance;
    }


    /**
     * @return dao
     */
    public abstract RequestContactDao getRequestContactDao();
}
