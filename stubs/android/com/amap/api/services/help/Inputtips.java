/*
 * Stand-in for the AMap search SDK's Inputtips: suggestions for typed text from the stand-in's
 * place list (com.amap.api.stub.Places): the places the text names, limited to the query's city
 * when the query is city-limited. The list reaches the listener on the main looper with code
 * 1000 (empty when nothing matches).
 */
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.stub.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final InputtipsQuery q = query;
        Places.post(new Runnable() {
            @Override
            public void run() {
                List<Tip> tips = new ArrayList<>();
                String keyword = q.getKeyword().trim();
                if (!keyword.isEmpty()) {
                    for (Places.Place place : Places.all()) {
                        if (q.getCityLimit() && !Places.inCity(place, q.getCity())) {
                            continue;
                        }
                        if (Places.matches(place, keyword)) {
                            tips.add(new Tip(place.id, place.name, place.province + place.city + place.district,
                                    place.address(), new LatLonPoint(place.lat, place.lng)));
                        }
                    }
                }
                if (listener != null) {
                    listener.onGetInputtips(tips, Places.SUCCESS);
                }
            }
        });
    }
}
