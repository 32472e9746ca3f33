/*
 * Wraps PictureSelector to open media screens from an Activity: playing a video or audio path,
 * previewing a list of images, picking images or videos from the gallery, and taking a photo with
 * the camera. Each method builds a fresh builder chain with PictureSelector.create. The picker and
 * camera methods end in forResult, so the chosen LocalMedia items come back to the calling
 * activity's onActivityResult under the given request code, or under 188 for two of the camera
 * methods. Images load through GlideEngine, and the four gallery variants differ only in media
 * type, crop ratio, crop shape and whether the crop frame and grid are shown.
 */
package com.cytatia.onlinered.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.util.List;

/***
 * 视频录像，图片
 */

public class PictureVideoUtil {

    /*
     * 打开视频
     */
    public void getVideo(Activity activity, String string) {
        // This is an instance method, unlike the pickers, so it needs a PictureVideoUtil object;
        // the string is handed as-is to PictureSelector's external video player, and no result
        // comes back to the activity.
        PictureSelector.create(activity)
                .externalPictureVideo(string);
    }

    /*
   * 打开音频
   */
    public void getAudio(Activity activity, String string) {
        // Works like getVideo but for audio; the string goes straight to the external audio
        // player.
        PictureSelector.create(activity)
                .externalPictureAudio(string);
    }

    /*
   * 查看图片
   */
    public void getImgPhotos(Activity activity, List<LocalMedia> selectList, int position) {

        // The style only switches the status-bar font colour and turns off the numbered completed
        // and check styles; everything else keeps PictureSelector's defaults.
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = true;
        //是否开启右下角已完成样式
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        //是否开启右下角选择样式
        mPictureParameterStyle.isOpenCheckNumStyle = false;


        // Opens a full-screen preview of selectList starting at index position, so position must
        // be a valid index into that list; for example position 2 with five items opens on the
        // third image. There is no forResult, so nothing returns through onActivityResult.
        PictureSelector.create(activity)
                .setPictureStyle(mPictureParameterStyle)
                .isNotPreviewDownload(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, selectList);
    }

    /*
     * 打开相册
     */
    public static void setPictureChoice(Activity activity, int maxSelectNum, boolean openCamera, boolean selesep
            , List<LocalMedia> selectList, int setChoice) {
        // Circle-crop gallery picker for images. openCamera sets the selection mode, not the
        // camera: true gives MULTIPLE, false gives SINGLE. selesep switches between two setups:
        // true turns on the 1:1 crop, hides the camera button and hides the crop toolbar; false
        // shows the camera button and skips cropping. selectList is passed as the already-selected
        // items, and setChoice is the request code the result returns under. Example: openCamera
        // false with selesep true opens a single-choice picker with no camera button, whose pick
        // goes to a circular 1:1 crop.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .cameraFileName("")
                .selectionMode(openCamera ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)// 多选 or 单选
                .isSingleDirectReturn(false)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(!selesep)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(selesep)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量
                .synOrAsy(true)//同步true或异步false compress 有效
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(selesep)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(400)// 小于400kb的图片不压缩
                .forResult(setChoice);
    }

    /*
     * 打开相册
     */
    public static void setPictureChoiceNo(Activity activity, int maxSelectNum, boolean openCamera, boolean selesep
            , List<LocalMedia> selectList, int setChoice) {
        // Same as setPictureChoice except that the crop uses a rectangular dimmed layer with the
        // crop frame and grid visible, so with selesep true the 1:1 crop is square rather than
        // circular.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .cameraFileName("")
                .selectionMode(openCamera ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)// 多选 or 单选
                .isSingleDirectReturn(false)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(!selesep)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(selesep)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量
                .synOrAsy(true)//同步true或异步false compress 有效
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(selesep)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(400)// 小于400kb的图片不压缩
                .forResult(setChoice);
    }

    /*
     * 打开视频
     */
    public static void setFileVideo(Activity activity, int maxSelectNum, boolean openCamera, boolean selesep
            , List<LocalMedia> selectList, int setChoice) {
        // Same options as setPictureChoice, but the gallery opens with PictureMimeType.ofVideo(),
        // so it lists videos; every other option, including crop and compression, takes the same
        // value.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .cameraFileName("")
                .selectionMode(openCamera ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)// 多选 or 单选
                .isSingleDirectReturn(false)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(!selesep)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(selesep)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量
                .synOrAsy(true)//同步true或异步false compress 有效
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(selesep)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(400)// 小于400kb的图片不压缩
                .forResult(setChoice);
    }

    /*
    * 打开照相
    */
    public static void setPictureCamera(Activity activity) {
        // Goes straight to the camera for one photo, then to a 1:1 circular crop with the toolbar
        // visible; compression uses quality 60 with glideOverride 160x160, and the result comes
        // back under the fixed request code 188, which the calling activity must match in
        // onActivityResult.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true)
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(60)// 图片压缩后输出质量
                .glideOverride(160, 160)// 图片压缩后输出大小
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .previewEggs(false)// 预览图片时是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(400)// 小于400kb的图片不压缩
                .forResult(188);
    }

    /***
     * 拍照剪裁
     *
     * @param activity
     */
    public static void setPictureCameraNoCircle(Activity activity) {
        // Identical to setPictureCamera except that the crop layer is rectangular with frame and
        // grid shown; it also reports under request code 188, so results from both methods arrive
        // under the same code.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true)
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(60)// 图片压缩后输出质量
                .glideOverride(160, 160)// 图片压缩后输出大小
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .previewEggs(false)// 预览图片时是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(400)// 小于400kb的图片不压缩
                .forResult(188);
    }


    /*
    * 打开照相
    */

    public static void setPictureIdeCamera(Activity activity, int requestCode) {
        // Camera capture with a fixed 16:9 crop: freeStyleCropEnabled is false, so the crop box
        // cannot be dragged, the crop frame and grid are hidden, and the caller chooses the
        // request code.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true)
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(60)// 图片压缩后输出质量
                .withAspectRatio(16, 9)// 裁剪比例
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .previewEggs(false)// 预览图片时是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(400)// 小于400kb的图片不压缩
                .forResult(requestCode);
    }

    /*
    16:9  裁剪图片
    */
    public static void setPictureIDEChoice(Activity activity, int maxSelectNum, boolean openCamera, boolean selesep
            , List<LocalMedia> selectList, int setChoice) {
        // Gallery variant of the 16:9 crop, with the same parameters and selesep behaviour as
        // setPictureChoice; the ratio is 16:9 and the dimmed layer is rectangular, with frame and
        // grid hidden.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .cameraFileName("")
                .selectionMode(openCamera ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)// 多选 or 单选
                .isSingleDirectReturn(false)
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(!selesep)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(selesep)// 是否裁剪
                .compress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量
                .synOrAsy(true)//同步true或异步false compress 有效
                .withAspectRatio(16, 9)// 裁剪比例
                .hideBottomControls(selesep)// 是否隐藏uCrop工具栏
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(400)// 小于400kb的图片不压缩
                .forResult(setChoice);
    }


}
