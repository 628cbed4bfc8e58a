package app.ads.client;

import android.graphics.drawable.Drawable;

/** Stand-in for Google Mobile Ads' native ad image: b is its drawable. */
public class sr {

    public final Drawable b;

    public sr(Drawable drawable) {
        b = drawable;
    }
}
