/*
 * Shows one participant's SomoVideoView over a status layer and keeps it in sync with that user's
 * LiveData. Each change updates visibility and background and is reported to
 * OnChangeListener.onSpeakChange. Playback starts once through the current fragment's
 * LiveViewModel. When draggable, the view takes every gesture from ACTION_DOWN and turns
 * horizontal movement into a running offset reported through onOffsetChanged. Rightward drags stop
 * at the parent's free width above the start offset, and leftward drags stop at 0, in the cases
 * traced in onDragging.
 */
package tech.veldetor.meeting.live.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.live.base.SomoFragmentActivity;
import tech.veldetor.meeting.live.model.SessionModel;
import tech.veldetor.meeting.live.viewmodel.LiveViewModel;
import tech.veldetor.meeting.live.widget.IObserveLayout;
import tech.veldetor.meeting.model.MeetingUserInfo;
import tech.veldetor.meeting.somosdk.view.SomoVideoView;
import tech.veldetor.meeting.somoui.R;

public class LiveVideoView extends FrameLayout implements IObserveLayout {

    private SomoVideoView mSomoVideoView;
    private View mLiveVideoStatusLayout;
    private OnChangeListener listener;
    private boolean mIsDraggable = false;
    /**
     * Set by startDrag on ACTION_DOWN and cleared by endDrag on up or cancel.
     */
    private boolean mIsInDragging;
    /**
     * Touch x minus the video's left edge at ACTION_DOWN, used as the reference point for each
     * move.
     */
    private int mDragInnerStart = 0;
    /**
     * Parent width minus this view's width, re-read on each move; a positive value enables the
     * rightward branch.
     */
    private int mBeginOffset = 0;
    /**
     * Running offset seeded by setEndOffset, changed by each move and passed to the listener.
     */
    private int mEndOffset;
    /** mEndOffset plus the free width at ACTION_DOWN; rightward drags stop here. */
    private int mMaxOffset;

    public LiveVideoView(@NonNull Context context) {
        this(context,null);
    }

