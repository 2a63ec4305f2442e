/*
 * Checks that PdfExporter renders message threads and call lists as PDF bytes that a separate PDF
 * reader can parse again. Each test writes to an in-memory stream, then checks the page size and
 * finds every item's text and timestamp in the extracted text, so the assertions don't depend on
 * layout. The timestamps are formatted here with the same pattern the exporter's text has to
 * match. Font loading is compared against a font built directly from the bundled regular asset.
 */
package app.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.elmeria.smsprint.PageMultiDexApplication;
import com.itextpdf.io.font.PdfEncodings;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.CallInfoModel;
import app.model.CallLogModel;
import app.model.ChatMessage;
import app.model.SmsModel;

@RunWith(RobolectricTestRunner.class)
public class PdfExporterTest {

    @Before
    public void setUp() {
        // The exporter is called with no context, so the static application context is set before
        // every test.
        PageMultiDexApplication.appContext = RuntimeEnvironment.getApplication();
    }

    /**
     * Formats epoch milliseconds in the default time zone; contains() matches only when the
     * exporter prints the same pattern in the same zone.
     */
    private static String formatted(String millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Timestamp(Long.parseLong(millis)));
    }

    private static String text(PdfReader reader) throws Exception {
        StringBuilder text = new StringBuilder();
        // PDF pages are numbered from 1, so the loop runs from 1 through the page count inclusive,
        // adding a newline after each page.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(new PdfTextExtractor(reader).getTextFromPage(page)).append('\n');
        }
        return text.toString();
    }

    @Test
    public void writeMessagesWritesEveryMessageOnA4WithTheTitleWhereTheSideChanges() throws Exception {
        List<ChatMessage> messages = Arrays.asList(
                new ChatMessage("1", "Are you coming tonight?", "1700000000000", "+15550001"),
                new ChatMessage("2", "Yes, at eight", "1700000100000", "+15550001"),
                new ChatMessage("1", "See you then", "1700000200000", "+15550001"));
        SmsModel sms = new SmsModel("Ann Lee", "1700000000000", messages);
        sms.nameBackGround = "white";
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        PdfExporter.writeMessages(messages, sms, out);

        PdfReader reader = new PdfReader(out.toByteArray());
        Rectangle page = reader.getPageSize(1);
        // 595 by 842 points, within 1 point, is A4.
        assertEquals(595, page.getWidth(), 1);
        assertEquals(842, page.getHeight(), 1);
        String text = text(reader);
        for (ChatMessage message : messages) {
            // The full extracted text is passed as the failure message, so a miss shows what was
            // actually rendered.
            assertTrue(text, text.contains(message.getText()));
            assertTrue(text, text.contains(formatted(message.getDate())));
        }
        // received, sent, received: three changes of side, three titles
        assertEquals(text, 3, text.split("Ann Lee", -1).length - 1);
    }

    @Test
    public void writeCardsWritesEveryCallOnA5() throws Exception {
        ArrayList<CallInfoModel> calls = new ArrayList<>(Arrays.asList(
                new CallInfoModel("0", "65", "1700000000000", "1", "+15550001", "Ann Lee"),
                new CallInfoModel("0", "0", "1700000300000", "3", "+15550002", "Ann Lee"),
                new CallInfoModel("0", "120", "1700000600000", "2", "+15550003", "Ann Lee")));
        CallLogModel folder = new CallLogModel("Ann Lee", "+15550001", "0", "65", "1", "1700000000000", calls);
        folder.setNameBackGround("white");
        folder.setTitleColorName("color_970009");
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        PdfExporter.writeCards(calls, folder, out);

        PdfReader reader = new PdfReader(out.toByteArray());
        Rectangle page = reader.getPageSize(1);
        // 420 by 595 points is A5.
        assertEquals(420, page.getWidth(), 1);
        assertEquals(595, page.getHeight(), 1);
        String text = text(reader);
        for (CallInfoModel call : calls) {
            assertTrue(text, text.contains(call.getNumber()));
            assertTrue(text, text.contains(formatted(call.getDate())));
        }
    }

    @Test
    public void loadFontFallsBackToRobotoRegularForAnUnknownKey() throws Exception {
        // The reference PostScript name comes from the bundled regular asset, loaded with forced
        // embedding.
        String regular = PdfFontFactory.createFont("assets/roboto_regular.ttf", PdfEncodings.IDENTITY_H,
                PdfFontFactory.EmbeddingStrategy.FORCE_EMBEDDED).getBaseFont().getPostscriptFontName();

        // An unknown key gives the regular font; "roboto bold" has to differ, which shows that not
        // every key falls back.
        assertEquals(regular, PdfExporter.loadFont("comic sans").getBaseFont().getPostscriptFontName());
        assertNotEquals(regular, PdfExporter.loadFont("roboto bold").getBaseFont().getPostscriptFontName());
    }
}
