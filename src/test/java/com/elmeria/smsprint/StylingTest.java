/*
 * Checks that styling picked for a thread or a call group on the font and theme screens is stored
 * in Room, shown in the lists and, for a thread, drawn into its PDF. Each test opens a row from a
 * freshly built home screen and walks the screen the app starts. It then polls the database on a
 * worker thread until the stored row carries the pick. Teardown destroys the screen under test and
 * clears the home cache and the static AppState selections the screens share.
 */
package com.elmeria.smsprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmeria.smsprint.activity.CallInfoDataActivity;
import com.elmeria.smsprint.activity.FontActivity;
import com.elmeria.smsprint.activity.MainActivity;
import com.elmeria.smsprint.activity.SmsLogDetailsActivity;
import com.elmeria.smsprint.activity.ThemeActivity;
import com.elmeria.smsprint.adapter.TextColorAdapter;
import com.elmeria.smsprint.adapter.TextFontAdapter;
import com.lowagie.text.pdf.PdfReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.data.AppState;
import app.model.CallLogModel;
import app.model.SmsModel;
import app.pdf.PdfExporter;

@RunWith(RobolectricTestRunner.class)
public class StylingTest {

    /**
     * Held so teardown can destroy whichever screen a test built.
     */
    private ActivityController<? extends Activity> screen;

