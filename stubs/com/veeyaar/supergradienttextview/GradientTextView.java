package com.veeyaar.supergradienttextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the SuperGradientTextView library view (not served by any registry): a plain TextView,
 * drawn in its text colour without the gradient.
 */
public class GradientTextView extends TextView {
    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
