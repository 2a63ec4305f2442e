/*
 * Lets the user restyle one SMS thread or one call-log record by picking one of eight fonts plus
 * separate title and content colors, previewing them on sample views, and saving on OK. The intent
 * extra "model" decides which record is edited (AppState.selectedSmsThread or
 * AppState.selectedCallLog) and which preview block is shown. onCreate stages the record's current
 * font and colors in AppState.selectedFont, selectedTitleColor and selectedContentColor, then
 * fills a font grid and a color grid whose adapters call back fontClick and colorClick. Those
 * callbacks restyle the preview and replace the staged items, and the Color and Content tabs set
 * the static colorTarget that decides which staged color a swatch tap replaces. OK copies the
 * staged items onto the record and writes it through the application database on a background
 * thread.
 */
package com.elmeria.smsprint.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.andexert.library.RippleView;
import com.elmeria.smsprint.PageMultiDexApplication;
import com.elmeria.smsprint.R;
import com.elmeria.smsprint.adapter.TextColorAdapter;
import com.elmeria.smsprint.adapter.TextFontAdapter;
import com.elmeria.smsprint.databinding.ActivityFontSmsBinding;

import ads.EventLogger;

import app.data.AppState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.TextColorItem;
import model.TextFontItem;

/**
 * Acts as the listener for both grids. Each adapter is given this activity and reports taps back
 * through fontClick and colorClick, which restyle the preview and stage the choice in AppState for
 * the OK handler.
 */
