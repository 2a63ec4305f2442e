package export;

/**
 * Export callback of the call screen; the same onExport(isPdf) that ExportDialog calls.
 */
public interface ExportCallback {
    void onExport(boolean isPdf);
}
