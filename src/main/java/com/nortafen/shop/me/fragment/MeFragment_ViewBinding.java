/*
 * Connects MeFragment to its layout in two parts: sixteen fragment fields get their views, then
 * thirty-three views each get a DebouncingOnClickListener that forwards the tapped view to
 * onViewClicked. Three ids, me_iv_image, me_rl_bg and me_tv_name, are both a fragment field and a
 * click source. A second run of click bindings, starting at me_tv_foods, mirrors several entries
 * of the first with _food ids. unbind reverses both parts and must run only once; after it, the
 * fragment fields and this class's view fields are all null.
 */
package com.nortafen.shop.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;
import com.ixvatro.android.widget.roundedimageview.RoundedImageView;
import com.nortafen.shop.R;

/**
 * Binds the profile views of MeFragment and routes every menu entry to onViewClicked(View),
 * which branches on the id. Each clickable view is kept so that unbind can detach its listener.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * target is this object's only link to the fragment. unbind sets it to null first and uses that
   * to refuse a second call.
   */
  private MeFragment target;

  /**
   * meIvImageView, meRlBgView and meTvNameView hold the same views that target.meIvImage,
   * target.meRlBg and target.meTvName point to.
   */
  private View meTvPerson;
  private View meIvInvite;
  private View meIvImageView;
  private View meTvSet;
  private View meRlBgView;
  private View meTvWallet;
  private View meTvCard;
  private View meTvAixin;
  private View meTvAdvertising;
  private View meTvShop;
  private View meTvAdminister;
  private View meTvMargin;
  private View meTvWaimai;
  private View meLinPrice;
  private View meLinNumber;
  private View meTvNameView;
  private View meTvApplet;
  private View sendPacket;
  private View oldLinNumber;
  private View meTvFoods;
  private View meTvAdvertisingFood;
  private View meTvCardFood;
  private View meIvInviteFood;
  private View meTvWalletFood;
  private View meTvAixinFood;
  private View meTvMarginFood;
  private View sendBaokuan;
  private View meTvGoods;
  private View meTvMessage;
  private View meTvAdministerFood;
  private View meTvTuangou;
  private View meTvShopResturant;
  private View meTvAppletFood;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // Every field lookup runs before any listener is set. A layout missing one of these ids fails,
    // with the quoted field name in the error, before any click is wired.
    target.meIvImage = Utils.findRequiredViewAsType(source, R.id.me_iv_image, "field 'meIvImage'", RoundedImageView.class);
    target.ivMeSex = Utils.findRequiredViewAsType(source, R.id.me_iv_sex, "field 'ivMeSex'", ImageView.class);
    target.meTvName = Utils.findRequiredViewAsType(source, R.id.me_tv_name, "field 'meTvName'", TextView.class);
    // me_rl_bg is typed as an ImageView here; its click binding below finds the same view again
    // only as a View.
    target.meRlBg = Utils.findRequiredViewAsType(source, R.id.me_rl_bg, "field 'meRlBg'", ImageView.class);
    target.meTvPrice = Utils.findRequiredViewAsType(source, R.id.me_tv_price, "field 'meTvPrice'", TextView.class);
    target.meTvNumber = Utils.findRequiredViewAsType(source, R.id.me_tv_number, "field 'meTvNumber'", TextView.class);
    // old_tv_number gets no listener here; old_lin_number gets one further down.
    target.old_tv_number = Utils.findRequiredViewAsType(source, R.id.old_tv_number, "field 'old_tv_number'", TextView.class);
    target.tvMeState = Utils.findRequiredViewAsType(source, R.id.tv_me_state, "field 'tvMeState'", TextView.class);
    // swMeStateBtn receives no listener from this binding.
    target.swMeStateBtn = Utils.findRequiredViewAsType(source, R.id.sw_me_state_btn, "field 'swMeStateBtn'", SwitchView.class);
    target.tvMeContent = Utils.findRequiredViewAsType(source, R.id.tv_me_content, "field 'tvMeContent'", TextView.class);
    target.iconAixin = Utils.findRequiredViewAsType(source, R.id.img_aixin, "field 'iconAixin'", ImageView.class);
    target.appletImg = Utils.findRequiredViewAsType(source, R.id.applet_img, "field 'appletImg'", ImageView.class);
    target.inviteImg = Utils.findRequiredViewAsType(source, R.id.invite_img, "field 'inviteImg'", ImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    // Both info layouts are always looked up, so the layout must contain both ids, whichever of
    // them the fragment shows.
    target.commonInfo = Utils.findRequiredViewAsType(source, R.id.common_info, "field 'commonInfo'", LinearLayout.class);
    target.resturantInfo = Utils.findRequiredViewAsType(source, R.id.resturant_info, "field 'resturantInfo'", LinearLayout.class);
    // Each listener passes the tapped view itself, so onViewClicked tells entries apart by getId()
    // and not by which listener fired.
    view = Utils.findRequiredView(source, R.id.me_tv_person, "method 'onViewClicked'");
    meTvPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_iv_invite, "method 'onViewClicked'");
    meIvInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // me_iv_image was already bound to target.meIvImage above; this second lookup returns the same
    // view, and the listener goes onto it.
    view = Utils.findRequiredView(source, R.id.me_iv_image, "method 'onViewClicked'");
    meIvImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_tv_set, "method 'onViewClicked'");
    meTvSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same holds for me_rl_bg: the background field and this click source are one view.
    view = Utils.findRequiredView(source, R.id.me_rl_bg, "method 'onViewClicked'");
    meRlBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Its twin me_tv_wallet_food gets a listener of its own, and both end in the same
    // onViewClicked with different ids.
    view = Utils.findRequiredView(source, R.id.me_tv_wallet, "method 'onViewClicked'");
    meTvWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_tv_card, "method 'onViewClicked'");
    meTvCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_tv_aixin, "method 'onViewClicked'");
    meTvAixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_tv_advertising, "method 'onViewClicked'");
    meTvAdvertising = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_tv_shop, "method 'onViewClicked'");
    meTvShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_tv_administer, "method 'onViewClicked'");
    meTvAdminister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_tv_margin, "method 'onViewClicked'");
    meTvMargin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_tv_waimai, "method 'onViewClicked'");
    meTvWaimai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The me_lin_price view takes the taps, while me_tv_price was bound above only as a field with
    // no listener.
    view = Utils.findRequiredView(source, R.id.me_lin_price, "method 'onViewClicked'");
    meLinPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // In the same way, me_lin_number is the click source and me_tv_number is only a field.
    view = Utils.findRequiredView(source, R.id.me_lin_number, "method 'onViewClicked'");
    meLinNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the third shared id: the listener goes onto the same TextView that target.meTvName
    // holds.
    view = Utils.findRequiredView(source, R.id.me_tv_name, "method 'onViewClicked'");
    meTvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_tv_applet, "method 'onViewClicked'");
    meTvApplet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_packet, "method 'onViewClicked'");
    sendPacket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // old_lin_number matches old_tv_number the way me_lin_number matches me_tv_number: the field
    // has no listener and this view has one.
    view = Utils.findRequiredView(source, R.id.old_lin_number, "method 'onViewClicked'");
    oldLinNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The second run starts here. Wallet, card, invite, aixin, margin, advertising, applet and
    // administer each have a _food twin, which passes a different id to onViewClicked than its
    // entry above.
    view = Utils.findRequiredView(source, R.id.me_tv_foods, "method 'onViewClicked'");
    meTvFoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_tv_advertising_food, "method 'onViewClicked'");
    meTvAdvertisingFood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_tv_card_food, "method 'onViewClicked'");
    meTvCardFood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_iv_invite_food, "method 'onViewClicked'");
    meIvInviteFood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_tv_wallet_food, "method 'onViewClicked'");
    meTvWalletFood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_tv_aixin_food, "method 'onViewClicked'");
    meTvAixinFood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_tv_margin_food, "method 'onViewClicked'");
    meTvMarginFood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // send_baokuan, me_tv_goods, me_tv_message and me_tv_tuangou have no counterpart in the first
    // run.
    view = Utils.findRequiredView(source, R.id.send_baokuan, "method 'onViewClicked'");
    sendBaokuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_tv_goods, "method 'onViewClicked'");
    meTvGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_tv_message, "method 'onViewClicked'");
    meTvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_tv_administer_food, "method 'onViewClicked'");
    meTvAdministerFood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_tv_tuangou, "method 'onViewClicked'");
    meTvTuangou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_tv_shop_resturant, "method 'onViewClicked'");
    meTvShopResturant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last of the thirty-three click bindings. A new clickable id needs a block like
    // this, a field above and two lines in unbind; otherwise it never reaches onViewClicked or
    // keeps its listener after unbind.
    view = Utils.findRequiredView(source, R.id.me_tv_applet_food, "method 'onViewClicked'");
    meTvAppletFood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the method set the field to null and still clear the
    // fragment's views through the local.
    MeFragment target = this.target;
    // A second unbind finds target null and throws here, before it touches any view field; those
    // fields are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment's sixteen fields are null, so fragment code that uses them
    // after unbind gets a NullPointerException.
    target.meIvImage = null;
    target.ivMeSex = null;
    target.meTvName = null;
    target.meRlBg = null;
    target.meTvPrice = null;
    target.meTvNumber = null;
    target.old_tv_number = null;
    target.tvMeState = null;
    target.swMeStateBtn = null;
    target.tvMeContent = null;
    target.iconAixin = null;
    target.appletImg = null;
    target.inviteImg = null;
    target.count = null;
    target.commonInfo = null;
    target.resturantInfo = null;

    // Each listener captures the fragment, so removing it stops the view from keeping the fragment
    // reachable; setting the field to null releases the view itself.
    meTvPerson.setOnClickListener(null);
    meTvPerson = null;
    meIvInvite.setOnClickListener(null);
    meIvInvite = null;
    meIvImageView.setOnClickListener(null);
    meIvImageView = null;
    meTvSet.setOnClickListener(null);
    meTvSet = null;
    meRlBgView.setOnClickListener(null);
    meRlBgView = null;
    meTvWallet.setOnClickListener(null);
    meTvWallet = null;
    meTvCard.setOnClickListener(null);
    meTvCard = null;
    meTvAixin.setOnClickListener(null);
    meTvAixin = null;
    meTvAdvertising.setOnClickListener(null);
    meTvAdvertising = null;
    meTvShop.setOnClickListener(null);
    meTvShop = null;
    meTvAdminister.setOnClickListener(null);
    meTvAdminister = null;
    meTvMargin.setOnClickListener(null);
    meTvMargin = null;
    meTvWaimai.setOnClickListener(null);
    meTvWaimai = null;
    meLinPrice.setOnClickListener(null);
    meLinPrice = null;
    meLinNumber.setOnClickListener(null);
    meLinNumber = null;
    meTvNameView.setOnClickListener(null);
    meTvNameView = null;
    meTvApplet.setOnClickListener(null);
    meTvApplet = null;
    sendPacket.setOnClickListener(null);
    sendPacket = null;
    oldLinNumber.setOnClickListener(null);
    oldLinNumber = null;
    // The second run is detached in the same order as it was bound, so every field set in the
    // constructor is cleared.
    meTvFoods.setOnClickListener(null);
    meTvFoods = null;
    meTvAdvertisingFood.setOnClickListener(null);
    meTvAdvertisingFood = null;
    meTvCardFood.setOnClickListener(null);
    meTvCardFood = null;
    meIvInviteFood.setOnClickListener(null);
    meIvInviteFood = null;
    meTvWalletFood.setOnClickListener(null);
    meTvWalletFood = null;
    meTvAixinFood.setOnClickListener(null);
    meTvAixinFood = null;
    meTvMarginFood.setOnClickListener(null);
    meTvMarginFood = null;
    sendBaokuan.setOnClickListener(null);
    sendBaokuan = null;
    meTvGoods.setOnClickListener(null);
    meTvGoods = null;
    meTvMessage.setOnClickListener(null);
    meTvMessage = null;
    meTvAdministerFood.setOnClickListener(null);
    meTvAdministerFood = null;
    meTvTuangou.setOnClickListener(null);
    meTvTuangou = null;
    meTvShopResturant.setOnClickListener(null);
    meTvShopResturant = null;
    meTvAppletFood.setOnClickListener(null);
    // After this line the object holds no view and no fragment reference.
    meTvAppletFood = null;
  }
}
