/*
 * Binds the add-shop screen's layout views into fields of an AddShopActivity and wires its
 * clickable views to the activity's single onViewClicked handler. The constructor must run after
 * the activity's content view is set, because every lookup is required and throws if an id is
 * missing or has the wrong type. Views that get click listeners are also kept in this object's own
 * fields, so unbind can detach those listeners later. unbind must be called at most once: it nulls
 * every bound field on the activity, removes all listeners and then refuses a second call.
 */
package com.nortafen.shop.me.shop.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortafen.shop.R;

public class AddShopActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, and that null marks the
   * binding as already cleared.
   */
  private AddShopActivity target;

  /**
   * This field and the eight below it hold only the views that received click listeners, so unbind
   * can reach them after the activity's fields are nulled.
   */
  private View addGoodsEditSpecView;

  private View addGoodsRlSpecView;

  private View addGoodsRlAddView;

  private View addGoodsRlAttributeView;

  private View addShopIvHeadPicView;

  private View ivImgDelView;

  private View addShopIvVideoPicView;

  private View ivImgDelVideoView;

  private View pushView;

  @UiThread
  public AddShopActivity_ViewBinding(AddShopActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShopActivity_ViewBinding(final AddShopActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw found view until the view is cast, stored
    // and given its listener.
    View view;
    // findRequiredViewAsType fails immediately if the id is absent or the view is not a TextView;
    // the quoted field name is what appears in that error message.
    target.addShopTvTop = Utils.findRequiredViewAsType(source, R.id.addShop_tv_top, "field 'addShopTvTop'", TextView.class);
    target.AddShopTvName = Utils.findRequiredViewAsType(source, R.id.AddShop_tv_name, "field 'AddShopTvName'", EditText.class);
    target.AddShopTvPrice = Utils.findRequiredViewAsType(source, R.id.AddShop_tv_price, "field 'AddShopTvPrice'", EditText.class);
    target.AddShopTvUnit = Utils.findRequiredViewAsType(source, R.id.AddShop_tv_unit, "field 'AddShopTvUnit'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.AddShop_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.etShopContent = Utils.findRequiredViewAsType(source, R.id.et_shop_content, "field 'etShopContent'", EditText.class);
    target.ShopRv = Utils.findRequiredViewAsType(source, R.id.Shop_rv, "field 'ShopRv'", RecyclerView.class);
    // Clickable views take two steps: findRequiredView fetches the plain View for the listener,
    // then castView checks its type for the activity field.
    view = Utils.findRequiredView(source, R.id.add_goods_edit_spec, "field 'addGoodsEditSpec' and method 'onViewClicked'");
    target.addGoodsEditSpec = Utils.castView(view, R.id.add_goods_edit_spec, "field 'addGoodsEditSpec'", TextView.class);
    addGoodsEditSpecView = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before the previous one has
    // been handled, so a double tap runs onViewClicked only once. Every listener here calls the
    // same method, which must tell the views apart by the one it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_goods_rl_spec, "field 'addGoodsRlSpec' and method 'onViewClicked'");
    target.addGoodsRlSpec = Utils.castView(view, R.id.add_goods_rl_spec, "field 'addGoodsRlSpec'", RelativeLayout.class);
    addGoodsRlSpecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addGoodsSpecRv = Utils.findRequiredViewAsType(source, R.id.add_goods_spec_rv, "field 'addGoodsSpecRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_goods_rl_add, "field 'addGoodsRlAdd' and method 'onViewClicked'");
    target.addGoodsRlAdd = Utils.castView(view, R.id.add_goods_rl_add, "field 'addGoodsRlAdd'", RelativeLayout.class);
    addGoodsRlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_goods_rl_attribute, "field 'addGoodsRlAttribute' and method 'onViewClicked'");
    target.addGoodsRlAttribute = Utils.castView(view, R.id.add_goods_rl_attribute, "field 'addGoodsRlAttribute'", RelativeLayout.class);
    addGoodsRlAttributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addAttributeRv = Utils.findRequiredViewAsType(source, R.id.add_attribute_rv, "field 'addAttributeRv'", RecyclerView.class);
    // Each yes/no radio pair and its RadioGroup are bound without listeners; the activity has to
    // read the checked state itself.
    target.rbYuYueYes = Utils.findRequiredViewAsType(source, R.id.AddShop_tv_yes_yu, "field 'rbYuYueYes'", RadioButton.class);
    target.rbYuYueNo = Utils.findRequiredViewAsType(source, R.id.AddShop_tv_no_yu, "field 'rbYuYueNo'", RadioButton.class);
    target.rgYuYue = Utils.findRequiredViewAsType(source, R.id.AddShop_radio_yu, "field 'rgYuYue'", RadioGroup.class);
    target.rbPeiSongYes = Utils.findRequiredViewAsType(source, R.id.AddShop_tv_yes_yun, "field 'rbPeiSongYes'", RadioButton.class);
    target.rbPeiSongNo = Utils.findRequiredViewAsType(source, R.id.AddShop_tv_no_yun, "field 'rbPeiSongNo'", RadioButton.class);
    target.rgPeiSong = Utils.findRequiredViewAsType(source, R.id.AddShop_radio_yun, "field 'rgPeiSong'", RadioGroup.class);
    target.rbAnYes = Utils.findRequiredViewAsType(source, R.id.AddShop_tv_yes_an, "field 'rbAnYes'", RadioButton.class);
    target.rbAnNo = Utils.findRequiredViewAsType(source, R.id.AddShop_tv_no_an, "field 'rbAnNo'", RadioButton.class);
    target.rgAn = Utils.findRequiredViewAsType(source, R.id.AddShop_radio_an, "field 'rgAn'", RadioGroup.class);
    target.rbWuYes = Utils.findRequiredViewAsType(source, R.id.AddShop_tv_yes, "field 'rbWuYes'", RadioButton.class);
    target.rbWuNo = Utils.findRequiredViewAsType(source, R.id.AddShop_tv_no, "field 'rbWuNo'", RadioButton.class);
    target.rgWu = Utils.findRequiredViewAsType(source, R.id.AddShop_radio, "field 'rgWu'", RadioGroup.class);
    target.etShopActivity = Utils.findRequiredViewAsType(source, R.id.et_shop_activity, "field 'etShopActivity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.AddShop_iv_headPic, "field 'AddShopIvHeadPic' and method 'onViewClicked'");
    target.AddShopIvHeadPic = Utils.castView(view, R.id.AddShop_iv_headPic, "field 'AddShopIvHeadPic'", ImageView.class);
    addShopIvHeadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_del, "field 'ivImgDel' and method 'onViewClicked'");
    target.ivImgDel = Utils.castView(view, R.id.iv_img_del, "field 'ivImgDel'", ImageView.class);
    ivImgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.AddShop_iv_videoPic, "field 'AddShopIvVideoPic' and method 'onViewClicked'");
    target.AddShopIvVideoPic = Utils.castView(view, R.id.AddShop_iv_videoPic, "field 'AddShopIvVideoPic'", ImageView.class);
    addShopIvVideoPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The play overlay on the video thumbnail is bound only as a field and has no click listener
    // here.
    target.iv_img_play_video = Utils.findRequiredViewAsType(source, R.id.iv_img_play_video, "field 'iv_img_play_video'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_img_del_video, "field 'ivImgDelVideo' and method 'onViewClicked'");
    target.ivImgDelVideo = Utils.castView(view, R.id.iv_img_del_video, "field 'ivImgDelVideo'", ImageView.class);
    ivImgDelVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.AddShopTvDarenbi = Utils.findRequiredViewAsType(source, R.id.AddShop_tv_darenbi, "field 'AddShopTvDarenbi'", EditText.class);
    target.rlDarenbi = Utils.findRequiredViewAsType(source, R.id.rl_darenbi, "field 'rlDarenbi'", RelativeLayout.class);
    // The push button is bound only for its click, with no activity field, so pushView is the only
    // reference used to detach its listener.
    view = Utils.findRequiredView(source, R.id.addShop_tv_push, "method 'onViewClicked'");
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local, then clears the field before any other work, so a second
    // unbind hits the null check and throws.
    AddShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields keeps it from holding views after unbinding; any code
    // that reads these fields afterwards gets null.
    target.addShopTvTop = null;
    target.AddShopTvName = null;
    target.AddShopTvPrice = null;
    target.AddShopTvUnit = null;
    target.mRecyclerView = null;
    target.etShopContent = null;
    target.ShopRv = null;
    target.addGoodsEditSpec = null;
    target.addGoodsRlSpec = null;
    target.addGoodsSpecRv = null;
    target.addGoodsRlAdd = null;
    target.addGoodsRlAttribute = null;
    target.addAttributeRv = null;
    target.rbYuYueYes = null;
    target.rbYuYueNo = null;
    target.rgYuYue = null;
    target.rbPeiSongYes = null;
    target.rbPeiSongNo = null;
    target.rgPeiSong = null;
    target.rbAnYes = null;
    target.rbAnNo = null;
    target.rgAn = null;
    target.rbWuYes = null;
    target.rbWuNo = null;
    target.rgWu = null;
    target.etShopActivity = null;
    target.AddShopIvHeadPic = null;
    target.ivImgDel = null;
    target.AddShopIvVideoPic = null;
    target.iv_img_play_video = null;
    target.ivImgDelVideo = null;
    target.AddShopTvDarenbi = null;
    target.rlDarenbi = null;

    // Each anonymous listener refers to the target, so removing the listeners drops those
    // references as well as the stored views.
    addGoodsEditSpecView.setOnClickListener(null);
    addGoodsEditSpecView = null;
    addGoodsRlSpecView.setOnClickListener(null);
    addGoodsRlSpecView = null;
    addGoodsRlAddView.setOnClickListener(null);
    addGoodsRlAddView = null;
    addGoodsRlAttributeView.setOnClickListener(null);
    addGoodsRlAttributeView = null;
    addShopIvHeadPicView.setOnClickListener(null);
    addShopIvHeadPicView = null;
    ivImgDelView.setOnClickListener(null);
    ivImgDelView = null;
    addShopIvVideoPicView.setOnClickListener(null);
    addShopIvVideoPicView = null;
    ivImgDelVideoView.setOnClickListener(null);
    ivImgDelVideoView = null;
    pushView.setOnClickListener(null);
    pushView = null;
  }
}
