// Stands in for the shop app's backend: a shop category a merchant picks when certifying.
package shopstub;

import java.util.ArrayList;
import java.util.List;

/**
 * A shop category of one kind of account (loginType 0 general shop, 1 restaurant). Restaurant
 * categories have sub-categories (parentId the main one's id, "0" for a main one). cityIds lists
 * the cities that offer it; empty means every city.
 */
public class BusinessType {
    public String id;
    public String parentId = "0";
    public int loginType;
    public String typeName;
    public String typePic = "";
    public int rank;
    public List<String> cityIds = new ArrayList<>();
}
