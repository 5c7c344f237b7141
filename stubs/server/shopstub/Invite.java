// Stands in for the shop app's backend: a user a shop invited, and the rewards it earned.
package shopstub;

/** An invited user of a shop (companyId); type is how they came (0 own download ... 5 shared page). */
public class Invite {
    public int companyId;
    public String userId;
    public int type;
    public String created;

    /** A reward to the shop: type 1 consumption bonus (分红), 2 invitation reward. */
    public static class Reward {
        public int companyId;
        public String userId;
        public int type;
        /** How the user came, as Invite.type. */
        public int userType;
        public double reward;
        public String created;
    }
}
