package com.fenrator.hhh.pension.tools;

import android.content.Context;
import android.net.Uri;

import java.net.URISyntaxException;

/**
 * File path of a picture Uri (file:// such as UCrop's output, or content://); null when none.
 */
public class getPathUtil {

    public static String getRealPathFromURI(Context context, Uri uri) {
        try {
            return Util.getFilePath(context, uri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
