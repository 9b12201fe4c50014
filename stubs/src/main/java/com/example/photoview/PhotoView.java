// Stand-in for com.example.photoview.PhotoView (a local module of the original project, not served).
// A plain ImageView showing the whole image; no pinch zoom.
package com.example.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
