/*
 * A settings row that inflates a title, an arrow and a subtitle into itself. Only the attribute
 * constructor reads the SettingItem attributes and inflates the layout, so the subtitle methods
 * rely on that constructor having run. When the arrow is hidden, the subtitle is aligned to the
 * end of its parent.
 */
package tech.veldetor.meeting.ac.main.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import tech.veldetor.meeting.app.R;

public class SettingItemView extends LinearLayout {

    private String mTitle;
    private boolean showArrow;
    private TextView mSubTitle;

    public SettingItemView(Context context) {
        super(context);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
        // index 1: title, index 0: show arrow
        mTitle = ta.getString(1);
        // Missing attributes give a null title and a visible arrow.
        showArrow = ta.getBoolean(0, true);
        // The TypedArray is recycled once the values are copied into fields.
        ta.recycle();
        init();
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        // Inflating with this as root adds the layout as children, so view is this row.
        View view = View.inflate(getContext(), R.layout.layout_setting_item, this);
        ((TextView) view.findViewById(R.id.tvSettingItemTitle)).setText(mTitle);
        view.findViewById(R.id.ivSettingItemArrow).setVisibility(showArrow ? VISIBLE : GONE);
        mSubTitle = view.findViewById(R.id.tvSettingItemSubTitle);
        // The cast needs the subtitle's parent in the layout to be a RelativeLayout.
        if(!showArrow){
            ((RelativeLayout.LayoutParams)mSubTitle.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_END);
        }
    }

    public void setSubText(String s) {
        mSubTitle.setText(s);
    }

    public void setSubText(@StringRes int resId) {
        mSubTitle.setText(resId);
    }

    public String getSubText(){
        // Returns the current text as a String, whether it came from a String or a resource id.
        return mSubTitle.getText().toString();
    }
}
