/*
 * Both share overloads build a thumbnail image and hand it to open. open wraps the title,
 * description and link in a UMWeb card and opens the share board with the platforms held in
 * shareMedia. The platform list is one static array, so a setShareMedia call applies to every
 * later share in the process until the next call.
 */
package com.umeng.share;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享工具类: shares a link page (title, description, thumbnail) through the share board,
 * offering the platforms last set with setShareMedia, and toasts the outcome.
 */
public class BCUmUtil {

    /**
     * Platforms shown on the board; every caller sets them just before share.
     */
    private static SHARE_MEDIA[] shareMedia = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};

    /**
     * The array reference is stored as passed, so changing that array afterwards changes what the
     * next board offers.
     */
    public static void setShareMedia(SHARE_MEDIA[] medias) {
        shareMedia = medias;
    }

    /**
     * 分享链接, thumbnail from a drawable.
     */
    public static void share(Activity activity, String title, String desc, String url, int iconResId) {
        open(activity, title, desc, url, new UMImage(activity, iconResId));
    }

    /**
     * 分享链接, thumbnail from imageUrl.
     */
    public static void share(Activity activity, String title, String desc, String url, int iconResId, String imageUrl) {
        open(activity, title, desc, url, new UMImage(activity, imageUrl));
    }

    private static void open(final Activity activity, String title, String desc, String url, UMImage thumb) {
        // The link page is what gets shared; the title, description and thumbnail make up its
        // preview.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        web.setThumb(thumb);
        // Every outcome toasts on the activity that opened the board, and onStart does nothing.
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(shareMedia)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // onResult is the success callback.
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        Toast.makeText(activity, "分享失败 " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
                    }
                })
                .open();
    }
}
