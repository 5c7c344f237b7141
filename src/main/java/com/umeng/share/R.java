package com.umeng.share;

public final class R {

	private R() {
	}

	public static final class style {
		private style() {
		}

		public static final int ACPLDialog = 2131755008;
		public static final int Theme_UMDefault = 2131755331;
		public static final int Theme_UMDialog = 2131755332;
		public static final int umeng_socialize_action_bar_item_im = 2131755479;
		public static final int umeng_socialize_action_bar_item_tv = 2131755480;
		public static final int umeng_socialize_action_bar_itemlayout = 2131755481;
		public static final int umeng_socialize_divider = 2131755482;
		public static final int umeng_socialize_edit_padding = 2131755483;
		public static final int umeng_socialize_list_item = 2131755484;
		public static final int umeng_socialize_popup_dialog = 2131755485;
	}

	public static final class string {
		private string() {
		}

		public static final int umeng_example_home_btn_plus = 2131690305;
		public static final int umeng_socialize_cancel_btn_str = 2131690306;
		public static final int umeng_socialize_content_hint = 2131690307;
		public static final int umeng_socialize_female = 2131690308;
		public static final int umeng_socialize_mail = 2131690309;
		public static final int umeng_socialize_male = 2131690310;
		public static final int umeng_socialize_send_btn_str = 2131690311;
		public static final int umeng_socialize_share = 2131690312;
		public static final int umeng_socialize_sharetodouban = 2131690313;
		public static final int umeng_socialize_sharetolinkin = 2131690314;
		public static final int umeng_socialize_sharetorenren = 2131690315;
		public static final int umeng_socialize_sharetosina = 2131690316;
		public static final int umeng_socialize_sharetotencent = 2131690317;
		public static final int umeng_socialize_sharetotwitter = 2131690318;
		public static final int umeng_socialize_sina = 2131690319;
		public static final int umeng_socialize_sms = 2131690320;
		public static final int umeng_socialize_text_add_custom_platform = 2131690321;
		public static final int umeng_socialize_text_alipay_key = 2131690322;
		public static final int umeng_socialize_text_dingding_key = 2131690323;
		public static final int umeng_socialize_text_douban_key = 2131690324;
		public static final int umeng_socialize_text_dropbox_key = 2131690325;
		public static final int umeng_socialize_text_evernote_key = 2131690326;
		public static final int umeng_socialize_text_facebook_key = 2131690327;
		public static final int umeng_socialize_text_facebookmessager_key = 2131690328;
		public static final int umeng_socialize_text_flickr_key = 2131690329;
		public static final int umeng_socialize_text_foursquare_key = 2131690330;
		public static final int umeng_socialize_text_googleplus_key = 2131690331;
		public static final int umeng_socialize_text_instagram_key = 2131690332;
		public static final int umeng_socialize_text_kakao_key = 2131690333;
		public static final int umeng_socialize_text_laiwangdynamic_key = 2131690334;
		public static final int umeng_socialize_text_line_key = 2131690335;
		public static final int umeng_socialize_text_linkedin_key = 2131690336;
		public static final int umeng_socialize_text_more_key = 2131690337;
		public static final int umeng_socialize_text_pinterest_key = 2131690338;
		public static final int umeng_socialize_text_pocket_key = 2131690339;
		public static final int umeng_socialize_text_qq_key = 2131690340;
		public static final int umeng_socialize_text_qq_zone_key = 2131690341;
		public static final int umeng_socialize_text_renren_key = 2131690342;
		public static final int umeng_socialize_text_sina_key = 2131690343;
		public static final int umeng_socialize_text_tencent_key = 2131690344;
		public static final int umeng_socialize_text_tumblr_key = 2131690345;
		public static final int umeng_socialize_text_twitter_key = 2131690346;
		public static final int umeng_socialize_text_vkontakte_key = 2131690347;
		public static final int umeng_socialize_text_waitting_share = 2131690348;
		public static final int umeng_socialize_text_weixin_circle_key = 2131690349;
		public static final int umeng_socialize_text_weixin_fav_key = 2131690350;
		public static final int umeng_socialize_text_weixin_key = 2131690351;
		public static final int umeng_socialize_text_wenxin_fav = 2131690352;
		public static final int umeng_socialize_text_whatsapp_key = 2131690353;
		public static final int umeng_socialize_text_ydnote_key = 2131690354;
		public static final int umeng_socialize_text_yixin_key = 2131690355;
		public static final int umeng_socialize_text_yixincircle_key = 2131690356;
	}

