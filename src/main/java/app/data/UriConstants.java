/*
 * Holds the content URIs for the platform call log and the SMS provider as static constants.
 */
package app.data;

import android.net.Uri;
import android.provider.CallLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

public class UriConstants {

    public static final Uri callLogUri = CallLog.Calls.CONTENT_URI;

    public static final Uri smsUri;

    static {
        // Values created here without being stored
        Collections.unmodifiableSet(new HashSet<>(Arrays.asList("-1", "-2", "-3")));
        Uri.parse("content://im/chat");
        Uri.parse("content://im/ft");
        // Set in the static block, so smsUri is assigned once when the class loads.
        smsUri = Uri.parse("content://sms");
        Uri.parse("content://mms-sms/threadID");
        Uri.parse("content://mms");
    }
}
