// Stands in for the shop app's backend: one user following another in the circle.
package shopstub;

/** userId follows followId (followId has userId as a fan) since created. */
public class Follow {
    public String userId;
    public String followId;
    public String created;
}
