package com.ixvatro.android.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * Offers a new app version: a prompt with the update notes, then the APK at url is downloaded by
 * the system download manager, which offers to install it when done. A forced update has no
 * "later" button and cannot be dismissed.
 */
public class BCAppUpdateManager {

    private static final String APK_NAME = "update.apk";
    private static final String APK_MIME = "application/vnd.android.package-archive";

    private final Activity mContext;
    private final String mUrl;
    private final String mUpdateInfo;
    private final boolean mIsForce;
    private long mDownloadId = -1;

    public BCAppUpdateManager(Activity context, String url, String updateInfo, boolean isForce) {
        mContext = context;
        mUrl = url;
        mUpdateInfo = updateInfo;
        mIsForce = isForce;
    }

    /**
     * Shows the update prompt.
     */
    public void update() {
        if (mContext.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本")
                .setMessage(TextUtils.isEmpty(mUpdateInfo) ? "有新版本可以更新" : mUpdateInfo)
                .setCancelable(!mIsForce)
                .setPositiveButton("立即更新", null);
        if (!mIsForce) {
            builder.setNegativeButton("以后再说", null);
        }
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Set after show so that a forced prompt stays open while the download runs.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
                if (!mIsForce) dialog.dismiss();
            }
        });
    }

    private void download() {
        if (mDownloadId != -1) {
            Toast.makeText(mContext, "新版本正在下载", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mUrl)) {
            Toast.makeText(mContext, "下载地址无效", Toast.LENGTH_SHORT).show();
            return;
        }
        // an older download under the same name would make the new one get another name
        new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME).delete();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mUrl));
        request.setTitle("下载新版本");
        request.setMimeType(APK_MIME);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        mDownloadId = manager.enqueue(request);
        Toast.makeText(mContext, "开始下载新版本", Toast.LENGTH_SHORT).show();
    }
}
