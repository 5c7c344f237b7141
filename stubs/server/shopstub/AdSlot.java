// Stands in for the shop app's backend: a rented advertising slot.
package shopstub;

/**
 * One advertising application of a shop: type 1 home carousel, 2 red-packet ad, 4 one-yuan zone,
 * 5 nationwide together-buy; a restaurant's by linkType: 4 home carousel, 1 take-out home, 2
 * group-buy home. pass 1 under review, 2 showing, 4 waiting for payment, 5 expired; endTime is
 * when it stops showing.
 */
public class AdSlot {
    public int id;
    public int bussId;
    public String type;
    public String pass;
    public String picPath = "";
    public String months = "";
    public String money = "";
    public String endTime = "";
    public String created;
}
