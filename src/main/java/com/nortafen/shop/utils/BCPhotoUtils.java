package com.nortafen.shop.utils;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.nortafen.shop.R;

/**
 * Static launchers for the PictureSelector image picker. Every method opens images only and
 * returns through the same request code CHOOSE_REQUEST, so onActivityResult cannot tell from the
 * code alone which configuration produced the result.
 */
public class BCPhotoUtils {
    /*************************图片切换*************************/
    public static void initLocation( Context context,final int num) {
        // The context is cast to Activity, so an application or service context throws
        // ClassCastException before the picker opens. num becomes the selection limit, and at
        // least one image is required. This variant crops to a fixed 16:9 ratio and compresses,
        // skipping files under 100 KB.
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式设置(设置样式参考 values/styles（有多套样式可换） )

                //最大图片选择数量 int
                .maxSelectNum(num)
                //最小选择数量 int
                .minSelectNum(1)
                //每行显示个数 int
                .imageSpanCount(4)
                //多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .selectionMode(PictureConfig.SINGLE)
                //是否可预览图片 true or false
                .previewImage(true)
                //是否可预览视频 true or false
                .previewVideo(true)
                //是否可播放音频 true or false
                .enablePreviewAudio(false)
                //是否显示拍照按钮 ture or false
                .isCamera(true)
                //拍照保存图片格式后缀
                .imageFormat(".JPEG")
                //图片列表点击 缩放效果
                .isZoomAnim(true)
                // glide 加载图片大小 0~1之间
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")//自定义拍照保存路径
                //是否裁剪 true or false
                .enableCrop(true)
                //是否压缩 true or false
                .compress(true)
                //裁剪比例，宽高比
                .withAspectRatio(16, 9)
                //是否隐藏uCrop工具栏
                .hideBottomControls(false)
                //是否显示gif图 true or false
                .isGif(false)
                //裁剪框支持拖动
                .freeStyleCropEnabled(true)
                //是否圆形裁剪
                .circleDimmedLayer(false)
                //是否显示裁剪矩形边框
                .showCropFrame(true)
                //是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .showCropGrid(true)
                //是否开启点击声音 true or false
                .openClickSound(false)
                //压缩 && 预览vip功能
                .previewEggs(true)
                //小于100kb的图片不压缩
                .minimumCompressSize(100)
                //同步true或异步false 压缩
                .synOrAsy(true)
                //裁剪是否可旋转图片 true or false
                .rotateEnabled(false)
                //裁剪是否可放大缩小图片 true or false
                .scaleEnabled(false)
                //最大视频录制秒数 int
                .videoMaxSecond(15)
                //最小录制时间 int
                .videoMinSecond(10)
                .forResult(PictureConfig.CHOOSE_REQUEST);//回调onActivityResult code
    }


    /**
     * 编辑照片
     *
     * @param context
     * @param num     数量
     */
    public static void initLocation2(Context context, int num) {
        // Same setup as initLocation, except that no aspect ratio is set for cropping and the
        // cropped output is compressed at quality 20. The context must be an Activity because of
        // the same cast.
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式设置(设置样式参考 values/styles（有多套样式可换） )

                //最大图片选择数量 int
                .maxSelectNum(num)
                //最小选择数量 int
                .minSelectNum(1)
                //每行显示个数 int
                .imageSpanCount(4)
                //多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .selectionMode(PictureConfig.SINGLE)
                //是否可预览图片 true or false
                .previewImage(true)
                //是否可预览视频 true or false
                .previewVideo(true)
                //是否可播放音频 true or false
                .enablePreviewAudio(false)
                //是否显示拍照按钮 ture or false
                .isCamera(true)
                //拍照保存图片格式后缀
                .imageFormat(".JPEG")
                //图片列表点击 缩放效果
                .isZoomAnim(true)
                // glide 加载图片大小 0~1之间
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")//自定义拍照保存路径
                //是否裁剪 true or false
                .enableCrop(true)
                //是否压缩 true or false
                .compress(true)
                //是否隐藏uCrop工具栏
                .hideBottomControls(false)
                //是否显示gif图 true or false
                .isGif(false)
                //裁剪框支持拖动
                .freeStyleCropEnabled(true)
                //是否圆形裁剪
                .circleDimmedLayer(false)
                //是否显示裁剪矩形边框
                .showCropFrame(true)
                //是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .showCropGrid(true)
                //是否开启点击声音 true or false
                .openClickSound(false)
                //压缩 && 预览vip功能
                .previewEggs(true)
                //裁剪压缩质量
                .cropCompressQuality(20)
                //小于100kb的图片不压缩
                .minimumCompressSize(100)
                //同步true或异步false 压缩
                .synOrAsy(true)
                //裁剪是否可旋转图片 true or false
                .rotateEnabled(false)
                //裁剪是否可放大缩小图片 true or false
                .scaleEnabled(false)
                //最大视频录制秒数 int
                .videoMaxSecond(15)
                //最小录制时间 int
                .videoMinSecond(10)
                .forResult(PictureConfig.CHOOSE_REQUEST);//回调onActivityResult code
    }