	public static final class layout {
		private layout() {
		}

		public static final int socialize_share_menu_item = 2131427937;
		public static final int umeng_socialize_oauth_dialog = 2131427955;
		public static final int umeng_socialize_share = 2131427956;
	}

	public static final class id {
		private id() {
		}

		public static final int progress_bar_parent = 2131297655;
		public static final int root = 2131298028;
		public static final int socialize_image_view = 2131298129;
		public static final int socialize_text_view = 2131298130;
		public static final int umeng_back = 2131298367;
		public static final int umeng_del = 2131298368;
		public static final int umeng_image_edge = 2131298369;
		public static final int umeng_share_btn = 2131298370;
		public static final int umeng_share_icon = 2131298371;
		public static final int umeng_socialize_follow = 2131298372;
		public static final int umeng_socialize_follow_check = 2131298373;
		public static final int umeng_socialize_share_bottom_area = 2131298374;
		public static final int umeng_socialize_share_edittext = 2131298375;
		public static final int umeng_socialize_share_titlebar = 2131298376;
		public static final int umeng_socialize_share_word_num = 2131298377;
		public static final int umeng_socialize_titlebar = 2131298378;
		public static final int umeng_title = 2131298379;
		public static final int umeng_web_title = 2131298380;
		public static final int webView = 2131298441;
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int umeng_socialize_back_icon = 2131231630;
		public static final int umeng_socialize_btn_bg = 2131231631;
		public static final int umeng_socialize_copy = 2131231632;
		public static final int umeng_socialize_copyurl = 2131231633;
		public static final int umeng_socialize_delete = 2131231634;
		public static final int umeng_socialize_edit_bg = 2131231635;
		public static final int umeng_socialize_fav = 2131231636;
		public static final int umeng_socialize_menu_default = 2131231637;
		public static final int umeng_socialize_more = 2131231638;
		public static final int umeng_socialize_qq = 2131231639;
		public static final int umeng_socialize_qzone = 2131231640;
		public static final int umeng_socialize_share_music = 2131231641;
		public static final int umeng_socialize_share_video = 2131231642;
		public static final int umeng_socialize_share_web = 2131231643;
		public static final int umeng_socialize_sina = 2131231644;
		public static final int umeng_socialize_sms = 2131231645;
		public static final int umeng_socialize_wechat = 2131231646;
		public static final int umeng_socialize_wxcircle = 2131231647;
	}

	public static final class dimen {
		private dimen() {
		}

		public static final int alphabet_size = 2131165261;
		public static final int umeng_socialize_pad_window_height = 2131165541;
		public static final int umeng_socialize_pad_window_width = 2131165542;
	}

	public static final class color {
		private color() {
		}

		public static final int umeng_socialize_color_group = 2131099974;
		public static final int umeng_socialize_comments_bg = 2131099975;
		public static final int umeng_socialize_divider = 2131099976;
		public static final int umeng_socialize_edit_bg = 2131099977;
		public static final int umeng_socialize_grid_divider_line = 2131099978;
		public static final int umeng_socialize_list_item_bgcolor = 2131099979;
		public static final int umeng_socialize_list_item_textcolor = 2131099980;
		public static final int umeng_socialize_shareactivity = 2131099981;
		public static final int umeng_socialize_shareactivitydefault = 2131099982;
		public static final int umeng_socialize_text_friends_list = 2131099983;
		public static final int umeng_socialize_text_share_content = 2131099984;
		public static final int umeng_socialize_text_time = 2131099985;
		public static final int umeng_socialize_text_title = 2131099986;
		public static final int umeng_socialize_text_ucenter = 2131099987;
		public static final int umeng_socialize_ucenter_bg = 2131099988;
		public static final int umeng_socialize_web_bg = 2131099989;
	}
}
