/*
 * Declares the Room database that stores SMS and call-log rows in two tables, and hands out one
 * shared instance through which callers reach both DAOs.
 */
package com.elmeria.smsprint.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.model.CallLogModel;
import app.model.SmsModel;

import app.dao.CallDao;
import app.dao.SmsDao;

import app.pdf.CallLogConverter;

@Database(entities = {SmsModel.class,
        CallLogModel.class},
        exportSchema = false, version = 1)
@TypeConverters(CallLogConverter.class)
public abstract class SMSPrintDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "database_sms_print";

    private static SMSPrintDatabase instance;

    // Synchronized so that concurrent first calls build only one database; every later call
    // returns the cached instance and ignores the context it is passed.
    public static synchronized SMSPrintDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context,
                    SMSPrintDatabase.class, DATABASE_NAME)
                    .build();
        }
        return instance;
    }

    // DAO
    public abstract SmsDao smsDao();

    public abstract CallDao callDao();
}
