package com.fenrator.hhh.pension.tools.shopselect;

import java.util.List;

/**
 * A titled group of entries for ShoppingSelectView2 (e.g. search history).
 */
public class BigClassification {
    public String title;
    public List<ListBean> list;

    public static class ListBean {
        public String name;
    }
}
