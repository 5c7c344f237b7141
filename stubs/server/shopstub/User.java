// Stands in for the shop app's backend: a person in chat and in the circle.
package shopstub;

/**
 * A user of chat and the circle: a customer, or a shop's own identity (Shop.userId). The id is
 * both the Rong IM user id and the circle user id (trendsUserId).
 */
public class User {
    public String id;
    public String nickName;
    public String headPic = "";
    public String sex = "男";
    public String phone = "";
    public String area = "";
}
