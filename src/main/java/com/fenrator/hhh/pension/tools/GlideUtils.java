package com.fenrator.hhh.pension.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide shorthand: loads url (a picture, or a video's first frame) into the view.
 */
public class GlideUtils {

    public static void showglide(String url, ImageView imageView, Context context) {
        Glide.with(context).load(url).into(imageView);
    }
}
