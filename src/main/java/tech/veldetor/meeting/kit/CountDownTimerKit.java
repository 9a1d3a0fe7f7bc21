package tech.veldetor.meeting.kit;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Resend countdown on a "get code" button. While it runs the button is disabled, grey and reads
 * "Ns后重新获取" (60, 59, ... 1 for a 60 s countdown); when it ends the button is enabled again,
 * takes the action colour (common_operation_text_color) and reads "获取验证码" - the exact
 * text ForgetPassWordActivity waits for before it allows a resend. Ticks stop once the activity is
 * finishing.
 */
public class CountDownTimerKit extends CountDownTimer {

    private static final String TEXT_GET_CODE = "获取验证码";
    private static final String TEXT_COUNTING = "%ds后重新获取";

    private final Context mContext;
    private final TextView mTextView;

    public CountDownTimerKit(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mContext = context;
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (isFinishing()) {
            cancel();
            return;
        }
        // Rounded up, so the first tick of a 60000 ms countdown shows 60 and the last shows 1.
        long seconds = (millisUntilFinished + 999) / 1000;
        mTextView.setEnabled(false);
        mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.count_down_timer_reacquire_text_color));
        mTextView.setText(String.format(TEXT_COUNTING, seconds));
    }

    @Override
    public void onFinish() {
        if (isFinishing()) {
            return;
        }
        mTextView.setText(TEXT_GET_CODE);
        mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.common_operation_text_color));
        mTextView.setEnabled(true);
    }

    private boolean isFinishing() {
        return mContext instanceof Activity && ((Activity) mContext).isFinishing();
    }
}
