/*
 * Room interface for table_calllogmodel: bulk insert of CallLogModel rows, a read of every row, an
 * update of one entity matched by its primary key, and a delete of all rows.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.model.CallLogModel;

import java.util.List;

@Dao
public interface CallDao {
    @Insert
    void insertAll(List<CallLogModel> callLogModels);

    @Query("SELECT * FROM table_calllogmodel")
    List<CallLogModel> getAll();

    /**
     * Returns the number of rows changed.
     */
    @Update
    int update(CallLogModel callLogModel);

    @Query("DELETE FROM table_calllogmodel")
    void deleteAll();
}
