// Stands in for the shop app's backend: a restaurant's dish category (goods type).
package shopstub;

/** One dish category of a restaurant; orderNum sets the order of the list (0 first). */
public class FoodType {
    public int id;
    public int bussId;
    public String name;
    public int orderNum;
    public String created;
}
