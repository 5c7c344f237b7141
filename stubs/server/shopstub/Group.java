// Stands in for the shop app's backend: a group chat.
package shopstub;

import java.util.ArrayList;
import java.util.List;

/** A group chat: its id (the Rong group id), owner and members. */
public class Group {
    public String id;
    public String name;
    public String image = "";
    public String notice = "";
    public String ownerId;
    public List<Member> members = new ArrayList<>();

    /** A member and the name shown for them in this group. */
    public static class Member {
        public String userId;
        public String displayName = "";
    }

    Member member(String userId) {
        for (Member m : members) {
            if (m.userId.equals(userId)) return m;
        }
        return null;
    }
}
