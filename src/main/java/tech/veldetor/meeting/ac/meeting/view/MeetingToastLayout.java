/*
 * Shows short text notices as stacked child rows of this LinearLayout. addToast inflates a row,
 * plays an entry animation, colours warnings, inserts the row at index 0 so the newest is first,
 * and tags it with its status and its text. A normal row plays its exit animation after five
 * seconds and is removed once that animation's duration has passed. A permanent row stays until
 * removeTargetToast is called with its text, or until removeToast trims it. removeToast runs after
 * every add and trims rows beyond three, starting from the bottom.
 */
package tech.veldetor.meeting.ac.meeting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AnimRes;

import tech.veldetor.meeting.somoui.R;

/**
 * 会议中间的文本提示框
 */
public class MeetingToastLayout extends LinearLayout {

    /**
     * Values for addToast's type argument. Only TOAST_WARNING changes anything, by recolouring the
     * text; any other value keeps the layout's default colour.
     */
    public static final int TOAST_NORMAL = 0; //普通的提示
    public static final int TOAST_WARNING = 1; //警告的提示 用红色

    /**
     * Values for addToast's showLevel argument. A row with any other value is inflated and
     * animated but never added, so nothing appears.
     */
    public static final int STATUS_PERMANENT = 0;  //要永久显示的提示
    public static final int STATUS_NORMAL = 1;  //普通的提示，5秒后自动消失

    /**
     * Created once in init and reused for every row that addToast inflates.
     */
    private LayoutInflater mLayoutInflater;

    public MeetingToastLayout(Context context) {
        super(context);
        init();
    }


    public MeetingToastLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MeetingToastLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MeetingToastLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Every constructor calls init, so addToast can inflate rows whichever constructor built
        // the view.
        mLayoutInflater = LayoutInflater.from(getContext());
    }

    /**
     * 添加一条toast提示到会议中间区域
     *
     * @param text      提示内容
     * @param type      提示类型 一般提示还是警告提示
     * @param showLevel 显示层次
     */
    public void addToast(String text, int type, int showLevel) {
        // attachToRoot is false, so the row gets this layout's params but is inserted by hand at
        // index 0 below.
        View view = mLayoutInflater.inflate(R.layout.meeting_activity_toast_item, this, false);
        // This container is the view that is animated, tagged, added and later removed.
        LinearLayout mLlMeetingToastItem = (LinearLayout) view.findViewById(R.id.llMeetingToastItem);
        TextView textView = (TextView) view.findViewById(R.id.tvMeetingToastText);

        //进入的动画
        addAnimationIntoView(mLlMeetingToastItem, R.anim.meeting_toast_animation_in);
        if (type == TOAST_WARNING) {
            textView.setTextColor(getResources().getColor(tech.veldetor.meeting.component.R.color.color_ffff6059));
        }
        textView.setText(text);
        // Index 0 puts the newest row first and the oldest last, which is the end that removeToast
        // trims from.
        if (showLevel == STATUS_NORMAL) {
            addView(mLlMeetingToastItem, 0);
            // The keyed status tag is read by removeToast. The plain text tag lets
            // removeTargetToast find the row with findViewWithTag; if two rows have the same text,
            // the first match wins.
            mLlMeetingToastItem.setTag(R.id.key_status, STATUS_NORMAL);
            mLlMeetingToastItem.setTag(text);
            // After 5000 ms the exit animation starts, and removal waits for that animation's
            // duration. For example, with a 300 ms exit animation the row is removed about 5300 ms
            // after it was added.
            mLlMeetingToastItem.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation a = addAnimationIntoView(mLlMeetingToastItem, R.anim.meeting_toast_animation_out);//执行
                    mLlMeetingToastItem.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //动画播放结束  移除布局
                            try {
                                // The row may already be gone by then through removeToast or
                                // removeTargetToast; any exception from this removal is swallowed.
                                removeView(mLlMeetingToastItem);
                            } catch (Exception e) {
                            }
                        }
                    }, a.getDuration());


                }
            }, 5 * 1000);

        } else if (showLevel == STATUS_PERMANENT) {
            //要永久显示的
            addView(mLlMeetingToastItem, 0);
            // No timer is set, so this row leaves only through removeTargetToast or the trimming
            // in removeToast.
            mLlMeetingToastItem.setTag(R.id.key_status, STATUS_PERMANENT);
            mLlMeetingToastItem.setTag(text);
        }

        //移除超过指定数量的消息
        removeToast();
    }

    /**
     * 移除超过3条的 普通提示
     */
    public void removeToast() {
        // Counts down from the current child count while more than three rows remain. For example,
        // with 5 rows: at i=5 the last row is removed at once, leaving 4. At i=4 a normal last row
        // gets its exit animation and a deferred removal, while a permanent last row is kept and
        // the row above it is removed instead.
        for (int i = getChildCount(); i > 3; i--) { //大于3条的时候 才移除
            if (i > 4) { //子view数量大于4的时候，直接移除最后一个消息
                removeViewAt(getChildCount() - 1);
            } else if (getChildCount() > 3) {  //子view数量大于3的时候，找到需要移除的消息提示并移除
                // Every row added by addToast carries this keyed status tag, so the cast to int
                // finds a value.
                int status = (int) getChildAt(getChildCount() - 1).getTag(R.id.key_status);
                if (status == STATUS_NORMAL) {
                    final View view = getChildAt(getChildCount() - 1);

                    //执行退出动画
                    Animation a = addAnimationIntoView(view, R.anim.meeting_toast_animation_out);//执行
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                removeView(view);
                            } catch (Exception e) {
                            }
                        }
                    }, a.getDuration());
                } else if (status == STATUS_PERMANENT) {
                    // The permanent row stays at the bottom; the row directly above it is removed
                    // immediately, with no animation.
                    removeViewAt(getChildCount() - 2);
                }
            }
        }
    }

    /**
     * 根据指定内容解除toast提示
     */
    public void removeTargetToast(String tag) {
        // Matches the plain text tag that addToast sets, using equals, on this view and its
        // descendants.
        View view = findViewWithTag(tag);
        if (view != null) {
            removeView(view);
        }
    }

    /**
     * 给某个view添加动画效果
     *
     * @param animationId 动画的id
     */
    public Animation addAnimationIntoView(View view, @AnimRes int animationId) {
        // A new Animation is loaded on each call and returned, so callers can wait for getDuration
        // before they remove the view.
        Animation animation = AnimationUtils.loadAnimation(getContext(), animationId);
        view.startAnimation(animation);
        return animation;
    }
}
