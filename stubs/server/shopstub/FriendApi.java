// Stands in for the shop app's backend: friends, user profiles and group chats.
package shopstub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The address book and the chat look-ups (friendship/*), and the group chats (groupchat/*, base
 * path /api/chat/); user ids are chat ids (LoginData.RyId). Friendship changes answer true; group
 * changes answer ResultData {code 200}.
 */
final class FriendApi {
    private final ShopServer server;
    private final Store store;

    FriendApi(ShopServer server) {
        this.server = server;
        this.store = server.store();
        int n = 0;
        for (Friendship f : store.friendships) {
            n++;
            if (f.id == null || f.id.isEmpty()) f.id = "f" + n;
        }
    }

    void register() {
        server.route("friendship/inviteAllList", this::inviteAllList);
        server.route("friendship/getUserInfoByUserId", this::getUserInfoByUserId);
        server.route("friendship/findFriendsByAccount", this::findFriendsByAccount);
        server.route("friendship/findFriend", this::findFriend);
        server.route("friendship/checkIsFriend", this::checkIsFriend);
        server.route("friendship/invite", this::invite);
        server.route("friendship/all", this::all);
        server.route("friendship/agree", this::agree);
        server.route("friendship/ignore", this::ignore);
        server.route("friendship/setDisplayName", this::setDisplayName);
        server.route("friendship/delete", this::delete);
        server.route("friendship/deleteHistory", this::deleteHistory);
        server.route("groupchat/getGroupChat", this::getGroupChat);
        server.route("groupchat/queryUsers", this::queryUsers);
        server.route("groupchat/queryGroups", this::queryGroups);
        server.route("groupchat/groupName", this::groupName);
        server.route("groupchat/groupImage", this::groupImage);
        server.route("groupchat/groupNotice", this::groupNotice);
        server.route("groupchat/join", this::join);
        server.route("groupchat/quit", this::quit);
        server.route("groupchat/dismiss", this::dismiss);
    }

    private static boolean friends(Friendship f) {
        return f != null && "20".equals(f.status);
    }

    /**
     * Users whose phone is telPhone, with how userId stands with each: AddFriendData. status 0 may
     * be asked, 10 asked already, 20 friends; isFriend tells whether an invite can be sent (all
     * but friends), as the add button reads it.
     */
    private Object findFriendsByAccount(Req req) throws ApiException {
        String userId = store.user(req.need("userId")).id;
        String phone = req.need("telPhone");
        List<Object> rows = new ArrayList<>();
        for (User u : store.users) {
            if (!u.phone.equals(phone)) continue;
            Friendship f = store.friendship(userId, u.id);
            String status = friends(f) ? "20" : f != null && "10".equals(f.status) ? "10" : "0";
            rows.add(new Obj()
                    .with("id", u.id)
                    .with("friendId", u.id)
                    .with("headPicpath", u.headPic)
                    .with("account", u.phone)
                    .with("name", u.nickName)
                    .with("isFriend", !friends(f))
                    .with("status", status));
        }
        return Util.page(rows, req.page(), req.pageSize());
    }

    /** userId's friends whose name, remark or phone holds key: List of BookData. */
    private Object findFriend(Req req) throws ApiException {
        String userId = store.user(req.need("userId")).id;
        String key = req.str("key");
        List<Object> rows = new ArrayList<>();
        for (Friendship f : store.friendships) {
            if (!f.userId.equals(userId) || !friends(f)) continue;
            User u = store.userOrNull(f.friendId);
            if (u == null) continue;
            if (!u.nickName.contains(key) && !f.displayName.contains(key) && !u.phone.contains(key)) continue;
            rows.add(bookRow(f, u));
        }
        return rows;
    }

    /** Whether userId and friendId are friends (isFriend, as in the profile): IsFriendData. */
    private Object checkIsFriend(Req req) throws ApiException {
        String userId = store.user(req.need("userId")).id;
        User friend = store.user(req.need("friendId"));
        Friendship f = store.friendship(userId, friend.id);
        return new Obj()
                .with("isFriend", friends(f))
                .with("displayName", f == null ? "" : f.displayName)
                .with("trendsUserId", friend.id);
    }

    /**
     * userId asks friendId to be friends: userId's row 10, friendId's 11, with the message. When
     * friendId has asked already (even if userId ignored it), they become friends. Answers
     * IsFriendData with action "Added".
     */
    private Object invite(Req req) throws ApiException {
        String userId = store.user(req.need("userId")).id;
        String friendId = store.user(req.need("friendId")).id;
        if (userId.equals(friendId)) throw new ApiException("不能添加自己为好友");
        Friendship mine = side(userId, friendId);
        Friendship theirs = side(friendId, userId);
        if (friends(mine)) throw new ApiException("对方已经是您的好友");
        String now = Util.now();
        if ("11".equals(mine.status) || "10".equals(theirs.status)) {
            mine.status = "20";
            theirs.status = "20";
        } else {
            mine.status = "10";
            theirs.status = "11";
            mine.message = req.str("message");
            theirs.message = mine.message;
        }
        for (Friendship f : new Friendship[]{mine, theirs}) {
            f.updated = now;
            f.historyHidden = false;
        }
        return new Obj().with("action", "Added").with("isFriend", false).with("trendsUserId", friendId);
    }

    /** userId's row for friendId, made (status "") when there is none. */
    private Friendship side(String userId, String friendId) {
        Friendship f = store.friendship(userId, friendId);
        if (f != null) return f;
        f = new Friendship();
        f.id = "f" + (store.friendships.size() + 1);
        while (rowById(f.id) != null) f.id = f.id + "x";
        f.userId = userId;
        f.friendId = friendId;
        f.status = "";
        store.friendships.add(f);
        return f;
    }

    private Friendship rowById(String id) {
        for (Friendship f : store.friendships) {
            if (id.equals(f.id)) return f;
        }
        return null;
    }

    /** userId's requests and answers, newest first, 10 to a page: List of NewFriendData. */
    private Object all(Req req) throws ApiException {
        String userId = store.user(req.need("userId")).id;
        List<Friendship> mine = new ArrayList<>();
        for (Friendship f : store.friendships) {
            if (f.userId.equals(userId) && !f.historyHidden && !f.status.isEmpty()) mine.add(f);
        }
        mine.sort(Comparator.comparing((Friendship f) -> f.updated == null ? "" : f.updated).reversed());
        List<Object> rows = new ArrayList<>();
        for (Friendship f : Util.page(mine, req.page(), req.pageSize())) {
            User u = store.userOrNull(f.friendId);
            if (u == null) continue;
            rows.add(new Obj()
                    .with("id", f.id)
                    .with("userId", f.userId)
                    .with("friendId", f.friendId)
                    .with("status", f.status)
                    .with("message", f.message)
                    .with("nickName", u.nickName)
                    .with("headPic", u.headPic));
        }
        return rows;
    }

    /** userId's request waiting from friendId. */
    private Friendship asked(Req req) throws ApiException {
        Friendship f = store.friendship(req.need("userId"), req.need("friendId"));
        if (f == null || !"11".equals(f.status)) throw new ApiException("该好友申请不存在或已处理");
        return f;
    }

    /** userId accepts friendId's request: both sides become friends. */
    private Object agree(Req req) throws ApiException {
        Friendship mine = asked(req);
        Friendship theirs = side(mine.friendId, mine.userId);
        String now = Util.now();
        mine.status = "20";
        theirs.status = "20";
        mine.updated = now;
        theirs.updated = now;
        return true;
    }

    /** userId ignores friendId's request; the asker's side stays asked. */
    private Object ignore(Req req) throws ApiException {
        Friendship mine = asked(req);
        mine.status = "21";
        mine.updated = Util.now();
        return true;
    }

    /** userId's remark for the friend friendId. */
    private Object setDisplayName(Req req) throws ApiException {
        Friendship f = store.friendship(req.need("userId"), req.need("friendId"));
        if (!friends(f)) throw new ApiException("对方不是您的好友");
        f.displayName = req.str("displayName");
        return true;
    }

    /** Ends the friendship on both sides (status 30); the remark goes with it. */
    private Object delete(Req req) throws ApiException {
        Friendship mine = store.friendship(req.need("userId"), req.need("friendId"));
        if (!friends(mine)) throw new ApiException("对方不是您的好友");
        Friendship theirs = side(mine.friendId, mine.userId);
        String now = Util.now();
        for (Friendship f : new Friendship[]{mine, theirs}) {
            f.status = "30";
            f.displayName = "";
            f.updated = now;
        }
        return true;
    }

    /** Removes one row (id) from its owner's new-friends history. */
    private Object deleteHistory(Req req) throws ApiException {
        Friendship f = rowById(req.need("id"));
        if (f == null || f.historyHidden) throw new ApiException("记录不存在");
        f.historyHidden = true;
        return true;
    }

    private Obj bookRow(Friendship f, User friend) {
        return new Obj()
                .with("userId", f.userId)
                .with("friendId", friend.id)
                .with("nickName", friend.nickName)
                .with("headPic", friend.headPic)
                .with("sex", friend.sex)
                .with("area", friend.area)
                .with("displayName", f.displayName)
                .with("message", f.message)
                .with("status", f.status)
                .with("trendsUserId", friend.id);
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
            rows.add(bookRow(f, friend));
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
        return groupRow(group, req.str("userId"));
    }

    private static Obj groupRow(Group group, String userId) {
        return new Obj()
                .with("groupKid", group.id)
                .with("groupName", group.name)
                .with("groupImage", group.image)
                .with("groupNotice", group.notice)
                .with("ownerId", group.ownerId)
                .with("memberCount", group.members.size())
                .with("role", group.ownerId.equals(userId) ? 1 : 0);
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

    /** userId's groups, each with userId's role: GroupData {groupList}. */
    private Object queryGroups(Req req) throws ApiException {
        String userId = store.user(req.need("userId")).id;
        List<Object> list = new ArrayList<>();
        for (Group g : store.groups) {
            if (g.member(userId) != null) list.add(groupRow(g, userId));
        }
        return new Obj().with("groupList", list);
    }

    private static Obj done() {
        return new Obj().with("code", 200);
    }

    /** A new name of 2 to 10 characters. */
    private Object groupName(Req req) throws ApiException {
        Group group = store.group(req.need("groupId"));
        String name = req.need("groupName");
        if (name.length() < 2 || name.length() > 10) throw new ApiException("群名称应为 2-10 字");
        group.name = name;
        return done();
    }

    /** A new picture: the key of an uploaded file. */
    private Object groupImage(Req req) throws ApiException {
        Group group = store.group(req.need("groupId"));
        group.image = req.need("groupImage");
        return done();
    }

    private Object groupNotice(Req req) throws ApiException {
        Group group = store.group(req.need("groupId"));
        String content = req.str("content");
        if (content.isEmpty()) throw new ApiException("请输入公告内容");
        group.notice = content;
        return done();
    }

    /** The users of userId (comma-separated) join the group. */
    private Object join(Req req) throws ApiException {
        Group group = store.group(req.need("groupId"));
        for (String id : req.need("userId").split(",")) {
            String userId = store.user(id.trim()).id;
            if (group.member(userId) != null) continue;
            Group.Member m = new Group.Member();
            m.userId = userId;
            group.members.add(m);
        }
        return done();
    }

    /** The members of userId (comma-separated) leave the group; its owner can only dismiss it. */
    private Object quit(Req req) throws ApiException {
        Group group = store.group(req.need("groupId"));
        List<Group.Member> leaving = new ArrayList<>();
        for (String id : req.need("userId").split(",")) {
            Group.Member m = group.member(id.trim());
            if (m == null) throw new ApiException("您不在该群中");
            if (group.ownerId.equals(m.userId)) throw new ApiException("群主不能退出群聊，请解散该群");
            leaving.add(m);
        }
        group.members.removeAll(leaving);
        return done();
    }

    /** The owner ends the group. */
    private Object dismiss(Req req) throws ApiException {
        Group group = store.group(req.need("groupId"));
        if (!group.ownerId.equals(req.need("userId"))) throw new ApiException("只有群主可以解散该群");
        store.groups.remove(group);
        return done();
    }
}
