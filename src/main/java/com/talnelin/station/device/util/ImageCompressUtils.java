/*
 * Shrinks an image given by a content or file Uri to fit a maximum width and height, and can write
 * the result to a file. compressFromUri resolves the Uri to a path and reads only the bounds. From
 * those it derives a target size that keeps the aspect ratio, decodes with a power-of-two sample
 * size, scales the rest down exactly, and saves when destFile is set. The public method is an
 * instance method, while the size helpers are static and pure.
 */
package com.talnelin.station.device.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * description : 图片压缩工具类
 */
public class ImageCompressUtils {
    public static final String CONTENT = "content";
    public static final String FILE = "file";

    private void saveBitmap(CompressOptions options, Bitmap bitmap) {
        FileOutputStream outputStream = null;
        try {
            // An unopenable destination makes saving silently do nothing; the bitmap is still
            // returned to the caller.
            outputStream = new FileOutputStream(options.destFile);
        } catch (FileNotFoundException e) {
            e.getMessage();
        }
        if (outputStream == null) {
            return;
        }

        try {
            // The encoder applies the quality setting; the options default to JPEG at 50.
            bitmap.compress(options.imgFormat, options.quality, outputStream);
        } finally {
            try {
                outputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    private String getFilePathFromUri(Context context, Uri uri) {
        String fileName = null;
        // For content Uris the path comes from the media DATA column of the first row; a null
        // cursor or an empty result leaves null.
        if (CONTENT.equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{
                    MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor == null) {
                return null;
            }
            try {
                if (cursor.moveToNext()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    fileName = cursor.getString(columnIndex);
                }
            } finally {
                cursor.close();
            }
        }

        // Any other scheme leaves the name null, which makes compressFromUri return null.
        if (FILE.equalsIgnoreCase(uri.getScheme())) {
            fileName = uri.getPath();
        }

        return fileName;
    }

    public Bitmap compressFromUri(Context context, CompressOptions options) {
        String filePath = getFilePathFromUri(context, options.uri);
        if (filePath == null) {
            return null;
        }

        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inJustDecodeBounds = true;
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels, so the raw
        // size is known before the sample size is chosen.
        BitmapFactory.decodeFile(filePath, decodeOptions);

        // 原图片的尺寸
        int rawWidth = decodeOptions.outWidth;
        int rawHeight = decodeOptions.outHeight;
        // 压缩后的图片的尺寸
        int reqWidth = calculateTargetSize(options.maxWidth, options.maxHeight, rawWidth, rawHeight);
        int reqHeight = calculateTargetSize(options.maxHeight, options.maxWidth, rawHeight, rawWidth);

        decodeOptions.inJustDecodeBounds = false;
        // For that example both ratios are 10, so the sample size is 8 and the decoder yields
        // about 500x375.
        decodeOptions.inSampleSize = calculateSampleSize(rawWidth, rawHeight, reqWidth, reqHeight);

        Bitmap bitmap = BitmapFactory.decodeFile(filePath, decodeOptions);
        if (bitmap == null) {
            return null;
        }
        //使用 压缩比 进行压缩尺寸
        if (bitmap.getWidth() > reqWidth || bitmap.getHeight() > reqHeight) {
            Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, true);
            bitmap.recycle();
            bitmap = scaleBitmap;
        }

        if (options.destFile != null) {
            saveBitmap(options, bitmap);
        }

        return bitmap;
    }

    /**
     * 计算合适的压缩比：2的次幂
     */
    private static int calculateSampleSize(int rawWidth, int rawHeight, int reqWidth, int reqHeight) {
        //获取 压缩宽比 和 压缩高比
        double wr = (double) rawWidth / reqWidth;
        // Since n ends up at most the smaller ratio, raw size divided by n stays at or above the
        // requested size on both sides, apart from decoder rounding; a ratio below 2 gives 1.
        double hr = (double) rawHeight / reqHeight;
        //获取最合适的压缩值
        double ratio = Math.min(wr, hr);
        //初始化 压缩单位
        float n = 1.0f;
        //当压缩单位 * 2 小于 合适的压缩值
        while (n * 2 <= ratio) {
            //累计压缩
            n *= 2;
        }
        //返回压缩比
        return (int) n;
    }

    /**
     * 计算设置的宽高
     */
    private static int calculateTargetSize(int targetSize, int companySize, int rawSize, int rawCompanySize) {
        // Computes one side. If both limits are zero, the raw size is kept. If only this side's
        // limit is zero, the raw size is scaled by the other side's limit ratio: raw 4000x3000
        // with height limit 800 gives width 1066. If only the other limit is zero, this limit is
        // used. Otherwise this limit is used unless the proportional other side would exceed its
        // limit, in which case that limit sets this side.
        if (targetSize == 0 && companySize == 0) {
            return rawSize;
        } else if (targetSize == 0) {
            return (int) ((double) rawSize * ((double) companySize / rawCompanySize));
        } else if (companySize == 0) {
            return targetSize;
        } else {
            double ratio = (double) rawCompanySize / rawSize;
            return (ratio * targetSize > companySize) ? (int) (companySize / ratio) : targetSize;
        }
    }

    /**
     * Input for compressFromUri: the limits default to 400 by 800, uri must be set, and a null
     * destFile means no file is written.
     */
    public static class CompressOptions {
        //默认最大宽度
        public static final int DEFAULT_WIDTH = 400;
        //默认最大高度
        public static final int DEFAULT_HEIGHT = 800;
        //最大宽度
        public int maxWidth = DEFAULT_WIDTH;
        //最大高度
        public int maxHeight = DEFAULT_HEIGHT;
        public Uri uri;
        public File destFile;
        //压缩后的格式
        public Bitmap.CompressFormat imgFormat = Bitmap.CompressFormat.JPEG;
        //压缩后的质量
        public int quality = 50;
    }
}
