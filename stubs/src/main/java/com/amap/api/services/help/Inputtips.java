// Stand-in for com.amap.api.services.help.Inputtips (AMap search SDK; its servers cannot be reached).
// Tips are the places of the stand-in list (see StandInPlaces) whose name or address contains the
// keyword, answered on the main thread with rCode 1000.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> list, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        final List<Tip> tips = new ArrayList<>();
        for (StandInPlaces.Place p : StandInPlaces.all()) {
            if ((p.name.contains(keyword) || p.address.contains(keyword))
                    && (!query.cityLimit || StandInPlaces.inCity(p, query.city))) {
                tips.add(new Tip(p));
            }
        }
        final InputtipsListener target = listener;
        StandInPlaces.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) target.onGetInputtips(tips, 1000);
            }
        });
    }
}
