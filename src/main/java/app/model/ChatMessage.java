package app.model;

/**
 * One SMS of a thread, as MainActivity reads it from content://sms. Kept as JSON inside
 * table_smsmodel.messageChatModelList (CallLogConverter) and in the SMS backup file.
 */
public class ChatMessage {
    /**
     * The Telephony.Sms TYPE value: 1 received, 2 sent.
     */
    public int type;
    public String body;
    public String date;
    public String address;
    /**
     * Selection on the detail screen only; transient, so it is neither stored nor backed up.
     */
    public transient boolean selected;

    public ChatMessage(String type, String body, String date, String address) {
        this.type = Integer.parseInt(type);
        this.body = body;
        this.date = date;
        this.address = address;
    }

    public int getType() {
        return type;
    }

    public String getBody() {
        return body;
    }

    public String getText() {
        return body;
    }

    public String getMessage() {
        return body;
    }

    public String getDate() {
        return date;
    }

    public String getAddress() {
        return address;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
