// Stands in for the shop app's backend: a bank card bound to a shop, and a bank it can be of.
package shopstub;

/** A bank card a shop withdraws to; the shop's first card (or the one left) is its default. */
public class BankCard {
    public int id;
    public int bussId;
    /** The Bank's id. */
    public String cardTypeId;
    public String cardNumber;
    public String cardholder;
    public boolean isDefault;
    public String created;

    /** A bank a card can be opened at (the add-card picker). */
    public static class Bank {
        public String id;
        public String cardName;
        public String image = "";
    }
}
