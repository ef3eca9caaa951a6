/*
 * Static helpers that decode, downscale, recompress and reshape bitmaps while limiting memory use.
 * Most file decoders first read only the image bounds with inJustDecodeBounds, derive an
 * inSampleSize from a target size, then decode again at that sampling. Other helpers scale an
 * already decoded bitmap through a Matrix or re-encode it in memory. Several methods recycle the
 * bitmap they are given, so callers should switch to the returned one. Decode failures and
 * OutOfMemoryError become a null result in many of them.
 */
package com.melsaria.gxs.app.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Display;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 描述：Bitmap 的缩放 提高性能 以防内存异常
 */
public class BitmapScaleUtil {
    /*
     * 压缩至适合屏幕显示的大小
     */
    public static Bitmap scaleBitmapToScreenSize(Context context, String path) {
        Bitmap bitmap = null; //返回的结果Bitmap
        int rateWidth, rateHeight;
        // The context must be an Activity; the cast fails for an application context. The
        // display's full width and height become the target size.
        Display display = ((Activity) context).getWindow().getWindowManager().getDefaultDisplay(); //显示工具类
        int newWidth = display.getWidth();
        int newHeight = display.getHeight();
        try {
            if (!TextUtils.isEmpty(path)) {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inJustDecodeBounds = true; //只解码图片边缘信息
                BitmapFactory.decodeFile(path, opt); //返回解码的结果，此时返回值bitmap为null，
                int width = opt.outWidth;
                int height = opt.outHeight;
                // Ratios are rounded up. A 3000x2000 image on a 1080x1920 screen gives
                // ceil(2000/1920)=2 and ceil(3000/1080)=3, so the sample size is 3, which the
                // decoder may round down to the power of two 2.
                rateHeight = (int) Math.ceil(height / (float) newHeight);
                rateWidth = (int) Math.ceil(width / (float) newWidth);
                // The larger ratio wins so both sides fit; when neither exceeds 1, the default
                // sample size of 1 keeps full resolution.
                if ((rateHeight > 1) || (rateWidth > 1)) {//如果高度或宽度超过屏幕大小，则按比率进行缩放
                    if (rateHeight > rateWidth) {
                        opt.inSampleSize = rateHeight;
                    } else {
                        opt.inSampleSize = rateWidth;
                    }
                }
                opt.inJustDecodeBounds = false; //真正解码图片
                bitmap = BitmapFactory.decodeFile(path, opt);
            }
        } catch (java.lang.OutOfMemoryError e) {
            // An out-of-memory decode yields null, as does a missing or unreadable file, since
            // decodeFile then returns null.
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Same bounds-then-sample decode as the screen variant, but toward a caller-given size. The
     * image only shrinks until each side is at most about its target: 1000x800 to 300x300 gives
     * ceil values 4 and 3, sample 4, roughly 250x200. Width and height should be positive.
     */
    public static Bitmap scaleBitmap(String path, int newWidth, int newHeight) {
        Bitmap bitmap = null; //返回的结果Bitmap
        int rateWidth, rateHeight;
        try {
            if (!TextUtils.isEmpty(path)) {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inJustDecodeBounds = true; //只解码图片边缘信息
                BitmapFactory.decodeFile(path, opt); //返回解码的结果，此时返回值bitmap为null，
                int width = opt.outWidth;
                int height = opt.outHeight;
                rateHeight = (int) Math.ceil(height / (float) newHeight);
                rateWidth = (int) Math.ceil(width / (float) newWidth);
                if ((rateHeight > 1) || (rateWidth > 1)) {//如果高度或宽度超过目标大小，则按比率进行缩放
                    if (rateHeight > rateWidth) {
                        opt.inSampleSize = rateHeight;
                    } else {
                        opt.inSampleSize = rateWidth;
                    }
                }
                opt.inJustDecodeBounds = false; //真正解码图片
                bitmap = BitmapFactory.decodeFile(path, opt);
            }
        } catch (OutOfMemoryError e) {
            bitmap = null;
        }
        return bitmap;
    }

    /*
    * 获取图片的宽度和高度，路径为空时返回默认值
    */
    public static int[] getImgWidthHeight(String path) {
        // The 480x360 defaults are returned only for a null or empty path. For an unreadable file
        // the decoder sets the bounds to -1, and those values are returned as they are.
        int[] widthHeight = new int[]{480, 360};
        if (TextUtils.isEmpty(path)) {
            return widthHeight;
        }
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true; //只解码图片边缘信息
        BitmapFactory.decodeFile(path, opt); //返回解码的结果，此时返回值bitmap为null，
        int width = opt.outWidth;
        int height = opt.outHeight;
        widthHeight[0] = width;
        widthHeight[1] = height;
        return widthHeight;
    }

    /**
     * Returns a sample size that keeps the decoded image near the requested size. The first guess
     * divides the shorter side by its matching request: height for landscape, width otherwise,
     * rounded to the nearest integer. A request no larger than the image on both sides returns 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // 源图片的宽度
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽度和目标宽度的比率
            if (width > height) {
                inSampleSize = Math.round((float) height / reqHeight);
            } else {
                inSampleSize = Math.round((float) width / reqWidth);
            }
            // 像素总数不超过目标像素数的2倍
            float totalPixels = (width * height);
            int desiredMegaPixels = reqWidth * reqHeight * 2;
            // Raises the guess until the sampled pixel count is at most twice reqWidth*reqHeight.
            // For 4000x3000 with 800x600, round(3000/600)=5 and 12,000,000/25=480,000 is under
            // 960,000, so 5 is returned. A first guess of 0 divides to infinity, so the loop lifts
            // it to at least 1.
            while ((totalPixels / (inSampleSize * inSampleSize)) > desiredMegaPixels) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * 重新设置图片的质量, 使用PNG或JPEG, 质量60
     *
     * @param bm:
     * @param pathName:
     * @return
     */
    public static Bitmap resetBitmapQuality(Bitmap bm, String pathName) {
        // A null bitmap returns null; a path with no file returns the input untouched.
        if (bm == null) {
            return null;
        }
        try {
            File orgFile = new File(pathName);
            if (!orgFile.exists())
                return bm;
            // The temp file sits in the same folder with the extension replaced by .tmp, e.g.
            // /a/b/photo.jpg gives /a/b/photo.tmp. The path needs a dot after its last separator.
            String tempPath = pathName.substring(0, pathName.lastIndexOf(File.separator))
                    + pathName.substring(pathName.lastIndexOf(File.separator), pathName.lastIndexOf(".")) + ".tmp";
            File tempFile = new File(tempPath);
            // An opaque bitmap is written as JPEG, and one with transparency as PNG so alpha
            // survives. The same test later picks RGB_565 or ARGB_8888 for the re-decode.
            Drawable dr = new BitmapDrawable(bm);
            CompressFormat compressType = CompressFormat.JPEG;
            if (dr.getOpacity() != PixelFormat.OPAQUE) {
                compressType = CompressFormat.PNG;
            }
            FileOutputStream fos = new FileOutputStream(tempFile);
            boolean compressed = false;
            // The stream is closed whatever happens, and the temp file is removed when compress
            // reports failure, so a failed write never replaces the original.
            try {
                if (bm.compress(compressType, 60, fos)) {
                    fos.flush();
                    compressed = true;
                }
            } finally {
                fos.close();
                if (!compressed) {
                    tempFile.delete();
                }
            }
            // On success the original file is deleted and the temp file is moved onto its path.
            if (compressed) {
                String str = orgFile.getAbsolutePath();
                orgFile.delete();
                orgFile = new File(str);
                tempFile.renameTo(orgFile);
            }
            // The input is recycled even when compression failed, so callers must use the returned
            // bitmap. That bitmap is decoded again from the original path.
            if (!bm.isRecycled()) {
                bm.recycle();
                bm = null;
                System.gc();
            }
            Options options = new Options();
            Config config = Config.RGB_565;
            if (dr.getOpacity() != PixelFormat.OPAQUE) {
                config = Config.ARGB_8888;
            }
            options.inPreferredConfig = config;
            return BitmapFactory.decodeFile(orgFile.getAbsolutePath(), options);
        } catch (IOException e) {

        }
        // An IOException can only come from opening, flushing or closing the temp file, all before
        // recycling, so the input returned here is still usable.
        return bm;
    }

    /**
     * Decodes the whole file at full size and stretches it to exactly 480x640 without keeping the
     * aspect ratio; a 1000x1000 photo gets scale factors 0.48 and 0.64. An undecodable file leaves
     * the source null, and the resulting exception is caught, so null is returned.
     */
    public static Bitmap zoomBitmapBySize(String photoBit, boolean isFen) {
        Bitmap sourceBit = BitmapFactory.decodeFile(photoBit);//获取原始大小的位图
        Bitmap resizeBit = null;
        try {
            int width = sourceBit.getWidth(); //原始大小
            int height = sourceBit.getHeight();
            int newWidth;
            int newHeight;
            newWidth = 480; //缩放后的大小，这里固定写死
            newHeight = 640;
            float scaleX = (float) newWidth / width; //计算缩放比例x
            float scaleY = (float) newHeight / height; //计算缩放比例y
            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            //参数说明,参数1:原始位图,参数2:起始位置x,参数3:起始位置y,参数4:宽度,参数5:高度,参数6:变换矩阵,参数7:是否过滤
            resizeBit = Bitmap.createBitmap(sourceBit, 0, 0, width, height, matrix, true);

            // createBitmap can hand back the source itself when nothing changes, so the source is
            // recycled only when a new bitmap was made.
            if (resizeBit != sourceBit && !sourceBit.isRecycled()) { //回收原始图片的空间
                sourceBit.recycle(); //释放Bitmap占用的内存
                System.gc();
            }
        } catch (Exception e) {
        }
        return resizeBit;
    }

    /**
     * Stretches the given bitmap to exactly 720x405 regardless of its own ratio, recycling the
     * input when a new bitmap was produced. A null input or any failure gives null.
     */
    public static Bitmap zoomBitmapBySize(Bitmap sourceBit) {
        Bitmap resizeBit = null;
        try {
            int width = sourceBit.getWidth(); //原始大小
            int height = sourceBit.getHeight();
            int newWidth;
            int newHeight;
            newWidth = 720; //缩放后的大小，这里固定写死
            newHeight = 405;
            float scaleX = (float) newWidth / width; //计算缩放比例x
            float scaleY = (float) newHeight / height; //计算缩放比例y
            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            //参数说明,参数1:原始位图,参数2:起始位置x,参数3:起始位置y,参数4:宽度,参数5:高度,参数6:变换矩阵,参数7:是否过滤
            resizeBit = Bitmap.createBitmap(sourceBit, 0, 0, width, height, matrix, true);

            if (resizeBit != sourceBit && !sourceBit.isRecycled()) { //回收原始图片的空间
                sourceBit.recycle(); //释放Bitmap占用的内存
                System.gc();
            }
        } catch (Exception e) {
        }
        return resizeBit;
    }

    /**
     * Never scales up or stretches. The image is JPEG-encoded at quality 75, re-encoded at 50 if
     * that exceeds maxKb, then decoded from those bytes with an integer sample size based on the
     * longer side and in RGB_565. Only one retry is made, so the result can still exceed maxKb,
     * and transparency is lost to JPEG.
     */
    public static Bitmap zoomBtimapBySize(Bitmap image,int newWidth, int newHeight,int maxKb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //质量压缩方法，以75的质量压缩，把压缩后的数据存放到baos中
        image.compress(Bitmap.CompressFormat.JPEG, 75, baos);
        //如果压缩后大于maxKb，则提高压缩率，重新压缩
        if(baos.toByteArray().length / 1000>maxKb) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //先只读取图片边界，得到压缩后图片的宽高
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, newOpts);
        newOpts.inJustDecodeBounds = false;
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;//降低图片从ARGB888到RGB565

        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = newHeight; //目标高度
        float ww = newWidth; //目标宽度
        //缩放比，重新设置采样率，缩放后也会减少内存
        int be = 1;//be=1表示不缩放
        // Square images take neither branch and stay at sample 1. A 2000x1000 image with a 500
        // target width gives be=4, while 1400 wide would give 2 after truncation.
        if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        // Non-positive target sizes can yield a zero or negative quotient; the clamp keeps the
        // sample size at least 1.
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;//设置缩放比例
        //重新读入图片，读取缩放后的bitmap
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        return bitmap;
    }

    /**
     * <p>根据传入的bitmap，得到一个有圆角的bitmap</p>
     * 说明：实现的要点是：新建一个Paint，并且paint.setAntiAlias(true);也就是设置其抗锯齿，这是一种用来平滑边缘的技术。
     *
     * @param bitmap               原始图
     * @param pixels               弧度大小（以px为单位）
     * @return frameBitmap         最终带圆角的bitmap
     */
    public static Bitmap roundCorners(Bitmap bitmap, float pixels) {
        // 原始的Bitmap的宽、高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 创建画笔
        Paint paint = new Paint();
        paint.setAntiAlias(true);                 //-抗锯齿
        // Under DST_IN only the mask's alpha counts, and an opaque fill keeps the original pixels
        // unchanged inside the rounded rectangle.
        paint.setColor(0xFFFFFFFF);               //-填充色
        // 创建一个遮罩层的Bitmap
        Bitmap maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // 将创建的Bitmap作为画板的图像
        Canvas canvas = new Canvas(maskBitmap);
        // 参数分别为：矩形区域、x方向圆角半径、y方向圆角半径、画笔
        canvas.drawRoundRect(new RectF(0, 0, width, height), pixels, pixels, paint);
        // 设置图像的叠加方式
        // 取两层绘制显示的部分，同时显示，否则不显示
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        // 创建最终需要显示的Bitmap
        Bitmap frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The original is drawn first and the mask on top with DST_IN. This keeps existing pixels
        // only where the mask is opaque, so the corners outside the rounded rectangle turn
        // transparent.
        Canvas canvasRound = new Canvas(frameBitmap);
        // 绘制要显示的Bitmap
        canvasRound.drawBitmap(bitmap, 0, 0, null);

        // 绘制这个遮罩层的bitmap到画布
        canvasRound.drawBitmap(maskBitmap, 0, 0, paint);

        // 回收原图和遮罩层的bitmap
        bitmap.recycle();
        // The input bitmap is recycled along with the mask, so it must not be drawn again; only
        // the returned bitmap stays valid.
        maskBitmap.recycle();

        return frameBitmap;  //返回
    }

    /**
     * 设置图片大小，按目标高度等比缩放
     * @param filePath       路径
     * @param width
     * @param height
     * @return
     */
    public static Bitmap setBitmapSize(String filePath, int width, int height) {
        // Decodes the full image with no sampling, then scales both axes by the same factor so the
        // result reaches the requested height with a proportional width.
        Bitmap bitmap = null; //返回的结果Bitmap
        try {
            if (!TextUtils.isEmpty(filePath)) {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                bitmap = BitmapFactory.decodeFile(filePath, opt); //解码完整图片
                if (bitmap == null) {
                    return null;
                }
                int width1 = opt.outWidth;
                int height1 = opt.outHeight;
                // For example, a 1200x800 image with height 400 gives scale 0.5 and a 600x400
                // result.
                float scale = (float) height / (float) height1;
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width1,height1, matrix, true);
            }
        } catch (OutOfMemoryError e) {
            bitmap = null;
        }
        return bitmap;
    }

}
