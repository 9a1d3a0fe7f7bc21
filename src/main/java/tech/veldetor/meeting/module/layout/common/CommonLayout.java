/*
 * A centered dialog with an optional title, content text, a tick-box row and up to two buttons,
 * built on BaseLayout. onCreate binds the views, sets default exit-meeting text with cancel and
 * confirm labels, and computes side margins for a 300dp-wide box. Chained setters then restyle or
 * hide parts. Clicks on the buttons report to an OnCommonListener and then dismiss the dialog,
 * with the right button also passing the tick box's state. Taps anywhere on the tick-box row
 * toggle the box.
 */
package tech.veldetor.meeting.module.layout.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import tech.veldetor.meeting.base.BaseLayout;
import tech.veldetor.meeting.somoui.R;

public class CommonLayout extends BaseLayout<CommonLayout> implements View.OnClickListener {

    protected TextView tvTitle;
    protected TextView tvContent;//公告文字
    /**
     * Row holding the tick box and its label. Its own click listener toggles the box, so the whole
     * row is a tap target.
     */
    private LinearLayout mLlCbView;
    private CheckBox mCbView;//公告下方的选择框
    private TextView mTvCbContent;//公告下方的选择文字
    protected View mBtnDivider;//确定和取消之间的分割线
    protected Button btnLeft;
    protected Button btnRight;
    protected OnCommonListener mOnCommonListener;

    /**
     * Replaces the listener passed to the constructor, if any.
     */
    public CommonLayout setOnBothListener(OnCommonListener onBothListener) {
        this.mOnCommonListener = onBothListener;
        return this;
    }

    public CommonLayout(Context context) {
        super(context);
    }

    public CommonLayout(Context context, OnCommonListener listener) {
        super(context);
        this.mOnCommonListener = listener;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.common_layout;
    }


    @Override
    protected void onCreate() {

        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.tvContent = rootView.findViewById(R.id.tvContent);
        this.mLlCbView = rootView.findViewById(R.id.llCbView);
        this.mLlCbView.setOnClickListener(this);
        this.mCbView = rootView.findViewById(R.id.cbView);
        this.mTvCbContent = rootView.findViewById(R.id.tvCbContent);
        this.btnLeft = rootView.findViewById(R.id.btnLeft);
        this.btnRight = rootView.findViewById(R.id.btnRight);
        this.mBtnDivider = rootView.findViewById(R.id.btnDivider);

        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);


        tvTitle.setText(context.getString(R.string.sx_meetingkit_exit_meeting_dialog_message));
        btnLeft.setText(context.getString(R.string.cancel));
        btnRight.setText(context.getString(R.string.confirm));


        // At density 2.0 the box is (int)(600 + 0.5) = 600px, so on a 720px-wide screen each side
        // margin is (720 - 600) / 2 = 60px.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        float dispense = dm.density;
        int width = (int) (300 * dispense + 0.5);
        int margin = (screenWidth - width) / 2;


        showLocation(Gravity.CENTER, margin, margin);


    }


    /**
     * Null or empty text hides the title instead of leaving an empty line.
     */
    public CommonLayout setTitleMsg(String titleMsg) {
        tvTitle.setVisibility(TextUtils.isEmpty(titleMsg) ? View.GONE : View.VISIBLE);
        tvTitle.setText(titleMsg);
        return this;
    }


    /**
     * 设置NoticeContent
     *
     * @param textSize  字号
     * @param textColor 字体色
     */
    public CommonLayout setContentTextStyle(float textSize, int textColor) {
        // The size goes through TextView.setTextSize(float), so it is read in sp.
        tvContent.setTextSize(textSize);
        tvContent.setTextColor(textColor);
        return this;
    }


    /**
     * 设置NoticeContent外边距
     */

    public CommonLayout setContentLayoutStyle(int marginLeft, int marginTop, int marginRight, int marginBottom) {
        // The cast holds only while tvContent sits directly in a LinearLayout, and the margins are
        // in pixels.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvContent.getLayoutParams();
        lp.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        tvContent.setLayoutParams(lp);
        return this;

    }

    /**
     * 设置标题左侧图标
     */
    public CommonLayout setTitleDrawableLeft(@DrawableRes int res) {
        // A resource id of 0 for the other sides means no drawable there.
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        return this;
    }

    public CommonLayout setContentMsg(String contentMsg) {
        tvContent.setText(contentMsg);
        return this;
    }

    /**
     * The only call in this class that makes the tick-box row visible.
     */
    public CommonLayout setCBContentMsg(String CBContentMsg) {
        mLlCbView.setVisibility(View.VISIBLE);
        mTvCbContent.setText(CBContentMsg);
        return this;
    }


    public CommonLayout setOnlyRightBotton() {
        btnLeft.setVisibility(View.GONE);
        return this;
    }

    public CommonLayout setOnlyLeftBotton() {
        btnRight.setVisibility(View.GONE);
        return this;
    }


    /**
     * Empty or null text hides the button and the divider between the buttons. A later non-empty
     * call sets the text but does not show them again.
     */
    public CommonLayout setLeftMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            btnLeft.setVisibility(View.GONE);
            mBtnDivider.setVisibility(View.GONE);
        }
        btnLeft.setText(msg);
        return this;
    }

    public CommonLayout setRightMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            btnRight.setVisibility(View.GONE);
            mBtnDivider.setVisibility(View.GONE);
        }
        btnRight.setText(msg);
        return this;
    }

    public CommonLayout setLeftColor(int msg) {
        btnLeft.setTextColor(msg);
        return this;
    }

    public CommonLayout setChecked(boolean msg) {
        mCbView.setChecked(msg);
        return this;
    }

    /**
     * Unlike BothLayout, the listener runs first, and the dialog is dismissed whether or not a
     * listener is set.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnLeft) {
            if (mOnCommonListener != null) {
                mOnCommonListener.onLeft();
            }
            dismiss();
        } else if (id == R.id.btnRight) {
            //防止重复快速点击
            btnRight.setEnabled(false);
            if (mOnCommonListener != null) {
                // Reports the tick box state at the moment of the click.
                mOnCommonListener.onRight(mCbView.isChecked());
            }
            dismiss();
        } else if (id == R.id.llCbView) {
            // Row taps toggle the box by hand and leave the dialog open.
            mCbView.setChecked(!mCbView.isChecked());
        }
    }

    public interface OnCommonListener {
        void onLeft();

        void onRight(boolean isCheck);
    }
}
