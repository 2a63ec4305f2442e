/*
 * Room interface for table_smsmodel: a batch insert that replaces conflicting rows, a full read, a
 * single-model update and removal of all rows.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.model.SmsModel;

import java.util.List;

@Dao
public interface SmsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<SmsModel> smsModels);

    @Query("SELECT * FROM table_smsmodel")
    List<SmsModel> getAll();

    @Update
    void update(SmsModel smsModel);

    @Query("DELETE FROM table_smsmodel")
    void deleteAll();
}
