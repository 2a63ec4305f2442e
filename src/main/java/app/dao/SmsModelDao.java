/*
 * Data access for SmsModel rows, built from three statement holders created once in the
 * constructor plus a raw SELECT in getAll. Each write first checks it is not inside a suspending
 * transaction, then begins, runs one holder and marks success, ending in a finally so a failure
 * part way rolls back. The chat message list has no column type of its own: CallLogConverter turns
 * it into one string when binding and back into a list when reading. The bind index of each value
 * must match its position in the column list of the SQL text, or values land in the wrong columns.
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

import app.model.ChatMessage;
import app.model.SmsModel;
import app.pdf.CallLogConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data access for table_smsmodel, in the form Room generates for SmsDao: every write runs in
 * its own transaction, and every read maps all twenty-one columns back into SmsModel.
 */
public final class SmsModelDao implements SmsDao {
    /**
     * Shared by the three holders and by getAll; every transaction and query below runs on it.
     */
    public final RoomDatabase database;

    /**
     * Inserts with OR REPLACE, so a row with the same rowID is replaced.
     */
    public final EntityInsertionAdapter<SmsModel> insertAdapter;

    /**
     * Rewrites every column of the row whose rowID matches the entity's rowID.
     */
    public final EntityDeletionOrUpdateAdapter<SmsModel> updateAdapter;

