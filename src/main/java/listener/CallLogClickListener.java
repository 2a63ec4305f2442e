/*
 * Lets a list tell its host which call-log entry was tapped, and where.
 */
package listener;

import app.model.CallLogModel;

public interface CallLogClickListener {
    void onClickCallLog(CallLogModel callLogModel, int pos);
}
