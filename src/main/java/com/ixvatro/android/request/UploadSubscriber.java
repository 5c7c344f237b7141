package com.ixvatro.android.request;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import rx.Subscriber;

/**
 * Subscriber for uploads: shows a loading dialog on the given activity until the upload ends and
 * shows the error message itself. Subclasses handle only onNext.
 */
public abstract class UploadSubscriber<T> extends Subscriber<T> {

    private static final String TAG = "UploadSubscriber";

    private final Context mContext;
    private boolean mShown;

    public UploadSubscriber(Context context) {
        mContext = context;
    }

    @Override
    public void onStart() {
        mShown = true;
        LoadingDialogs.show(mContext, "正在上传...");
    }

    @Override
    public void onCompleted() {
        hide();
    }

    @Override
    public void onError(Throwable e) {
        hide();
        Log.e(TAG, "upload failed: " + e.getMessage(), e);
        Toast.makeText(mContext, "上传失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void hide() {
        if (mShown) {
            mShown = false;
            LoadingDialogs.hide(mContext);
        }
    }
}
