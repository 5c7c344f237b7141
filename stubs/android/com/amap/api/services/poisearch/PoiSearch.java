/*
 * Stand-in for the AMap search SDK's PoiSearch: searches the stand-in's place list
 * (com.amap.api.stub.Places) instead of AMap's servers. A place is found when the keyword is
 * empty or names it (name, address or type), the category is empty or one of its "|"-separated
 * parts names the place's type, the city matches when the query is city-limited, and it lies
 * within the bound when one is set (sorted by distance if the bound asks). Pages are numbered
 * from 1. The result reaches the listener on the main looper with code 1000.
 */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.stub.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Every search runs on the local list and reports success; there is no search by POI id, so
 * onPoiItemSearched is never called, unlike the AMap SDK.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** What to search for: keyword, category, city and the page. */
    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private boolean cityLimit;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String category, String city) {
            this.query = query == null ? "" : query;
            this.category = category == null ? "" : category;
            this.city = city == null ? "" : city;
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setCityLimit(boolean limit) {
            this.cityLimit = limit;
        }

        public boolean getCityLimit() {
            return cityLimit;
        }

        public void setPageSize(int size) {
            this.pageSize = size;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int num) {
            this.pageNum = num;
        }

        public int getPageNum() {
            return pageNum;
        }

        /** Same keyword, category, city, limit and page. */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Query)) {
                return false;
            }
            Query other = (Query) o;
            return query.equals(other.query) && category.equals(other.category) && city.equals(other.city)
                    && cityLimit == other.cityLimit && pageSize == other.pageSize && pageNum == other.pageNum;
        }

        @Override
        public int hashCode() {
            return ((query.hashCode() * 31 + category.hashCode()) * 31 + city.hashCode()) * 31 + pageNum;
        }
    }

    /** A circle around a centre. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radius;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }
    }

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored here, whereas AMap's PoiSearch uses it to reach its servers.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        Places.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(search(q, b), Places.SUCCESS);
                }
            }
        });
    }

    private static PoiResult search(Query q, final SearchBound b) {
        List<Places.Place> found = new ArrayList<>();
        for (Places.Place place : Places.all()) {
            if (!Places.matches(place, q.query)) {
                continue;
            }
            if (!q.category.isEmpty() && !inCategory(place, q.category)) {
                continue;
            }
            if (q.cityLimit && !Places.inCity(place, q.city)) {
                continue;
            }
            if (b != null && distanceTo(b, place) > b.radius) {
                continue;
            }
            found.add(place);
        }
        if (b != null && b.distanceSort) {
            Collections.sort(found, new Comparator<Places.Place>() {
                @Override
                public int compare(Places.Place p1, Places.Place p2) {
                    return Double.compare(distanceTo(b, p1), distanceTo(b, p2));
                }
            });
        }
        int size = q.pageSize > 0 ? q.pageSize : 20;
        int page = Math.max(1, q.pageNum);
        int from = Math.min(found.size(), (page - 1) * size);
        int to = Math.min(found.size(), from + size);
        List<PoiItem> items = new ArrayList<>();
        for (Places.Place place : found.subList(from, to)) {
            PoiItem item = new PoiItem(place.id, new LatLonPoint(place.lat, place.lng), place.name, place.address());
            item.setCityName(place.city);
            item.setAdName(place.district);
            item.setTypeDes(place.type);
            if (b != null) {
                item.setDistance((int) Math.round(distanceTo(b, place)));
            }
            items.add(item);
        }
        return new PoiResult(q, items, (found.size() + size - 1) / size);
    }

    private static boolean inCategory(Places.Place place, String category) {
        for (String part : category.split("\\|")) {
            String p = part.trim();
            if (!p.isEmpty() && (place.type.contains(p) || p.contains(place.type))) {
                return true;
            }
        }
        return false;
    }

    private static double distanceTo(SearchBound b, Places.Place place) {
        return Places.distance(b.center.getLatitude(), b.center.getLongitude(), place.lat, place.lng);
    }
}
