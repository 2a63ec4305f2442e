package app.drive;

/**
 * A file kept on Drive: its id, its name ("call..." or "sms..." tells the kind of backup) and when
 * it was last modified.
 */
public class DriveFileInfo {

    /** Milliseconds since the epoch. */
    public static class DateTime {
        private final long value;

        public DateTime(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }
    }

    private final String id;
    private final String name;
    private final DateTime modifiedTime;

    public DriveFileInfo(String id, String name, long modifiedTime) {
        this.id = id;
        this.name = name;
        this.modifiedTime = new DateTime(modifiedTime);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public DateTime getModifiedTime() {
        return modifiedTime;
    }
}
