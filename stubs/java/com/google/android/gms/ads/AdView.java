/*
 * Stand-in for Google's banner ad view (play-services-ads is not served here): a plain view in
 * the layout where the banner goes.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
