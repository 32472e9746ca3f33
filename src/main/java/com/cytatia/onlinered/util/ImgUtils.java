/*
 * Writes bitmaps to external storage. saveImageToGallery stores a quality-60 JPEG in a PMRed
 * folder under a millisecond timestamp name and asks the media scanner to index it. saveMyBitmap
 * writes a quality-100 PNG to one fixed path under Pictures and returns that path.
 */
package com.cytatia.onlinered.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgUtils {
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "PMRed";

        File appDir = new File(storePath);
        // mkdir creates only the last folder level, so this relies on the external storage root
        // already existing.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // A timestamp name keeps successive saves apart unless two of them happen in the same
        // millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            if (bmp==null){
                return false;
            }
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();

            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            // The scan broadcast is what makes the new file appear in gallery apps; it is sent
            // before isSuccess is checked.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String saveMyBitmap(Bitmap mBitmap) throws IOException {
        // The file name is fixed, so each call overwrites the previous image.
        File f = new File(Environment.getExternalStorageDirectory() + "/Pictures/djx.png");
        // createNewFile returns false without error when the file already exists, and the existing
        // file is then overwritten.
        f.createNewFile();
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f.getAbsolutePath();
    }
}
