/*
 * A centered two-button confirmation dialog built on BaseLayout. onCreate binds the views, sets
 * default exit-meeting text with cancel and confirm buttons, and computes side margins for a
 * 300dp-wide dialog. The chained setters then override the text or hide a button. Button clicks
 * dismiss the dialog and report to an OnBothListener, and the root DayNightLinearLayout calls back
 * into refreshLayout when the system switches between day and night mode.
 */
package tech.veldetor.meeting.module.layout.common;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import tech.veldetor.meeting.base.BaseLayout;
import tech.veldetor.meeting.somoui.R;

public class BothLayout extends BaseLayout<BothLayout> implements View.OnClickListener,DayNightLinearLayout.OnUiModeChangeListener {

    protected TextView tvTitle;
    protected Button btnLeft;
    protected Button btnRight;
    protected View horizontalSeparate;
    protected View verticalSeparate;
    protected OnBothListener mOnBothListener;

    public BothLayout setOnBothListener(OnBothListener onBothListener) {
        this.mOnBothListener = onBothListener;
        return this;
    }

    public BothLayout(Context context) {
        super(context);
    }

    public BothLayout(Context context, OnBothListener listener) {
        super(context);
        this.mOnBothListener = listener;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.sx_meetingkit_back_layout;
    }


    @Override
    protected void onCreate() {

        // Views are assigned only here, so every setter below must be called after onCreate has
        // run.
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.btnLeft = rootView.findViewById(R.id.btnLeft);
        this.btnRight = rootView.findViewById(R.id.btnRight);
        this.horizontalSeparate = rootView.findViewById(R.id.horizontalSeparate);
        this.verticalSeparate = rootView.findViewById(R.id.verticalSeparate);

        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);


        tvTitle.setText(context.getString(R.string.sx_meetingkit_exit_meeting_dialog_message));
        btnLeft.setText(context.getString(R.string.cancel));
        btnRight.setText(context.getString(R.string.confirm));

        ((DayNightLinearLayout)rootView).setOnUiModeChangeListener(this);

        // The side margin centers a 300dp box: at density 3.0, width = (int)(900 + 0.5) = 900px,
        // so a 1080px-wide screen gives (1080 - 900) / 2 = 90px per side.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        float dispense = dm.density;
        int width = (int) (300 * dispense + 0.5);
        int margin = (screenWidth - width) / 2;


        showLocation(Gravity.CENTER, margin, margin);


    }


    public BothLayout setTitleMsg(String titleMsg) {
        tvTitle.setText(titleMsg);
        return this;
    }


    /**
     * Hides the left button only, and the vertical separator stays visible.
     */
    public BothLayout setOnlyRightBotton() {
        btnLeft.setVisibility(View.GONE);
        return this;
    }

    public BothLayout setOnlyLeftBotton() {
        btnRight.setVisibility(View.GONE);
        return this;
    }


    public BothLayout setLeftMsg(String msg) {
        btnLeft.setText(msg);
        return this;
    }

    public BothLayout setRightMsg(String msg) {
        btnRight.setText(msg);
        return this;
    }

    /**
     * Both buttons dismiss before calling the listener, and only when a listener is set. With no
     * listener, a left click does nothing and a right click only disables the button.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnLeft) {
            if (mOnBothListener != null) {
                dismiss();
                mOnBothListener.onLeft();
            }
        } else if (id == R.id.btnRight) {
            //防止重复快速点击
            btnRight.setEnabled(false);
            // Nothing in this class re-enables the right button, so one instance delivers onRight
            // at most once.
            if (mOnBothListener != null) {
                dismiss();
                mOnBothListener.onRight();
            }
        }
    }

    public interface OnBothListener {
        void onLeft();

        void onRight();
    }

    /**
     * Re-resolves the background, text and divider colours from resources so the day or night
     * variants match the current mode. It needs the views bound in onCreate.
     */
    public void refreshLayout(){
        rootView.setBackground(ActivityCompat.getDrawable(context, R.drawable.sx_meetingkit_update_background));
        tvTitle.setTextColor(ActivityCompat.getColor(context, R.color.both_layout_title_text_color));
        btnLeft.setTextColor(ActivityCompat.getColor(context, R.color.both_layout_left_btn_text_color));
        btnRight.setTextColor(ActivityCompat.getColor(context, R.color.both_layout_right_btn_text_color));
        horizontalSeparate.setBackgroundColor(ActivityCompat.getColor(context,R.color.common_layout_divider_color));
        verticalSeparate.setBackgroundColor(ActivityCompat.getColor(context,R.color.common_layout_divider_color));
    }

    /**
     * Called by the root DayNightLinearLayout after it sees a day/night switch.
     */
    @Override
    public void onUiModeChange() {
        refreshLayout();
    }
}
