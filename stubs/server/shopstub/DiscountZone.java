// Stands in for the shop app's backend: a restaurant's discount zone ("8折专区").
package shopstub;

/** A discount zone; discount is the rate as the app sends it ("0.8"). */
public class DiscountZone {
    public int id;
    public int bussId;
    public String name;
    public String discount;
    public String created;
}
