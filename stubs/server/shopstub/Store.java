// Stands in for the shop app's backend: everything it holds, in memory, loaded from the seed.
package shopstub;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend's state. The seed file (stubs/server/seed.json) has one JSON field per list below.
 * It is found through the system property shop.seed, else at stubs/server/seed.json under the
 * working directory, else as the class-path resource /seed.json.
 */
public class Store {
    public List<Shop> shops = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Friendship> friendships = new ArrayList<>();
    public List<Group> groups = new ArrayList<>();
    public List<Post> posts = new ArrayList<>();
    public List<Post.Module> postModules = new ArrayList<>();
    public List<Follow> follows = new ArrayList<>();
    public List<AppVersion> appVersions = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<PaymentType> paymentTypes = new ArrayList<>();
    public List<BankCard> bankCards = new ArrayList<>();
    public List<BankCard.Bank> banks = new ArrayList<>();
    public List<PayAccount> payAccounts = new ArrayList<>();
    public List<CashRecord> cashRecords = new ArrayList<>();
    public List<Deposit> deposits = new ArrayList<>();
    public List<Deposit.Kind> depositKinds = new ArrayList<>();
    public List<PayOrder> payOrders = new ArrayList<>();
    public List<PushMessage> pushMessages = new ArrayList<>();
    public List<Link> links = new ArrayList<>();
    public List<Area> areas = new ArrayList<>();
    public List<BusinessType> businessTypes = new ArrayList<>();
    public List<Feedback> feedbacks = new ArrayList<>();
    public List<Contact> contacts = new ArrayList<>();
    public List<FoodType> foodTypes = new ArrayList<>();
    public List<FoodInfo> foodInfos = new ArrayList<>();
    public List<FoodShop> foodShops = new ArrayList<>();
    public List<FoodInfo.Comment> foodComments = new ArrayList<>();
    public List<DiscountZone> discountZones = new ArrayList<>();
    public List<Togetherbuy> togetherbuys = new ArrayList<>();
    public List<Togetherbuy.Type> togetherbuyTypes = new ArrayList<>();
    public List<Togetherbuy.Holiday> holidays = new ArrayList<>();
    public List<FoodShop.TagGroup> shopTagGroups = new ArrayList<>();
    public List<FoodShop.Promotion> promotions = new ArrayList<>();
    public List<GoodsType> goodsTypes = new ArrayList<>();
    public List<GoodsComment> goodsComments = new ArrayList<>();
    public List<EarnCategory> earnCategories = new ArrayList<>();
    public List<EarnCategory.Entry> earnEntries = new ArrayList<>();
    public List<Recommend> recommends = new ArrayList<>();
    public List<Background> backgrounds = new ArrayList<>();
    public List<AdSlot> adSlots = new ArrayList<>();
    public List<RedPacket> redPackets = new ArrayList<>();
    public List<Invite> invites = new ArrayList<>();
    public List<Invite.Reward> inviteRewards = new ArrayList<>();
    public List<TogetherGoods> togetherGoods = new ArrayList<>();
    public List<TogetherGoods.Kind> togetherKinds = new ArrayList<>();
    public List<TogetherGoods.People> togetherPeople = new ArrayList<>();

    /** SMS codes sent, by phone. */
    private final transient Map<String, SmsCode> smsCodes = new HashMap<>();

    /** How long an SMS code can be used. */
    static final long SMS_VALID_MS = 5 * 60 * 1000;

    private static final class SmsCode {
        final String code;
        final long sent;

        SmsCode(String code, long sent) {
            this.code = code;
            this.sent = sent;
        }
    }

    static Store load(Gson gson) throws IOException {
        Store store;
        try (Reader reader = openSeed()) {
            store = gson.fromJson(reader, Store.class);
        }
        for (Path more : moreSeeds()) {
            try (Reader reader = Files.newBufferedReader(more, StandardCharsets.UTF_8)) {
                store.add(gson.fromJson(reader, Store.class));
            }
        }
        store.resolveDates();
        return store;
    }

    /** Seed files of single areas beside seed.json (seed-*.json), in name order. */
    private static List<Path> moreSeeds() throws IOException {
        String property = System.getProperty("shop.seed");
        Path dir = property != null && !property.isEmpty() ? Path.of(property).toAbsolutePath().getParent() : Path.of("stubs", "server");
        List<Path> list = new ArrayList<>();
        if (dir != null && Files.isDirectory(dir)) {
            try (java.util.stream.Stream<Path> files = Files.list(dir)) {
                files.filter(f -> f.getFileName().toString().matches("seed-.*\\.json")).sorted().forEach(list::add);
            }
        }
        return list;
    }

