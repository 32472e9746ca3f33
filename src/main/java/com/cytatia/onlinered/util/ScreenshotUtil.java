/*
 * Captures the full content of a NestedScrollView into a bitmap, frames it between two copies of a
 * local image, and saves the result twice: as a PNG at a fixed path under external storage and as
 * a JPEG in DCIM/Camera that is registered with the media store. getBitmapByView drives the flow,
 * calling toConformBitmap to stack the three images and saveBmp2Gallery for the gallery copy, and
 * shows a toast with the outcome. The static field h keeps the last measured content height
 * between calls.
 */
package com.cytatia.onlinered.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.widget.NestedScrollView;

import com.cytatia.onlinered.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotUtil {

    private static final String FILE_SAVEPATH = Environment
            .getExternalStorageDirectory().getAbsolutePath() + File.separator + "PMRed";
    /**
     * The file name is fixed, so each capture overwrites the previous PNG.
     */
    public static String pathfile = FILE_SAVEPATH + "/" + "ScreenshotUtil" + ".png";

    public static int h = 0;

    public static void getBitmapByView(Context context, NestedScrollView scrollView) {
        // Reset because h is static; without it, heights would add up across calls.
        h = 0;
        // Summing the heights of the direct children sizes the bitmap to the whole scrolled
        // content rather than just the visible part; each child's background is set to white and
        // stays white after the capture.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundResource(android.R.color.white);
        }
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);//通过bitmap，构建一个Canvas
        scrollView.draw(canvas);//通过scrollToView画图

        // The same resource is decoded twice, once for the top and once for the bottom;
        // toConformBitmap recycles all three inputs, so bitmap cannot be used afterwards.
        Bitmap newbitmap = toConformBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.bg_foot_head),
                bitmap, BitmapFactory.decodeResource(context.getResources(), R.mipmap.bg_foot_head));//三个图片合并生成一张图片

        File fileSave = new File(FILE_SAVEPATH);
        if (!fileSave.exists()) {
            fileSave.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(pathfile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showToastShort("保存失败");
        }
        try {
            if (null != fos) {
                newbitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            }
            // This runs even when the PNG stream could not be opened, so the last toast reflects
            // only the gallery save.
            if (saveBmp2Gallery(newbitmap, "", context)) {
                ToastUtils.showToastShort("保存成功");
            } else {
                ToastUtils.showToastShort("保存失败");
            }
        } catch (IOException e) {
            ToastUtils.showToastShort("保存失败");
        }
    }


    /**
     * 三个图片合并   新图宽度取 middle 的宽，top 和 bottom 较窄时以白色补齐
     *
     * @param topBitmap
     * @param middleBitmap
     * @param bottomBitmap
     * @return
     */

    public static Bitmap toConformBitmap(Bitmap topBitmap, Bitmap middleBitmap, Bitmap bottomBitmap) {
        if (topBitmap == null) {
            return null;
        }
        // The output takes the middle image's width and the sum of the three heights; e.g. top
        // 720x100, middle 1080x3000 and bottom 720x100 give 1080x3200, with 360-pixel white strips
        // at x=720 beside the top and the bottom. A top or bottom wider than the middle is clipped
        // at the right edge.
        int tw = topBitmap.getWidth();
        int mw = middleBitmap.getWidth();
        int bw = bottomBitmap.getWidth();
        int th = topBitmap.getHeight();
        int mh = middleBitmap.getHeight();
        int bh = bottomBitmap.getHeight();
        // 创建一个能容纳三张图片的新位图
        Bitmap newbmp = Bitmap.createBitmap(mw, th + mh + bh, Bitmap.Config.ARGB_8888);

        Canvas cv = new Canvas(newbmp);
        // 在 0，0坐标开始画入src
        cv.drawBitmap(topBitmap, 0, 0, null);
        if (tw < mw) {
            System.out.println("绘制头");
            Bitmap b = Bitmap.createBitmap(mw - tw, th, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            c.drawColor(Color.WHITE);
            cv.drawBitmap(b, tw, 0, null);
        }

        cv.drawBitmap(middleBitmap, 0, th, null);
        cv.drawBitmap(bottomBitmap, 0, th + mh, null);

        if (bw < mw) {
            System.out.println("绘制");
            Bitmap b = Bitmap.createBitmap(mw - bw, bh, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            c.drawColor(Color.WHITE);
            cv.drawBitmap(b, bw, th + mh, null);
        }
        cv.save(Canvas.ALL_SAVE_FLAG);//保存
        cv.restore();//存储

        // All three inputs are recycled, so callers must not draw them again.
        topBitmap.recycle();
        middleBitmap.recycle();
        bottomBitmap.recycle();
        return newbmp;

    }

    public static boolean saveBmp2Gallery(Bitmap bmp, String bmpName, Context context) {
        // bmpName must be non-null; an empty name falls back to the current time in milliseconds.
        if (bmpName.isEmpty()) {
            bmpName = System.currentTimeMillis() + "";
        }
        // 首先保存图片
        String systemPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        File file = new File(systemPath, bmpName + ".jpg");
        String fileName = file.toString();
        FileOutputStream fos = null;
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            fos = new FileOutputStream(fileName);
            // A failed compress becomes an exception, so the method returns false through the
            // catch.
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                throw new IOException("compress failed");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // Once the JPEG file is written, the bitmap is also inserted into MediaStore and a scan
        // broadcast is sent for the file; neither outcome changes the return value, which is true
        // as soon as the file write succeeds.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, fileName, null);

        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        return true;
    }


}