    public LiveVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LiveVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_live_video_display, this,true);
        mSomoVideoView = findViewById(R.id.liveVideoView);
        mLiveVideoStatusLayout = findViewById(R.id.liveVideoStatusLayout);
        mSomoVideoView.setBackgroundResource(R.drawable.live_display_video_bg_shape);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // A zero height is skipped so that no ratio is divided by zero.
        if (measuredHeight > 0) {
            LogKit.i("measuredWidth =" + measuredWidth + ",measuredHeight = " + measuredHeight + ",widthHeightPercent =" + (float) measuredWidth / measuredHeight);
        }
    }

    public void removeObserve(SomoFragmentActivity lifecycleOwner, LiveData liveData) {
        if (liveData != null) {
            liveData.removeObservers(lifecycleOwner);
        }
    }

    @Override
    public void applayObserve(SomoFragmentActivity lifecycleOwner, final LiveData liveData) {
        // Each change updates the visuals first and then passes the user and the source LiveData
        // to the listener.
        liveData.observe(lifecycleOwner, new Observer<MeetingUserInfo>() {
            @Override
            public void onChanged(@Nullable MeetingUserInfo meetingUserInfo) {
                updateMeetingUserInfo(meetingUserInfo);

                if (listener != null) {
                    listener.onSpeakChange(LiveVideoView.this, meetingUserInfo, liveData);
                }
            }
        });

        // Playback starts once with the value present at binding; later changes do not restart it,
        // and a null value skips it.
        startPlay(lifecycleOwner, (MeetingUserInfo) liveData.getValue());
    }

    private void updateMeetingUserInfo(MeetingUserInfo meetingUserInfo) {
        // The status layer is hidden once the user has video; nothing here shows it again.
        if (meetingUserInfo.hasVideo()) {
            mLiveVideoStatusLayout.setVisibility(GONE);
        }

        // Only speakers change the video's visibility and background: a closed camera hides the
        // video behind the placeholder, and an open camera restores both. Non-speakers keep what
        // they had.
        if (meetingUserInfo.isSpeaker()) {
            if (!meetingUserInfo.isCameraOpen()) {
                mSomoVideoView.setVisibility(GONE);
                setBackgroundResource(R.drawable.live_activity_speaker_no_video);
            } else {
                mSomoVideoView.setVisibility(View.VISIBLE);
                setBackgroundResource(R.drawable.live_display_video_bg_shape);
            }
        }
    }

    public void startPlay(SomoFragmentActivity lifecycleOwner, final MeetingUserInfo meetingUserInfo) {
        if (meetingUserInfo != null) {
            final String uid = meetingUserInfo.getAppUid();
            final ViewModel viewModel = lifecycleOwner.getCurrentFragment().getViewModel();
            if (viewModel instanceof LiveViewModel) {
                // Posted to run later on the UI thread; sharing users get share playback and
                // others normal playback. For the user's own view, local capture also starts.
                mSomoVideoView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (meetingUserInfo.isShare()) {
                            ((LiveViewModel) viewModel).startPlayShareVideo(uid, mSomoVideoView);
                        } else {
                            ((LiveViewModel) viewModel).startPlayVideo(uid, mSomoVideoView);
                        }

                        if (meetingUserInfo.isSelf()) {
                            ((LiveViewModel) viewModel).startVideoCapture();
                        } else {
                            meetingUserInfo.isCameraOpen();
                        }
                    }
                });

            }
        }

    }
    /**
     * 变化监听接口
     */
    public interface OnChangeListener {
        void onSpeakChange(LiveVideoView view, MeetingUserInfo meetingUserInfo, LiveData liveData);
        /**
         * Receives the running offset each time a drag move changes it.
         */
        void onOffsetChanged(int offset);
    }
    public void setOnChangeListenerListener(OnChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 是否可以拖拽
     *
     * @param draggable 是否可以拖拽
     */
    public void setDraggable(boolean draggable) {
        mIsDraggable = draggable;
    }

    /**
     * 是否可以拖拽
     *
     * @return Whether can drag
     */
    public boolean isDraggable() {
        return mIsDraggable;
    }

    public void setEndOffset(int endOffset) {
        // Seeds the running offset, which also becomes the base of mMaxOffset at the next
        // ACTION_DOWN.
        mEndOffset = endOffset;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When not draggable, touches reach the children as usual.
        if (!mIsDraggable ||mSomoVideoView == null) {
            return false;
        }

        int action = ev.getAction();
        int currentX;
        currentX = (int) ev.getX();
        int currentY = (int) ev.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            // Starting the drag here makes this method return true from ACTION_DOWN, so the whole
            // gesture is taken from the children and its later events go to onTouchEvent.
            startDrag();
           mDragInnerStart = currentX - mSomoVideoView.getLeft();
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (mIsInDragging) {
                //压根不用管
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mIsInDragging) {
                endDrag();
            }
        }
        return mIsInDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsDraggable ||mSomoVideoView == null) {
            return false;
        }

        final int action = event.getAction();
        int currentX;
        currentX = (int) event.getX();
        int currentY = (int) event.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            startDrag();
            mDragInnerStart = currentX - mSomoVideoView.getLeft();
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (mIsInDragging) {
                mBeginOffset = getUsefulSpace();
                onDragging(currentX,currentY);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mIsInDragging) {
                endDrag();
            }
        }

        // Returns true whenever draggable, so this view keeps receiving the rest of the gesture.
        return true;
    }

    private int getUsefulSpace(){
        // Free width, for example 1080 - 360 = 720; the parent must be a ViewGroup.
        return  ((ViewGroup)getParent()).getMeasuredWidth() - getMeasuredWidth();
    }

    private void startDrag() {
        mIsInDragging = true;
        // The maximum is fixed at ACTION_DOWN: an offset of 100 with 620 free gives 720.
        mMaxOffset = mEndOffset + getUsefulSpace();
    }

    /**
     * Rightward moves stop at mMaxOffset (offset plus free width at ACTION_DOWN), since the free
     * width shrinks as the offset grows: with 720 free from 0, localOffset 50 adds 50 and 900 adds
     * 720. Leftward moves add at most
     * -mEndOffset, so that branch stops at 0: from
     * 300, localOffset -400 adds -300.
     */
    private void onDragging(int x,int y) {

        // Where the video's left edge would be if it tracked the finger: touching at 150 with the
        // left edge at 0 and moving to 200 gives 50. This is measured from the down point and is
        // added again on every move.
        int localOffset = x - mDragInnerStart;
        if (mBeginOffset > 0 && localOffset >= 0) {
            // With mBeginOffset positive, this passes only for localOffset above 0, so a move of
            // zero reports nothing.
            if (((x - mDragInnerStart) * 1f)/mBeginOffset > 0){
                if (localOffset > mMaxOffset - mEndOffset) {
                    mEndOffset = mMaxOffset;
                } else {
                    mEndOffset += localOffset;
                }
                Log.d("dev.lin","onDragging right:localOffset="+localOffset+",offset="+mEndOffset+",mBeginOffset="+mBeginOffset+",lastOffset="+(mBeginOffset - mEndOffset));

                // Called without a null check, so a listener must be set before dragging is
                // enabled.
                listener.onOffsetChanged(mEndOffset);
            }
        } else {
            // With mEndOffset positive, this passes only for a negative localOffset.
            if (((x - mDragInnerStart) * 1F)/(0-mEndOffset) > 0){
                if (localOffset < 0 - mEndOffset) {
                    mEndOffset += 0 - mEndOffset;
                } else {
                    mEndOffset += localOffset;
                }
                Log.d("dev.lin","onDragging left:localOffset="+localOffset+",offset="+mEndOffset+",mBeginOffset="+mBeginOffset+",lastOffset="+(mBeginOffset - mEndOffset));

                listener.onOffsetChanged(mEndOffset);
            }
        }

    }


    private void endDrag() {
        // Only clears the flag; mEndOffset carries over to the next drag.
        mIsInDragging = false;
    }

    @Override
    public void applayObserve(SomoFragmentActivity lifecycleOwner, SessionModel.LiveDataSource observeLayout) {

    }
}
