/*
 * Holds one call-log folder: a summary of one number's calls (name, number, start time, duration,
 * type, date), the calls themselves and the look chosen for the folder. Several accessor pairs
 * reach the same field under other names, so a value written through setFontName is the one
 * getFont returns. The calls list is shared the same way by getCallInfoModels, getCalls and
 * getCallLogs. Only rowId, id, callEndTime, callAddress and the styling fields have setters; the
 * constructor fixes the call summary.
 */
package app.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

/**
 * A call-log folder: the calls of one number as MainActivity groups them, with the font, colours
 * and background chosen for it. Row of table_calllogmodel (CallLogDaoImpl maps every column).
 */
@Entity(tableName = "table_calllogmodel")
public class CallLogModel {
    /**
     * With autoGenerate, a rowId of 0 is treated by Room as unset, and a new key is assigned on
     * insert; the constructor never sets rowId, so it starts at 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int rowId;
    private String id;
    private String callName;
    private String callNumber;
    private String callStartTime;
    private String callEndTime;
    private String callDuration;
    private String callType;
    private String callDate;
    /**
     * Background key; each new folder starts as "white" until setNameBackGround replaces it.
     * getBackgroundName and getBackgroundColor both return it.
     */
    private String nameBackGround = "white";
    /**
     * Background drawable resource id, also returned by getBackgroundResId; 0 until set.
     */
    private int drawbleBackGround;
    /**
     * Imported background picture as raw bytes; getImageImport, getBackgroundBytes and
     * getBackgroundImage return this same array, not a copy. Null until set.
     */
    private byte[] imageImport;
    private String font;
    private String contentColorString;
    /**
     * Title colour key that goes with the int in color; setTitleColor and setTitleColorName write
     * separately, so only callers keep the two in step.
     */
    private String titleColorString;
    /**
     * Title colour resource id, the same int that getTitleColor and setTitleColor use.
     */
    private int color;
    private int contentColor;
    private String callAddress;
    private ArrayList<CallInfoModel> callInfoModels;

    /**
     * Sets only the call summary and the list. The list is kept by reference, so later changes the
     * caller makes to it show here. id, callEndTime, callAddress and the styling keep their
     * defaults until their setters run.
     */
    public CallLogModel(String callName, String callNumber, String callStartTime, String callDuration, String callType, String callDate, ArrayList<CallInfoModel> callInfoModels) {
        this.callName = callName;
        this.callNumber = callNumber;
        this.callStartTime = callStartTime;
        this.callDuration = callDuration;
        this.callType = callType;
        this.callDate = callDate;
        this.callInfoModels = callInfoModels;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCallName() {
        return callName;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public String getCallStartTime() {
        return callStartTime;
    }

    public String getCallEndTime() {
        return callEndTime;
    }

    public void setCallEndTime(String callEndTime) {
        this.callEndTime = callEndTime;
    }

    public String getCallDuration() {
        return callDuration;
    }

    public String getCallType() {
        return callType;
    }

    public String getCallDate() {
        return callDate;
    }

    public String getNameBackGround() {
        return nameBackGround;
    }

    public void setNameBackGround(String nameBackGround) {
        this.nameBackGround = nameBackGround;
    }

    public int getDrawbleBackGround() {
        return drawbleBackGround;
    }

    public void setDrawbleBackGround(int drawbleBackGround) {
        this.drawbleBackGround = drawbleBackGround;
    }

    public byte[] getImageImport() {
        return imageImport;
    }

    public void setImageImport(byte[] imageImport) {
        this.imageImport = imageImport;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public String getContentColorString() {
        return contentColorString;
    }

    public void setContentColorString(String contentColorString) {
        this.contentColorString = contentColorString;
    }

    public String getTitleColorString() {
        return titleColorString;
    }

    public void setTitleColorString(String titleColorString) {
        this.titleColorString = titleColorString;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getContentColor() {
        return contentColor;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }

    public String getCallAddress() {
        return callAddress;
    }

    public void setCallAddress(String callAddress) {
        this.callAddress = callAddress;
    }

    public ArrayList<CallInfoModel> getCallInfoModels() {
        return callInfoModels;
    }

    // The names the screens and the PDF writer use for the same columns.

    public ArrayList<CallInfoModel> getCalls() {
        // Same list object as getCallInfoModels, so a selection made through one accessor is seen
        // through the others.
        return callInfoModels;
    }

    public ArrayList<CallInfoModel> getCallLogs() {
        return callInfoModels;
    }

    public String getDate() {
        return callDate;
    }

    /**
     * Exported files and print jobs are named after the folder, or its number when it has no name.
     */
    public String getFileName() {
        // Only null falls back to the number; a folder whose callName is "" gives an empty file
        // name.
        return callName == null ? callNumber : callName;
    }

    public String getPrintJobName() {
        return getFileName();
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

    public String getContentColorName() {
        return contentColorString;
    }

    public void setContentColorName(String contentColorName) {
        this.contentColorString = contentColorName;
    }

    /**
     * The key ("color_RRGGBB") of the colour that number, date and duration are drawn in.
     */
    public String getTextColor() {
        return contentColorString;
    }

    public byte[] getBackgroundBytes() {
        return imageImport;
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
