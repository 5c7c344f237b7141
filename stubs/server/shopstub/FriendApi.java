// Stands in for the shop app's backend: friends, user profiles and group chats.
package shopstub;

import java.util.ArrayList;
import java.util.List;

/** The address book and the chat look-ups; user ids are chat ids (LoginData.RyId). */
final class FriendApi {
    private final ShopServer server;
    private final Store store;

    FriendApi(ShopServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("friendship/inviteAllList", this::inviteAllList);
        server.route("friendship/getUserInfoByUserId", this::getUserInfoByUserId);
        server.route("groupchat/getGroupChat", this::getGroupChat);
        server.route("groupchat/queryUsers", this::queryUsers);
    }

    /** userId's friendship rows with the status asked (20 friends, 11 requests waiting): List of BookData. */
    private Object inviteAllList(Req req) throws ApiException {
        String userId = req.need("userId");
        store.user(userId);
        String status = req.str("friendShipStatus");
        List<Object> rows = new ArrayList<>();
        for (Friendship f : store.friendships) {
            if (!f.userId.equals(userId) || (!status.isEmpty() && !status.equals(f.status))) continue;
            User friend = store.userOrNull(f.friendId);
            if (friend == null) continue;
            rows.add(new Obj()
                    .with("userId", f.userId)
                    .with("friendId", friend.id)
                    .with("nickName", friend.nickName)
                    .with("headPic", friend.headPic)
                    .with("sex", friend.sex)
                    .with("area", friend.area)
                    .with("displayName", f.displayName)
                    .with("message", f.message)
                    .with("status", f.status)
                    .with("trendsUserId", friend.id));
        }
        return rows;
    }

    /** userId's profile as selfUserId sees it: IsFriendData. */
    private Object getUserInfoByUserId(Req req) throws ApiException {
        User user = store.user(req.need("userId"));
        Friendship f = store.friendship(req.str("selfUserId"), user.id);
        return new Obj()
                .with("userName", user.nickName)
                .with("displayName", f == null ? "" : f.displayName)
                .with("userPortrait", user.headPic)
                .with("sex", user.sex)
                .with("phone", user.phone)
                .with("area", user.area)
                .with("isFriend", f != null && "20".equals(f.status))
                .with("trendsUserId", user.id)
                .with("action", "");
    }

    private Group memberGroup(Req req) throws ApiException {
        Group group = store.group(req.need("groupId"));
        String userId = req.str("userId");
        if (!userId.isEmpty() && group.member(userId) == null) throw new ApiException("您不在该群中");
        return group;
    }

    /** The group as userId sees it: GroupData.Group (role 1 for the owner). */
    private Object getGroupChat(Req req) throws ApiException {
        Group group = memberGroup(req);
        return new Obj()
                .with("groupKid", group.id)
                .with("groupName", group.name)
                .with("groupImage", group.image)
                .with("groupNotice", group.notice)
                .with("ownerId", group.ownerId)
                .with("memberCount", group.members.size())
                .with("role", group.ownerId.equals(req.str("userId")) ? 1 : 0);
    }

    /** The members: GroupMemberData {userList}. */
    private Object queryUsers(Req req) throws ApiException {
        Group group = memberGroup(req);
        List<Object> members = new ArrayList<>();
        for (Group.Member m : group.members) {
            User u = store.userOrNull(m.userId);
            if (u == null) continue;
            members.add(new Obj()
                    .with("id", u.id)
                    .with("groupId", group.id)
                    .with("displayName", m.displayName)
                    .with("nickName", u.nickName)
                    .with("headPic", u.headPic)
                    .with("sex", u.sex));
        }
        return new Obj().with("userList", members);
    }
}
