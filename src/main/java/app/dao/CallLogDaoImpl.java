/*
 * Stores and reads call log records in table_calllogmodel through Room, implementing CallDao on
 * the RoomDatabase given to the constructor. The constructor builds the statement adapters once.
 * insertAll, update and deleteAll each run their statement inside a transaction that is marked
 * successful only after the statement returns, so a thrown exception rolls the work back. getAll
 * maps each row back into a CallLogModel. The write paths turn the callInfoModels list into text
 * with CallLogConverter, and getAll turns it back with the same class. The column order in each
 * SQL string must match the bind indices used for it.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.CallInfoModel;
import app.model.CallLogModel;
import app.pdf.CallLogConverter;

import java.util.ArrayList;
import java.util.List;

public final class CallLogDaoImpl implements CallDao {
    /**
     * Database whose transactions wrap every write here; the adapters and the shared statement are
     * all built against it.
     */
    public final RoomDatabase database;

    /**
     * Writes whole models with the 19-column INSERT below and is reused for every insertAll call.
     */
    public final EntityInsertionAdapter<CallLogModel> insertAdapter;

    /**
     * Rewrites every column of the row whose rowId matches the model; used by update.
     */
    public final EntityDeletionOrUpdateAdapter<CallLogModel> updateAdapter;

    /**
     * Reusable statement that empties the table, acquired and released around each deleteAll.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Builds every adapter against the same database, so their statements run inside that
     * database's transactions.
     */
    public CallLogDaoImpl(RoomDatabase _database) {
        this.database = _database;
        this.insertAdapter = new EntityInsertionAdapter<CallLogModel>(_database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores a rowId of 0 as NULL rather than 0, which lets SQLite assign
                // the key when rowId is the integer primary key. OR ABORT makes any constraint
                // conflict throw and undo this statement.
                return "INSERT OR ABORT INTO `table_calllogmodel` (`rowId`,`id`,`callName`,`callNumber`,`callStartTime`,`callEndTime`,`callDuration`,`callType`,`callDate`,`nameBackGround`,`drawbleBackGround`,`imageImport`,`font`,`contentColorString`,`titleColorString`,`color`,`contentColor`,`callAddress`,`callInfoModels`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the 19 placeholders in the column order of the INSERT; each nullable field is
            // bound with bindNull when absent instead of passing null to a typed bind.
            @Override
            public void bind(SupportSQLiteStatement statement,
                    CallLogModel entity) {
                // Index 1 feeds the nullif in the SQL, so a rowId of 0 here ends up as NULL in the
                // row.
                statement.bindLong(1, entity.getRowId());
                if (entity.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getId());
                }
                if (entity.getCallName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCallName());
                }
                if (entity.getCallNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCallNumber());
                }
                if (entity.getCallStartTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCallStartTime());
                }
                if (entity.getCallEndTime() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCallEndTime());
                }
                if (entity.getCallDuration() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCallDuration());
                }
                if (entity.getCallType() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCallType());
                }
                if (entity.getCallDate() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCallDate());
                }
                if (entity.getNameBackGround() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getNameBackGround());
                }
                // drawbleBackGround, and later color and contentColor, are primitive ints with no
                // null case, bound directly as longs.
                statement.bindLong(11, entity.getDrawbleBackGround());
                if (entity.getImageImport() == null) {
                    statement.bindNull(12);
                } else {
                    // The image bytes go in as a BLOB and are read back with getBlob in getAll.
                    statement.bindBlob(12, entity.getImageImport());
                }
                if (entity.getFont() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getFont());
                }
                if (entity.getContentColorString() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getContentColorString());
                }
                if (entity.getTitleColorString() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getTitleColorString());
                }
                statement.bindLong(16, entity.getColor());
                statement.bindLong(17, entity.getContentColor());
                if (entity.getCallAddress() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getCallAddress());
                }
                // The nested CallInfoModel list is flattened to one string by CallLogConverter,
                // and getAll reverses it with toCallInfoModels, so the two converter methods must
                // stay matched; a null result is stored as NULL.
                final String _tmp = CallLogConverter.fromCallInfoModels(entity.getCallInfoModels());
                if (_tmp == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _tmp);
                }
            }
        };
        // Delete adapter is created but never stored or used
        new EntityDeletionOrUpdateAdapter<CallLogModel>(_database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `table_calllogmodel` WHERE `rowId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    CallLogModel entity) {
                statement.bindLong(1, entity.getRowId());
            }
        };
        // Uses the same 19-column order as the insert, plus a 20th parameter for the WHERE clause;
        // if no row has this rowId, nothing changes.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CallLogModel>(_database) {
            @Override
            public String createQuery() {
                // OR ABORT means a constraint conflict throws, rather than being resolved by
                // replacing or skipping the row.
                return "UPDATE OR ABORT `table_calllogmodel` SET `rowId` = ?,`id` = ?,`callName` = ?,`callNumber` = ?,`callStartTime` = ?,`callEndTime` = ?,`callDuration` = ?,`callType` = ?,`callDate` = ?,`nameBackGround` = ?,`drawbleBackGround` = ?,`imageImport` = ?,`font` = ?,`contentColorString` = ?,`titleColorString` = ?,`color` = ?,`contentColor` = ?,`callAddress` = ?,`callInfoModels` = ? WHERE `rowId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    CallLogModel entity) {
                // Index 1 sets rowId to the same value used in the WHERE clause, so the key itself
                // does not change.
                statement.bindLong(1, entity.getRowId());
                if (entity.getId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getId());
                }
                if (entity.getCallName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCallName());
                }
                if (entity.getCallNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCallNumber());
                }
                if (entity.getCallStartTime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCallStartTime());
                }
                if (entity.getCallEndTime() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCallEndTime());
                }
                if (entity.getCallDuration() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCallDuration());
                }
                if (entity.getCallType() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCallType());
                }
                if (entity.getCallDate() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCallDate());
                }
                if (entity.getNameBackGround() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getNameBackGround());
                }
                statement.bindLong(11, entity.getDrawbleBackGround());
                if (entity.getImageImport() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindBlob(12, entity.getImageImport());
                }
                if (entity.getFont() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getFont());
                }
                if (entity.getContentColorString() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getContentColorString());
                }
                if (entity.getTitleColorString() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getTitleColorString());
                }
                statement.bindLong(16, entity.getColor());
                statement.bindLong(17, entity.getContentColor());
                if (entity.getCallAddress() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getCallAddress());
                }
                final String _tmp = CallLogConverter.fromCallInfoModels(entity.getCallInfoModels());
                if (_tmp == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, _tmp);
                }
                // The WHERE key is the model's rowId; a model loaded by getAll carries the rowId
                // set there, so it can be updated in place.
                statement.bindLong(20, entity.getRowId());
            }
        };
        // Fixed statement with no parameters, so one compiled instance can be shared across calls.
        this.deleteAllStatement = new SharedSQLiteStatement(_database) {
            @Override
            public String createQuery() {
                return "DELETE FROM table_calllogmodel";
            }
        };
    }

    /**
     * Inserts the whole list in one transaction. If any element hits a conflict, OR ABORT throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back the rows already written:
     * with three models where the second fails, none remain. An empty list commits an empty
     * transaction.
     */
    @Override
    public void insertAll(final List<CallLogModel> callLogModels) {
        // Room's guard, which throws if this blocking call is made inside a suspending coroutine
        // transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(callLogModels);
            database.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure alike, and commits only when setTransactionSuccessful
            // was reached.
            database.endTransaction();
        }
    }

    /**
     * Returns the number of rows changed, which is 0 when no row matches the model's rowId, so
     * callers can detect a missing row.
     */
    @Override
    public int update(final CallLogModel callLogModel) {
        int _total = 0;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle binds the model, runs the UPDATE and returns how many rows it affected.
            _total +=updateAdapter.handle(callLogModel);
            database.setTransactionSuccessful();
            // Returning inside try still runs finally, so the transaction is ended and committed
            // before the count reaches the caller.
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released only after endTransaction,
        // so the shared instance is handed back even if the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // Removes every row; the affected count is discarded.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public List<CallLogModel> getAll() {
        // Loads every row with no ORDER BY, so the list comes back in whatever order SQLite
        // returns; an empty table yields an empty list.
        final String _sql = "SELECT * FROM table_calllogmodel";
        // 0 bind arguments, since the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // The cursor is not copied, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
            // throws if the table lacks any of these columns.
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCallName = CursorUtil.getColumnIndexOrThrow(_cursor, "callName");
            final int _cursorIndexOfCallNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "callNumber");
            final int _cursorIndexOfCallStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "callStartTime");
            final int _cursorIndexOfCallEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "callEndTime");
            final int _cursorIndexOfCallDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "callDuration");
            final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
            final int _cursorIndexOfCallDate = CursorUtil.getColumnIndexOrThrow(_cursor, "callDate");
            final int _cursorIndexOfNameBackGround = CursorUtil.getColumnIndexOrThrow(_cursor, "nameBackGround");
            final int _cursorIndexOfDrawbleBackGround = CursorUtil.getColumnIndexOrThrow(_cursor, "drawbleBackGround");
            final int _cursorIndexOfImageImport = CursorUtil.getColumnIndexOrThrow(_cursor, "imageImport");
            final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
            final int _cursorIndexOfContentColorString = CursorUtil.getColumnIndexOrThrow(_cursor, "contentColorString");
            final int _cursorIndexOfTitleColorString = CursorUtil.getColumnIndexOrThrow(_cursor, "titleColorString");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "contentColor");
            final int _cursorIndexOfCallAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "callAddress");
            final int _cursorIndexOfCallInfoModels = CursorUtil.getColumnIndexOrThrow(_cursor, "callInfoModels");
            // Sized to the row count, so the list does not grow while it fills.
            final List<CallLogModel> _result = new ArrayList<CallLogModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CallLogModel _item;
                final String _tmpCallName;
                if (_cursor.isNull(_cursorIndexOfCallName)) {
                    _tmpCallName = null;
                } else {
                    _tmpCallName = _cursor.getString(_cursorIndexOfCallName);
                }
                final String _tmpCallNumber;
                if (_cursor.isNull(_cursorIndexOfCallNumber)) {
                    _tmpCallNumber = null;
                } else {
                    _tmpCallNumber = _cursor.getString(_cursorIndexOfCallNumber);
                }
                final String _tmpCallStartTime;
                if (_cursor.isNull(_cursorIndexOfCallStartTime)) {
                    _tmpCallStartTime = null;
                } else {
                    _tmpCallStartTime = _cursor.getString(_cursorIndexOfCallStartTime);
                }
                final String _tmpCallDuration;
                if (_cursor.isNull(_cursorIndexOfCallDuration)) {
                    _tmpCallDuration = null;
                } else {
                    _tmpCallDuration = _cursor.getString(_cursorIndexOfCallDuration);
                }
                final String _tmpCallType;
                if (_cursor.isNull(_cursorIndexOfCallType)) {
                    _tmpCallType = null;
                } else {
                    _tmpCallType = _cursor.getString(_cursorIndexOfCallType);
                }
                final String _tmpCallDate;
                if (_cursor.isNull(_cursorIndexOfCallDate)) {
                    _tmpCallDate = null;
                } else {
                    _tmpCallDate = _cursor.getString(_cursorIndexOfCallDate);
                }
                final ArrayList<CallInfoModel> _tmpCallInfoModels;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfCallInfoModels)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfCallInfoModels);
                }
                // The text is passed to the converter even when the column is NULL, which leaves
                // null handling to CallLogConverter.
                _tmpCallInfoModels = CallLogConverter.toCallInfoModels(_tmp);
                // The constructor takes only seven of the fields and the rest are applied through
                // setters below, so a new column needs both a read here and a matching setter
                // call.
                _item = new CallLogModel(_tmpCallName, _tmpCallNumber, _tmpCallStartTime, _tmpCallDuration, _tmpCallType, _tmpCallDate, _tmpCallInfoModels);
                final int _tmpRowId;
                // Primitive columns such as rowId, drawbleBackGround, color and contentColor are
                // read with getInt and no isNull check, matching the primitive bindings in the
                // adapters.
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                _item.setRowId(_tmpRowId);
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpCallEndTime;
                if (_cursor.isNull(_cursorIndexOfCallEndTime)) {
                    _tmpCallEndTime = null;
                } else {
                    _tmpCallEndTime = _cursor.getString(_cursorIndexOfCallEndTime);
                }
                _item.setCallEndTime(_tmpCallEndTime);
                final String _tmpNameBackGround;
                if (_cursor.isNull(_cursorIndexOfNameBackGround)) {
                    _tmpNameBackGround = null;
                } else {
                    _tmpNameBackGround = _cursor.getString(_cursorIndexOfNameBackGround);
                }
                _item.setNameBackGround(_tmpNameBackGround);
                final int _tmpDrawbleBackGround;
                _tmpDrawbleBackGround = _cursor.getInt(_cursorIndexOfDrawbleBackGround);
                _item.setDrawbleBackGround(_tmpDrawbleBackGround);
                final byte[] _tmpImageImport;
                if (_cursor.isNull(_cursorIndexOfImageImport)) {
                    _tmpImageImport = null;
                } else {
                    _tmpImageImport = _cursor.getBlob(_cursorIndexOfImageImport);
                }
                _item.setImageImport(_tmpImageImport);
                final String _tmpFont;
                if (_cursor.isNull(_cursorIndexOfFont)) {
                    _tmpFont = null;
                } else {
                    _tmpFont = _cursor.getString(_cursorIndexOfFont);
                }
                _item.setFont(_tmpFont);
                final String _tmpContentColorString;
                if (_cursor.isNull(_cursorIndexOfContentColorString)) {
                    _tmpContentColorString = null;
                } else {
                    _tmpContentColorString = _cursor.getString(_cursorIndexOfContentColorString);
                }
                _item.setContentColorString(_tmpContentColorString);
                final String _tmpTitleColorString;
                if (_cursor.isNull(_cursorIndexOfTitleColorString)) {
                    _tmpTitleColorString = null;
                } else {
                    _tmpTitleColorString = _cursor.getString(_cursorIndexOfTitleColorString);
                }
                _item.setTitleColorString(_tmpTitleColorString);
                final int _tmpColor;
                _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                _item.setColor(_tmpColor);
                final int _tmpContentColor;
                _tmpContentColor = _cursor.getInt(_cursorIndexOfContentColor);
                _item.setContentColor(_tmpContentColor);
                final String _tmpCallAddress;
                if (_cursor.isNull(_cursorIndexOfCallAddress)) {
                    _tmpCallAddress = null;
                } else {
                    _tmpCallAddress = _cursor.getString(_cursorIndexOfCallAddress);
                }
                _item.setCallAddress(_tmpCallAddress);
                _result.add(_item);
            }
            // In the finally block, the cursor and the query are released whether or not mapping
            // succeeds.
            return _result;
        } finally {
            // Closing the cursor before releasing the query lets the pooled RoomSQLiteQuery be
            // reused.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list: no converter instances have to be supplied, because CallLogConverter
     * is called through static methods here.
     */
    public static List<Class<?>> getRequiredConverters() {
        return java.util.Collections.emptyList();
    }

}
