// Stand-in for the native-ad templates' TemplateView: it shows the ad's headline.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import adtemplate.TemplateStyle;
import nativeads.NativeAdItem;

/**
 * Shows only the headline; the real template also fills the body, icon, media and call-to-action
 * views.
 */
public final class TemplateView extends FrameLayout {
    public final TextView headline;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new TextView(context);
        addView(headline);
    }

    public void setStyles(TemplateStyle styles) {
        if (styles.mainBackground != null) {
            setBackground(styles.mainBackground);
        }
    }

    public void setNativeAd(NativeAdItem ad) {
        headline.setText(ad.headline);
    }
}
