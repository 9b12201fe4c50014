package com.fenrator.hhh.pension.tools.shopselect;

/**
 * Called when an entry of ShoppingSelectView2 is tapped: the group's title and the entry's name.
 */
public interface OnSelectedListener {
    void onSelected(String title, String name);
}
