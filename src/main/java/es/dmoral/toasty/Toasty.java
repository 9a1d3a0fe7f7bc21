package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

/**
 * Stand-in for the Toasty library (published only through JitPack, which this build does not use),
 * with the members this app uses: {@link #normal(Context, CharSequence, int)} and {@link Config}.
 * Toasts are plain {@link Toast}s with a custom view (a rounded dark background and white text),
 * so callers can restyle {@link Toast#getView()}.
 */
public class Toasty {
    private static final int DEFAULT_TEXT_COLOR = Color.WHITE;
    private static final int NORMAL_COLOR = 0xFF353A3E;

    private static Typeface currentTypeface;
    private static int textSize = 16; // in SP

    private Toasty() {
    }

    /**
     * @param duration passed to {@link Toast#setDuration(int)}; {@link Toast#LENGTH_LONG} shows
     *                 long, any other value short
     */
    @NonNull
    public static Toast normal(@NonNull Context context, @NonNull CharSequence message, int duration) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;

        Toast toast = new Toast(appContext);
        toast.setView(createView(appContext, message));
        toast.setDuration(duration);
        return toast;
    }

    private static LinearLayout createView(Context context, CharSequence message) {
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int paddingH = (int) (24 * density);
        int paddingV = (int) (12 * density);
        layout.setPadding(paddingH, paddingV, paddingH, paddingV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(NORMAL_COLOR);
        background.setCornerRadius(24 * density);
        layout.setBackground(background);

        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(DEFAULT_TEXT_COLOR);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        if (currentTypeface != null) {
            textView.setTypeface(currentTypeface);
        }
        layout.addView(textView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * Global look of later toasts. Values are collected on the instance and take effect with
     * {@link #apply()}.
     */
    public static class Config {
        private Typeface typeface = Toasty.currentTypeface;
        private int textSize = Toasty.textSize;

        private Config() {
        }

        @NonNull
        public static Config getInstance() {
            return new Config();
        }

        @NonNull
        public Config setToastTypeface(@NonNull Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /**
         * @param sizeInSp text size in sp
         */
        @NonNull
        public Config setTextSize(int sizeInSp) {
            this.textSize = sizeInSp;
            return this;
        }

        /**
         * Toasts always queue (the only setting the app makes), so there is nothing to keep.
         */
        @NonNull
        public Config allowQueue(boolean allowQueue) {
            return this;
        }

        public void apply() {
            Toasty.currentTypeface = typeface;
            Toasty.textSize = textSize;
        }
    }
}