    @Before
    public void phone() throws InterruptedException {
        Device.register();
        Device.fill();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppStartTest.PERMISSIONS);
    }

    @After
    public void tearDown() throws Exception {
        if (screen != null) {
            screen.destroy();
        }
        Device.clearHomeCache();
        AppState.selectedSmsThread = null;
        AppState.selectedCallLog = null;
    }

    /** Room refuses the main thread. */
    private static <T> T db(Callable<T> query) throws Exception {
        // Runs the query on a fresh single thread and blocks for the result; a failure surfaces
        // from get wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    /** Whether the page content sets the fill colour (rg) to r, g, b. */
    private static boolean fills(byte[] content, int r, int g, int b) {
        // A PDF content stream sets the fill colour as "r g b rg", each channel from 0 to 1;
        // ISO-8859-1 keeps each byte as one char. Each channel is scaled by 255 and rounded: 0.592
        // gives 150.96, so 151.
        Matcher rg = Pattern.compile("([\\d.]+) ([\\d.]+) ([\\d.]+) rg").matcher(new String(content, StandardCharsets.ISO_8859_1));
        while (rg.find()) {
            if (Math.round(Float.parseFloat(rg.group(1)) * 255) == r && Math.round(Float.parseFloat(rg.group(2)) * 255) == g
                    && Math.round(Float.parseFloat(rg.group(3)) * 255) == b) {
                return true;
            }
        }
        return false;
    }

    private static RecyclerView.ViewHolder row(Activity activity, int list, int position) throws Exception {
        RecyclerView rows = activity.findViewById(list);
        StartApp.waitForRows(rows);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the list
        // is laid out at 1080 by 1920 first.
        return rows.findViewHolderForAdapterPosition(position);
    }

    /** The screen of a row of the home list on a first run (the lists come from the device), as the user opens it. */
    private static Intent fromHome(int list, int position) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The call test reads AppState.selectedCallLog straight after this click, so the click
        // sets that selection.
        row(main, list, position).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void fontAndColourChosenForAThreadAreSavedShownAndDrawnInItsPdf() throws Exception {
        screen = Robolectric.buildActivity(SmsLogDetailsActivity.class, fromHome(R.id.rv_sms, 1)).setup(); // Alice
        AppStartTest.tap(screen.get().findViewById(R.id.btnFont));
        Intent open = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(151, open.getIntExtra("model", 0));
        FontActivity fonts = Robolectric.buildActivity(FontActivity.class, open).setup().get();

        ((TextFontAdapter.FontViewHolder) row(fonts, R.id.rvFontSms, 5)).binding.tvTextFont.performClick(); // roboto bold
        AppStartTest.tap(fonts.findViewById(R.id.btnContent));
        // The content tab is shown selected, so the colour picked next applies to message content;
        // the title colour stays black below.
        assertEquals(R.drawable.tab_selected, shadowOf(fonts.findViewById(R.id.btnContent).getBackground()).getCreatedFromResId());
        ((TextColorAdapter.ColorViewHolder) row(fonts, R.id.rv_color, 13)).binding.btnColor.performClick(); // color_970FFB
        AppStartTest.tap(fonts.findViewById(R.id.btnOk));
        assertTrue(fonts.isFinishing());

        SmsModel saved = null;
        // The save lands after the font screen finishes, so this polls up to 50 times, 20 ms
        // apart, until the second stored thread has a font name.
        for (int i = 0; i < 50 && (saved == null || saved.getFontName() == null); i++) {
            Thread.sleep(20);
            saved = db(() -> PageMultiDexApplication.database.smsDao().getAll().get(1));
        }
        assertEquals("roboto bold", saved.getFontName());
        assertEquals("color_970FFB", saved.getContentColorName());
        // The colour is stored both by name and as a resource id; the title colour, never picked,
        // is saved as "black".
        assertEquals(R.color.color_970FFB, saved.getContentColor());
        assertEquals("black", saved.getTitleColorName());

        // The screen is cycled through pause and resume before the row's text colour is read.
        screen.pause().resume();
        TextView content = row(screen.get(), R.id.rvChat, 0).itemView.findViewById(R.id.sms_content);
        // color_970FFB is hex 97 0F FB, that is 151, 15, 251.
        assertEquals(Color.rgb(151, 15, 251), content.getCurrentTextColor());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PdfExporter.writeMessages(saved.getMessages(), saved, out);
        PdfReader pdf = new PdfReader(out.toByteArray());
        // The saved thread's PDF fills with that same colour and embeds the PostScript name of the
        // bold font PdfExporter loads.
        assertTrue(fills(pdf.getPageContent(1), 151, 15, 251));
        String boldName = PdfExporter.loadFont("roboto bold").getBaseFont().getPostscriptFontName();
        assertTrue(new String(out.toByteArray(), StandardCharsets.ISO_8859_1).contains(boldName));
    }

    @Test
    public void callGroupKeepsItsColoursAndTakesTheBackgroundPickedFromItsScreen() throws Exception {
        Intent group = fromHome(R.id.rv_call, 1); // Alice
        // Colours are set straight on the selected group before its screen is built; CC262B is
        // 204, 38, 43 as checked below.
        AppState.selectedCallLog.setTitleColorName("color_CC262B");
        AppState.selectedCallLog.setContentColorName("color_970FFB");
        screen = Robolectric.buildActivity(CallInfoDataActivity.class, group).setup();
        CallInfoDataActivity calls = (CallInfoDataActivity) screen.get();
        TextView name = row(calls, R.id.rvChat, 0).itemView.findViewById(R.id.tv_name);
        assertEquals(Color.rgb(204, 38, 43), name.getCurrentTextColor());

        // the font screen opened again and closed with OK saves the same colours back
        AppStartTest.tap(calls.findViewById(R.id.btnFont));
        FontActivity fonts = Robolectric.buildActivity(FontActivity.class, shadowOf(calls).getNextStartedActivity()).setup().get();
        AppStartTest.tap(fonts.findViewById(R.id.btnOk));
        assertEquals("color_CC262B", AppState.selectedCallLog.getTitleColorName());
        // getTextColor returns the content colour name.
        assertEquals("color_970FFB", AppState.selectedCallLog.getTextColor());

        // a built-in background: type 2
        AppStartTest.tap(calls.findViewById(R.id.btnBackground));
        Intent open = shadowOf(calls).getNextStartedActivityForResult().intent;
        assertEquals(256, open.getIntExtra("model", 0));
        ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class, open).setup().get();
        // Row 2 is a built-in background: picking it ends the theme screen with RESULT_OK and type
        // 2, and writes its name and drawable to the selected group.
        row(theme, R.id.rvTheme, 2).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(theme).getResultCode());
        assertEquals(2, shadowOf(theme).getResultIntent().getIntExtra("type", 0));
        assertEquals("business2", AppState.selectedCallLog.getBackgroundName());
        assertEquals(R.drawable.x2, AppState.selectedCallLog.getBackgroundResId());
        // Hands the theme result back to the call screen, as the framework would on return.
        shadowOf(calls).receiveResult(open, shadowOf(theme).getResultCode(), shadowOf(theme).getResultIntent());
        // the background view holds the list
        assertNotNull(calls.findViewById(R.id.layoutBgRv).getBackground());
        // assertSame shows the list sits directly inside the background layout.
        assertSame(calls.findViewById(R.id.layoutBgRv), calls.findViewById(R.id.rvChat).getParent());
        // and the pick is kept for the next start
        CallLogModel stored = null;
        // Polls the stored second call group until its background name is written, up to 50 tries
        // 20 ms apart.
        for (int i = 0; i < 50 && (stored == null || !"business2".equals(stored.getBackgroundName())); i++) {
            Thread.sleep(20);
            stored = db(() -> PageMultiDexApplication.database.callDao().getAll().get(1));
        }
        assertEquals("business2", stored.getBackgroundName());

        // an image of the device: type 1
        AppStartTest.tap(calls.findViewById(R.id.btnBackground));
        open = shadowOf(calls).getNextStartedActivityForResult().intent;
        theme = Robolectric.buildActivity(ThemeActivity.class, open).setup().get();
        // This view opens the device image picker from the theme screen.
        theme.findViewById(R.id.test).performClick();
        Intent pick = shadowOf(theme).getNextStartedActivityForResult().intent;
        File image = File.createTempFile("background", ".png");
        try (FileOutputStream png = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // A real 4 by 4 PNG answers the picker, so the stored bytes can be matched to the file
        // length and the drawn background's width checked.
        shadowOf(theme).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertEquals(1, shadowOf(theme).getResultIntent().getIntExtra("type", 0));
        assertEquals(image.length(), AppState.selectedCallLog.getBackgroundImage().length);
        shadowOf(calls).receiveResult(open, shadowOf(theme).getResultCode(), shadowOf(theme).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the call screen apply the decoded image before its width is read.
        assertEquals(4, ((BitmapDrawable) calls.findViewById(R.id.layoutBgRv).getBackground()).getBitmap().getWidth());
    }

    @Test
    public void parseColorGivesBlackForANameItDoesNotKnow() throws Exception {
        // FontActivity stages "black" for a thread with no colour yet
        assertEquals(java.awt.Color.BLACK, PdfExporter.parseColor("black").getColor());
    }
}
