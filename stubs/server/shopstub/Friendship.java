// Stands in for the shop app's backend: one side of a friendship.
package shopstub;

/**
 * How userId stands with friendId. Each friendship is two rows, one per side. status: 10 asked
 * by userId, 11 asked of userId (waiting for an answer), 20 friends, 21 ignored, 30 deleted.
 * displayName is userId's remark for friendId; message is the text sent with the request.
 */
public class Friendship {
    /** The row's id (NewFriendData.id); given on load when the seed has none. */
    public String id;
    public String userId;
    public String friendId;
    public String status;
    public String displayName = "";
    public String message = "";
    public String updated;
    /** userId removed this row from their new-friends history; the friendship itself stays. */
    public boolean historyHidden;
}
