// Stand-in for com.hhhapp.photochoice.BGAPhotoPickerUtil (the maker's copy of BGAPhotoPicker, not served).
package com.hhhapp.photochoice;

import android.widget.Toast;

import cn.bingoogolapple.baseadapter.BGABaseAdapterUtil;

public class BGAPhotoPickerUtil {

    /** Shows a short toast. */
    public static void show(String text) {
        Toast.makeText(BGABaseAdapterUtil.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
