/*
 * Stand-in for PictureSelector's PictureSelectionModel: the chainable picker options. The
 * stand-in picker uses the media type, selection mode, max/min count, theme, isGif, compress
 * and enableCrop (see LocalMedia); the preview, camera, crop-frame, compress-tuning and video
 * options are kept only.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.stub.PickerActivity;

/**
 * Chainable picker options that forResult turns into intent extras for PickerActivity. Unlike the
 * library's builder, whose options all shape its own picker screens, only the nine values put in
 * forResult reach the picker here; every other setter just stores its value, and nothing reads it.
 */
public class PictureSelectionModel {

    private final Activity activity;
    private final int mimeType;
    private final boolean camera;
    private int theme;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private int imageSpanCount = 4;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean previewImage = true;
    private boolean previewVideo = true;
    private boolean enablePreviewAudio = true;
    private boolean isCamera = true;
    private String imageFormat = ".JPEG";
    private boolean zoomAnim = true;
    private float sizeMultiplier = 1f;
    private String outputCameraPath;
    private boolean enableCrop;
    private boolean compress;
    private int aspectRatioX;
    private int aspectRatioY;
    private boolean hideBottomControls = true;
    private boolean isGif;
    private boolean freeStyleCropEnabled;
    private boolean circleDimmedLayer;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    private boolean openClickSound;
    private boolean previewEggs;
    private int cropCompressQuality = 90;
    private int minimumCompressSize = 100;
    private boolean synOrAsy = true;
    private boolean rotateEnabled = true;
    private boolean scaleEnabled = true;
    private int videoMaxSecond;
    private int videoMinSecond;
    private int recordVideoSecond = 60;
    private int videoQuality = 1;
    private int overrideWidth;
    private int overrideHeight;
    private boolean dragFrame = true;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.mimeType = mimeType;
        this.camera = camera;
        if (camera) {
            this.selectionMode = PictureConfig.SINGLE;
        }
    }

    public PictureSelectionModel theme(int themeStyleId) {
        this.theme = themeStyleId;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    /**
     * Stored only: the library lays out its picker as a grid with this many columns, while
     * PickerActivity here shows a one-column list of file names.
     */
    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    /** PictureConfig.SINGLE or MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        this.previewImage = enable;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        this.previewVideo = enable;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        this.enablePreviewAudio = enable;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel imageFormat(String suffix) {
        this.imageFormat = suffix;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        this.zoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        this.sizeMultiplier = sizeMultiplier;
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String path) {
        this.outputCameraPath = path;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        this.aspectRatioX = x;
        this.aspectRatioY = y;
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        this.hideBottomControls = hide;
        return this;
    }

    /** False leaves GIF pictures out of the list. */
    public PictureSelectionModel isGif(boolean isGif) {
        this.isGif = isGif;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        this.freeStyleCropEnabled = enabled;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        this.circleDimmedLayer = circle;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        this.showCropFrame = show;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        this.showCropGrid = show;
        return this;
    }

    public PictureSelectionModel openClickSound(boolean open) {
        this.openClickSound = open;
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        this.previewEggs = previewEggs;
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        this.cropCompressQuality = quality;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        this.minimumCompressSize = kb;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synchronous) {
        this.synOrAsy = synchronous;
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enabled) {
        this.rotateEnabled = enabled;
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int seconds) {
        this.videoMaxSecond = seconds;
        return this;
    }

    public PictureSelectionModel videoMinSecond(int seconds) {
        this.videoMinSecond = seconds;
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        this.recordVideoSecond = seconds;
        return this;
    }

    public PictureSelectionModel videoQuality(int quality) {
        this.videoQuality = quality;
        return this;
    }

    /**
     * Stored only: the library hands this size (and sizeMultiplier) to Glide when loading
     * thumbnails; this stub loads no images at all.
     */
    public PictureSelectionModel glideOverride(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean dragFrame) {
        this.dragFrame = dragFrame;
        return this;
    }

    /** Opens the picker; its result comes to the activity's onActivityResult with that code. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, PickerActivity.class)
                .putExtra(PickerActivity.EXTRA_MIME_TYPE, mimeType)
                .putExtra(PickerActivity.EXTRA_CAMERA, camera)
                .putExtra(PickerActivity.EXTRA_SINGLE, selectionMode == PictureConfig.SINGLE)
                .putExtra(PickerActivity.EXTRA_MAX, maxSelectNum)
                .putExtra(PickerActivity.EXTRA_MIN, minSelectNum)
                .putExtra(PickerActivity.EXTRA_GIF, isGif)
                .putExtra(PickerActivity.EXTRA_COMPRESS, compress)
                .putExtra(PickerActivity.EXTRA_CROP, enableCrop)
                .putExtra(PickerActivity.EXTRA_THEME, theme);
        activity.startActivityForResult(intent, requestCode);
    }
}
