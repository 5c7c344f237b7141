/*
 * Runs the friend, chat, group-chat and circle flows through AppDriver, checking the top activity,
 * toasts and the text dump after each step. Small helpers hold the repeated checks: see for text
 * in the dump, on for the top activity's class, text for a TextView's content and toast for the
 * latest toast. contacts and circle bring up a ViewPager page by setting it directly without
 * animation and then waiting, so later lookups find that page's views. Most tests run as the
 * account cached in setUp; a few cache a different login before starting screens.
 */
package com.nortafen.shop.friend;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.ixvatro.android.circle.InteractionPublishActivity;
import com.luck.picture.lib.stub.PickerActivity;
import com.nortafen.shop.common.MainActivity;
import com.nortafen.shop.friend.addFriend.AddFriendActivity;
import com.nortafen.shop.friend.book.BookDetailActivity;
import com.nortafen.shop.friend.book.RemarkSetActivity;
import com.nortafen.shop.friend.book.SearchFriendActivity;
import com.nortafen.shop.friend.group.GroupDetailActivity;
import com.nortafen.shop.friend.group.GroupListActivity;
import com.nortafen.shop.friend.group.GroupNoticeActivity;
import com.nortafen.shop.friend.newFriend.NewFriendActivity;
import com.nortafen.shop.home.SelectGoodsActivity;
import com.nortafen.shop.me.advertising.advertisingPay.AdvertisingPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apphost.AppDriver;
import io.rong.imkit.stub.ConversationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Friends, chat, group chats and the circle, through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest {
    /**
     * Driver for the app, rebuilt by setUp before each test.
     */
    private AppDriver d;

    @Before
    public void setUp() throws Exception {
        d = new AppDriver();
        // This login is cached with kind 0, while the restaurant account elsewhere uses 1.
        d.cacheLogin("13800000001", "123456", 0);
    }

    /** The friend tab's contacts page (the tab strip pages without its animation here). */
    private RecyclerView contacts() {
        // Opens the friend tab, then page 1 of friend_vp, and waits so the contacts list is
        // attached before it is looked up.
        d.start(MainActivity.class);
        d.clickText("好友");
        ((ViewPager) d.find("friend_vp")).setCurrentItem(1, false);
        d.await();
        return (RecyclerView) d.find("recycler_view");
    }

    private void see(String... texts) {
        String screen = d.screen();
        // Fails on the first missing text and puts the whole dump in the message.
        for (String text : texts) assertTrue(text + " not in\n" + screen, screen.contains(text));
    }

    private void on(Class<?> screen) {
        // The dump is the failure message, so a wrong screen shows what was on top.
        assertTrue(d.screen(), screen.isInstance(d.top()));
    }

    private String text(String id) {
        // Throws ClassCastException if the id does not belong to a TextView.
        return ((android.widget.TextView) d.find(id)).getText().toString();
    }

    private void toast(String expected) {
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void acceptRequestInviteAndDeleteFriend() {
        RecyclerView list = contacts();
        // The list starts with 3 rows and the tv_num badge reads 2.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("2", text("tv_num"));

        d.click("tv_new_friend");
        on(NewFriendActivity.class);
        d.click("item_new_friend_tv_add");   // the newest request: 杨帆
        toast("添加成功");
        see("已同意");
        d.back();
        // The list taken from contacts() is still attached, so accepting the request is seen as 3
        // rows growing to 4 without a restart.
        assertEquals(4, list.getAdapter().getItemCount());

        d.click("tv_add_friend");
        on(AddFriendActivity.class);
        d.type("add_friend_et_search", "13900000005");
        d.click("add_friend_tv_search");
        see("陈静");
        d.click("item_new_friend_tv_add");
        toast("添加好友申请成功");
        see("已申请");
        d.back();

        // a long press offers to delete the friend
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        row.itemView.findViewById(com.nortafen.shop.R.id.item_select_car_item).performLongClick();
        d.await();
        d.clickText("删除");
        toast("删除成功");
        // Deleting that friend brings the list back to 3 rows.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void remarkAndSearchFriends() {
        d.start(SearchFriendActivity.class);
        // Searching with the field empty is refused with a toast.
        d.click("search_friend_tv_search");
        toast("搜索信息不能为空");
        d.type("search_friend_et_search", "李");
        d.click("search_friend_tv_search");
        see("李娜");
        d.click("item_new_friend_all");
        on(BookDetailActivity.class);
        see("账号ID：20002");

        d.click("book_detail_tv_remark");
        on(RemarkSetActivity.class);
        d.type("remark_set_et_input", "李姐");
        d.click("remark_set_btn_save");
        toast("修改成功");
        on(BookDetailActivity.class);
        // The detail screen now shows the remark where the nickname was.
        see("昵称：李姐");
        d.back();
        d.type("search_friend_et_search", "李姐");   // the remark finds the friend too, and names the row
        d.click("search_friend_tv_search");
        see("李姐", "乐购号：20002");
        d.type("search_friend_et_search", "无此人");
        d.click("search_friend_tv_search");
        // The empty result is checked by the id of the no-result view in the dump.
        see("search_friend_no");
    }

    @Test
    public void addFriendRules() {
        d.start(AddFriendActivity.class);
        // Searching with no number is refused; a number with no account shows the add_friend_no
        // view.
        d.click("add_friend_tv_search");
        toast("请输入手机号");
        d.type("add_friend_et_search", "13700000000");
        d.click("add_friend_tv_search");
        see("add_friend_no");
        // a friend already: the row opens a chat instead of inviting
        d.type("add_friend_et_search", "13900000001");
        d.click("add_friend_tv_search");
        see("已添加");
        d.click("item_new_friend_tv_add");
        on(ConversationActivity.class);
    }

    @Test
    public void privateChatShowsInConversationList() {
        // The detail screen is opened straight from a user id extra.
        d.start(new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("userId", "20001"));
        d.click("book_detail_btn_send");
        on(ConversationActivity.class);
        d.type("input", "老张，新米到了");
        d.click("button1");
        // The sent message shows in the chat with the 我: prefix.
        see("我: 老张，新米到了");
        // Two backs leave the chat and then the detail screen.
        d.back();
        d.back();

        d.start(MainActivity.class);
        d.clickText("好友");
        // The conversation list shows the latest message, and the contact's name opens the chat
        // again.
        see("老张，新米到了");
        d.clickText("张伟");
        on(ConversationActivity.class);
        d.back();

        d.clickText("我的");   // the customer service chat
        d.click("me_tv_person");
        on(ConversationActivity.class);
        see("title TextView \"客服\"");
    }

    @Test
    public void noChatWithOneself() {
        d.start(new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class)
                .putExtra("userId", "10001"));
        // 10001 is the id the toast treats as the logged-in user's own, so no chat opens and the
        // detail screen stays on top.
        d.click("book_detail_btn_send");
        toast("不能和自己聊天");
        on(BookDetailActivity.class);
    }

    private void openGroup(String id) {
        // Opens a group's detail by id with the GROUP conversation type, without going through the
        // group list.
        d.start(new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class)
                .putExtra("TargetId", id)
                .putExtra("conversationType", io.rong.imlib.model.Conversation.ConversationType.GROUP));
    }

    @Test
    public void ownerRenamesAndPostsNotice() {
        d.start(MainActivity.class);
        d.clickText("好友");
        d.clickText("通讯录");
        d.click("tv_group");
        on(GroupListActivity.class);
        see("德州商家交流群");
        d.click("item_member_avatar");
        on(GroupDetailActivity.class);
        // The owner's view shows 4 members and the current announcement.
        see("群组成员(4)");
        assertEquals("本周六晚八点线上交流", text("group_tv_announcement_content"));

        d.click("ll_group_name");
        d.type("searchC", "德");
        d.clickText("确定");
        // A one-character name is below the 2 to 10 range in the toast and is refused; the next
        // name, five characters long, is accepted.
        toast("群名称应为 2-10 字");
        d.click("ll_group_name");
        d.type("searchC", "德州商户群");
        d.clickText("确定");
        toast("修改成功");

        d.click("group_announcement");
        on(GroupNoticeActivity.class);
        d.type("edit_area", "周日停电，暂停营业");
        // Finishing asks for confirmation, and 发布 publishes the notice and returns to the detail
        // screen.
        d.click("group_notice_btn_finish");
        d.clickText("发布");
        on(GroupDetailActivity.class);
        see("德州商户群");
        assertEquals("周日停电，暂停营业", text("group_tv_announcement_content"));
    }

    @Test
    public void memberQuitsButCannotRename() {
        // The restaurant login is cached before any screen starts, so the group is opened as a
        // plain member.
        d.cacheLogin("13800000002", "123456", 1);
        openGroup("g1");
        d.click("ll_group_name");
        toast("非群主不能修改名称");
        d.click("group_quit");
        d.clickText("确定");
        toast("退出成功");
        // After quitting, the group list lacks the group but still shows the member's other group.
        d.start(GroupListActivity.class);
        assertFalse(d.screen().contains("德州商家交流群"));
        see("老顾客福利群");
        openGroup("g1");   // e.g. from the old conversation
        toast("您不在该群中");
    }

    /** The circle tab, on page n of its tab strip (好友圈, 商家动态, 视频). */
    private void circle(int page) {
        // Starts the main screen on the discover tab only when it is not already on top, so
        // repeated calls keep one activity and just change the page.
        if (!(d.top() instanceof MainActivity)) {
            d.start(MainActivity.class);
            d.clickText("发现");
        }
        ((ViewPager) d.find("interaction_main_view_pager")).setCurrentItem(page, false);
        d.await();
    }

    @Test
    public void browseFeedsAndCommentOnATrend() {
        circle(0);   // the friends' circle: own posts, friends' and followed users'
        // The friends' page shows 7 rows and the shops' page 4, both holding the shop post.
        see("CircleOfFriendsFragment", "interaction_content_rv_list RecyclerView (7 rows)", "精选东北大米 5kg");
        circle(1);   // shops' posts only
        see("BusinessDynamicsFragment", "interaction_content_rv_list RecyclerView (4 rows)", "精选东北大米 5kg");

        circle(0);
        // Row 1 of the friends' page opens its detail, which starts with no comments.
        d.item("interaction_content_rv_list", 1);
        on(com.ixvatro.android.circle.InteractionDetailActivity.class);
        see("后厨探秘：招牌烤鸭出炉", "共0条评论");
        // An empty comment is refused; a typed one raises the count from 0 to 1.
        d.click("interaction_detail_tv_send");
        toast("请输入评论内容");
        d.type("interaction_detail_et_report", "看起来很香");
        d.click("interaction_detail_tv_send");
        toast("评论成功");
        see("共1条评论", "看起来很香");
    }

    @Test
    public void videoLikeFollowAndComment() {
        circle(2);
        see("InteractionVideoFragment");
        // the video page's list (the other pages' lists have the same id): the newest video, by the restaurant
        RecyclerView videos = null;
        ViewPager pager = (ViewPager) d.find("interaction_main_view_pager");
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView rv = pager.getChildAt(i).findViewById(com.nortafen.shop.R.id.interaction_content_rv_list);
            if (rv != null && rv.getAdapter() instanceof com.ixvatro.android.circle.adapter.InteractionVideoAdapter) videos = rv;
        }
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        d.await();
        on(com.ixvatro.android.circle.videoPlay.VideoPlayActivity.class);
        see("后厨探秘：招牌烤鸭出炉");
        android.view.View like = d.find("like_count");
        // The video starts liked; one click removes the like and the count reads 0.
        assertTrue(like.isSelected());
        d.click("like_count");
        assertEquals("0", text("like_count"));
        // The first click on focus unfollows and the second follows again, each with its own
        // toast.
        d.click("focus");
        toast("取消关注");
        d.click("focus");
        toast("关注成功");

        d.click("msg_count");
        d.type("interaction_me_reply_et_report", "想去尝尝");
        d.click("interaction_me_reply_tv_send");
        see("想去尝尝");
    }

    @Test
    public void profileFansAndFollows() {
        // the main screen sets the circle's user, as the app opens a profile from there
        d.start(MainActivity.class);
        d.start(new Intent(RuntimeEnvironment.getApplication(), com.ixvatro.android.circle.InteractionOtherInfoActivity.class)
                .putExtra("action_interaction_is_oneself", false)
                .putExtra("action_interaction_user_id", "20004"));
        see("刘洋", "ID:20004", "已关注", "这家的水煮鱼太好吃了");
        // Unfollowing drops the fans count from 2 to 1, and the button changes to +关注.
        assertEquals("2", text("fans"));
        d.click("focus_status");
        see("+关注");
        assertEquals("1", text("fans"));

        d.click("ll_fans");
        on(com.ixvatro.android.circle.FansListActivity.class);
        see("王芳");
        // The fans list must not hold the account that no longer follows.
        assertFalse(d.screen().contains("示例百货店"));
        d.back();
        d.click("ll_focus");
        on(com.ixvatro.android.circle.FollowListActivity.class);
        see("示例餐厅");
        // the counts themselves open the same lists
        d.back();
        d.click("fans");
        on(com.ixvatro.android.circle.FansListActivity.class);
        d.back();
        d.click("focus");
        on(com.ixvatro.android.circle.FollowListActivity.class);
    }

    @Test
    public void publishPostThenGoodsPostGoesToPayment() throws Exception {
        // An image is put into the gallery before the publish screen's picker is opened.
        java.nio.file.Files.copy(java.nio.file.Path.of("stubs/server/images/user/20001.png"),
                new java.io.File(PickerActivity.galleryDir(RuntimeEnvironment.getApplication()), "shop.png").toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        circle(0);
        d.click("interaction_main_tv_publish");
        on(InteractionPublishActivity.class);
        // Sending with neither text nor picture is refused.
        d.click("interaction_publish_tv_send");
        toast("请输入内容或添加图片");
        d.type("interaction_publish_et_content", "周末店庆，全场八折");
        d.click("interaction_publish_tv_image");
        d.item("list", 0);
        d.click("button1");
        d.click("interaction_publish_tv_place");
        d.click("ensure");   // the nearest place
        d.click("interaction_publish_tv_send");
        on(MainActivity.class);
        // The two indexOf values match only when the first content row in the dump is the new
        // post, so this checks that the post heads the list.
        String s = d.screen();   // the new post heads the friends' circle, with its picture and place
        assertEquals(s, s.indexOf("item_interaction_content_tv_content"), s.indexOf("item_interaction_content_tv_content TextView \"周末店庆，全场八折\""));
        // The list grows from 7 to 8 rows, and the post's picture list of 1 row comes right after
        // its text.
        see("interaction_content_rv_list RecyclerView (8 rows)", "人民广场",
                "周末店庆，全场八折\"\n  @id/item_interaction_content_rv_images RecyclerView (1 rows)");

        d.click("interaction_main_tv_publish");   // following goods costs 2.00, paid on the host's screen
        d.type("interaction_publish_et_content", "新米上市");
        d.click("interaction_publish_tv_goods");
        on(SelectGoodsActivity.class);
        d.item("recycle", 0);
        d.click("complete");
        d.click("interaction_publish_tv_send");
        on(AdvertisingPayActivity.class);
        // The payment screen shows 2.00 for the goods post.
        assertEquals("¥2.00", text("pay_tv_money"));

        d.cacheLogin("13800000002", "123456", 1);   // the restaurant can't follow goods
        d.start(MainActivity.class);
        d.clickText("发现");
        d.click("interaction_main_tv_publish");
        d.click("interaction_publish_tv_goods");
        toast("本功能暂未开放,请耐心等候");
        on(InteractionPublishActivity.class);
    }
}
