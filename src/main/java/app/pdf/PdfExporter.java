/*
 * Renders two kinds of PDF from app model lists into a caller-supplied OutputStream: call-log
 * entries as rounded cards on A5 pages, and chat messages as left or right bubbles on A4 pages.
 * Both export methods follow the same steps: pick a font, build a full-page background image and
 * PNG icons from Android drawables, lay every entry into one outer table, register
 * WatermarkHandler for END_PAGE, add the table and close the Document. The string keys stored in
 * the models are resolved by getBackgroundDrawable, parseColor and loadFont, and each falls back
 * to a default for an unknown key. The nested renderers draw the rounded card boxes and bubble
 * outlines that the layout code attaches with setNextRenderer.
 */
package app.pdf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.elmeria.smsprint.PageMultiDexApplication;
import com.elmeria.smsprint.R;
import com.itextpdf.io.font.PdfEncodings;
import com.itextpdf.io.image.ImageDataFactory;
import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.events.Event;
import com.itextpdf.kernel.events.IEventHandler;
import com.itextpdf.kernel.events.PdfDocumentEvent;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.layout.Canvas;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.borders.Border;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.property.HorizontalAlignment;
import com.itextpdf.layout.property.TextAlignment;
import com.itextpdf.layout.renderer.CellRenderer;
import com.itextpdf.layout.renderer.DrawContext;
import com.itextpdf.layout.renderer.IRenderer;
import com.itextpdf.layout.renderer.TableRenderer;

import app.model.CallInfoModel;
import app.model.CallLogModel;
import app.model.ChatMessage;
import app.model.SmsModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Has only static methods and nested classes and keeps no shared state, so each export call builds
 * its own writer, fonts, images and tables.
 */
public class PdfExporter {

    /**
     * Builds a one-column outer table with one rounded card cell per CallInfoModel, in list order,
     * and writes the finished PDF to out. logConfig must be non-null, and when it holds no
     * background bytes its background name must be non-null, because equals is called on it. An
     * empty list still goes through every step and adds a table with no cells.
     */
    public static void writeCards(List<CallInfoModel> cardsData,
                                  CallLogModel logConfig,
                                  OutputStream out) throws IOException {

        // The writer, PdfDocument and layout Document are chained in this order; the default page
        // size is set before the Document is created, so every page that layout opens is A5.
        PdfWriter writer = new PdfWriter(out);
        PdfDocument pdfDoc = new PdfDocument(writer);
        pdfDoc.setDefaultPageSize(PageSize.A5);
        Document document = new Document(pdfDoc);

        // Black is used for titles and details when no color key is set. The two nullable colors
        // stay null when their key is absent, and the branches below test the same getters before
        // they use them.
        DeviceRgb contentTextColor = new DeviceRgb(0, 0, 0);
        DeviceRgb highlightedTextColor = null, titleColor = null;
        if (logConfig.getTextColor() != null)
            highlightedTextColor = parseColor(logConfig.getTextColor());
        if (logConfig.getTitleColorName() != null)
            titleColor = parseColor(logConfig.getTitleColorName());
        PdfFont messageFont;
        // A font key goes through loadFont; with no key the regular Roboto asset is loaded
        // directly, which is the same font loadFont returns for an unknown key.
        if (logConfig.getFontName() != null) {
            messageFont = loadFont(logConfig.getFontName());
        } else {
            messageFont = PdfFontFactory.createFont("assets/roboto_regular.ttf",
                    PdfEncodings.IDENTITY_H, PdfFontFactory.EmbeddingStrategy.FORCE_EMBEDDED);
        }
        // Setting the font on the Document makes it the inherited default for every element added
        // later, so no paragraph below sets a font of its own.
        document.setFont(messageFont);

        Image backgroundImage;
        // Uploaded background bytes are used only when the array is non-empty. Otherwise "white"
        // picks fc_bg directly and any other name goes through getBackgroundDrawable, whose
        // default is also fc_bg. The cast requires the drawable to be a BitmapDrawable.
        if (logConfig.getBackgroundImage() == null || logConfig.getBackgroundImage().length == 0) {
            Bitmap backgroundBitmap = ((BitmapDrawable) (logConfig.getBackgroundName().equals("white") ?
                    ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.fc_bg) :
                    getBackgroundDrawable(logConfig.getBackgroundName()))).getBitmap();
            // The iText ByteArrayOutputStream can be held in a java.io.ByteArrayOutputStream
            // variable only because it is a subclass. PNG is lossless, so Android ignores the
            // quality value of 100.
            ByteArrayOutputStream backgroundStream = new com.itextpdf.io.source.ByteArrayOutputStream();
            backgroundBitmap.compress(Bitmap.CompressFormat.PNG, 100, backgroundStream);
            // ImageDataFactory.create works out the image format from the bytes themselves, so
            // uploaded JPEG or PNG data both load.
            backgroundImage = new Image(ImageDataFactory.create(backgroundStream.toByteArray()));
        } else
            backgroundImage = new Image(ImageDataFactory.create(logConfig.getBackgroundImage()));
        // scaleToFit keeps the aspect ratio inside a 900 by 900 point box, which is larger than an
        // A5 page of about 420 by 595 points. For example, a 1080 by 1920 bitmap is scaled by
        // 900/1920 = 0.46875 to about 506 by 900. The fixed position pins its lower-left corner to
        // the page origin, so any overflow falls beyond the top and right edges and is cut off.
        backgroundImage.scaleToFit(900, 900);
        backgroundImage.setFixedPosition(0, 0);

