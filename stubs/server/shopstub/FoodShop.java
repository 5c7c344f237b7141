// Stands in for the shop app's backend: a restaurant's profile beyond Shop, its tag catalogue and its promotions.
package shopstub;

import java.util.ArrayList;
import java.util.List;

/** What a restaurant shows beyond Shop (Shop.food): licence photos, area text and tags. */
public class FoodShop {
    /** The shop it belongs to (seed entries only; attached to Shop.food at start). */
    public int shopId;
    public String bussLicnese = "";
    public String serviceLince = "";
    public String otherLicenses = "";
    public String otherLicensesTwo = "";
    public String handheldPhotos = "";
    public String area = "";
    /** Chosen tag ids. */
    public List<String> tagIds = new ArrayList<>();
    /** A group of shop tags the owner picks from; nums is the most that may be picked (0 any). */
    public static class TagGroup {
        public String id;
        public String name;
        public int nums;
        public List<Tag> tags = new ArrayList<>();
    }

    public static class Tag {
        public String id;
        public String tagName;
        public int rank;
    }

    /** A promotion: type "1" a 满减 coupon (jsonData rows), "2" an activity by name. */
    public static class Promotion {
        public int id;
        public int bussId;
        public String type;
        public String name;
        public String jsonData = "";
        public String startTime;
        public String endTime;
        public String validityDays = "";
        public String created;
        /** A full-reduction rule (type "1"): spend minMoney, take subMoney off. */
        public String minMoney = "";
        public String subMoney = "";
    }
}
