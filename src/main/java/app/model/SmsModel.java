package app.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * An SMS thread as MainActivity groups it, with the font, colours and background chosen for it.
 * Row of table_smsmodel; SmsModelDao reads and writes the public fields directly.
 */
@Entity(tableName = "table_smsmodel")
public class SmsModel {
    @PrimaryKey(autoGenerate = true)
    public int rowID;
    public String nameBackGround;
    public int drawbleBackGround;
    public byte[] imageImport;
    public String font;
    public int color;
    public String titleColorString;
    public String contentColorString;
    public String dateSent;
    public int contentColor;
    public String id;
    public String threadId;
    public String smsDate;
    public String smsTime;
    public String smsName;
    public String smsAddress;
    public String smsType;
    public String smsContent;
    public String appName;
    public String strBody;
    public List<ChatMessage> messageChatModelList;

    public SmsModel(String smsName, String dateSent, List<ChatMessage> messageChatModelList) {
        this.smsName = smsName;
        this.dateSent = dateSent;
        this.messageChatModelList = messageChatModelList;
    }

    /**
     * The contact name, or the address when no contact matched.
     */
    public String getName() {
        return smsName;
    }

    public String getTitle() {
        return smsName;
    }

    /**
     * The date of the thread's first row read, epoch milliseconds as text.
     */
    public String getDate() {
        return dateSent;
    }

    public List<ChatMessage> getMessages() {
        return messageChatModelList;
    }

    public String getFontName() {
        return font;
    }

    public void setFontName(String fontName) {
        this.font = fontName;
    }

    /**
     * The title colour as a colour resource id (FontActivity); its key is getTitleColorName().
     */
    public int getTitleColor() {
        return color;
    }

    public void setTitleColor(int titleColor) {
        this.color = titleColor;
    }

    public String getTitleColorName() {
        return titleColorString;
    }

    public void setTitleColorName(String titleColorName) {
        this.titleColorString = titleColorName;
    }

    public int getContentColor() {
        return contentColor;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }

    public String getContentColorName() {
        return contentColorString;
    }

    public void setContentColorName(String contentColorName) {
        this.contentColorString = contentColorName;
    }

    /**
     * The key ("color_RRGGBB") of the colour that names and times are drawn in: the title colour.
     */
    public String getTextColor() {
        return titleColorString;
    }

    /**
     * The key of the colour that message texts are drawn in: the content colour.
     */
    public String getMessageColor() {
        return contentColorString;
    }

    public byte[] getBackgroundImage() {
        return imageImport;
    }

    public String getBackgroundName() {
        return nameBackGround;
    }

    public String getBackgroundColor() {
        return nameBackGround;
    }

    public int getBackgroundResId() {
        return drawbleBackGround;
    }
}
