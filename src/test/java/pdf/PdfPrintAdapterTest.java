package pdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PdfPrintAdapterTest {

    @Test
    public void reportsTheJobNameAndWritesTheFileUnchanged() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File pdf = new File(dir, "in.pdf");
        byte[] bytes = "%PDF-1.4 some bytes\n%%EOF".getBytes("ISO-8859-1");
        Files.write(pdf.toPath(), bytes);
        File target = new File(dir, "out.pdf");
        PdfPrintAdapter adapter = new PdfPrintAdapter("Chat with Ann", pdf.getAbsolutePath());

        PrintDocumentInfo[] info = new PrintDocumentInfo[1];
        adapter.onLayout(null, null, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo documentInfo, boolean changed) {
                info[0] = documentInfo;
            }
        }, null);
        assertEquals("Chat with Ann", info[0].getName());

        boolean[] finished = new boolean[1];
        // the adapter's stream closes the descriptor when the copy is done
        ParcelFileDescriptor destination = ParcelFileDescriptor.open(target,
                ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE);
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, destination, null,
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        finished[0] = true;
                    }
                });
        assertTrue(finished[0]);
        assertArrayEquals(bytes, Files.readAllBytes(target.toPath()));
    }
}
