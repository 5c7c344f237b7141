/*
 * Stand-in part shared by the AMap location and search stand-ins: the small place list that
 * geocoding, POI search and input tips search, and the device's place that location reports.
 * The device's place is the Java system property "amap.location" = "lat,lng,city,address"
 * (the address may hold commas); unset, it is the first place of the list (人民广场, 德州市).
 * Results are handed to the listeners later on the main looper, as the SDK's async calls do.
 */
package com.amap.api.stub;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {

    /** The code the SDK's search callbacks pass on success. */
    public static final int SUCCESS = 1000;

    /** One place of the list. */
    public static final class Place {
        public final String id;
        public final String name;
        /** POI type, e.g. 住宅区, 学校, 楼宇, 商场. */
        public final String type;
        public final String province;
        public final String city;
        public final String district;
        public final String street;
        public final String number;
        public final double lat;
        public final double lng;

        Place(String id, String name, String type, String province, String city, String district,
              String street, String number, double lat, double lng) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.province = province;
            this.city = city;
            this.district = district;
            this.street = street;
            this.number = number;
            this.lat = lat;
            this.lng = lng;
        }

        /** Street and number, e.g. 东风中路1号. */
        public String address() {
            return street + number;
        }

        /** Province, city, district and address, e.g. 山东省德州市德城区东风中路1号. */
        public String formatAddress() {
            if ("DEVICE".equals(id)) {
                return street;
            }
            return province + city + district + address();
        }
    }

    private static final List<Place> LIST = new ArrayList<>();

    static {
        add("P001", "人民广场", "风景名胜", "山东省", "德州市", "德城区", "东风中路", "1号", 37.4510, 116.3070);
        add("P002", "中心商场", "商场", "山东省", "德州市", "德城区", "东风中路", "88号", 37.4522, 116.3105);
        add("P003", "新华书店大楼", "楼宇", "山东省", "德州市", "德城区", "新华路", "12号", 37.4496, 116.3041);
        add("P004", "科技大厦", "楼宇", "山东省", "德州市", "德城区", "三八路", "66号", 37.4551, 116.3122);
        add("P005", "第一中学", "学校", "山东省", "德州市", "德城区", "湖滨北路", "20号", 37.4578, 116.3012);
        add("P006", "实验小学", "学校", "山东省", "德州市", "德城区", "解放中路", "35号", 37.4468, 116.3098);
        add("P007", "阳光花园小区", "住宅区", "山东省", "德州市", "德城区", "天衢东路", "100号", 37.4445, 116.3180);
        add("P008", "幸福家园小区", "住宅区", "山东省", "德州市", "德城区", "东方红路", "210号", 37.4603, 116.3165);
        add("P009", "人民医院", "医院", "山东省", "德州市", "德城区", "新湖大街", "5号", 37.4530, 116.2985);
        add("P010", "火车站", "交通设施", "山东省", "德州市", "德城区", "车站路", "1号", 37.4440, 116.2930);
        add("P011", "时代购物中心", "商场", "山东省", "德州市", "德城区", "湖滨南路", "18号", 37.4420, 116.3035);
        add("P012", "湖滨公园", "公园", "山东省", "德州市", "德城区", "湖滨中路", "9号", 37.4500, 116.2970);
        add("P013", "泉城广场", "风景名胜", "山东省", "济南市", "历下区", "泺源大街", "1号", 36.6610, 117.0210);
        add("P014", "明湖小区", "住宅区", "山东省", "济南市", "历下区", "明湖路", "36号", 36.6750, 117.0250);
    }

    private static void add(String id, String name, String type, String province, String city,
                            String district, String street, String number, double lat, double lng) {
        LIST.add(new Place(id, name, type, province, city, district, street, number, lat, lng));
    }

    private static Handler sMain;

    private Places() {
    }

    /** The shipped places. */
    public static List<Place> all() {
        return Collections.unmodifiableList(LIST);
    }

    /**
     * The device's place from "amap.location", or the first place of the list. A place set by the
     * setting has the given city and (full) address as its street, and no name, type or district.
     */
    public static Place devicePlace() {
        String setting = System.getProperty("amap.location");
        if (setting == null || setting.trim().isEmpty()) {
            return LIST.get(0);
        }
        String[] parts = setting.split(",", 4);
        double lat = Double.parseDouble(parts[0].trim());
        double lng = Double.parseDouble(parts[1].trim());
        String city = parts.length > 2 ? parts[2].trim() : "";
        String address = parts.length > 3 ? parts[3].trim() : "";
        return new Place("DEVICE", "", "", "", city, "", address, "", lat, lng);
    }

    /** The nearest shipped place (or the device's place) within radius metres, or null. */
    public static Place nearest(double lat, double lng, double radius) {
        List<Place> candidates = new ArrayList<>(LIST);
        candidates.add(devicePlace());
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : candidates) {
            double d = distance(lat, lng, place.lat, place.lng);
            if (d <= radius && d < bestDistance) {
                best = place;
                bestDistance = d;
            }
        }
        return best;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** True when a city filter lets the place through; an empty filter lets all through. */
    public static boolean inCity(Place place, String city) {
        if (city == null || city.isEmpty()) {
            return true;
        }
        return place.city.contains(city) || city.contains(place.city);
    }

    /** True when the text names the place: its name, address or type holds it, or it holds the name. */
    public static boolean matches(Place place, String text) {
        if (text == null || text.trim().isEmpty()) {
            return true;
        }
        String t = text.trim();
        return place.name.contains(t) || place.address().contains(t) || place.type.contains(t)
                || place.formatAddress().contains(t) || (!place.name.isEmpty() && t.contains(place.name));
    }

    /** Runs the task later on the main looper. */
    public static void post(Runnable task) {
        synchronized (Places.class) {
            if (sMain == null) {
                sMain = new Handler(Looper.getMainLooper());
            }
        }
        sMain.post(task);
    }
}
