/*
 * Lets a list tell its host which message was tapped, and where.
 */
package listener;

import app.model.SmsModel;

public interface SmsClickListener {
    void onSmsClick(SmsModel smsModel, int pos);
}
