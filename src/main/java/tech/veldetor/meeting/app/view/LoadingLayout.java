package tech.veldetor.meeting.app.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseLayout;
import tech.veldetor.meeting.kit.DensityKit;

/**
 * Centered loading overlay: the spinning loading_dialog view with an optional line of text below
 * it. Cancelable by Back unless setCancelable(false) is called.
 */
public class LoadingLayout extends BaseLayout<LoadingLayout> {

    private TextView mTvContent;

    public LoadingLayout(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.loading_dialog;
    }

    @Override
    protected void onCreate() {
        ViewGroup root = (ViewGroup) rootView;
        int padding = DensityKit.dip2px(context, 16);
        root.setPadding(padding, padding, padding, padding);

        // The spinner moves to the top so the text can sit below it.
        View spinner = root.getChildAt(0);
        FrameLayout.LayoutParams spinnerParams = (FrameLayout.LayoutParams) spinner.getLayoutParams();
        spinnerParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        spinner.setLayoutParams(spinnerParams);

        mTvContent = new TextView(context);
        mTvContent.setTextColor(0xFFFFFFFF);
        mTvContent.setTextSize(14);
        mTvContent.setGravity(Gravity.CENTER);
        mTvContent.setVisibility(View.GONE);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        textParams.topMargin = DensityKit.dip2px(context, 40 + 12);
        root.addView(mTvContent, textParams);

        showLocationCenter();
    }

    /**
     * Text shown under the spinner; empty hides it.
     */
    public LoadingLayout setContent(String content) {
        mTvContent.setText(content);
        mTvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return this;
    }
}
