// Stand-in for the GifView library (not served by any registry): shows the given resource as a still image.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resourceId) {
        // The library plays the GIF's frames; here none advance.
        setImageResource(resourceId);
    }
}
