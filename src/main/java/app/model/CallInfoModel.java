package app.model;

/**
 * One call of a call-log folder, as MainActivity reads it from the call log. Kept as JSON inside
 * table_calllogmodel.callInfoModels (CallLogConverter) and in the call-log backup file.
 */
public class CallInfoModel {
    public String lastModified;
    public String duration;
    public String date;
    public String type;
    public String number;
    public String name;
    /**
     * Selection on the detail screen only; transient, so it is neither stored nor backed up.
     */
    public transient boolean selected;

    public CallInfoModel(String lastModified, String duration, String date, String type, String number, String name) {
        this.lastModified = lastModified;
        this.duration = duration;
        this.date = date;
        this.type = type;
        this.number = number;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getDuration() {
        return duration;
    }

    public String getDate() {
        return date;
    }

    /**
     * The CallLog.Calls.TYPE value as text ("1", "2", "3", ...).
     */
    public String getType() {
        return type;
    }

    // A card shows the name (else the number) as its title, the number under it and the duration
    // beside them.
    public String getTitle() {
        return name == null ? number : name;
    }

    public String getSubtitle() {
        return number;
    }

    public String getDetail() {
        return duration;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
