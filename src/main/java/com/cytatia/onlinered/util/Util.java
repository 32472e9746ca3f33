package com.cytatia.onlinered.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Location;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.LoginInfoActivity;
import com.cytatia.onlinered.net.SPUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shared helpers of the screens: sizes, dates, login check, clipboard, toasts and files.
 */
public class Util {

    /** The customer service line the "联系客服" buttons dial. */
    public static String customerServicePhone = "400-000-0000";

    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * True when a user is logged in; otherwise opens the login screen and returns false.
     */
    public static boolean checkLogin(Activity activity) {
        if (SPUtil.getBoolean("islog")) {
            return true;
        }
        activity.startActivity(new Intent(activity, LoginInfoActivity.class));
        return false;
    }

    /** A vertical, or with horizontal true a horizontal, list layout. */
    public static LinearLayoutManager getRecyclerViewManager(boolean horizontal, Context context) {
        return new LinearLayoutManager(context, horizontal ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false);
    }

    public static DisplayMetrics getDisplay(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Sets the view's layout width and height in px (or MATCH_PARENT / WRAP_CONTENT). */
    public static void setWidthAndHeight(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }

    /** The height of the theme's action bar in px, 0 when the theme has none. */
    public static int getActionBarHeight(Activity activity) {
        TypedValue tv = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        }
        return 0;
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** Puts text on the clipboard; false when there is nothing to copy. */
    public static boolean copy(Context context, String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return false;
        }
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /** Copies text and tells the user. */
    public static void copyClipboard(Context context, String text) {
        if (copy(context, text)) {
            toast(context, "复制成功");
        }
    }

    /** A modal progress dialog with the message, already shown. */
    public static ProgressDialog progressDialog(Activity activity, String message) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /** Money with two decimals, e.g. "5.0" gives "5.00"; text that is not a number is returned as is. */
    public static String changeTransTwo(String money) {
        try {
            return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return money;
        }
    }

    /** The time (ms) in the pattern, e.g. getTimeFormat(t, "yyyy-MM-dd"). */
    public static String getTimeFormat(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /** The time (ms) of a date text in the pattern, 0 when it does not parse. */
    public static long getStringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Whole days from the second date to the first, both "yyyy-MM-dd"; 0 when one does not parse. */
    public static int getDateDays(String end, String start) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return (int) ((format.parse(end).getTime() - format.parse(start).getTime()) / DAY);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Now, in seconds since 1970. */
    public static int getTimeStamp() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /** The whole days of a span in ms. */
    public static String formatDay(long ms) {
        return String.valueOf(ms / DAY);
    }

    /** The hours left over after whole days. */
    public static String formatHous(long ms) {
        return String.valueOf(ms % DAY / (60 * 60 * 1000));
    }

    /** The minutes left over after whole hours. */
    public static String formatMinute(long ms) {
        return String.valueOf(ms % (60 * 60 * 1000) / (60 * 1000));
    }

    /** The seconds left over after whole minutes. */
    public static String formatSecond(long ms) {
        return String.valueOf(ms % (60 * 1000) / 1000);
    }

    /**
     * Distance in km (two decimals) from the last position found (SPUtil "Latitude"/"Longitude")
     * to the point; null while no position is known.
     */
    public static String getLatLng(Context context, String lat, String lng) {
        try {
            double myLat = Double.parseDouble(SPUtil.getString("Latitude"));
            double myLng = Double.parseDouble(SPUtil.getString("Longitude"));
            if (myLat == 0 && myLng == 0) {
                return null;
            }
            float[] result = new float[1];
            Location.distanceBetween(myLat, myLng, Double.parseDouble(lat), Double.parseDouble(lng), result);
            return new BigDecimal(result[0] / 1000.0).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Decodes Base64 text (UTF-8); "" for null. */
    public static String base64Decode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /**
     * Loads an image url into the view with Glide, showing defaultRes while loading and on error.
     * circle crops it round, otherwise radius (px) rounds its corners; width and height above 0
     * fix the loaded size; thumbnailPercent above 0 first shows a thumbnail of that size.
     */
    public static void initBitMap(Context context, ImageView view, String url, int defaultRes, int radius,
                                  boolean circle, int width, int height, int thumbnailPercent) {
        RequestOptions options = new RequestOptions().placeholder(defaultRes).error(defaultRes);
        if (circle) {
            options = options.transform(new GlideCircleTransform(context));
        } else if (radius > 0) {
            options = options.transform(new RoundedCorners(radius));
        }
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        if (thumbnailPercent > 0) {
            Glide.with(context).load(url).apply(options).thumbnail(thumbnailPercent / 100f).into(view);
        } else {
            Glide.with(context).load(url).apply(options).into(view);
        }
    }

    /** Sends a media key (down and up), e.g. to pause other players before one plays or records. */
    public static void sendMediaButton(Context context, int keyCode) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            return;
        }
        am.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        am.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** The app's folder on external storage, created when missing. */
    public static String basePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "PMRed");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Writes the app image to PMRed/launch.jpg (for sharing) and returns its path, or null when it
     * cannot be written.
     */
    public static String getFileProjectImage(Context context) {
        File file = new File(basePath(), "launch.jpg");
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launch);
        if (bitmap == null) {
            return null;
        }
        saveBitmap(file.getAbsolutePath(), bitmap);
        return file.exists() ? file.getAbsolutePath() : null;
    }

    /** The file path behind a picked media path: content:// uris are looked up, file:// is cut. */
    public static String getRealPathFromURI(Context context, String path) {
        if (path == null) {
            return null;
        }
        if (path.startsWith("content://")) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(Uri.parse(path),
                        new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
                return null;
            } catch (Exception e) {
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (path.startsWith("file://")) {
            return Uri.parse(path).getPath();
        }
        return path;
    }

    /** The image file made smaller for upload (CompressHelper defaults). */
    public static File getFileSize(Context context, File file) {
        return CompressHelper.getDefault(context).compressToFile(file);
    }

    /** The total size in bytes of the files under the folder. */
    public static long getFolderSize(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return dir != null && dir.isFile() ? dir.length() : 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /** Deletes the folder with everything in it; true when it is gone. */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (!deleteDir(f)) {
                    return false;
                }
            }
        }
        return dir.delete() || !dir.exists();
    }

    /** How far (0, 90, 180, 270) a photo is turned, from its EXIF orientation. */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** The bitmap turned clockwise by degree. */
    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Writes the bitmap to path as JPEG. */
    public static void saveBitmap(String path, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        try {
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            Log.e("Util", "saveBitmap " + path, e);
        }
    }
}
