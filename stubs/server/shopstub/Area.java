// Stands in for the shop app's backend: one place of the area tree (province, city, district).
package shopstub;

/**
 * A node of the area tree. deptPath is its level as the app reads it: "2" province, "3" city,
 * "4" district; parentId "1" is the root the app starts from.
 */
public class Area {
    public String id;
    public String parentId;
    public String name;
    public String deptPath;
}
