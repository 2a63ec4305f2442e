/*
 * A horizontal row with a square icon and up to five lines of white title text on a rounded,
 * translucent dark background. The constructor builds the views and the background once, and bind
 * fills in the title and icon for each item.
 */
package app.ads;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.media.AdImage;

public class CtcItemView extends LinearLayout {

  @NonNull
  public final TextView titleView;
  @NonNull
  public final AspectImageView iconView;

  public CtcItemView(Context context) {
    super(context);
    titleView = new TextView(context);
    iconView = new AspectImageView(context);

    AdRequest2 dr = AdRequest2.from(context);
    GradientDrawable gd =
        new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xbb000000, 0xbb000000});
    gd.setStroke(dr.dpToPx(1), 0xbb000000);
    gd.setCornerRadius(dr.dpToPx(10));

    // The pressed-state drawable uses the same colour, stroke and radius as the default one.
    GradientDrawable activeColor =
        new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xbb000000, 0xbb000000});
    activeColor.setStroke(dr.dpToPx(1), 0xbb000000);
    activeColor.setCornerRadius(dr.dpToPx(10));

    StateListDrawable listDrawable = new StateListDrawable();
    listDrawable.addState(new int[]{android.R.attr.state_pressed}, activeColor);
    // StateListDrawable uses the first state that matches, and WILD_CARD matches every state, so
    // it must be added after the pressed entry or pressed would never be chosen.
    listDrawable.addState(StateSet.WILD_CARD, gd);


    int verticalPadding = dr.scaledSize(6);
    int horizontalPadding = dr.scaledSize(12);
    titleView.setTextColor(0xffffffff);
    titleView.setTextSize(18);
    titleView.setMaxLines(5);
    titleView.setEllipsize(TextUtils.TruncateAt.END);

    // The icon side is 32 converted through toPx, while the padding goes through scaledSize
    // instead.
    int size = AdRequest2.toPx(32, context);

    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    setBackgroundDrawable(listDrawable);
    setGravity(Gravity.CENTER_VERTICAL);
    setOrientation(HORIZONTAL);

    AdRequest2.setViewTag(iconView, "ctc_icon");
    addView(iconView, size, size);

    AdRequest2.setViewTag(titleView, "ctc_text");
    LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    addView(titleView, textParams);
  }

  public void bind(@Nullable String title, @Nullable AdImage icon) {
    titleView.setText(title);
    iconView.setImageData(icon);
    LayoutParams params = (LayoutParams) titleView.getLayoutParams();
    // With an icon, the left margin is twice toPx(4), so 8 dp-based units. Without one, it is
    // reset to 0, so a row that is bound again does not keep spacing from an earlier icon.
    params.leftMargin = icon == null ? 0 : AdRequest2.toPx(4, getContext()) * 2;
  }

  /**
   * Never intercepts, so touches always go first to the icon and title children.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return false;
  }
}