public class FontActivity extends AppCompatActivity implements TextFontAdapter.FontClickListener, TextColorAdapter.ColorSelectListener {
    private ActivityFontSmsBinding binding;
    /**
     * These are the values of the "model" intent extra. A caller must pass one of them, since
     * onCreate and every handler act only on these two and do nothing for any other value.
     */
    public static final int SMS_MODEL = 151;
    public static final int CALL_LOG_MODEL = 256;
    /**
     * Set by getModel before any branch in onCreate runs. Every click handler reads it to choose
     * the record and the preview views it works on.
     */
    public int model;
    /**
     * Both lists start empty and are replaced in onCreate by the lists handed to the font and
     * color adapters.
     */
    public List<TextFontItem> mTextFonts = new ArrayList<>();
    public List<TextColorItem> mTextColor = new ArrayList<>();
    public List<Object> mContentColor = new ArrayList<>();
    // Which text the color picker applies to: titleColor or contentColor.
    public static int colorTarget = 1111;
    /**
     * The values only need to differ from each other and from the initial 1111. Because
     * colorTarget is static, it keeps the last tab chosen across activity instances. Until a color
     * tab is tapped, colorClick matches neither value and ignores color taps.
     */
    public static int titleColor = 1234;
    public static int contentColor = 5678;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before onClickButton runs, because every
        // handler reaches its views through binding.
        binding = ActivityFontSmsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // getModel must run first, because model decides which branch below builds the screen.
        // With an unknown value neither branch runs, so the grids stay empty and no button
        // listeners are wired.
        getModel();
        if (model == SMS_MODEL) {
            EventLogger.logEvent("fonts_sms_logs_show_page", "screen");
            binding.rvMessage.setVisibility(View.VISIBLE);
            // The two previews are exclusive: rvMessage is for SMS and llBgSms is for call logs.
            // Every handler below reapplies this pair for its model.
            binding.llBgSms.setVisibility(View.GONE);

            onClickButton();

            // AppState.selectedSmsThread must be set before this screen opens, because it is
            // dereferenced without a check. A null font name stages "roboto regular", which
            // getTypeFace resolves through its default branch.
            if (AppState.selectedSmsThread.getFontName() == null) {
                AppState.selectedFont = new TextFontItem("roboto regular", getTypeFace("roboto regular"));
            } else {
                AppState.selectedFont = new TextFontItem(AppState.selectedSmsThread.getFontName(), getTypeFace(AppState.selectedSmsThread.getFontName()));
            }

            if (AppState.selectedSmsThread.getTitleColorName() == null) {
                // With no stored color name, the label falls back to "black" while the color value
                // is copied from the record unchanged. OK can therefore write that same value back
                // even if no swatch is tapped.
                AppState.selectedTitleColor = new TextColorItem("black", AppState.selectedSmsThread.getTitleColor());
            } else {
                AppState.selectedTitleColor = new TextColorItem(AppState.selectedSmsThread.getTitleColorName(), AppState.selectedSmsThread.getTitleColor());
            }

            if (AppState.selectedSmsThread.getContentColorName() == null) {
                AppState.selectedContentColor = new TextColorItem("black", AppState.selectedSmsThread.getContentColor());
            } else {
                AppState.selectedContentColor = new TextColorItem(AppState.selectedSmsThread.getContentColorName(), AppState.selectedSmsThread.getContentColor());
            }

            // Eight fonts in a 3-column grid make three rows, the last holding two. onCreate
            // stages the stored font and colors but does not apply them to the preview views;
            // those views change only in fontClick and colorClick.
            mTextFonts = getListTextFont();
            TextFontAdapter textFontAdapter = new TextFontAdapter(mTextFonts, this, this);
            binding.rvFontSms.setLayoutManager(new GridLayoutManager(this, 3));
            binding.rvFontSms.setHasFixedSize(true);
            binding.rvFontSms.setAdapter(textFontAdapter);

            // Fifty-two swatches in an 8-column grid fill six rows plus four cells of a seventh
            // (52 = 6 × 8 + 4).
            mTextColor = getListColor();
            TextColorAdapter textColorAdapter = new TextColorAdapter(this, mTextColor, this);
            binding.rvColor.setLayoutManager(new GridLayoutManager(this, 8));
            binding.rvColor.setHasFixedSize(true);
            binding.rvColor.setAdapter(textColorAdapter);

        } else if (model == CALL_LOG_MODEL) {
            EventLogger.logEvent("fonts_call_logs_show_page", "screen");
            binding.rvMessage.setVisibility(View.GONE);
            binding.llBgSms.setVisibility(View.VISIBLE);

            // This is the same staging as in the SMS branch, but it reads from
            // AppState.selectedCallLog, which must also be set before this screen opens.
            if (AppState.selectedCallLog.getFontName() == null) {
                AppState.selectedFont = new TextFontItem("roboto regular", getTypeFace("roboto regular"));
            } else {
                AppState.selectedFont = new TextFontItem(AppState.selectedCallLog.getFontName(), getTypeFace(AppState.selectedCallLog.getFontName()));
            }

            if (AppState.selectedCallLog.getContentColorName() == null) {
                AppState.selectedContentColor = new TextColorItem("black", AppState.selectedCallLog.getContentColor());
            } else {
                AppState.selectedContentColor = new TextColorItem(AppState.selectedCallLog.getContentColorName(), AppState.selectedCallLog.getContentColor());
            }


            if (AppState.selectedCallLog.getTitleColorName() == null) {
                AppState.selectedTitleColor = new TextColorItem("black", AppState.selectedCallLog.getTitleColor());
            } else {
                AppState.selectedTitleColor = new TextColorItem(AppState.selectedCallLog.getTitleColorName(), AppState.selectedCallLog.getTitleColor());
            }

            mTextFonts = getListTextFont();
            TextFontAdapter textFontAdapter = new TextFontAdapter(mTextFonts, this, this);
            binding.rvFontSms.setLayoutManager(new GridLayoutManager(this, 3));
            binding.rvFontSms.setHasFixedSize(true);
            binding.rvFontSms.setAdapter(textFontAdapter);

            // This second assignment replaces the font staged above. For a null font name it
            // stages the name "roboto", which is not one of getTypeFace's cases, so the typeface
            // still resolves to roboto_regular through the default branch. If no font is tapped,
            // OK then saves "roboto" as the font name.
            if (AppState.selectedCallLog.getFontName() == null) {
                AppState.selectedFont = new TextFontItem("roboto", getTypeFace("roboto"));
            } else {
                AppState.selectedFont = new TextFontItem(AppState.selectedCallLog.getFontName(), getTypeFace(AppState.selectedCallLog.getFontName()));
            }

            mTextColor = getListColor();
            TextColorAdapter textColorAdapter = new TextColorAdapter(this, mTextColor, this);
            binding.rvColor.setLayoutManager(new GridLayoutManager(this, 8));
            binding.rvColor.setHasFixedSize(true);
            binding.rvColor.setAdapter(textColorAdapter);
            // Buttons are wired after the grids here, unlike in the SMS branch. Either order
            // works, because no click handler can run before onCreate returns on the main thread.
            onClickButton();


        }
    }

    /**
     * Reads the "model" extra into model, and a missing extra yields SMS_MODEL. If getIntent
     * returns null, model keeps the int default of 0, which matches neither constant.
     */
    private void getModel() {
        Intent intent = getIntent();
        if (intent != null) {
            model = intent.getIntExtra("model", SMS_MODEL);
            Log.d("TAG", "getModel: " + model);
        }
    }

    /**
     * Builds the font grid's items in display order. Each name is also a case label in
     * getTypeFace, or for "roboto regular" its default, so a name saved by OK turns back into the
     * same typeface on the next visit.
     */
    private List<TextFontItem> getListTextFont() {
        List<TextFontItem> textFontItems = new ArrayList<>();
        textFontItems.add(new TextFontItem("audiowide regular", ResourcesCompat.getFont(getApplicationContext(), R.font.audiowide_regular)));
        textFontItems.add(new TextFontItem("dancingscript regular", ResourcesCompat.getFont(getApplicationContext(), R.font.dancingscript_regular)));
        textFontItems.add(new TextFontItem("indieflower regular", ResourcesCompat.getFont(getApplicationContext(), R.font.indieflower_regular)));
        textFontItems.add(new TextFontItem("risque regular", ResourcesCompat.getFont(getApplicationContext(), R.font.risque_regular)));
        textFontItems.add(new TextFontItem("roboto regular", ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_regular)));
        textFontItems.add(new TextFontItem("roboto bold", ResourcesCompat.getFont(getApplicationContext(), R.font.roboto_bold)));
        textFontItems.add(new TextFontItem("sacramento regular", ResourcesCompat.getFont(getApplicationContext(), R.font.sacramento_regular)));
        textFontItems.add(new TextFontItem("satisfy regular", ResourcesCompat.getFont(getApplicationContext(), R.font.satisfy_regular)));
        return textFontItems;
    }

    /**
     * Builds the swatch items. The second argument is a color resource id, not a packed color.
     * colorClick resolves it with ContextCompat.getColor, and OK saves the id itself into the
     * record's color field.
     */
    private List<TextColorItem> getListColor() {
        List<TextColorItem> color = new ArrayList<>();
        color.add(new TextColorItem("color_000000", R.color.color_000000));
        color.add(new TextColorItem("color_F2F2F7", R.color.color_F2F2F7));
        color.add(new TextColorItem("color_656565", R.color.color_656565));
        color.add(new TextColorItem("color_989898", R.color.color_989898));
        color.add(new TextColorItem("color_CBCBCB", R.color.color_CBCBCB));
        color.add(new TextColorItem("color_DCDCDC", R.color.color_DCDCDC));
        color.add(new TextColorItem("color_EBEBEB", R.color.color_EBEBEB));
        color.add(new TextColorItem("color_CC262B", R.color.color_CC262B));
        color.add(new TextColorItem("color_FC9721", R.color.color_FC9721));
        color.add(new TextColorItem("color_FEFD31", R.color.color_FEFD31));
        color.add(new TextColorItem("color_119D1C", R.color.color_119D1C));
        color.add(new TextColorItem("color_27FEFD", R.color.color_27FEFD));
        color.add(new TextColorItem("color_3078E0", R.color.color_3078E0));
        color.add(new TextColorItem("color_970FFB", R.color.color_970FFB));
        color.add(new TextColorItem("color_FC06FC", R.color.color_FC06FC));
        color.add(new TextColorItem("color_E89899", R.color.color_E89899));
        color.add(new TextColorItem("color_F7CA9D", R.color.color_F7CA9D));
        color.add(new TextColorItem("color_FDE39B", R.color.color_FDE39B));
        color.add(new TextColorItem("color_B6D6A8", R.color.color_B6D6A8));
        color.add(new TextColorItem("color_A2C3C8", R.color.color_A2C3C8));
        color.add(new TextColorItem("color_9FC4F5", R.color.color_9FC4F5));
        color.add(new TextColorItem("color_B3A6D4", R.color.color_B3A6D4));
        color.add(new TextColorItem("color_D3A5BC", R.color.color_D3A5BC));
        color.add(new TextColorItem("color_DD6467", R.color.color_DD6467));
        color.add(new TextColorItem("color_F4B06E", R.color.color_F4B06E));
        color.add(new TextColorItem("color_FDD76C", R.color.color_FDD76C));
        color.add(new TextColorItem("color_93C37E", R.color.color_93C37E));
        color.add(new TextColorItem("color_76A4AD", R.color.color_76A4AD));
        color.add(new TextColorItem("color_70A8D9", R.color.color_70A8D9));
        color.add(new TextColorItem("color_8D7CC0", R.color.color_8D7CC0));
        color.add(new TextColorItem("color_C07A9F", R.color.color_C07A9F));
        color.add(new TextColorItem("color_C90010", R.color.color_C90010));
        color.add(new TextColorItem("color_E38F3F", R.color.color_E38F3F));
        color.add(new TextColorItem("color_EFC03F", R.color.color_EFC03F));
        color.add(new TextColorItem("color_6AA752", R.color.color_6AA752));
        color.add(new TextColorItem("color_46808C", R.color.color_46808C));
        color.add(new TextColorItem("color_597DA8", R.color.color_597DA8));
        color.add(new TextColorItem("color_664EA4", R.color.color_664EA4));
        color.add(new TextColorItem("color_970009", R.color.color_970009));
        color.add(new TextColorItem("color_BD8E1A", R.color.color_BD8E1A));
        color.add(new TextColorItem("color_397521", R.color.color_397521));
        color.add(new TextColorItem("color_154E5A", R.color.color_154E5A));
        color.add(new TextColorItem("color_0F5391", R.color.color_0F5391));
        color.add(new TextColorItem("color_341C72", R.color.color_341C72));
        color.add(new TextColorItem("color_721946", R.color.color_721946));
        color.add(new TextColorItem("color_B25D15", R.color.color_B25D15));
        color.add(new TextColorItem("color_763D0C", R.color.color_763D0C));
        color.add(new TextColorItem("color_274D15", R.color.color_274D15));
        color.add(new TextColorItem("color_0D333C", R.color.color_0D333C));
        color.add(new TextColorItem("color_0A3661", R.color.color_0A3661));
        color.add(new TextColorItem("color_1F124B", R.color.color_1F124B));
        color.add(new TextColorItem("color_4A102F", R.color.color_4A102F));
        return color;
    }

    /**
     * Maps a saved font name back to its font resource. Callers check for null first, because
     * switching on a null String throws NullPointerException. Any name not listed gets
     * roboto_regular, including "roboto regular" and "roboto".
     */
    private Typeface getTypeFace(String name) {
        switch (name) {
            case "audiowide regular":
                return ResourcesCompat.getFont(this, R.font.audiowide_regular);
            case "dancingscript regular":
                return ResourcesCompat.getFont(this, R.font.dancingscript_regular);
            case "indieflower regular":
                return ResourcesCompat.getFont(this, R.font.indieflower_regular);
            case "risque regular":
                return ResourcesCompat.getFont(this, R.font.risque_regular);
            case "roboto bold":
                return ResourcesCompat.getFont(this, R.font.roboto_bold);
            case "sacramento regular":
                return ResourcesCompat.getFont(this, R.font.sacramento_regular);
            case "satisfy regular":
                return ResourcesCompat.getFont(this, R.font.satisfy_regular);
            default:
                return ResourcesCompat.getFont(this, R.font.roboto_regular);
        }
    }

    /**
     * Wires the five header buttons. Each handler branches on model, so this must be called after
     * getModel has run.
     */
    private void onClickButton() {
        // Back leaves without touching the record. The staged AppState selections keep whatever
        // was picked, but nothing is copied to the record or the database.
        binding.btnBack.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rv) {
                onBackPressed();
            }
        });

        // OK is the only place the staged selections reach the document or folder and the
        // database. The update runs on a new single-thread executor, shut down once it has the
        // task, and finish() does not wait for it, so the write can complete after the activity
        // has closed.
        binding.btnOk.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rv) {
                // With neither model the tap does nothing and the screen stays open.
                if (model == SMS_MODEL) {
                    binding.rvMessage.setVisibility(View.VISIBLE);
                    binding.llBgSms.setVisibility(View.GONE);
                    // selectedTitleColor always carries the title color and selectedContentColor
                    // the content color. Swapping them here would save each color into the other
                    // field.
                    AppState.selectedSmsThread.setTitleColor(AppState.selectedTitleColor.getColor());
                    AppState.selectedSmsThread.setTitleColorName(AppState.selectedTitleColor.getName());
                    AppState.selectedSmsThread.setContentColor(AppState.selectedContentColor.getColor());
                    AppState.selectedSmsThread.setContentColorName(AppState.selectedContentColor.getName());
                    AppState.selectedSmsThread.setFontName(AppState.selectedFont.getName());
                    Log.d("AAA", "getName: " + AppState.selectedSmsThread.getTitleColor());
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(() -> {
                        // The lambda reads AppState.selectedSmsThread when it runs on the worker
                        // thread. It therefore writes whichever object that field holds at that
                        // moment, carrying the fields just set above.
                        PageMultiDexApplication.database.smsDao().update(AppState.selectedSmsThread);
                    });
                    executor.shutdown();
                    finish();
                } else if (model == CALL_LOG_MODEL) {
                    binding.rvMessage.setVisibility(View.GONE);
                    binding.llBgSms.setVisibility(View.VISIBLE);
                    AppState.selectedCallLog.setTitleColor(AppState.selectedTitleColor.getColor());
                    AppState.selectedCallLog.setTitleColorName(AppState.selectedTitleColor.getName());
                    AppState.selectedCallLog.setContentColor(AppState.selectedContentColor.getColor());
                    AppState.selectedCallLog.setContentColorName(AppState.selectedContentColor.getName());
                    AppState.selectedCallLog.setFontName(AppState.selectedFont.getName());
                    Log.d("TAG", "getName: " + AppState.selectedCallLog.getFontName());
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(() -> {
                        // Same write for call logs, through callDao. As on the SMS path,
                        // AppState.selectedCallLog is read only when the task runs.
                        PageMultiDexApplication.database.callDao().update(AppState.selectedCallLog);

                    });
                    executor.shutdown();
                    finish();
                }
            }
        });

        binding.btnFont.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rv) {
                // Marks Font as the active tab and the other two as inactive, the same way the
                // Color and Content handlers mark their own. It shows the font grid and leaves
                // colorTarget unchanged, so the next color pick still targets the last color tab
                // used.
                if (model == SMS_MODEL) {
                    binding.rvMessage.setVisibility(View.VISIBLE);
                    binding.llBgSms.setVisibility(View.GONE);
                    binding.btnFont.setBackgroundResource(R.drawable.tab_selected);
                    binding.tvFont.setTextColor(Color.WHITE);
                    binding.tvColor.setTextColor(getColor(R.color.tab_text_inactive));
                    binding.btnColor.setBackgroundResource(R.drawable.tab_normal);
                    binding.btnContent.setBackgroundResource(R.drawable.tab_normal);
                    binding.tvContent.setTextColor(getColor(R.color.tab_text_inactive));
                    binding.rvFontSms.setVisibility(View.VISIBLE);
                    binding.rvColor.setVisibility(View.GONE);
                } else if (model == CALL_LOG_MODEL) {
                    binding.rvMessage.setVisibility(View.GONE);
                    binding.llBgSms.setVisibility(View.VISIBLE);
                    binding.btnFont.setBackgroundResource(R.drawable.tab_selected);
                    binding.tvFont.setTextColor(Color.WHITE);
                    binding.btnColor.setBackgroundResource(R.drawable.tab_normal);
                    binding.tvColor.setTextColor(getColor(R.color.tab_text_inactive));
                    binding.btnContent.setBackgroundResource(R.drawable.tab_normal);
                    binding.tvContent.setTextColor(getColor(R.color.tab_text_inactive));
                    binding.rvFontSms.setVisibility(View.VISIBLE);
                    binding.rvColor.setVisibility(View.GONE);
                }
            }
        });
        binding.btnColor.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rv) {
                if (model == SMS_MODEL) {
                    // Logged under the page's show event name, with a parameter naming the tab
                    // that was opened.
                    EventLogger.logEventParam("fonts_sms_logs_show_page", "screen", "btn_title_color");
                    binding.rvMessage.setVisibility(View.VISIBLE);
                    binding.llBgSms.setVisibility(View.GONE);
                    // From here colorClick recolors the title views and stages the pick in
                    // selectedTitleColor.
                    colorTarget = titleColor;
                    binding.btnColor.setBackgroundResource(R.drawable.tab_selected);
                    binding.btnFont.setBackgroundResource(R.drawable.tab_normal);
                    binding.tvFont.setTextColor(getColor(R.color.tab_text_inactive));
                    binding.btnContent.setBackgroundResource(R.drawable.tab_normal);
                    binding.tvContent.setTextColor(getColor(R.color.tab_text_inactive));
                    binding.tvColor.setTextColor(Color.WHITE);
                    binding.rvFontSms.setVisibility(View.GONE);
                    binding.rvColor.setVisibility(View.VISIBLE);
                    Log.d("AAA", "onComplete: " + colorTarget + "---" + titleColor);
                } else if (model == CALL_LOG_MODEL) {
                    EventLogger.logEventParam("fonts_call_logs_show_page", "screen", "btn_title_color");
                    binding.rvMessage.setVisibility(View.GONE);
                    binding.llBgSms.setVisibility(View.VISIBLE);
                    // Reaches the same final state as the SMS branch, with colorTarget set to
                    // titleColor. The repeated btnColor call leaves the tab highlighted.
                    binding.btnColor.setBackgroundResource(R.drawable.tab_selected);
                    binding.tvColor.setTextColor(Color.WHITE);
                    colorTarget = titleColor;
                    binding.btnColor.setBackgroundResource(R.drawable.tab_selected);
                    binding.btnFont.setBackgroundResource(R.drawable.tab_normal);
                    binding.tvFont.setTextColor(getColor(R.color.tab_text_inactive));
                    binding.btnContent.setBackgroundResource(R.drawable.tab_normal);
                    binding.tvContent.setTextColor(getColor(R.color.tab_text_inactive));
                    binding.rvFontSms.setVisibility(View.GONE);
                    binding.rvColor.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.btnContent.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rv) {
                if (model == SMS_MODEL) {
                    EventLogger.logEventParam("fonts_sms_logs_show_page", "screen", "btn_content_color");
                    binding.rvMessage.setVisibility(View.VISIBLE);
                    binding.llBgSms.setVisibility(View.GONE);
                    // From here colorClick recolors the content views and stages the pick in
                    // selectedContentColor.
                    colorTarget = contentColor;
                    binding.btnContent.setBackgroundResource(R.drawable.tab_selected);
                    binding.tvContent.setTextColor(Color.WHITE);
                    binding.tvColor.setTextColor(getColor(R.color.tab_text_inactive));
                    binding.btnColor.setBackgroundResource(R.drawable.tab_normal);
                    binding.btnFont.setBackgroundResource(R.drawable.tab_normal);
                    binding.tvFont.setTextColor(getColor(R.color.tab_text_inactive));
                    binding.rvFontSms.setVisibility(View.GONE);
                    binding.rvColor.setVisibility(View.VISIBLE);
                } else if (model == CALL_LOG_MODEL) {
                    EventLogger.logEventParam("fonts_call_logs_show_page", "screen", "btn_content_color");
                    binding.rvMessage.setVisibility(View.GONE);
                    binding.llBgSms.setVisibility(View.VISIBLE);
                    // Several setters below run twice, and rvColor is first hidden and then shown.
                    // Only the last call for each view counts, so the net state matches the SMS
                    // branch: content tab highlighted, font grid hidden, color grid visible.
                    binding.btnContent.setBackgroundResource(R.drawable.tab_selected);
                    binding.tvContent.setTextColor(Color.WHITE);
                    binding.btnColor.setBackgroundResource(R.drawable.tab_normal);
                    binding.tvColor.setTextColor(getColor(R.color.tab_text_inactive));
                    binding.btnFont.setBackgroundResource(R.drawable.tab_normal);
                    binding.tvFont.setTextColor(getColor(R.color.tab_text_inactive));
                    binding.rvFontSms.setVisibility(View.GONE);
                    binding.rvColor.setVisibility(View.GONE);
                    colorTarget = contentColor;
                    binding.tvContent.setTextColor(Color.WHITE);
                    binding.btnFont.setBackgroundResource(R.drawable.tab_normal);
                    binding.tvFont.setTextColor(getColor(R.color.tab_text_inactive));
                    binding.rvFontSms.setVisibility(View.GONE);
                    binding.rvColor.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void fontClick(TextFontItem textFontItem) {
        if (model == SMS_MODEL) {
            binding.rvMessage.setVisibility(View.VISIBLE);
            binding.llBgSms.setVisibility(View.GONE);
            binding.textViewNameReceiver.setTypeface(textFontItem.getTypeface());
            binding.textViewContentReceiver.setTypeface(textFontItem.getTypeface());
            binding.textViewTimeReceiver.setTypeface(textFontItem.getTypeface());
            binding.textViewNameSent.setTypeface(textFontItem.getTypeface());
            binding.textViewContentSent.setTypeface(textFontItem.getTypeface());
            binding.textViewTimeSent.setTypeface(textFontItem.getTypeface());
            AppState.selectedFont = textFontItem;
        } else if (model == CALL_LOG_MODEL) {
            binding.rvMessage.setVisibility(View.GONE);
            binding.llBgSms.setVisibility(View.VISIBLE);
            binding.tvName.setTypeface(textFontItem.getTypeface());
            binding.tvName1.setTypeface(textFontItem.getTypeface());
            binding.tvNumber.setTypeface(textFontItem.getTypeface());
            binding.tvNumber1.setTypeface(textFontItem.getTypeface());
            binding.tvDateCall.setTypeface(textFontItem.getTypeface());
            binding.tvDateCall1.setTypeface(textFontItem.getTypeface());
            binding.tvDuration.setTypeface(textFontItem.getTypeface());
            binding.tvDuration1.setTypeface(textFontItem.getTypeface());
            AppState.selectedFont = textFontItem;
            Log.d("TAG", "fontClick: " + textFontItem.getTypeface().toString());
            Log.d("TAG", "fontClick: " + textFontItem.getName());
        }

    }

    @Override
    public void colorClick(TextColorItem textColorItem, int position) {
        if (model == SMS_MODEL) {
            binding.rvMessage.setVisibility(View.VISIBLE);
            binding.llBgSms.setVisibility(View.GONE);
            if (colorTarget == titleColor) {
                // Each call resolves the stored resource id against this activity. For example,
                // the first swatch passes R.color.color_000000, and setTextColor receives the
                // packed value that resource defines.
                binding.textViewNameReceiver.setTextColor(ContextCompat.getColor(this, textColorItem.getColor()));
                binding.textViewNameSent.setTextColor(ContextCompat.getColor(this, textColorItem.getColor()));
                binding.textViewTimeReceiver.setTextColor(ContextCompat.getColor(this, textColorItem.getColor()));
                binding.textViewTimeSent.setTextColor(ContextCompat.getColor(this, textColorItem.getColor()));
                // The whole item is staged, so OK saves both its resource id and its name.
                AppState.selectedTitleColor = textColorItem;
                Log.d("AAA", "colorClick: " + textColorItem.getColor());
            } else if (colorTarget == contentColor) {
                binding.textViewContentReceiver.setTextColor(ContextCompat.getColor(this, textColorItem.getColor()));
                binding.textViewContentSent.setTextColor(ContextCompat.getColor(this, textColorItem.getColor()));
                AppState.selectedContentColor = textColorItem;
            }
        } else if (model == CALL_LOG_MODEL) {
            binding.rvMessage.setVisibility(View.GONE);
            binding.llBgSms.setVisibility(View.VISIBLE);
            if (colorTarget == titleColor) {
                binding.tvName.setTextColor(ContextCompat.getColor(this, textColorItem.getColor()));
                binding.tvName1.setTextColor(ContextCompat.getColor(this, textColorItem.getColor()));
                AppState.selectedTitleColor = textColorItem;
            } else if (colorTarget == contentColor) {
                binding.tvDuration.setTextColor(ContextCompat.getColor(this, textColorItem.getColor()));
                binding.tvDuration1.setTextColor(ContextCompat.getColor(this, textColorItem.getColor()));
                binding.tvDateCall.setTextColor(ContextCompat.getColor(this, textColorItem.getColor()));
                binding.tvDateCall1.setTextColor(ContextCompat.getColor(this, textColorItem.getColor()));
                binding.tvNumber.setTextColor(ContextCompat.getColor(this, textColorItem.getColor()));
                binding.tvNumber1.setTextColor(ContextCompat.getColor(this, textColorItem.getColor()));
                // Only the active target's staged color is replaced. The other staged color keeps
                // its value from onCreate or from an earlier tap on its own tab.
                AppState.selectedContentColor = textColorItem;
            }
        }
    }
}
