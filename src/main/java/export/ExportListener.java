package export;

/**
 * Host of the export dialog: told which format the user chose.
 */
public interface ExportListener {
    void onExport(boolean isPdf);
}
