package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.MediaContent;
import android.widget.FrameLayout;

/** Stand-in for AdMob's media view; it never shows media. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the content, where AdMob's view shows the ad's image or video.
     */
    public void setMediaContent(MediaContent mediaContent) {
    }
}
