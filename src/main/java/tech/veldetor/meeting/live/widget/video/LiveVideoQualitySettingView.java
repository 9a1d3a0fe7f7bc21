/*
 * Three-option quality picker whose layout is inflated into itself. Clicking any option selects
 * it, clears the other two and hides the picker, so at most one option is selected, starting with
 * super clear. Being a SingleTapInterceptLayout, it lets a host such as LiveVideoContainer hide it
 * on a tap through a gesture listener.
 */
package tech.veldetor.meeting.live.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.veldetor.meeting.somoui.R;

public class LiveVideoQualitySettingView extends SingleTapInterceptLayout implements View.OnClickListener {
    private TextView mTvSuperClear;
    private TextView mTvHDMode;
    private TextView mTvFluencyMode;

    public LiveVideoQualitySettingView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LiveVideoQualitySettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveVideoQualitySettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Attached to this view so that the findViewById calls below find the options as its
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.live_activity_video_quality_setting_layout, this,true);

        mTvSuperClear = findViewById(R.id.tvSuperClear);
        mTvSuperClear.setOnClickListener(this);
        mTvSuperClear.setSelected(true);
        mTvHDMode = findViewById(R.id.tvHDMode);
        mTvHDMode.setOnClickListener(this);
        mTvFluencyMode = findViewById(R.id.tvFluencyMode);
        mTvFluencyMode.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the three option ids change the selection.
        int t = v.getId();
        if (t == R.id.tvSuperClear){
            mTvSuperClear.setSelected(true);
            mTvHDMode.setSelected(false);
            mTvFluencyMode.setSelected(false);
        }else if (t == R.id.tvHDMode){
            mTvSuperClear.setSelected(false);
            mTvHDMode.setSelected(true);
            mTvFluencyMode.setSelected(false);
        }else if (t == R.id.tvFluencyMode){
            mTvSuperClear.setSelected(false);
            mTvHDMode.setSelected(false);
            mTvFluencyMode.setSelected(true);
        }
        // Any click hides the picker, even one matching none of the ids.
        setVisibility(GONE);
    }
}
