// Stands in for the shop app's backend: the shop's system messages, its buyers' comments and the
// platform's pages by id.
package shopstub;

import java.util.ArrayList;
import java.util.List;

/**
 * The message centre: system messages pushed to a shop (businesspush/findPushList), the buyers'
 * comments on its goods or dishes (comment/findCommentList), both newest first in pages of 10, and the
 * addresses of the platform's pages (link/getLinkUrlById, e.g. the message page).
 */
final class MessageApi {
    private final ShopServer server;
    private final Store store;

    MessageApi(ShopServer server) {
        this.server = server;
        this.store = server.store();
    }

    void register() {
        for (PushMessage m : store.pushMessages) m.createTime = Util.resolveDate(m.createTime);
        server.route("businesspush/findPushList", this::findPushList);
        server.route("comment/findCommentList", this::findCommentList);
        server.route("link/getLinkUrlById", this::getLinkUrlById);
    }

    /** One page of the shop's system messages: List of MessageData. */
    private Object findPushList(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        List<PushMessage> mine = new ArrayList<>();
        for (PushMessage m : store.pushMessages) {
            if (m.bussId == shop.id) mine.add(m);
        }
        mine.sort((a, b) -> b.createTime.compareTo(a.createTime));
        Link page = link("5");
        List<Object> rows = new ArrayList<>();
        for (PushMessage m : Util.page(mine, req.page(), req.pageSize())) {
            rows.add(new Obj()
                    .with("id", String.valueOf(m.id))
                    .with("createTime", m.createTime)
                    .with("users", shop.busName)
                    .with("title", m.title)
                    .with("content", m.content)
                    .with("remark", m.remark)
                    .with("link", page == null ? "" : page.link)
                    .with("picture", m.picture));
        }
        return rows;
    }

    /** One page of the buyers' comments on the shop's goods or dishes (the reviews): List of UserMessageData. */
    private Object findCommentList(Req req) throws ApiException {
        Shop shop = store.shop(req.need("bussId"));
        List<Obj> mine = new ArrayList<>();
        for (GoodsComment c : store.goodsComments) {
            if (c.bussId == shop.id) mine.add(GoodsApi.commentRow(c));
        }
        for (FoodInfo.Comment c : store.foodComments) {
            Goods g = store.goods.stream().filter(x -> x.id == c.goodsId).findFirst().orElse(null);
            if (g == null || g.bussId != shop.id) continue;
            mine.add(new Obj()
                    .with("id", String.valueOf(c.id))
                    .with("bus_id", String.valueOf(g.bussId))
                    .with("goodsId", String.valueOf(c.goodsId))
                    .with("orderId", "")
                    .with("userId", "")
                    .with("nickName", c.userName)
                    .with("headPic", c.headPic)
                    .with("content", c.content)
                    .with("images", "")
                    .with("starNum", String.valueOf(c.score))
                    .with("specJson", "")
                    .with("created", c.created));
        }
        mine.sort((a, b) -> String.valueOf(b.get("created")).compareTo(String.valueOf(a.get("created"))));
        return Util.page(mine, req.page(), req.pageSize());
    }

    /** The page with this id: MessageData / AboutUsData (its link). */
    private Object getLinkUrlById(Req req) throws ApiException {
        Link l = link(req.need("id"));
        if (l == null) throw new ApiException("页面不存在");
        return new Obj().with("id", l.id).with("title", l.title).with("link", l.link);
    }

    private Link link(String id) {
        for (Link l : store.links) {
            if (l.id.equals(id)) return l;
        }
        return null;
    }
}
