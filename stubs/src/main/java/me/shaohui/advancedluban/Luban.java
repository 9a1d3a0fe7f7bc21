// Stand-in for AdvancedLuban (me.shaohui.advancedluban:library, published only through JCenter), with the members this app calls.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image compressor: downscales a picture file and re-encodes it as JPEG into the app's cache
 * directory, on a background thread.
 * <pre>
 * Luban.compress(context, file).putGear(4).setMaxSize(30).launch(listener);
 * </pre>
 * The picture is downscaled to {@link #MAX_SIDE} px on its long side, then the quality (then the
 * size) is lowered until the output fits in the max size in KB, or the smallest step is reached.
 */
public class Luban {

    /** Longest side, in pixels, of the decoded picture. */
    private static final int MAX_SIDE = 1280;
    private static final int DEFAULT_QUALITY = 80;
    private static final int MIN_QUALITY = 10;
    private static final int MIN_SIDE = 64;

    private final File mCacheDir;
    private final File mFile;
    // KB
    private int mMaxSize;

    private Luban(File cacheDir, File file) {
        mCacheDir = cacheDir;
        mFile = file;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context.getCacheDir(), file);
    }

    public Luban putGear(int gear) {
        // The gear argument is ignored in this stub, unlike AdvancedLuban, where the gear picks
        // the compression mode; here every call uses the same fixed downscale and quality steps in
        // compressNow, whatever gear is passed.
        return this;
    }

    /**
     * @param size the largest output size in KB
     */
    public Luban setMaxSize(int size) {
        mMaxSize = size;
        return this;
    }

    public void launch(final OnCompressListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File out = compressNow();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(out);
                        }
                    });
                } catch (final Throwable e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }, "luban").start();
    }

    private File compressNow() throws IOException {
        if (mFile == null || !mFile.isFile()) {
            throw new FileNotFoundException("no picture file: " + mFile);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not a picture: " + mFile);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + mFile);
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > MAX_SIDE) {
            bitmap = scale(bitmap, (float) MAX_SIDE / longSide);
        }

        long limit = mMaxSize * 1024L;
        int quality = DEFAULT_QUALITY;
        byte[] data = encode(bitmap, quality);
        while (data.length > limit) {
            if (quality > MIN_QUALITY) {
                quality = Math.max(MIN_QUALITY, quality - 10);
            } else if (Math.max(bitmap.getWidth(), bitmap.getHeight()) > MIN_SIDE) {
                bitmap = scale(bitmap, 0.8f);
            } else {
                break;
            }
            data = encode(bitmap, quality);
        }
        bitmap.recycle();

        File dir = new File(mCacheDir, "luban");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = new FileOutputStream(out);
        try {
            fos.write(data);
        } finally {
            fos.close();
        }
        return out;
    }

    private static Bitmap scale(Bitmap bitmap, float factor) {
        int width = Math.max(1, Math.round(bitmap.getWidth() * factor));
        int height = Math.max(1, Math.round(bitmap.getHeight() * factor));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    private static byte[] encode(Bitmap bitmap, int quality) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        return bos.toByteArray();
    }
}