        // One arrow Image is built here and added to every card, so the drawable is decoded and
        // compressed only once per export.
        Bitmap arrowBitmap = ((BitmapDrawable) ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.black_arrow)).getBitmap();
        ByteArrayOutputStream arrowStream = new com.itextpdf.io.source.ByteArrayOutputStream();
        arrowBitmap.compress(Bitmap.CompressFormat.PNG, 100, arrowStream);
        Image arrowIcon = new Image(ImageDataFactory.create(arrowStream.toByteArray()));
        arrowIcon.scaleToFit(40, 40);

        // The three call-type icons are each decoded once and fitted into a 20 point box, and the
        // same instance is shared by all cards of that type.
        Bitmap missedCallBitmap = ((BitmapDrawable) ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.ic_missed_call)).getBitmap();
        ByteArrayOutputStream missedCallStream = new com.itextpdf.io.source.ByteArrayOutputStream();
        missedCallBitmap.compress(Bitmap.CompressFormat.PNG, 100, missedCallStream);
        Image missedCallIcon = new Image(ImageDataFactory.create(missedCallStream.toByteArray()));
        missedCallIcon.scaleToFit(20, 20);
        Bitmap incomingCallBitmap = ((BitmapDrawable) ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.ic_incoming_call)).getBitmap();
        ByteArrayOutputStream incomingCallStream = new com.itextpdf.io.source.ByteArrayOutputStream();
        incomingCallBitmap.compress(Bitmap.CompressFormat.PNG, 100, incomingCallStream);
        Image incomingCallIcon = new Image(ImageDataFactory.create(incomingCallStream.toByteArray()));
        incomingCallIcon.scaleToFit(20, 20);
        Bitmap outgoingCallBitmap = ((BitmapDrawable) ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.ic_outgoing_call)).getBitmap();
        ByteArrayOutputStream outgoingCallStream = new com.itextpdf.io.source.ByteArrayOutputStream();
        outgoingCallBitmap.compress(Bitmap.CompressFormat.PNG, 100, outgoingCallStream);
        Image outgoingCallIcon = new Image(ImageDataFactory.create(outgoingCallStream.toByteArray()));
        outgoingCallIcon.scaleToFit(20, 20);


        // Each card becomes a single cell of this one-column, full-width table, so the cards stack
        // down the page.
        Table table = new Table(1);
        table.useAllAvailableWidth();
        table.setMarginBottom(10);

        for (CallInfoModel contact : cardsData) {
            // getDate must hold epoch milliseconds as decimal text. Anything else, including null,
            // makes Long.parseLong throw NumberFormatException, and the export stops. The
            // Timestamp is formatted in the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateInString = contact.getDate();
            String strTime = sdf.format(new Timestamp(Long.parseLong(dateInString)));
            // Dates in 1970 are left blank
            if (strTime.contains("1970")) {
                strTime = "";
            }

            // Four-column grid for each card. The arrow, the detail and the type icon span two
            // rows, so the subtitle drops into the second row of column two under the title, and
            // the date cell spanning all four columns fills a third row.
            Table card = new Table(4);
            card.useAllAvailableWidth();
            card.addCell(
                    new Cell(2, 1).add(arrowIcon)
                            .setBorder(Border.NO_BORDER)
            );
            // The title color is set on the Paragraph itself, while the detail and subtitle cells
            // below set their color on the Cell, and the paragraph inside inherits it.
            if (logConfig.getTitleColorName() != null) {
                card.addCell(new Cell()
                        .add(new Paragraph(contact.getTitle()).setFontColor(titleColor))
                        .setBorder(Border.NO_BORDER));
            } else {
                card.addCell(new Cell()
                        .add(new Paragraph(contact.getTitle()).setFontColor(contentTextColor))
                        .setBorder(Border.NO_BORDER));
            }
            if (logConfig.getTextColor() != null) {
                card.addCell(new Cell(2, 1).add(new Paragraph(contact.getDetail()))
                        .setFontColor(highlightedTextColor)
                        .setBorder(Border.NO_BORDER)
                );
            } else {
                card.addCell(new Cell(2, 1).add(new Paragraph(contact.getDetail()))
                        .setFontColor(contentTextColor)
                        .setBorder(Border.NO_BORDER)
                );
            }
            // Switching on a String calls equals on it, so a null type throws. Only "1", "2" and
            // "3" add an icon cell; any other value adds nothing to this grid position.
            switch (contact.getType()) {
                case "1":
                    card.addCell(
                            new Cell(2, 1).add(incomingCallIcon)
                                    .setBorder(Border.NO_BORDER)
                    );
                    break;
                case "2":
                    card.addCell(
                            new Cell(2, 1).add(outgoingCallIcon)
                                    .setBorder(Border.NO_BORDER)
                    );
                    break;
                case "3":
                    card.addCell(
                            new Cell(2, 1).add(missedCallIcon)
                                    .setBorder(Border.NO_BORDER)
                    );
                    break;
            }
            // With a text color key, the subtitle and the date both take the highlighted color.
            // Without one, neither sets a color and both keep the inherited default.
            if (logConfig.getTextColor() != null) {
                card.addCell(new Cell().add(new Paragraph(contact.getSubtitle())).setFontColor(highlightedTextColor)
                        .setBorder(Border.NO_BORDER));
                card.addCell(new Cell(1, 4).add(
                                new Paragraph(strTime).setTextAlignment(TextAlignment.RIGHT))
                        .setFontColor(highlightedTextColor)
                        .setBorder(Border.NO_BORDER));
            } else {
                card.addCell(new Cell().add(new Paragraph(contact.getSubtitle())).setBorder(Border.NO_BORDER));
                card.addCell(new Cell(1, 4).add(new Paragraph(strTime).setTextAlignment(TextAlignment.RIGHT)).setBorder(Border.NO_BORDER));
            }

            // Wraps the card grid in a padded cell. The 10 point padding keeps the card's content
            // inside the rounded outline, which RoundedCellRenderer draws 2.5 points in from the
            // cell edge.
            Cell roundedCell = new Cell();
            roundedCell.add(card);
            roundedCell.setPadding(10f);
            roundedCell.setBorder(Border.NO_BORDER);
            // Passing true makes the renderer fill the rounded shape as well as stroke it, so
            // every card gets a filled box.
            roundedCell.setNextRenderer(new RoundedCellRenderer(roundedCell, true));

            table.addCell(roundedCell);
        }

        // Registered before the table is laid out, so each page gets the background when it
        // finishes and fires END_PAGE during layout or close.
        pdfDoc.addEventHandler(PdfDocumentEvent.END_PAGE, new WatermarkHandler(backgroundImage));

        document.add(table);

        // Closing the Document finishes the PDF, so it must come after the table is added;
        // elements added after this point are not written.
        document.close();
    }

    /**
     * Lays out each ChatMessage as one row of a three-column table: a left icon cell, a bubble in
     * the middle and a right icon cell. Every branch below adds exactly one cell to each column,
     * so each message always uses three cells; adding or dropping a cell in any branch would push
     * every later message into the wrong columns. Type 2 goes on the right, and any other type
     * goes on the left.
     */
    public static void writeMessages(List<ChatMessage> chatData,
                                  SmsModel smsModel,
                                  OutputStream out) throws IOException {

        PdfWriter writer = new PdfWriter(out);
        PdfDocument pdfDoc = new PdfDocument(writer);
        // A4 pages are about 595 by 842 points, which is why the background box below is larger
        // than the 900 used for A5 cards.
        pdfDoc.setDefaultPageSize(PageSize.A4);
        Document document = new Document(pdfDoc);

        // Font selection is the same as in writeCards: loadFont when a key is set, regular Roboto
        // otherwise.
        PdfFont messageFont;
        if (smsModel.getFontName() != null) {
            messageFont = loadFont(smsModel.getFontName());
        } else {
            messageFont = PdfFontFactory.createFont("assets/roboto_regular.ttf",
                    PdfEncodings.IDENTITY_H, PdfFontFactory.EmbeddingStrategy.FORCE_EMBEDDED);
        }
        document.setFont(messageFont);

        Image backgroundImage;
        // Background selection matches writeCards: non-empty uploaded bytes win, otherwise "white"
        // or a named drawable that falls back to fc_bg.
        if (smsModel.getBackgroundImage() == null || smsModel.getBackgroundImage().length == 0) {
            Bitmap backgroundBitmap = ((BitmapDrawable) (smsModel.getBackgroundName().equals("white") ?
                    ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.fc_bg) :
                    getBackgroundDrawable(smsModel.getBackgroundName()))).getBitmap();
            ByteArrayOutputStream backgroundStream = new com.itextpdf.io.source.ByteArrayOutputStream();
            backgroundBitmap.compress(Bitmap.CompressFormat.PNG, 100, backgroundStream);
            backgroundImage = new Image(ImageDataFactory.create(backgroundStream.toByteArray()));
        } else
            backgroundImage = new Image(ImageDataFactory.create(smsModel.getBackgroundImage()));
        // Scaled to fit a 1000 point box with the aspect ratio kept and pinned at the page origin,
        // so the image covers the A4 page and any overflow is cut off at the top and right.
        backgroundImage.scaleToFit(1000, 1000);
        backgroundImage.setFixedPosition(0, 0);

        // Sent messages (type 2) get the blue bubble and all other types the light grey one. When
        // no message color is set, the text is drawn in otherChatFont (black) on both.
        DeviceRgb otherChatBg = new DeviceRgb(242, 242, 247);
        DeviceRgb myChatBg = new DeviceRgb(0, 122, 255);
        DeviceRgb myChatFont = new DeviceRgb(255, 255, 255);
        DeviceRgb otherChatFont = new DeviceRgb(0, 0, 0);
        // Both stay null unless their key is set; the message color branch below uses both of
        // them.
        DeviceRgb highlightedTextColor = null, messageColor = null;
        if (smsModel.getTextColor() != null)
            highlightedTextColor = parseColor(smsModel.getTextColor());
        if (smsModel.getMessageColor() != null)
            messageColor = parseColor(smsModel.getMessageColor());

        // The arrow marks the first sent message of a run in the right column, and the received
        // icon marks the first received message in the left column.
        Bitmap arrowBitmap = ((BitmapDrawable) ContextCompat.
                getDrawable(PageMultiDexApplication.appContext, R.drawable.black_arrow)).getBitmap();
        ByteArrayOutputStream arrowStream = new com.itextpdf.io.source.ByteArrayOutputStream();
        arrowBitmap.compress(Bitmap.CompressFormat.PNG, 100, arrowStream);
        Image arrowIcon = new Image(ImageDataFactory.create(arrowStream.toByteArray()));
        arrowIcon.scaleToFit(40, 40);
        Bitmap otherChatBitmap = ((BitmapDrawable) ContextCompat.
                getDrawable(PageMultiDexApplication.appContext, R.drawable.ic_received_sms)).getBitmap();
        ByteArrayOutputStream otherChatStream = new com.itextpdf.io.source.ByteArrayOutputStream();
        otherChatBitmap.compress(Bitmap.CompressFormat.PNG, 100, otherChatStream);
        Image otherChatIcon = new Image(ImageDataFactory.create(otherChatStream.toByteArray()));
        otherChatIcon.scaleToFit(40, 40);

        // Columns left to right: received icon, bubble, sent arrow.
        Table table = new Table(3);
        table.useAllAvailableWidth();
        table.setMarginBottom(10);

        // lastIconType starts at 0, which matches no message type, so the first message always
        // shows its icon. For example, types 1, 1, 2, 2, 1 give: left icon, nothing, right arrow,
        // nothing, left icon. lastTitleType is tracked separately so titles and icons can switch
        // at different points.
        int lastIconType = 0;
        int lastTitleType = 3;

        for (ChatMessage chatModel : chatData) {
            if (chatModel.getType() != 2) {
                // lastIconType holds the type of the message that last got an icon. Only the first
                // message of a run of the same type shows the icon; the following ones get an
                // empty cell.
                if (lastIconType != chatModel.getType()) {
                    table.addCell(new Cell().add(otherChatIcon).setBorder(Border.NO_BORDER));
                    lastIconType = chatModel.getType();
                } else {
                    table.addCell(new Cell().setBorder(Border.NO_BORDER));
                }
            } else {
                table.addCell(new Cell().setBorder(Border.NO_BORDER));
            }

            // The cell's padding and background color are painted by the default cell renderer.
            // BorderedTableRenderer on chatTable clips them to a rounded rectangle, which is what
            // gives the bubble its round corners.
            Cell chatCell = new Cell();
                    chatCell.setPadding(10f);

            // A one-column table per bubble. Its horizontal alignment pushes the bubble against
            // the left or right side of the middle column according to the sender.
            Table chatTable = new Table(1);
                    chatTable.setBorder(Border.NO_BORDER);

            if (chatModel.getType() != 2) {
                            chatCell.setBackgroundColor(otherChatBg);
                            chatTable.setHorizontalAlignment(HorizontalAlignment.LEFT);
            } else {
                            chatCell.setBackgroundColor(myChatBg);
                            chatTable.setHorizontalAlignment(HorizontalAlignment.RIGHT);
            }


            // lastTitleType starts at 3, so the first received (1) or sent (2) message always gets
            // the title.
            Table headerTable = new Table(1);
            // The title is shown only when the message side changes
            if (lastTitleType != chatModel.getType()) {
                // Recording the type here means the next title appears only after a switch of
                // side. For example, types 1, 1, 2, 1 show the title on the first, third and
                // fourth messages.
                lastTitleType = chatModel.getType();
                // Both sides show the same title taken from smsModel; only its color depends on
                // whether a text color key is set.
                if (smsModel.getTextColor() != null) {
                    headerTable.addCell(new Cell().add(new Paragraph(smsModel.getTitle()).setFontColor(highlightedTextColor))
                            .setBorder(Border.NO_BORDER));
                } else {
                    headerTable.addCell(new Cell().add(new Paragraph(smsModel.getTitle()).setFontColor(otherChatFont))
                            .setBorder(Border.NO_BORDER));
                }
            }

            // Same date handling as in writeCards: the text must hold epoch milliseconds, and a
            // formatted date containing 1970 is shown blank.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateInString = chatModel.getDate();
            String strTime = sdf.format(new Timestamp(Long.parseLong(dateInString)));
            // Dates in 1970 are left blank
            if (strTime.contains("1970")) {
                strTime = "";
            }

            // When a message color is set, the body text uses it and the date uses the highlighted
            // text color. Otherwise both use otherChatFont.
            if(smsModel.getMessageColor() != null) {
            headerTable.addCell(new Cell().add(new Paragraph(chatModel.getText()).setFontColor(messageColor))
                    .setBorder(Border.NO_BORDER));
            headerTable.addCell(new Cell().setTextAlignment(TextAlignment.RIGHT).add(new Paragraph(strTime)
                    .setFontColor(highlightedTextColor))
                    .setBorder(Border.NO_BORDER));
        } else {
            headerTable.addCell(new Cell().add(new Paragraph(chatModel.getText()).setFontColor(otherChatFont))
                    .setBorder(Border.NO_BORDER));
            headerTable.addCell(new Cell().setTextAlignment(TextAlignment.RIGHT).add(new Paragraph(strTime)
                    .setFontColor(otherChatFont))
                    .setBorder(Border.NO_BORDER));
        }

            // Nesting runs header table, then bubble cell, then chatTable. The rounded renderer is
            // attached to the outermost of these, so the clip covers the bubble's whole
            // background.
            chatCell.add(headerTable);
            chatTable.addCell(chatCell);
            // Without this call, chatTable would use the default TableRenderer and draw square
            // corners.
            chatTable.setNextRenderer(new BorderedTableRenderer(chatTable));

            // A borderless wrapper cell places the bubble table in the middle column of the outer
            // grid.
            table.addCell(new Cell().add(chatTable).setBorder(Border.NO_BORDER));

            // Mirrors the left column for the right-hand icon. A type-2 message updates
            // lastIconType only here, after the title check above.
            if (chatModel.getType() != 1) {
                if (lastIconType != chatModel.getType()) {
                    table.addCell(new Cell().add(arrowIcon).setBorder(Border.NO_BORDER));
                    lastIconType = chatModel.getType();
                } else {
                    table.addCell(new Cell().setBorder(Border.NO_BORDER));
                }
            } else {
                table.addCell(new Cell().setBorder(Border.NO_BORDER));
            }

        }

        // Registered before layout, as in writeCards, so every page fires END_PAGE with the
        // handler already in place.
        pdfDoc.addEventHandler(PdfDocumentEvent.END_PAGE, new WatermarkHandler(backgroundImage));

        document.add(table);

        document.close();
    }


    /**
     * Looks up a background drawable by an exact, case-sensitive key through the application
     * context held in PageMultiDexApplication.appContext. A null key throws at the switch. Any key
     * not listed falls to fc_bg, the same drawable the callers use for "white". Callers cast the
     * result to BitmapDrawable, so every drawable mapped here must be a bitmap.
     */
    public static Drawable getBackgroundDrawable(String key) {
        Drawable drawable;
        switch (key) {
            case "business1":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.x);
                break;
            case "business2":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.x2);
                break;
            case "business3":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.x3);
                break;
            case "business4":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.x4);
                break;
            case "business5":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.x5);
                break;
            case "business6":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.x6);
                break;
            case "business7":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.x7);
                break;
            case "business8":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.x8);
                break;
            case "business9":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.x9);
                break;
            case "business10":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.x10);
                break;
            case "love1":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.dg);
                break;
            case "love2":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.dg2);
                break;
            case "love3":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.dg3);
                break;
            case "love4":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.dg4);
                break;
            case "love5":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.dg5);
                break;
            case "love6":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.dg6);
                break;
            case "love7":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.dg7);
                break;
            case "love8":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.dg8);
                break;
            case "love9":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.dg9);
                break;
            case "love10":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.dg10);
                break;
            // The mood keys start at 11 and map to dg16 through dg25, so each drawable number is
            // five above the key's number.
            case "mood11":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.dg16);
                break;
            case "mood12":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.dg17);
                break;
            case "mood13":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.dg18);
                break;
            case "mood14":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.dg19);
                break;
            case "mood15":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.dg20);
                break;
            case "mood16":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.dg21);
                break;
            case "mood17":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.dg22);
                break;
            case "mood18":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.dg23);
                break;
            case "mood19":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.dg24);
                break;
            case "mood20":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.dg25);
                break;
            case "nature1":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.pixabay);
                break;
            case "nature2":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.pixabay2);
                break;
            case "nature3":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.pixabay3);
                break;
            case "nature4":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.pixabay4);
                break;
            case "nature5":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.pixabay5);
                break;
            case "nature6":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.pixabay6);
                break;
            case "nature7":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.pixabay7);
                break;
            case "nature8":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.pixabay8);
                break;
            case "nature9":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.pixabay9);
                break;
            case "nature10":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.pixabay10);
                break;
            case "animals1":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.w);
                break;
            case "animals2":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.w2);
                break;
            case "animals3":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.w3);
                break;
            case "animals4":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.w4);
                break;
            case "animals5":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.w5);
                break;
            case "animals6":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.w6);
                break;
            case "animals7":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.w7);
                break;
            case "animals8":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.w8);
                break;
            case "animals9":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.w9);
                break;
            case "animals10":
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.w10);
                break;

            // Unknown keys give the same fc_bg background as "white" instead of failing.
            default:
                drawable = ContextCompat.getDrawable(PageMultiDexApplication.appContext, R.drawable.fc_bg);
        }
        return drawable;
    }

    /**
     * Maps an exact color key to a fixed DeviceRgb with components from 0 to 255; for example,
     * color_970FFB gives (151, 15, 251). Matching is case-sensitive, a null input throws at the
     * switch, and both callers check for null before calling.
     */
    public static DeviceRgb parseColor(String input) throws IOException {
        DeviceRgb color;
        switch (input) {
            case "color_970FFB":
                color = new DeviceRgb(151, 15, 251);
                break;
            case "color_FEFD31":
                color = new DeviceRgb(254, 253, 49);
                break;
            case "color_EFC03F":
                color = new DeviceRgb(239, 192, 63);
                break;
            case "color_FC9721":
                color = new DeviceRgb(252, 151, 33);
                break;
            case "color_CC262B":
                color = new DeviceRgb(204, 38, 43);
                break;
            case "color_FC06FC":
                color = new DeviceRgb(252, 6, 252);
                break;
            case "color_27FEFD":
                color = new DeviceRgb(39, 254, 253);
                break;
            case "color_C90010":
                color = new DeviceRgb(201, 0, 16);
                break;
            case "color_C07A9F":
                color = new DeviceRgb(192, 122, 159);
                break;
            case "color_70A8D9":
                color = new DeviceRgb(112, 168, 217);
                break;
            case "color_B25D15":
                color = new DeviceRgb(178, 93, 21);
                break;
            case "color_A2C3C8":
                color = new DeviceRgb(162, 195, 200);
                break;
            case "color_0D333C":
                color = new DeviceRgb(13, 51, 60);
                break;
            case "color_BD8E1A":
                color = new DeviceRgb(189, 142, 26);
                break;
            case "color_D3A5BC":
                color = new DeviceRgb(211, 165, 188);
                break;
            case "color_E89899":
                color = new DeviceRgb(232, 152, 153);
                break;
            case "color_0A3661":
                color = new DeviceRgb(10, 54, 97);
                break;
            case "color_E38F3F":
                color = new DeviceRgb(227, 143, 63);
                break;
            case "color_FDD76C":
                color = new DeviceRgb(253, 215, 108);
                break;
            case "color_656565":
                color = new DeviceRgb(101, 101, 101);
                break;
            case "color_6AA752":
                color = new DeviceRgb(106, 167, 82);
                break;
            case "color_970009":
                color = new DeviceRgb(151, 0, 9);
                break;
            case "color_8D7CC0":
                color = new DeviceRgb(141, 124, 192);
                break;
            case "color_721946":
                color = new DeviceRgb(114, 25, 70);
                break;
            case "color_0F5391":
                color = new DeviceRgb(15, 83, 145);
                break;
            case "color_FDE39B":
                color = new DeviceRgb(253, 227, 155);
                break;
            case "color_763D0C":
                color = new DeviceRgb(118, 61, 12);
                break;
            case "color_DD6467":
                color = new DeviceRgb(221, 100, 103);
                break;
            case "color_DCDCDC":
                color = new DeviceRgb(220, 220, 220);
                break;
            case "color_597DA8":
                color = new DeviceRgb(89, 125, 168);
                break;
            case "color_76A4AD":
                color = new DeviceRgb(118, 164, 173);
                break;
            case "color_274D15":
                color = new DeviceRgb(39, 77, 21);
                break;
            case "color_1F124B":
                color = new DeviceRgb(31, 18, 75);
                break;
            case "color_9FC4F5":
                color = new DeviceRgb(159, 196, 245);
                break;
            case "color_664EA4":
                color = new DeviceRgb(102, 78, 164);
                break;
            case "color_3078E0":
                color = new DeviceRgb(48, 120, 224);
                break;
            case "color_B6D6A8":
                color = new DeviceRgb(182, 214, 168);
                break;
            case "color_F7CA9D":
                color = new DeviceRgb(247, 202, 157);
                break;
            case "color_397521":
                color = new DeviceRgb(57, 117, 33);
                break;
            case "color_B3A6D4":
                color = new DeviceRgb(179, 166, 212);
                break;
            case "color_119D1C":
                color = new DeviceRgb(17, 157, 28);
                break;
            case "color_46808C":
                color = new DeviceRgb(70, 128, 140);
                break;
            case "color_4A102F":
                color = new DeviceRgb(74, 16, 47);
                break;
            case "color_989898":
                color = new DeviceRgb(152, 152, 152);
                break;
            case "color_CBCBCB":
                color = new DeviceRgb(203, 203, 203);
                break;
            case "color_154E5A":
                color = new DeviceRgb(21, 78, 90);
                break;
            case "color_93C37E":
                color = new DeviceRgb(147, 195, 126);
                break;
            case "color_F4B06E":
                color = new DeviceRgb(244, 176, 110);
                break;
            // Yields the same components as otherChatBg in writeMessages, so text in this color
            // blends into received bubbles.
            case "color_F2F2F7":
                color = new DeviceRgb(242, 242, 247);
                break;
            case "color_EBEBEB":
                color = new DeviceRgb(235, 235, 235);
                break;
            case "color_341C72":
                color = new DeviceRgb(52, 28, 114);
                break;
            // An unknown key gives black, the same color writeCards uses when no key is set.
            default:
                color = new DeviceRgb(0, 0, 0);
                break;
        }
        return color;

    }

    /**
     * Creates a new PdfFont from a bundled TTF on every call, chosen by an exact lowercase key
     * such as "roboto bold". Any other non-null key gets regular Roboto; a null key throws at the
     * switch, so callers check for null first. IDENTITY_H encoding with forced embedding lets text
     * use any glyph in the font, and the font travels inside the PDF.
     */
    public static PdfFont loadFont(String key) throws IOException {
        PdfFont messageFont;
        switch (key) {
            case "roboto bold":
                messageFont = PdfFontFactory.createFont("assets/roboto_bold.ttf",
                        PdfEncodings.IDENTITY_H, PdfFontFactory.EmbeddingStrategy.FORCE_EMBEDDED);
            break;
            case "risque regular":
                messageFont = PdfFontFactory.createFont("assets/risque_regular.ttf",
                        PdfEncodings.IDENTITY_H, PdfFontFactory.EmbeddingStrategy.FORCE_EMBEDDED);
            break;
            case "sacramento regular":
                messageFont = PdfFontFactory.createFont("assets/sacramento_regular.ttf",
                        PdfEncodings.IDENTITY_H, PdfFontFactory.EmbeddingStrategy.FORCE_EMBEDDED);
            break;
            case "indieflower regular":
                messageFont = PdfFontFactory.createFont("assets/indieflower_regular.ttf",
                        PdfEncodings.IDENTITY_H, PdfFontFactory.EmbeddingStrategy.FORCE_EMBEDDED);
            break;
            case "dancingscript regular":
                messageFont = PdfFontFactory.createFont("assets/dancingscript_regular.ttf",
                        PdfEncodings.IDENTITY_H, PdfFontFactory.EmbeddingStrategy.FORCE_EMBEDDED);
            break;
            case "satisfy regular":
                messageFont = PdfFontFactory.createFont("assets/satisfy_regular.ttf",
                        PdfEncodings.IDENTITY_H, PdfFontFactory.EmbeddingStrategy.FORCE_EMBEDDED);
            break;
            case "audiowide regular":
                messageFont = PdfFontFactory.createFont("assets/audiowide_regular.ttf",
                        PdfEncodings.IDENTITY_H, PdfFontFactory.EmbeddingStrategy.FORCE_EMBEDDED);
            break;
            default:
                messageFont = PdfFontFactory.createFont("assets/roboto_regular.ttf",
                        PdfEncodings.IDENTITY_H, PdfFontFactory.EmbeddingStrategy.FORCE_EMBEDDED);
            break;
        }
        return messageFont;

    }

    /**
     * Draws a chat bubble table with a rounded rectangle of radius 10, inset half a point from its
     * box. The rounded shape clips the cell backgrounds, and a thin white outline is drawn over
     * them.
     */
    public static class BorderedTableRenderer extends TableRenderer {
        public BorderedTableRenderer(Table modelElement) {
            super(modelElement);
        }

        @Override
        public void drawBorders(DrawContext drawContext) {
            // The page is looked up by the occupied area's page number, so the outline lands on
            // the page where this fragment of the table was laid out.
            Rectangle area = getOccupiedAreaBBox();
            PdfPage page = drawContext.getDocument().getPage(getOccupiedArea().getPageNumber());
            // newContentStreamAfter adds a content stream after the page's existing ones, so the
            // outline is painted over the content already on the page.
            PdfCanvas canvas = new PdfCanvas(page.newContentStreamAfter(), page.getResources(), drawContext.getDocument());

            float insetAmount = 0.5f;
            // With reverse set to false, applyMargins shrinks the box on all four sides. For
            // example, a box at (36, 500) that is 200 by 50 becomes one at (36.5, 500.5) that is
            // 199 by 49.
            area.applyMargins(insetAmount, insetAmount, insetAmount, insetAmount, false);

            // saveState and restoreState keep the white color and half-point line width from
            // leaking into later drawing on the same canvas.
            canvas.saveState()
                    .setLineWidth(0.5f)
                    .setStrokeColor(new DeviceRgb(255, 255, 255))
                    .roundRectangle(
                            area.getLeft(),
                            area.getBottom(),
                            area.getWidth(),
                            area.getHeight(),
                            10
                    )
                    .stroke()
                    .restoreState();

            // writeMessages sets the table's own border to none, so the white rounded line is the
            // only visible edge of the bubble.
            super.drawBorders(drawContext);
        }

        @Override
        public void drawChildren(DrawContext drawContext) {
            // Uses the same 0.5 inset as drawBorders, so the clip matches the outline exactly.
            Rectangle area = getOccupiedAreaBBox();
            float insetAmount = 0.5f;
            area.applyMargins(insetAmount, insetAmount, insetAmount, insetAmount, false);

            PdfCanvas canvas = drawContext.getCanvas();
            // In PDF, a clip takes effect only when the path ends, so endPath ends the path
            // without painting it. The state saved here is restored only after the children have
            // drawn, so the clip applies to them alone.
            canvas.saveState()
                    .roundRectangle(
                            area.getLeft(),
                            area.getBottom(),
                            area.getWidth(),
                            area.getHeight(),
                            10
                    )
                    .clip()
                    .endPath();

            super.drawChildren(drawContext);

            canvas.restoreState();
        }

        /**
         * When layout splits the table over pages, it asks for a renderer for each part. Returning
         * this class keeps the rounded drawing on every part instead of falling back to the
         * default.
         */
        @Override
        public IRenderer getNextRenderer() {
            return new BorderedTableRenderer((Table) modelElement);
        }

    }

    /**
     * Paints the given image beneath each page's content when the page fires END_PAGE, so the
     * image works as a full-page background.
     */
    public static class WatermarkHandler implements IEventHandler {
        /**
         * The same Image instance is drawn on every page that triggers the event.
         */
        public Image image;

        public WatermarkHandler(Image image) {
            this.image = image;
        }

        @Override
        public void handleEvent(Event event) {
            // The cast holds because this handler is registered only for
            // PdfDocumentEvent.END_PAGE.
            PdfDocumentEvent docEvent = (PdfDocumentEvent) event;
            PdfDocument pdfDoc = docEvent.getDocument();
            PdfPage page = docEvent.getPage();

            // newContentStreamBefore puts the drawing ahead of the page's other content streams,
            // so the text and tables laid out on the page appear on top of the image.
            PdfCanvas canvas = new PdfCanvas(
                    page.newContentStreamBefore(),
                    page.getResources(),
                    pdfDoc
            );

            // The rectangle has zero height, but the image carries a fixed position, so its
            // placement comes from setFixedPosition(0, 0) rather than from this area.
            Canvas layerCanvas = new Canvas(
                    canvas,
                    new Rectangle(0, 0, page.getPageSize().getWidth(), 0)
            );
            layerCanvas.add(image);
        }
    }

    /**
     * Draws a rounded box as a cell's background in place of the default square background and
     * borders.
     */
    public static class RoundedCellRenderer extends CellRenderer {
        /**
         * When true, the rounded shape is filled and stroked; when false, only its outline is
         * drawn.
         */
        public boolean highlighted;

        public RoundedCellRenderer(Cell modelElement, boolean highlighted) {
            super(modelElement);
            // The constructor also clears the border on the model cell, so the default square
            // border never appears around the rounded box.
            modelElement.setBorder(Border.NO_BORDER); // Remove default borders
            this.highlighted = highlighted;
        }

        @Override
        public void drawBackground(DrawContext drawContext) {
            // The rectangle is inset 2.5 points on each side and has radius 10. For example, a 300
            // by 100 cell gives a 295 by 95 box offset by 2.5. Because the 1.5 point stroke is
            // centred on the path, its outer edge sits 1.75 points inside the cell.
            Rectangle area = getOccupiedAreaBBox();
            PdfCanvas canvas = drawContext.getCanvas();

            canvas.saveState()
                    .roundRectangle(
                            area.getLeft() + 2.5f,
                            area.getBottom() + 2.5f,
                            area.getWidth() - 5f,
                            area.getHeight() - 5f,
                            10
                    )
                    .setStrokeColorRgb(242 / 255f, 242 / 255f, 247 / 255f)
                    .setLineWidth(1.5f);

            // The fill uses the same light grey as the stroke. super.drawBackground is not called,
            // so any background color set on the cell model is not painted; this shape is the
            // cell's only background.
            if (highlighted) {
                canvas.setFillColor(new DeviceRgb(242, 242, 247)).fillStroke();
            } else {
                canvas.stroke();
            }

            // Restores the canvas state so the stroke color, width and fill set here do not affect
            // the cell's content drawn afterwards.
            canvas.restoreState();
        }
    }

}