    /**
     * Holds one compiled DELETE statement, which deleteAll acquires and releases around each use.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Only builds the holders and fixes their SQL text; nothing runs against the database here.
     */
    public SmsModelDao(RoomDatabase _database) {
        this.database = _database;
        this.insertAdapter = new EntityInsertionAdapter<SmsModel>(_database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL instead of a rowID of 0, which lets SQLite assign the
                // key when rowID is the table's integer primary key. Any other rowID is written as
                // given and, with OR REPLACE, takes the place of an existing row with that key.
                // The twenty-one placeholders follow the column list in order.
                return "INSERT OR REPLACE INTO `table_smsmodel` (`rowID`,`nameBackGround`,`drawbleBackGround`,`imageImport`,`font`,`color`,`titleColorString`,`contentColorString`,`dateSent`,`contentColor`,`id`,`threadId`,`smsDate`,`smsTime`,`smsName`,`smsAddress`,`smsType`,`smsContent`,`appName`,`strBody`,`messageChatModelList`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SmsModel entity) {
                // An entity whose rowID is 0 gets a NULL key through the nullif in the SQL.
                // Nothing here writes the new key back, so the field still reads 0 in memory after
                // the insert.
                statement.bindLong(1, entity.rowID);
                if (entity.nameBackGround == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.nameBackGround);
                }
                statement.bindLong(3, entity.drawbleBackGround);
                if (entity.imageImport == null) {
                    statement.bindNull(4);
                } else {
                    // imageImport is a byte array and is stored as a BLOB; every other nullable
                    // field bound here is a string.
                    statement.bindBlob(4, entity.imageImport);
                }
                if (entity.font == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.font);
                }
                statement.bindLong(6, entity.color);
                if (entity.titleColorString == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.titleColorString);
                }
                if (entity.contentColorString == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.contentColorString);
                }
                if (entity.dateSent == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.dateSent);
                }
                statement.bindLong(10, entity.contentColor);
                if (entity.id == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.id);
                }
                if (entity.threadId == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.threadId);
                }
                if (entity.smsDate == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.smsDate);
                }
                if (entity.smsTime == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.smsTime);
                }
                if (entity.smsName == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.smsName);
                }
                if (entity.smsAddress == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.smsAddress);
                }
                if (entity.smsType == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.smsType);
                }
                if (entity.smsContent == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.smsContent);
                }
                if (entity.appName == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.appName);
                }
                if (entity.strBody == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.strBody);
                }
                // The list becomes one string through CallLogConverter. When the converter returns
                // null, the column gets NULL, and getAll later passes that NULL back to
                // toChatMessages.
                final String _tmp = CallLogConverter.fromChatMessages(entity.messageChatModelList);
                if (_tmp == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, _tmp);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SmsModel>(_database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure undo this statement and raise an error.
                // rowID appears both in SET and in WHERE, bound to the same value, so the key
                // itself never changes.
                return "UPDATE OR ABORT `table_smsmodel` SET `rowID` = ?,`nameBackGround` = ?,`drawbleBackGround` = ?,`imageImport` = ?,`font` = ?,`color` = ?,`titleColorString` = ?,`contentColorString` = ?,`dateSent` = ?,`contentColor` = ?,`id` = ?,`threadId` = ?,`smsDate` = ?,`smsTime` = ?,`smsName` = ?,`smsAddress` = ?,`smsType` = ?,`smsContent` = ?,`appName` = ?,`strBody` = ?,`messageChatModelList` = ? WHERE `rowID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SmsModel entity) {
                statement.bindLong(1, entity.rowID);
                if (entity.nameBackGround == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.nameBackGround);
                }
                statement.bindLong(3, entity.drawbleBackGround);
                if (entity.imageImport == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindBlob(4, entity.imageImport);
                }
                if (entity.font == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.font);
                }
                statement.bindLong(6, entity.color);
                if (entity.titleColorString == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.titleColorString);
                }
                if (entity.contentColorString == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.contentColorString);
                }
                if (entity.dateSent == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.dateSent);
                }
                statement.bindLong(10, entity.contentColor);
                if (entity.id == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.id);
                }
                if (entity.threadId == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.threadId);
                }
                if (entity.smsDate == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.smsDate);
                }
                if (entity.smsTime == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.smsTime);
                }
                if (entity.smsName == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.smsName);
                }
                if (entity.smsAddress == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.smsAddress);
                }
                if (entity.smsType == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.smsType);
                }
                if (entity.smsContent == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.smsContent);
                }
                if (entity.appName == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.appName);
                }
                if (entity.strBody == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, entity.strBody);
                }
                final String _tmp = CallLogConverter.fromChatMessages(entity.messageChatModelList);
                if (_tmp == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, _tmp);
                }
                // Same value as index 1. For an entity with rowID 5 the statement runs SET rowID =
                // 5, ... WHERE rowID = 5. If no row has key 5, nothing changes and no error is
                // raised.
                statement.bindLong(22, entity.rowID);
            }
        };
        // Takes no arguments, so every deleteAll call can reuse this one statement.
        this.deleteAllStatement = new SharedSQLiteStatement(_database) {
            @Override
            public String createQuery() {
                return "DELETE FROM table_smsmodel";
            }
        };
    }

    /**
     * Stores the whole list in one transaction.
     */
    @Override
    public void insertAll(final List<SmsModel> smsModels) {
        // Fails fast when this blocking call is made from inside a suspending Room transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // One prepared statement is bound and run for each element, in list order. With OR
            // REPLACE, two elements sharing a nonzero rowID leave the later one in the row.
            insertAdapter.insert(smsModels);
            // Reached only when insert returned normally. If any element throws, endTransaction
            // rolls back; for example, with three models where the second fails, none is stored.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(final SmsModel smsModel) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle binds and runs the UPDATE for this one entity inside the transaction opened
            // above.
            updateAdapter.handle(smsModel);
            database.setTransactionSuccessful();
        } finally {
            // Commits if setTransactionSuccessful ran and otherwise rolls back, for example when
            // OR ABORT hits a constraint.
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction begins and released in the finally after it ends, so the
        // shared statement goes back to its holder even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // Removes every row; on an empty table it simply changes nothing.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Reads every row of table_smsmodel and rebuilds one SmsModel per row.
     */
    @Override
    public List<SmsModel> getAll() {
        final String _sql = "SELECT * FROM table_smsmodel";
        // A pooled query object with no bind arguments; it is released in the finally once the
        // cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // false asks for the live cursor instead of a copy, and null gives no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws here instead of letting a row be read from the wrong place.
            final int _cursorIndexOfRowID = CursorUtil.getColumnIndexOrThrow(_cursor, "rowID");
            final int _cursorIndexOfNameBackGround = CursorUtil.getColumnIndexOrThrow(_cursor, "nameBackGround");
            final int _cursorIndexOfDrawbleBackGround = CursorUtil.getColumnIndexOrThrow(_cursor, "drawbleBackGround");
            final int _cursorIndexOfImageImport = CursorUtil.getColumnIndexOrThrow(_cursor, "imageImport");
            final int _cursorIndexOfFont = CursorUtil.getColumnIndexOrThrow(_cursor, "font");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfTitleColorString = CursorUtil.getColumnIndexOrThrow(_cursor, "titleColorString");
            final int _cursorIndexOfContentColorString = CursorUtil.getColumnIndexOrThrow(_cursor, "contentColorString");
            final int _cursorIndexOfDateSent = CursorUtil.getColumnIndexOrThrow(_cursor, "dateSent");
            final int _cursorIndexOfContentColor = CursorUtil.getColumnIndexOrThrow(_cursor, "contentColor");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadId");
            final int _cursorIndexOfSmsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "smsDate");
            final int _cursorIndexOfSmsTime = CursorUtil.getColumnIndexOrThrow(_cursor, "smsTime");
            final int _cursorIndexOfSmsName = CursorUtil.getColumnIndexOrThrow(_cursor, "smsName");
            final int _cursorIndexOfSmsAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "smsAddress");
            final int _cursorIndexOfSmsType = CursorUtil.getColumnIndexOrThrow(_cursor, "smsType");
            final int _cursorIndexOfSmsContent = CursorUtil.getColumnIndexOrThrow(_cursor, "smsContent");
            final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            final int _cursorIndexOfStrBody = CursorUtil.getColumnIndexOrThrow(_cursor, "strBody");
            final int _cursorIndexOfMessageChatModelList = CursorUtil.getColumnIndexOrThrow(_cursor, "messageChatModelList");
            // Sized to the row count so the list need not grow; an empty table yields an empty
            // list, not null.
            final List<SmsModel> _result = new ArrayList<SmsModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SmsModel _item;
                // smsName, dateSent and the chat list are read first because SmsModel's
                // constructor takes them; the other columns are set on the fields afterwards.
                final String _tmpSmsName;
                if (_cursor.isNull(_cursorIndexOfSmsName)) {
                    _tmpSmsName = null;
                } else {
                    _tmpSmsName = _cursor.getString(_cursorIndexOfSmsName);
                }
                final String _tmpDateSent;
                if (_cursor.isNull(_cursorIndexOfDateSent)) {
                    _tmpDateSent = null;
                } else {
                    _tmpDateSent = _cursor.getString(_cursorIndexOfDateSent);
                }
                final List<ChatMessage> _tmpMessageChatModelList;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfMessageChatModelList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfMessageChatModelList);
                }
                // Also called with null when the column holds NULL, so in that case the item gets
                // whatever toChatMessages returns for null.
                _tmpMessageChatModelList = CallLogConverter.toChatMessages(_tmp);
                _item = new SmsModel(_tmpSmsName, _tmpDateSent, _tmpMessageChatModelList);
                // rowID, drawbleBackGround, color and contentColor are read with getInt and no
                // null check, so a NULL in one of these columns reads as 0.
                _item.rowID = _cursor.getInt(_cursorIndexOfRowID);
                if (_cursor.isNull(_cursorIndexOfNameBackGround)) {
                    _item.nameBackGround = null;
                } else {
                    _item.nameBackGround = _cursor.getString(_cursorIndexOfNameBackGround);
                }
                _item.drawbleBackGround = _cursor.getInt(_cursorIndexOfDrawbleBackGround);
                if (_cursor.isNull(_cursorIndexOfImageImport)) {
                    _item.imageImport = null;
                } else {
                    // The BLOB comes back as the byte array that bind stored.
                    _item.imageImport = _cursor.getBlob(_cursorIndexOfImageImport);
                }
                if (_cursor.isNull(_cursorIndexOfFont)) {
                    _item.font = null;
                } else {
                    _item.font = _cursor.getString(_cursorIndexOfFont);
                }
                _item.color = _cursor.getInt(_cursorIndexOfColor);
                if (_cursor.isNull(_cursorIndexOfTitleColorString)) {
                    _item.titleColorString = null;
                } else {
                    _item.titleColorString = _cursor.getString(_cursorIndexOfTitleColorString);
                }
                if (_cursor.isNull(_cursorIndexOfContentColorString)) {
                    _item.contentColorString = null;
                } else {
                    _item.contentColorString = _cursor.getString(_cursorIndexOfContentColorString);
                }
                _item.contentColor = _cursor.getInt(_cursorIndexOfContentColor);
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _item.id = null;
                } else {
                    _item.id = _cursor.getString(_cursorIndexOfId);
                }
                if (_cursor.isNull(_cursorIndexOfThreadId)) {
                    _item.threadId = null;
                } else {
                    _item.threadId = _cursor.getString(_cursorIndexOfThreadId);
                }
                if (_cursor.isNull(_cursorIndexOfSmsDate)) {
                    _item.smsDate = null;
                } else {
                    _item.smsDate = _cursor.getString(_cursorIndexOfSmsDate);
                }
                if (_cursor.isNull(_cursorIndexOfSmsTime)) {
                    _item.smsTime = null;
                } else {
                    _item.smsTime = _cursor.getString(_cursorIndexOfSmsTime);
                }
                if (_cursor.isNull(_cursorIndexOfSmsAddress)) {
                    _item.smsAddress = null;
                } else {
                    _item.smsAddress = _cursor.getString(_cursorIndexOfSmsAddress);
                }
                if (_cursor.isNull(_cursorIndexOfSmsType)) {
                    _item.smsType = null;
                } else {
                    _item.smsType = _cursor.getString(_cursorIndexOfSmsType);
                }
                if (_cursor.isNull(_cursorIndexOfSmsContent)) {
                    _item.smsContent = null;
                } else {
                    _item.smsContent = _cursor.getString(_cursorIndexOfSmsContent);
                }
                if (_cursor.isNull(_cursorIndexOfAppName)) {
                    _item.appName = null;
                } else {
                    _item.appName = _cursor.getString(_cursorIndexOfAppName);
                }
                if (_cursor.isNull(_cursorIndexOfStrBody)) {
                    _item.strBody = null;
                } else {
                    _item.strBody = _cursor.getString(_cursorIndexOfStrBody);
                }
                // Items follow cursor order; the query has no ORDER BY, so callers get no order
                // guarantee.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both steps run even when mapping a row throws: the cursor is closed first, then the
            // pooled query goes back for reuse.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list, because the chat list is converted by direct calls to
     * CallLogConverter in bind and getAll rather than through a registered converter class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return java.util.Collections.emptyList();
    }
}
