/*
 * Screen for joining a meeting by code. It collects the code, an optional password and a display
 * name, lets the user choose whether the mic and camera start on, and passes the inputs to
 * JoinMeetingPresenter. bindLayout finds the views and the join button, and onPrepared relies on
 * those views when it fills defaults, sets up paste handling and code formatting, and seeds the
 * device switches. The presenter reports back through onJoinSuccess or onJoinError.
 */
package tech.veldetor.meeting.ac.join;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.ac.meeting.listener.PasteEditText;
import tech.veldetor.meeting.base.IBaseView;
import tech.veldetor.meeting.base.SomoBaseActivity;
import tech.veldetor.meeting.device.DeviceSwitch;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.somoui.R;
import tech.veldetor.meeting.ui.widget.MeetingCodeFormatter;

public class JoinMeetingActivity extends SomoBaseActivity<JoinMeetingPresenter> implements IBaseView {

    //UI
    EditText mEtUserName;
    EditText mEtPwd;
    PasteEditText mEtCode;
    TextView mTvError;
    CheckBox mCbMic;
    CheckBox mCbCamera;

    /**
     * Meeting code taken from the "code" extra. It is null when the screen is started without one,
     * and that decides which field gets focus first.
     */
    private String mInitCode;

    public static void start(Context context) {
        Intent starter = new Intent(context, JoinMeetingActivity.class);

        context.startActivity(starter);
    }

    /**
     * Opening with a code prefills the code field and moves focus to the password field instead.
     */
    public static void start(Context context, String code) {
        Intent starter = new Intent(context, JoinMeetingActivity.class);
        starter.putExtra("code", code);

        context.startActivity(starter);
    }

    @Override
    protected void bindLayout() {
        super.bindLayout();

        mEtCode = findViewById(R.id.etMeetingCode);
        mEtPwd = findViewById(R.id.etMeetingPwd);
        mEtUserName = findViewById(R.id.etUserName);

        mCbMic = findViewById(R.id.cbMic);
        mCbCamera = findViewById(R.id.cbCamera);

        mTvError = (TextView) findViewById(R.id.tvError);

        findViewById(R.id.btnJoin).setOnClickListener(v -> {
            onJoinClick();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.join_meeting_activity;
    }

    @Override
    public void onPrepared() {
        mInitCode = getIntent().getStringExtra("code");
        mEtUserName.setText(VideoMediator.getAccountManager().getName());
        // After a paste, the cursor is moved to the end of the code field 20 ms later, not at
        // once. Any exception from setSelection is printed and ignored.
        mEtCode.setOnPasteCallback(new PasteEditText.OnPasteCallback() {
            @Override
            public void onPaste() {
                ThreadKit.postUIDelay(() -> {
                    try {
                        mEtCode.setSelection(mEtCode.length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }, 20);
            }
        });
        if (mInitCode != null) {
            mEtCode.setText(mInitCode);
            mEtPwd.requestFocus();
        } else mEtCode.requestFocus();

        // Pressing Done on the name field's keyboard joins directly. Returning true for every
        // action consumes all editor actions, not only Done.
        mEtUserName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onJoinClick();
                }
                return true;
            }
        });

        setupMicAndCameraConfig();

        MeetingCodeFormatter.bind(mEtCode);
    }


    /**
     * Each join starts from the saved default for the mic and camera. After that, every checkbox
     * change updates the join-time setting in DeviceSwitch.
     */
    private void setupMicAndCameraConfig() {
        DeviceSwitch.setMicOpenOnJoin(DeviceSwitch.isMicDefaultOpen());
        mCbMic.setChecked(DeviceSwitch.isMicDefaultOpen());
        mCbMic.setOnCheckedChangeListener((buttonView, isChecked) -> DeviceSwitch.setMicOpenOnJoin(isChecked));
        DeviceSwitch.setCameraOpenOnJoin(DeviceSwitch.isCameraDefaultOpen());
        mCbCamera.setChecked(DeviceSwitch.isCameraDefaultOpen());
        mCbCamera.setOnCheckedChangeListener((buttonView, isChecked) -> DeviceSwitch.setCameraOpenOnJoin(isChecked));
    }


    void onJoinClick() {
        // All spaces are removed before the code is used, for example "123 456 789" becomes
        // "123456789". A code made only of spaces counts as empty and is rejected.
        String code = mEtCode.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(code)) {
            ToastKit.showInfo("请输入会议号");
            return;
        }

        String userName = mEtUserName.getText().toString().trim();
        String localUserName = VideoMediator.getAccountManager().getName();
        // An empty name is rejected only when a name is stored locally. If both are empty, the
        // join goes ahead without a name.
        if (TextUtils.isEmpty(userName)) {
            if (!TextUtils.isEmpty(localUserName)) {
                ToastKit.showInfo("昵称不能为空");
                return;
            }
        }

        // The password is neither trimmed nor checked and may be empty.
        String pwd = mEtPwd.getText().toString();
        // No name entered and none stored locally: pass null instead of an empty name
        mPresenter.joinMeeting(code, pwd, TextUtils.isEmpty(localUserName) && TextUtils.isEmpty(userName) ? null : userName);
    }


    /**
     * Maps known join failure codes to messages, for example 2011 gives the wrong-password text.
     * Any other code falls back to the network-connection error. The raw code is passed along with
     * the string resource to showInfo.
     */
    public void onJoinError(int code) {
        int strRes;
        switch (code) {
            case 2001:
                strRes = R.string.meeting_code_no_exist;
                break;
            case 2002:
                strRes = R.string.meeting_end;
                break;
            case 2003:
                strRes = R.string.meeting_full;
                break;
            case 2004:
                strRes = R.string.meeting_locked;
                break;
            case 2011:
                strRes = R.string.meeting_password_error;
                break;
            default:
                strRes = R.string.toast_network_connect_error;
        }

        ToastKit.showInfo(strRes, code);
    }

    /**
     * The screen closes after a 1000 ms delay rather than right away.
     */
    public void onJoinSuccess() {
        ThreadKit.postUIDelay(this::finish, 1000);
    }
}
