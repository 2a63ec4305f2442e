/*
 * Holds process-wide state in public static fields: lists of calls, selected messages, SMS threads
 * and call logs, a status text that data binding can observe, and the thread, call log, font and
 * colors picked last. Any class can read or replace them, and the values last until the process
 * ends.
 */
package app.data;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model.CallInfoModel;
import app.model.CallLogModel;
import app.model.ChatMessage;
import model.ListItem;
import app.model.SmsModel;
import model.TextColorItem;

public class AppState {
    static {
        // Objects created without being stored
        new ObservableBoolean(false);
        new ArrayList<>();
        new HashMap<>();
    }

    public static List<CallInfoModel> items = new ArrayList<>();

    public static List<CallInfoModel> selectedCalls = new ArrayList<>();

    public static List<ChatMessage> selectedMessages = new ArrayList<>();

    public static List<SmsModel> smsThreads = new ArrayList<>();

    public static List<CallLogModel> callLogs = new ArrayList<>();

    /**
     * An ObservableField, so views bound to it update when set() is called.
     */
    public static ObservableField<String> statusText = new ObservableField<>("");

    /**
     * 0 until code stores an update time.
     */
    public static long lastUpdateTime = 0;

    /**
     * The selected fields below are null until something is picked.
     */
    public static ListItem selectedFont;

    public static SmsModel selectedSmsThread;

    public static CallLogModel selectedCallLog;

    public static TextColorItem selectedTitleColor;

    public static TextColorItem selectedContentColor;
}
