/*
 * A settings row with a title, a subtitle and a SwitchButton, inflated into itself. The attribute
 * constructor inflates the layout and then applies the title, the initial checked state and an
 * optional title colour from the SettingSwitchItem attributes. The row listens to its own switch
 * and forwards each change to one OnCheckedChangeListener, passing itself so one listener can
 * serve several rows, as SettingFragment does.
 */
package tech.veldetor.meeting.ac.main.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.app.view.SwitchButton;

public class SettingSwitchItemView extends LinearLayout implements SwitchButton.OnCheckedChangeListener {

    private TextView mTvTitle;
    private SwitchButton mSwitchButton;
    private TextView mTvSubTitle;
    private OnCheckedChangeListener mCheckedChangeListener;

    public SettingSwitchItemView(Context context) {
        super(context);
    }

    public SettingSwitchItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init must run first because the setters below write into the views it finds.
        init();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingSwitchItem);
        // index 1: title, index 0: checked, index 2: title color
        setTitleText(ta.getString(1));
        // Defaults to unchecked; no outer listener is set yet during construction, so this initial
        // state is not forwarded.
        setChecked(ta.getBoolean(0,false));
        // The colour is set only when the attribute is given, otherwise the layout's colour stays;
        // the default 0 is never used.
        if (ta.hasValue(2)) {
            setTitleTextColor(ta.getColor(2,0));
        }
        ta.recycle();
    }

    public SettingSwitchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.layout_setting_switch_item, this);
        mTvTitle = view.findViewById(R.id.tvSettingItemTitle);
        mSwitchButton = view.findViewById(R.id.sbSettingItemSwitch);
        mSwitchButton.setOnCheckedChangeListener(this);
        mTvSubTitle = view.findViewById(R.id.tvSettingItemSubTitle);
    }

    public void setSubText(String s) {
        mTvSubTitle.setText(s);
    }

    public void setTitleText(String s) {
        mTvTitle.setText(s);
    }

    public void setTitleTextColor(@ColorInt int color){
        mTvTitle.setTextColor(color);
    }

    public void setChecked(boolean checked) {
        mSwitchButton.setChecked(checked);
    }

    public void setCheckedChangeListener(OnCheckedChangeListener cl) {
        // Holds a single listener: a new call replaces the last one, and null stops forwarding.
        mCheckedChangeListener = cl;
    }

    @Override
    public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
        // Changes made while no listener is set are dropped.
        if (mCheckedChangeListener == null) {
            return;
        }
        // Passes this row rather than the inner SwitchButton, so the receiver can compare against
        // its row fields.
        mCheckedChangeListener.onCheckedChanged(this, isChecked);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SettingSwitchItemView buttonView, boolean isChecked);
    }
}