    /** Appends every list of another seed to this one's. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void add(Store more) {
        for (java.lang.reflect.Field f : Store.class.getDeclaredFields()) {
            if (f.getType() != List.class) continue;
            try {
                List extra = (List) f.get(more);
                if (extra != null) ((List) f.get(this)).addAll(extra);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Reader openSeed() throws IOException {
        String property = System.getProperty("shop.seed");
        if (property != null && !property.isEmpty()) {
            return Files.newBufferedReader(Path.of(property), StandardCharsets.UTF_8);
        }
        Path local = Path.of("stubs", "server", "seed.json");
        if (Files.exists(local)) {
            return Files.newBufferedReader(local, StandardCharsets.UTF_8);
        }
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IOException("seed.json not found (set -Dshop.seed=PATH)");
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    /** Turns the seed's relative dates ("today-2 10:00:00") into dates. */
    private void resolveDates() {
        for (Order o : orders) {
            o.created = Util.resolveDate(o.created);
            o.deadlineTime = Util.resolveDate(o.deadlineTime);
            o.plannedDeliveryTime = Util.resolveDate(o.plannedDeliveryTime);
        }
        for (Goods g : goods) {
            g.created = Util.resolveDate(g.created);
            g.expirationTime = Util.resolveDate(g.expirationTime);
        }
        for (Post p : posts) {
            p.createTime = Util.resolveDate(p.createTime);
            for (Post.Comment c : p.comments) {
                c.createTime = Util.resolveDate(c.createTime);
                for (Post.Comment r : c.replies) r.createTime = Util.resolveDate(r.createTime);
            }
        }
        for (Friendship f : friendships) f.updated = Util.resolveDate(f.updated);
        for (Follow f : follows) f.created = Util.resolveDate(f.created);
        for (BankCard c : bankCards) c.created = Util.resolveDate(c.created);
        for (CashRecord c : cashRecords) {
            c.created = Util.resolveDate(c.created);
            c.dealCreated = Util.resolveDate(c.dealCreated);
        }
        for (Deposit d : deposits) d.created = Util.resolveDate(d.created);
        for (Shop s : shops) {
            s.qrcodeEndTime = Util.resolveDate(s.qrcodeEndTime);
            for (Wallet.Bill b : s.wallet.bills) b.created = Util.resolveDate(b.created);
        }
    }

    // ---------------------------------------------------------------- look-ups

    /** The shop with this id, as the request field names it (e.g. bussId). */
    Shop shop(String id) throws ApiException {
        for (Shop s : shops) {
            if (String.valueOf(s.id).equals(id)) return s;
        }
        throw new ApiException("商家不存在");
    }

    Shop shopByPhone(String phone) {
        for (Shop s : shops) {
            if (s.phone.equals(phone)) return s;
        }
        return null;
    }

    /** The shop whose chat/circle identity is this user, or null. */
    Shop shopOfUser(String userId) {
        for (Shop s : shops) {
            if (s.userId.equals(userId)) return s;
        }
        return null;
    }

    User userOrNull(String id) {
        for (User u : users) {
            if (u.id.equals(id)) return u;
        }
        return null;
    }

    User user(String id) throws ApiException {
        User u = userOrNull(id);
        if (u == null) throw new ApiException("用户不存在");
        return u;
    }

    /** userId's side of the friendship with friendId, or null. */
    Friendship friendship(String userId, String friendId) {
        for (Friendship f : friendships) {
            if (f.userId.equals(userId) && f.friendId.equals(friendId)) return f;
        }
        return null;
    }

    /** The circle post with this id (trendId). */
    Post post(String id) throws ApiException {
        for (Post p : posts) {
            if (String.valueOf(p.id).equals(id)) return p;
        }
        throw new ApiException("动态不存在");
    }

    /** userId's follow of followId, or null. */
    Follow follow(String userId, String followId) {
        for (Follow f : follows) {
            if (f.userId.equals(userId) && f.followId.equals(followId)) return f;
        }
        return null;
    }

    Group group(String id) throws ApiException {
        for (Group g : groups) {
            if (g.id.equals(id)) return g;
        }
        throw new ApiException("群组不存在");
    }

    List<Goods> goodsOf(int bussId) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : goods) {
            if (g.bussId == bussId) list.add(g);
        }
        return list;
    }

    /** The shop's orders, newest first. */
    List<Order> ordersOf(int bussId) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.bussId == bussId) list.add(o);
        }
        list.sort((a, b) -> b.created.compareTo(a.created));
        return list;
    }

    // ---------------------------------------------------------------- SMS codes

    /** Makes a new code for the phone; it replaces any earlier one. */
    String newSmsCode(String phone) {
        String code = Util.smsCode();
        smsCodes.put(phone, new SmsCode(code, System.currentTimeMillis()));
        return code;
    }

    /** Checks a code sent to the phone; a right code is used up when consume is set. */
    void checkSmsCode(String phone, String code, boolean consume) throws ApiException {
        SmsCode sent = smsCodes.get(phone);
        if (sent == null) throw new ApiException("请先获取验证码");
        if (System.currentTimeMillis() - sent.sent > SMS_VALID_MS) {
            smsCodes.remove(phone);
            throw new ApiException("验证码已过期，请重新获取");
        }
        if (!sent.code.equals(code)) throw new ApiException("验证码错误");
        if (consume) smsCodes.remove(phone);
    }
}
