/*
 * Builds a fixed title bar in code from three TextViews inside a FrameLayout, placed only by
 * layout gravity: Back at the start, the title in the centre of the whole bar and the action at
 * the end. The title is centred on the bar, not between its neighbours. Its width is capped at
 * 220dp on a single line with an end ellipsis.
 */
package tech.veldetor.meeting.app.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.kit.DensityKit;
import tech.veldetor.meeting.kit.ScreenKit;

/**
 * Screen title bar: Back on the left (finishes the hosting activity), the title in the middle and
 * an action on the right. The action is shown only once a listener is set.
 */
public class TitleBar extends FrameLayout {

    private TextView mTvBack;
    private TextView mTvTitle;
    private TextView mTvAction;

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Keeps a background that the super constructor already applied from attributes. The
        // default colour is set only when there is none.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.common_title_bar_layout_bg_color));
        }
        int textColor = 0xFF333333;

        mTvBack = new TextView(context);
        mTvBack.setText("Back");
        mTvBack.setTextColor(textColor);
        mTvBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvBack.setGravity(Gravity.CENTER_VERTICAL);
        int backPadding = DensityKit.dip2px(context, 16);
        mTvBack.setPadding(backPadding, 0, backPadding, 0);
        // The tap goes through the activity's onBackPressed, so the activity's own back handling
        // runs. When no activity is found from the context, the tap does nothing.
        mTvBack.setOnClickListener(v -> {
            Activity activity = ScreenKit.findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        // Full bar height makes the whole left edge of the bar tappable.
        addView(mTvBack, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(textColor);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvTitle.setSingleLine(true);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvTitle.setMaxWidth(DensityKit.dip2px(context, 220));
        addView(mTvTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mTvAction = new TextView(context);
        // The action shows the save string and stays hidden until setOnActionClickListener is
        // given a listener.
        mTvAction.setText(R.string.save);
        mTvAction.setTextColor(0xFF2D7FF9);
        mTvAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvAction.setGravity(Gravity.CENTER);
        int actionPaddingH = DensityKit.dip2px(context, 10);
        int actionPaddingV = DensityKit.dip2px(context, 5);
        mTvAction.setPadding(actionPaddingH, actionPaddingV, actionPaddingH, actionPaddingV);
        mTvAction.setVisibility(View.GONE);
        LayoutParams actionParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        actionParams.setMarginEnd(DensityKit.dip2px(context, 12));
        addView(mTvAction, actionParams);
    }

    public void setTitleText(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Shows the action on the right and calls the listener when it is tapped.
     */
    public void setOnActionClickListener(View.OnClickListener listener) {
        mTvAction.setOnClickListener(listener);
        // Passing null hides the action again and clears its click handling.
        mTvAction.setVisibility(listener != null ? View.VISIBLE : View.GONE);
    }
}
