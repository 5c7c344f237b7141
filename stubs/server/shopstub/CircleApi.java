// Stands in for the shop app's backend: the circle ("发现" tab): trends, praises, collects,
// comments and replies, follows and fans, user pages; publishing, and the payment of a paid post.
package shopstub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The interaction backend (base path /api/interact/). Users are circle ids (Shop.userId for a
 * shop's account); "0" is nobody. Lists are newest first and page with nowPage and pageSize, 20
 * to a page where the app sends no size. The toggles (follow, praise, collect) answer true.
 */
final class CircleApi {
    private static final String NOBODY = "0";
    private static final int PAGE_SIZE = 20;
    /** What a post that follows goods (跟商品) costs, on top of its template's price. */
    private static final double GOODS_MONEY = 2;
    private static final Comparator<Post> NEWEST_POST =
            Comparator.comparing((Post p) -> p.createTime).thenComparingLong(p -> p.id).reversed();
    private static final Comparator<Post.Comment> NEWEST_COMMENT =
            Comparator.comparing((Post.Comment c) -> c.createTime).thenComparingLong(c -> c.id).reversed();

    private final ShopServer server;
    private final Store store;

    CircleApi(ShopServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        server.route("mobile/getFans", this::getFans);
        server.route("mobile/findFollow", this::findFollow);
        server.route("mobile/follow", this::follow);
        server.route("mobile/findTrendList", this::findTrendList);
        server.route("mobile/findVideoList", this::findVideoList);
        server.route("mobile/findVideoListByTrendId", this::findVideoListByTrendId);
        server.route("mobile/getTrendDetail", this::getTrendDetail);
        server.route("mobile/praise", this::praise);
        server.route("mobile/collect", this::collect);
        server.route("mobile/comment", this::comment);
        server.route("mobile/reply", this::reply);
        server.route("mobile/findCommentList", this::findCommentList);
        server.route("mobile/deleteComment", this::deleteComment);
        server.route("mobile/deleteReply", this::deleteReply);
        server.route("mobile/getUserInfo", this::getUserInfo);
        server.route("mobile/findReplyList", this::findReplyList);
        server.route("mobile/getBusinessId", this::getBusinessId);
        server.route("mobile/findModuleList", req -> modules());
        server.route("mobile/publish", this::publish);
        server.route("mobile/publishWithGoodsPay", this::publishWithGoodsPay);
        server.route("incidental/payInfo", this::payInfo);
    }

    // ---------------------------------------------------------------- follows

    /** userId's fans, latest first: List of InteractionFansData. */
    private Object getFans(Req req) throws ApiException {
        String userId = store.user(req.need("userId")).id;
        List<Follow> rows = new ArrayList<>();
        for (Follow f : store.follows) {
            if (f.followId.equals(userId)) rows.add(f);
        }
        List<Object> page = new ArrayList<>();
        for (Follow f : page(latest(rows), req)) page.add(fansRow(f.userId));
        return page;
    }

    /** Whom userId follows, latest first: List of InteractionFansData. */
    private Object findFollow(Req req) throws ApiException {
        String userId = store.user(req.need("userId")).id;
        List<Follow> rows = new ArrayList<>();
        for (Follow f : store.follows) {
            if (f.userId.equals(userId)) rows.add(f);
        }
        List<Object> page = new ArrayList<>();
        for (Follow f : page(latest(rows), req)) page.add(fansRow(f.followId));
        return page;
    }

    /** userId follows followId, or stops following. Names come from the state, not the request. */
    private Object follow(Req req) throws ApiException {
        String userId = signedIn(req);
        String followId = store.user(req.need("followId")).id;
        if (followId.equals(userId)) throw new ApiException("不能关注自己");
        Follow f = store.follow(userId, followId);
        if (f != null) {
            store.follows.remove(f);
            return new Reply(true, "取消关注成功");
        }
        f = new Follow();
        f.userId = userId;
        f.followId = followId;
        f.created = Util.now();
        store.follows.add(f);
        return new Reply(true, "关注成功");
    }

    private Obj fansRow(String userId) {
        User u = store.userOrNull(userId);
        return new Obj()
                .with("userId", userId)
                .with("headPicture", headOf(userId))
                .with("nickName", nameOf(userId))
                .with("sex", u == null ? "" : u.sex);
    }

    private static List<Follow> latest(List<Follow> rows) {
        rows.sort(Comparator.comparing((Follow f) -> f.created).reversed());
        return rows;
    }

    // ---------------------------------------------------------------- trends

    /**
     * trendType FRIEND: the viewer's own trends and those of their friends and of whom they follow
     * (everyone's when nobody is signed in); BUSINESS: the trends of shops' accounts; USER: the
     * trends of hostUserId. List of InteractionListData.
     */
    private Object findTrendList(Req req) throws ApiException {
        String viewer = req.str("userId");
        String type = req.need("trendType");
        Predicate<Post> filter;
        switch (type) {
            case "FRIEND":
                if (viewer.isEmpty() || viewer.equals(NOBODY)) {
                    filter = p -> true;
                } else {
                    Set<String> circle = circleOf(viewer);
                    filter = p -> circle.contains(p.userId);
                }
                break;
            case "BUSINESS":
                filter = p -> store.shopOfUser(p.userId) != null;
                break;
            case "USER":
                String host = req.need("hostUserId");
                filter = p -> p.userId.equals(host);
                break;
            default:
                throw new ApiException("参数错误: trendType");
        }
        return trendRows(page(posts(filter), req), viewer);
    }

    /** Video trends of hostUserId, or everyone's when it is blank: List of InteractionListData. */
    private Object findVideoList(Req req) throws ApiException {
        String host = req.str("hostUserId");
        return trendRows(page(posts(p -> video(p) && (host.isEmpty() || p.userId.equals(host))), req),
                req.str("userId"));
    }

    /**
     * The videos from trendId on, newest first: everyone's (isHome "1") or its author's. Page 1
     * starts with trendId itself.
     */
    private Object findVideoListByTrendId(Req req) throws ApiException {
        Post start = store.post(req.need("trendId"));
        if (!video(start)) throw new ApiException("该动态不是视频");
        boolean everyone = "1".equals(req.str("isHome"));
        List<Post> videos = posts(p -> video(p) && (everyone || p.userId.equals(start.userId)));
        List<Post> from = videos.subList(videos.indexOf(start), videos.size());
        return trendRows(page(new ArrayList<>(from), req), req.str("userId"));
    }

    /** The trend as userId sees it, with all its comments under commentInfos: InteractionDetailData. */
    private Object getTrendDetail(Req req) throws ApiException {
        Post p = store.post(req.need("trendId"));
        String viewer = req.str("userId");
        boolean praised = p.praises.contains(viewer);
        return new Obj()
                .with("userId", p.userId)
                .with("trendId", String.valueOf(p.id))
                .with("nickName", nameOf(p.userId))
                .with("headPicture", headOf(p.userId))
                .with("shareTypeEnum", p.shareTypeEnum)
                .with("shareLink", p.shareLink)
                .with("content", p.content)
                .with("location", p.location)
                .with("createTime", p.createTime)
                .with("enclosures", enclosures(p))
                .with("praiseCount", p.praises.size())
                .with("remarkCount", p.comments.size())
                .with("praise", praised)
                .with("like", praised)
                .with("collect", p.collects.contains(viewer))
                .with("commentInfos", commentRows(comments(p)));
    }

    private Object praise(Req req) throws ApiException {
        String userId = signedIn(req);
        Post p = store.post(req.need("trendId"));
        if (p.praises.remove(userId)) return new Reply(true, "取消点赞成功");
        p.praises.add(userId);
        return new Reply(true, "点赞成功");
    }

    private Object collect(Req req) throws ApiException {
        String userId = signedIn(req);
        Post p = store.post(req.need("trendId"));
        if (p.collects.remove(userId)) return new Reply(true, "取消收藏成功");
        p.collects.add(userId);
        return new Reply(true, "收藏成功");
    }

    private List<Post> posts(Predicate<Post> filter) {
        List<Post> list = new ArrayList<>();
        for (Post p : store.posts) {
            if (p.due == 0 && filter.test(p)) list.add(p);
        }
        list.sort(NEWEST_POST);
        return list;
    }

    private static boolean video(Post p) {
        return "VIDEO".equals(p.shareTypeEnum);
    }

    /** The viewer, their friends and whom they follow. */
    private Set<String> circleOf(String viewer) {
        Set<String> circle = new HashSet<>();
        circle.add(viewer);
        for (Friendship f : store.friendships) {
            if (f.userId.equals(viewer) && "20".equals(f.status)) circle.add(f.friendId);
        }
        for (Follow f : store.follows) {
            if (f.userId.equals(viewer)) circle.add(f.followId);
        }
        return circle;
    }

    private List<Object> trendRows(List<Post> posts, String viewer) {
        List<Object> rows = new ArrayList<>();
        for (Post p : posts) rows.add(trendRow(p, viewer));
        return rows;
    }

    /** One InteractionListData; a GOODS or COMPANY share carries the goods' or the shop's data. */
    private Obj trendRow(Post p, String viewer) {
        String source = "", synopsis = "", nowPrice = "", oldPrice = "", address = "";
        if ("GOODS".equals(p.shareTypeEnum)) {
            Goods g = goods(p.shareLink);
            if (g != null) {
                Shop s = shopById(g.bussId);
                source = s == null ? "" : s.busName;
                address = s == null ? "" : s.address;
                synopsis = g.name;
                if (g.discount > 0) {
                    nowPrice = Util.money(g.price * g.discount);
                    oldPrice = Util.money(g.price);
                } else {
                    nowPrice = Util.money(g.price);
                }
            }
        } else if ("COMPANY".equals(p.shareTypeEnum)) {
            Shop s = shopById((int) OrderApi.parseLong(p.shareLink));
            if (s != null) {
                source = s.busName;
                synopsis = s.busName;
                address = s.address;
            }
        }
        return new Obj()
                .with("trendId", String.valueOf(p.id))
                .with("userId", p.userId)
                .with("nickName", nameOf(p.userId))
                .with("headPicture", headOf(p.userId))
                .with("isFollow", store.follow(viewer, p.userId) != null ? "1" : "0")
                .with("fansNumber", String.valueOf(fansCount(p.userId)))
                .with("shareTypeEnum", p.shareTypeEnum)
                .with("shareLink", p.shareLink)
                .with("shareSource", source)
                .with("synopsis", synopsis)
                .with("nowPrice", nowPrice)
                .with("oldPrice", oldPrice)
                .with("address", address)
                .with("content", p.content)
                .with("location", p.location)
                .with("createTime", p.createTime)
                .with("enclosures", enclosures(p))
                .with("praiseCount", p.praises.size())
                .with("remarkCount", p.comments.size())
                .with("like", p.praises.contains(viewer));
    }

    private static List<Object> enclosures(Post p) {
        List<Object> list = new ArrayList<>();
        for (Post.Enclosure e : p.enclosures) list.add(new Obj().with("url", e.url).with("enclosureType", e.type));
        return list;
    }

    private Goods goods(String id) {
        for (Goods g : store.goods) {
            if (String.valueOf(g.id).equals(id)) return g;
        }
        return null;
    }

    private Shop shopById(int id) {
        for (Shop s : store.shops) {
            if (s.id == id) return s;
        }
        return null;
    }

    // ---------------------------------------------------------------- publishing

    /** The templates a post can have: List of InteractionTypeData. */
    private Object modules() {
        List<Object> rows = new ArrayList<>();
        for (Post.Module m : store.postModules) {
            rows.add(new Obj().with("moduleId", m.id).with("content", m.name).with("description", m.remark)
                    .with("money", m.money));
        }
        return rows;
    }

    /** A free post of userId: content, images (stored names, comma-separated), moduleId, location. */
    private Object publish(Req req) throws ApiException {
        Post p = newPost(req);
        if (p.due > 0) throw new ApiException("该模板需付费发布");
        store.posts.add(p);
        return new Reply(true, "发布成功");
    }

    /**
     * A paid post: its template's price (which the app sends as price) and, when it follows goods
     * of the author's shop (goodsId), GOODS_MONEY. It is kept unlisted until paid; the answer
     * (TrendGoodsMoney) names it (typeId) with the money due (value).
     */
    private Object publishWithGoodsPay(Req req) throws ApiException {
        Post p = newPost(req);
        double price;
        try {
            price = Util.cents(Double.parseDouble(req.str("price")));
        } catch (NumberFormatException e) {
            throw new ApiException("参数错误: price");
        }
        if (price != p.due) throw new ApiException("模板价格已变动，请重新选择");
        String goodsId = req.str("goodsId");
        if (!goodsId.isEmpty()) {
            Goods g = goods(goodsId);
            Shop shop = store.shopOfUser(p.userId);
            if (g == null || shop == null || g.bussId != shop.id) throw new ApiException("商品不存在");
            p.shareTypeEnum = "GOODS";
            p.shareLink = goodsId;
            p.due = Util.cents(p.due + GOODS_MONEY);
        }
        if (p.due <= 0) throw new ApiException("该动态无需付费");
        store.posts.add(p);
        return new Obj().with("typeId", String.valueOf(p.id)).with("value", Util.money(p.due))
                .with("state", "0").with("created", p.createTime);
    }

    /** A new post of the signed-in user, owing its template's price. */
    private Post newPost(Req req) throws ApiException {
        Post p = new Post();
        p.userId = signedIn(req);
        p.content = req.str("content");
        for (String name : req.str("images").split(",")) {
            if (name.isEmpty()) continue;
            Post.Enclosure e = new Post.Enclosure();
            e.url = name;
            p.enclosures.add(e);
        }
        if (p.content.isEmpty() && p.enclosures.isEmpty()) throw new ApiException("请输入内容或添加图片");
        String moduleId = req.str("moduleId");
        if (!moduleId.isEmpty()) {
            Post.Module module = null;
            for (Post.Module m : store.postModules) {
                if (m.id.equals(moduleId)) module = m;
            }
            if (module == null) throw new ApiException("发布模板不存在");
            p.due = Util.cents(module.money);
        }
        p.location = req.str("location");
        p.createTime = Util.now();
        for (Post q : store.posts) p.id = Math.max(p.id, q.id);
        p.id++;
        return p;
    }

    /**
     * Opens the payment of a paid extra (goodsId its owner): typeId "2" a post that waits for it,
     * "1" a goods item's video. payMethod 1 Alipay, 2 WeChat Pay. Answers the PayData for the pay
     * channel.
     */
    private Object payInfo(Req req) throws ApiException {
        String typeId = req.str("typeId");
        Shop shop;
        double due;
        String kind, ref;
        if (typeId.equals("1")) {
            Goods g = GoodsApi.goods(store, req.need("goodsId"));
            shop = store.shop(String.valueOf(g.bussId));
            due = Double.parseDouble(GoodsApi.VIDEO_MONEY);
            kind = "video";
            ref = String.valueOf(g.id);
        } else if (typeId.equals("2")) {
            Post p = store.post(req.need("goodsId"));
            if (p.due <= 0) throw new ApiException("该动态无需支付");
            shop = store.shopOfUser(p.userId);
            if (shop == null) throw new ApiException("商家不存在");
            due = p.due;
            kind = "trend";
            ref = String.valueOf(p.id);
        } else {
            throw new ApiException("参数错误: typeId");
        }
        return WalletApi.payData(new WalletApi(server).newOrder(shop, kind, ref, "", due, req.str("payMethod")));
    }

    // ---------------------------------------------------------------- comments

    /** Adds userId's comment on the trend. */
    private Object comment(Req req) throws ApiException {
        String userId = signedIn(req);
        Post p = store.post(req.need("trendId"));
        String text = req.str("comment");
        if (text.isEmpty()) throw new ApiException("请输入评论内容");
        Post.Comment c = new Post.Comment();
        c.id = nextCommentId();
        c.userId = userId;
        c.content = text;
        c.createTime = Util.now();
        p.comments.add(c);
        return new Reply(true, "评论成功");
    }

    /** Adds userId's reply under commentId, answering commentUserId (the comment's author when blank). */
    private Object reply(Req req) throws ApiException {
        String userId = signedIn(req);
        Post p = store.post(req.need("trendId"));
        Post.Comment c = commentOf(p, req.need("commentId"));
        String text = req.str("replayContent");
        if (text.isEmpty()) throw new ApiException("请输入回复内容");
        String to = req.str("commentUserId");
        Post.Comment r = new Post.Comment();
        r.id = nextCommentId();
        r.userId = userId;
        r.content = text;
        r.createTime = Util.now();
        r.replyTo = to.isEmpty() ? c.userId : store.user(to).id;
        c.replies.add(r);
        return new Reply(true, "回复成功");
    }

    /** The trend's comments with their replies: List of InteractionCommentList. */
    private Object findCommentList(Req req) throws ApiException {
        Post p = store.post(req.need("trendId"));
        return commentRows(page(comments(p), req));
    }

    /** Deletes a comment with its replies; only its author or the trend's may. */
    private Object deleteComment(Req req) throws ApiException {
        String userId = signedIn(req);
        String commentId = req.need("commentId");
        for (Post p : store.posts) {
            for (Post.Comment c : p.comments) {
                if (!String.valueOf(c.id).equals(commentId)) continue;
                if (!c.userId.equals(userId) && !p.userId.equals(userId)) throw new ApiException("无权删除该评论");
                p.comments.remove(c);
                return new Reply(true, "删除成功");
            }
        }
        throw new ApiException("评论不存在");
    }

    /** Deletes one reply of commentId; only its author or the trend's may. */
    private Object deleteReply(Req req) throws ApiException {
        String userId = signedIn(req);
        String commentId = req.need("commentId");
        String replyId = req.need("replyId");
        for (Post p : store.posts) {
            for (Post.Comment c : p.comments) {
                if (!String.valueOf(c.id).equals(commentId)) continue;
                for (Post.Comment r : c.replies) {
                    if (!String.valueOf(r.id).equals(replyId)) continue;
                    if (!r.userId.equals(userId) && !p.userId.equals(userId)) throw new ApiException("无权删除该回复");
                    c.replies.remove(r);
                    return new Reply(true, "删除成功");
                }
                throw new ApiException("回复不存在");
            }
        }
        throw new ApiException("评论不存在");
    }

    private static List<Post.Comment> comments(Post p) {
        List<Post.Comment> list = new ArrayList<>(p.comments);
        list.sort(NEWEST_COMMENT);
        return list;
    }

    private Post.Comment commentOf(Post p, String commentId) throws ApiException {
        for (Post.Comment c : p.comments) {
            if (String.valueOf(c.id).equals(commentId)) return c;
        }
        throw new ApiException("评论不存在");
    }

    private long nextCommentId() {
        long max = 0;
        for (Post p : store.posts) {
            for (Post.Comment c : p.comments) {
                max = Math.max(max, c.id);
                for (Post.Comment r : c.replies) max = Math.max(max, r.id);
            }
        }
        return max + 1;
    }

    /** The user a reply answers. */
    private static String addressee(Post.Comment comment, Post.Comment reply) {
        return reply.replyTo == null || reply.replyTo.isEmpty() ? comment.userId : reply.replyTo;
    }

    /** InteractionCommentList rows, each with its replies newest first. */
    private List<Object> commentRows(List<Post.Comment> comments) {
        List<Object> rows = new ArrayList<>();
        for (Post.Comment c : comments) {
            List<Post.Comment> replies = new ArrayList<>(c.replies);
            replies.sort(NEWEST_COMMENT);
            List<Object> replyRows = new ArrayList<>();
            for (Post.Comment r : replies) {
                String to = addressee(c, r);
                replyRows.add(new Obj()
                        .with("replyId", String.valueOf(r.id))
                        .with("commentId", String.valueOf(c.id))
                        .with("replayUserId", r.userId)
                        .with("replayName", nameOf(r.userId))
                        .with("commentUserId", to)
                        .with("receiveName", nameOf(to))
                        .with("replayContent", r.content)
                        .with("created", r.createTime)
                        .with("commentHeadPicture", headOf(c.userId)));
            }
            rows.add(new Obj()
                    .with("commentId", String.valueOf(c.id))
                    .with("userId", c.userId)
                    .with("nickName", nameOf(c.userId))
                    .with("headPicture", headOf(c.userId))
                    .with("comment", c.content)
                    .with("createTime", c.createTime)
                    .with("comments", replyRows));
        }
        return rows;
    }

    // ---------------------------------------------------------------- users

    /** hostUserId's page as userId sees it, with its counts: InteractionUserInfo. */
    private Object getUserInfo(Req req) throws ApiException {
        String viewer = req.str("userId");
        User host = store.user(req.need("hostUserId"));
        int trends = 0, videos = 0, praises = 0, collected = 0, follows = 0;
        for (Post p : store.posts) {
            if (p.userId.equals(host.id)) {
                trends++;
                if (video(p)) videos++;
                praises += p.praises.size();
            }
            if (p.collects.contains(host.id)) collected++;
        }
        for (Follow f : store.follows) {
            if (f.userId.equals(host.id)) follows++;
        }
        return new Obj()
                .with("userId", host.id)
                .with("nickName", nameOf(host.id))
                .with("headPicture", headOf(host.id))
                .with("sex", host.sex)
                .with("dynamicNumber", trends)
                .with("videoCount", videos)
                .with("commentNumber", remarksTo(host.id).size())
                .with("fansNumber", fansCount(host.id))
                .with("followNumber", follows)
                .with("collection", collected)
                .with("praisesCount", praises)
                .with("follow", store.follow(viewer, host.id) != null)
                .with("trendsTitle", store.shopOfUser(host.id) != null ? 1 : 0)
                .with("rongYun", host.id);
    }

    /**
     * The comments on userId's trends and the replies answering userId, by others, newest first:
     * List of InteractionReplyData.
     */
    private Object findReplyList(Req req) throws ApiException {
        String userId = store.user(req.need("userId")).id;
        List<Remark> remarks = remarksTo(userId);
        remarks.sort(Comparator.comparing((Remark m) -> m.text.createTime).thenComparingLong(m -> m.text.id).reversed());
        List<Object> rows = new ArrayList<>();
        for (Remark m : page(remarks, req)) {
            rows.add(new Obj()
                    .with("trendId", String.valueOf(m.post.id))
                    .with("commentId", String.valueOf(m.comment.id))
                    .with("replyUserId", m.text.userId)
                    .with("nickName", nameOf(m.text.userId))
                    .with("headPicture", headOf(m.text.userId))
                    .with("commentUserId", userId)
                    .with("content", m.text.content)
                    .with("createTime", m.text.createTime)
                    .with("publishName", nameOf(m.post.userId))
                    .with("publishContent", m.post.content)
                    .with("enclosures", enclosures(m.post)));
        }
        return rows;
    }

    /** The shop id of a shop's circle account. */
    private Object getBusinessId(Req req) throws ApiException {
        Shop shop = store.shopOfUser(req.need("userId"));
        if (shop == null) throw new ApiException("该用户不是商家");
        return String.valueOf(shop.id);
    }

    /** A comment or reply (text) under a comment of a post. */
    private static final class Remark {
        final Post post;
        final Post.Comment comment, text;

        Remark(Post post, Post.Comment comment, Post.Comment text) {
            this.post = post;
            this.comment = comment;
            this.text = text;
        }
    }

    private List<Remark> remarksTo(String userId) {
        List<Remark> list = new ArrayList<>();
        for (Post p : store.posts) {
            for (Post.Comment c : p.comments) {
                if (p.userId.equals(userId) && !c.userId.equals(userId)) list.add(new Remark(p, c, c));
                for (Post.Comment r : c.replies) {
                    if (addressee(c, r).equals(userId) && !r.userId.equals(userId)) list.add(new Remark(p, c, r));
                }
            }
        }
        return list;
    }

    private int fansCount(String userId) {
        int n = 0;
        for (Follow f : store.follows) {
            if (f.followId.equals(userId)) n++;
        }
        return n;
    }

    /** A shop's account shows the shop's current name and picture. */
    private String nameOf(String userId) {
        Shop s = store.shopOfUser(userId);
        if (s != null) return s.busName;
        User u = store.userOrNull(userId);
        return u == null ? "" : u.nickName;
    }

    private String headOf(String userId) {
        Shop s = store.shopOfUser(userId);
        if (s != null) return s.headPic;
        User u = store.userOrNull(userId);
        return u == null ? "" : u.headPic;
    }

    /** The signed-in user of a change; nobody ("0") is asked to log in. */
    private String signedIn(Req req) throws ApiException {
        String userId = req.need("userId");
        if (userId.equals(NOBODY)) throw new ApiException("请先登录");
        return store.user(userId).id;
    }

    /** One page of rows: nowPage, pageSize (20 when not sent). */
    private static <T> List<T> page(List<T> rows, Req req) throws ApiException {
        int size = req.integer("pageSize", PAGE_SIZE);
        return Util.page(rows, req.page(), size > 0 ? size : PAGE_SIZE);
    }
}
