package com.fenrator.hhh.pension.tools;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers for article HTML shown in a WebView with the JS interface "control".
 */
public class HtmlUtils {

    private static final Pattern IMG_SRC = Pattern.compile("<img\\b(?:[^>]*?\\ssrc\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+)))?",
            Pattern.CASE_INSENSITIVE);

    /**
     * Adds a script so that tapping the i-th &lt;img&gt; calls control.showImage(i, src) and tapping
     * the i-th &lt;video&gt; calls control.showVideo(i, src). Image indexes match filterImages.
     */
    public static String constructExecActionJs(String html) {
        String js = "<script type=\"text/javascript\">(function(){"
                + "var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){(function(n){imgs[n].onclick=function(){"
                + "control.showImage(n,imgs[n].getAttribute('src'));};})(i);}"
                + "var vs=document.getElementsByTagName('video');"
                + "for(var j=0;j<vs.length;j++){(function(n){vs[n].onclick=function(){"
                + "var s=vs[n].getAttribute('src');"
                + "if(!s){var c=vs[n].getElementsByTagName('source');s=c.length?c[0].getAttribute('src'):'';}"
                + "control.showVideo(n,s);};})(j);}"
                + "})();</script>";
        int end = html.toLowerCase().lastIndexOf("</body>");
        return end < 0 ? html + js : html.substring(0, end) + js + html.substring(end);
    }

    /**
     * The src of every &lt;img&gt; in document order.
     */
    public static ArrayList<String> filterImages(String html) {
        ArrayList<String> list = new ArrayList<>();
        Matcher m = IMG_SRC.matcher(html);
        while (m.find()) {
            list.add(m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2)
                    : m.group(3) != null ? m.group(3) : "");
        }
        return list;
    }
}
