package com.maggie.stroketextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the StrokeTextView library view (not served by any registry): a plain TextView,
 * drawn without the outline stroke.
 */
public class StrokeTextView extends TextView {
    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