    /**
     * 单选模式，不裁剪，压缩
     *
     * @param context
     */
    public static void selectSingleMode(Context context) {
        // Kept in a local so the value passed to selectionMode has a name; selectMultipleMode
        // passes PictureConfig.MULTIPLE for multiple choice.
        int selectMode = PictureConfig.SINGLE;//单选模式 选择模式 单选 or 多选
        // This variant has no crop step. Grid thumbnails are overridden to 480x800, and camera
        // shots are saved with a .JPEG suffix. The context must be an Activity.
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)//主题样式设置 具体参考 values/styles
                .maxSelectNum(2)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(selectMode)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .glideOverride(480, 800)//设置显示图片的尺寸
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(false) //是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 ture or false
                .imageFormat(".JPEG")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .hideBottomControls(false)// 隐藏 底部预览条
                .isGif(false)// 是否显示gif图
                .compress(true)// 是否压缩
                .previewEggs(true)//压缩 && 预览vip功能
                .cropCompressQuality(20)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 单选模式，裁剪，压缩
     *
     * @param context
     */
    public static void selectSingleWithCropMode(Context context) {
        int selectMode = PictureConfig.SINGLE;//单选模式 选择模式 单选 or 多选
        // Unlike selectSingleMode, this variant crops with a freely draggable frame and no fixed
        // ratio. Camera shots are saved with a .png suffix rather than .JPEG.
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)//主题样式设置 具体参考 values/styles
                .maxSelectNum(2)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(selectMode)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(false) //是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 ture or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)//压缩 && 预览vip功能
                .cropCompressQuality(20)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(false)// 裁剪是否可放大缩小图片 true or false
                .videoMaxSecond(15)//最大视频录制秒数 int
                .videoMinSecond(10)//最小录制时间 int
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 多选模式，不裁剪，压缩
     *
     * @param context
     */
    public static void selectMultipleMode(Context context, int num) {
        int selectMode = PictureConfig.MULTIPLE;//多选模式 选择模式 单选 or 多选
        // Allows multiple choice up to num images, with no crop and with compression. The context
        // must be an Activity, and the result arrives with the same code CHOOSE_REQUEST as the
        // single-choice launchers.
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)//主题样式设置 具体参考 values/styles
                .maxSelectNum(num)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .glideOverride(480, 800)//设置显示图片的尺寸
                .selectionMode(selectMode)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(false) //是否可播放音频 true or false

                .isCamera(true)// 是否显示拍照按钮 ture or false
                .imageFormat(".JPEG")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .hideBottomControls(false)// 隐藏 底部预览条
                .isGif(false)// 是否显示gif图
                .compress(true)// 是否压缩
                .previewEggs(true)//压缩 && 预览vip功能
                .cropCompressQuality(20)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 单选模式，裁剪，压缩
     *
     * @param context
     */
    public static void selectMultipleCropMode(Context context, int num) {
        // Crops to a fixed 1:1 square with the frame locked, because freeStyleCropEnabled and
        // isDragFrame are both false. The crop toolbar is hidden and rotation and scaling are
        // turned off, so the user can only accept the square. num sets the selection limit.
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)//主题样式设置 具体参考 values/styles
                .maxSelectNum(num)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .glideOverride(480, 800)//设置显示图片的尺寸
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(false) //是否可播放音频 true or false

                .isCamera(true)// 是否显示拍照按钮 ture or false
                .imageFormat(".JPEG")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径

                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)//压缩 && 预览vip功能
                .cropCompressQuality(20)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .isDragFrame(false)//是否可拖动裁剪框
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(false)// 裁剪是否可放大缩小图片 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

}
