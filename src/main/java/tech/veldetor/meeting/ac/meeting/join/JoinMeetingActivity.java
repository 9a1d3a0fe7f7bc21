/*
 * Join-meeting screen that collects the meeting code, password and nickname, plus whether to start
 * with the mic and camera on. It hands them to JoinMeetingPresenter. onPrepared first registers
 * for the join result messages, then fills the fields. It also writes the mic and camera defaults
 * into the StorageKit join keys that the presenter reads when joining. The presenter reports back
 * through onJoinSuccess or onJoinError.
 */
package tech.veldetor.meeting.ac.meeting.join;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.meeting.listener.PasteEditText;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseActivity;
import tech.veldetor.meeting.base.IBaseView;
import tech.veldetor.meeting.kit.StorageKit;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.uicomponent.MeetingCodeFormatter;

public class JoinMeetingActivity extends BaseActivity<JoinMeetingPresenter> implements IBaseView {

    @BindView(R.id.etMeetingCode)
    PasteEditText mEtCode;
    @BindView(R.id.etMeetingPwd)
    EditText mEtPwd;
    @BindView(R.id.etUserName)
    EditText mEtUserName;

    @BindView(R.id.cbMic)
    CheckBox mCbMic;

    @BindView(R.id.cbCamera)
    CheckBox mCbCamera;

    @BindView(R.id.tvError)
    TextView mTvError;

    /**
     * Set from the "code" extra that start(Context, String) adds. It is null when the screen is
     * opened with start(Context).
     */
    private String mInitCode;

    public static void start(Context context) {
        context.startActivity(new Intent(context, JoinMeetingActivity.class));
    }

    public static void start(Context context, String code) {
        Intent intent = new Intent(context, JoinMeetingActivity.class);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.join_meeting_activity;
    }

    @Override
    public void onPrepared() {
        mPresenter.registerMsg();
        mInitCode = getIntent().getStringExtra("code");
        mEtUserName.setText(VideoMediator.getAccountManager().getName());

        //粘贴会议码后将光标移到末尾
        mEtCode.setOnPasteCallback(new PasteEditText.OnPasteCallback() {
            @Override
            public void onPaste() {
                // The cursor moves 20 ms later, so the move happens after the paste has been
                // applied to the field.
                ThreadKit.postUIDelay(() -> {
                    try {
                        mEtCode.setSelection(mEtCode.length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 20);
            }
        });

        // When a code arrives prefilled, focus goes straight to the password field.
        if (mInitCode != null) {
            mEtCode.setText(mInitCode);
            mEtPwd.requestFocus();
        } else {
            mEtCode.requestFocus();
        }

        mEtUserName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the nickname keyboard joins, just as the button does. Returning true
                // consumes every editor action, not only Done.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onJoinClick();
                }
                return true;
            }
        });
        setupMicAndCameraConfig();

        MeetingCodeFormatter.bind(mEtCode);
    }

    private void setupMicAndCameraConfig() {
        // Each visit starts from the stored defaults, which count as true when unset. The
        // checkboxes change only the join keys, never the defaults. Each listener is attached
        // after setChecked, so setting the initial state does not fire it.
        StorageKit.putBoolean("meeting_mic_open_of_join",StorageKit.getBoolean("mic_default_stats",true));
        mCbMic.setChecked(StorageKit.getBoolean("mic_default_stats",true));
        mCbMic.setOnCheckedChangeListener((buttonView, isChecked) -> {
            StorageKit.putBoolean("meeting_mic_open_of_join",isChecked);
        });

        StorageKit.putBoolean("meeting_camera_open_of_join",StorageKit.getBoolean("camera_default_on",true));
        mCbCamera.setChecked(StorageKit.getBoolean("camera_default_on",true));
        mCbCamera.setOnCheckedChangeListener((buttonView, isChecked) -> {
            StorageKit.putBoolean("meeting_camera_open_of_join",isChecked);
        });
    }

    @OnClick(value = {R.id.btnJoin})
    void onJoinClick() {
        // Spaces are removed, so a formatted code such as "123 456 789" is sent as "123456789".
        String code = mEtCode.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(code)) {
            ToastKit.showInfo("请输入会议号");
            return;
        }

        String userName = mEtUserName.getText().toString().trim();
        String accountUserName = VideoMediator.getAccountManager().getName();
        //已登录但未输入昵称
        if (TextUtils.isEmpty(userName) && !TextUtils.isEmpty(accountUserName)) {
            ToastKit.showInfo("昵称不能为空");
            return;
        }

        String pwd = mEtPwd.getText().toString();
        // The nickname is passed as null only when both the account name and the field are empty.
        // For example, account name "A" with field "A" passes "A", and the presenter then leaves
        // the task's name unset.
        mPresenter.joinMeeting(code, pwd, TextUtils.isEmpty(accountUserName) && TextUtils.isEmpty(userName) ? null : userName);
    }

    public void onJoinError(int code) {
        // Only error code 2011 reveals the error text. Any other code changes nothing on this
        // screen.
        if (code == 2011) {
            mTvError.setVisibility(View.VISIBLE);
        }
    }

    public void onJoinSuccess() {
        // The screen closes 1500 ms after success rather than at once.
        ThreadKit.postUIDelay(this::finish, 1500);
    }
}
