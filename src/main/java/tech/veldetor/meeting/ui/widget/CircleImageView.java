/*
 * Renders the view's drawable as a circle, or as a solid disc when the drawable is a plain colour,
 * with an optional stroked ring around it. Each image setter and each size change calls
 * initializeBitmap, which turns the current drawable into mBitmap (or records a fill colour) and
 * then calls setup. setup derives the square ring rect, both radii and the bitmap shader from the
 * current size and padding, and onDraw only reads that state. Until init has run, initializeBitmap
 * returns at once, so an image set during construction is picked up by init's own call.
 */
package tech.veldetor.meeting.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its image centre-cropped into a circle, with an optional ring around it.
 * The ring (border) is drawn inside the view bounds and the image fills the circle inside it.
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mShaderMatrix = new Matrix();
    private final RectF mDrawableRect = new RectF();
    private final RectF mBorderRect = new RectF();

    private Bitmap mBitmap;
    private BitmapShader mBitmapShader;
    private int mBorderWidth;
    @ColorInt
    private int mBorderColor = 0xFF000000;
    /**
     * True when the drawable is a ColorDrawable; mBitmap is then null and onDraw fills the circle
     * with mFillPaint instead.
     */
    private boolean mColorOnly;
    private float mDrawableRadius;
    private float mBorderRadius;
    /**
     * False while the superclass constructor runs: it may set the image before the fields above
     * exist. No initializer, so it is not reset after that constructor.
     */
    private boolean mReady;

    public CircleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mFillPaint.setStyle(Paint.Style.FILL);
        // Set before initializeBitmap so its guard lets this first pass through and picks up any
        // image given in XML.
        mReady = true;
        initializeBitmap();
    }

    /**
     * @param borderWidth ring width in pixels; 0 draws no ring
     */
    public void setBorderWidth(int borderWidth) {
        // An equal width returns early, skipping a setup and redraw.
        if (borderWidth == mBorderWidth) {
            return;
        }
        mBorderWidth = borderWidth;
        setup();
    }

    public void setBorderColor(@ColorInt int borderColor) {
        if (borderColor == mBorderColor) {
            return;
        }
        mBorderColor = borderColor;
        // Only the paint changes here; the geometry does not depend on colour, so a redraw is
        // enough without setup.
        mBorderPaint.setColor(borderColor);
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        initializeBitmap();
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        initializeBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        initializeBitmap();
    }

    @Override
    public void setImageURI(@Nullable Uri uri) {
        super.setImageURI(uri);
        initializeBitmap();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Drawables without a bitmap are rendered at the view size, so they are redone too.
        initializeBitmap();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A colour drawable takes priority; with neither a colour nor a bitmap, only the ring, if
        // any, is drawn.
        if (mColorOnly) {
            canvas.drawCircle(mDrawableRect.centerX(), mDrawableRect.centerY(), mDrawableRadius, mFillPaint);
        } else if (mBitmap != null) {
            canvas.drawCircle(mDrawableRect.centerX(), mDrawableRect.centerY(), mDrawableRadius, mBitmapPaint);
        }
        // The ring is drawn last so it covers the image's outer edge.
        if (mBorderWidth > 0) {
            canvas.drawCircle(mBorderRect.centerX(), mBorderRect.centerY(), mBorderRadius, mBorderPaint);
        }
    }

    private void initializeBitmap() {
        if (!mReady) {
            return;
        }
        Drawable drawable = getDrawable();
        mColorOnly = drawable instanceof ColorDrawable;
        if (mColorOnly) {
            mFillPaint.setColor(((ColorDrawable) drawable).getColor());
            mBitmap = null;
        } else {
            mBitmap = getBitmapFromDrawable(drawable);
        }
        setup();
    }

    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size falls back to the view size; before layout that size
        // is 0, null is returned, and onSizeChanged retries later.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        try {
            // Each call allocates a new bitmap; on OutOfMemoryError the image is dropped and only
            // the ring is drawn.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    private void setup() {
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout the area is empty, so the old geometry is kept and only a redraw is
        // requested; onSizeChanged reruns this once a size exists.
        if (availableWidth <= 0 || availableHeight <= 0) {
            invalidate();
            return;
        }
        // The circle uses the largest centred square in the padded area: a 200 x 120 view with
        // padding 10 gives a 180 x 100 area, side 100, left 10 + 40 = 50 and top 10.
        float side = Math.min(availableWidth, availableHeight);
        float left = getPaddingLeft() + (availableWidth - side) / 2f;
        float top = getPaddingTop() + (availableHeight - side) / 2f;
        mBorderRect.set(left, top, left + side, top + side);

        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        // The stroke is centred on the ring's path, so the path sits half a width inside.
        mBorderRadius = (side - mBorderWidth) / 2f;

        mDrawableRect.set(mBorderRect);
        // The image rect is inset one pixel less than the ring width so it runs under the ring's
        // inner edge: side 100 and width 4 give a 94 px rect and radius 47, while the ring spans
        // radius 46 to 50.
        if (mBorderWidth > 0) {
            mDrawableRect.inset(mBorderWidth - 1f, mBorderWidth - 1f);
        }
        mDrawableRadius = Math.min(mDrawableRect.width(), mDrawableRect.height()) / 2f;

        if (mBitmap != null) {
            // A new shader is built on every pass so it always wraps the current bitmap.
            mBitmapShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            updateShaderMatrix();
            mBitmapPaint.setShader(mBitmapShader);
        } else {
            mBitmapShader = null;
            mBitmapPaint.setShader(null);
        }
        invalidate();
    }

    /**
     * Centre-crops the bitmap into the drawable rect.
     */
    private void updateShaderMatrix() {
        float bitmapWidth = mBitmap.getWidth();
        float bitmapHeight = mBitmap.getHeight();
        float scale;
        float dx = 0;
        float dy = 0;
        // The aspect ratios are compared by cross-multiplying: a bitmap relatively wider than the
        // rect is scaled to the rect's height and centred horizontally. For example, a 400 x 200
        // bitmap in a 100 x 100 rect gives scale 0.5, a 200 x 100 image and dx -50.
        if (bitmapWidth * mDrawableRect.height() > mDrawableRect.width() * bitmapHeight) {
            scale = mDrawableRect.height() / bitmapHeight;
            dx = (mDrawableRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = mDrawableRect.width() / bitmapWidth;
            dy = (mDrawableRect.height() - bitmapHeight * scale) * 0.5f;
        }
        mShaderMatrix.set(null);
        mShaderMatrix.setScale(scale, scale);
        // The centring offset is cut to an int after adding 0.5, then shifted by the rect origin
        // so the bitmap maps onto the rect rather than onto the view's corner.
        mShaderMatrix.postTranslate((int) (dx + 0.5f) + mDrawableRect.left, (int) (dy + 0.5f) + mDrawableRect.top);
        mBitmapShader.setLocalMatrix(mShaderMatrix);
    }
}
