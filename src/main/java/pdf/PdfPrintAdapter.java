/*
 * Prints a finished PDF file by passing it through: layout reports a document under the job name
 * with no page count, and write copies the file's bytes to the descriptor the framework supplies.
 */
package pdf;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands an already written PDF file to the print framework: the document is reported under the
 * job name, and its bytes are copied unchanged to the destination the framework gives.
 */
public class PdfPrintAdapter extends PrintDocumentAdapter {

    private final String jobName;
    private final String pdfPath;

    public PdfPrintAdapter(String jobName, String pdfPath) {
        this.jobName = jobName;
        this.pdfPath = pdfPath;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback,
                         Bundle extras) {
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(jobName)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build();
        // true marks the content as changed, so the framework asks for a fresh write after this
        // layout.
        callback.onLayoutFinished(info, true);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal, WriteResultCallback callback) {
        // try-with-resources closes both streams on success and on error alike.
        try (InputStream in = new FileInputStream(pdfPath);
             OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
            byte[] buffer = new byte[8192];
            int read;
            // The requested pages are not looked at: the whole file is copied in 8192-byte chunks
            // until read returns -1 at end of file.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            // ALL_PAGES reports that the output holds the entire document.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            // A missing or unreadable file ends here, and the job fails with the exception's
            // message.
            callback.onWriteFailed(e.getMessage());
        }
    }
}
