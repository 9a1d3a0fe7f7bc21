/*
 * Settings screen showing the user's name, account and head image, three switches and entries that
 * open other screens. onPrepared attaches this fragment as listener of the switches, seeds them
 * from stored defaults and asks SettingPresenter for user info; the presenter answers through
 * queryUinfo, which stores the returned path and loads it into the head image. onResume rereads
 * name and account and reloads the head image from the stored path, so a path saved by an earlier
 * answer is shown again on return. Switch changes are written back in onCheckedChanged.
 */
package tech.veldetor.meeting.ac.main.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import tech.veldetor.meeting.ac.main.setting.detail.AboutUsActivity;
import tech.veldetor.meeting.ac.personal.PersonalActivity;
import tech.veldetor.meeting.ac.tenant.TenantActivity;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.app.utils.PayUtils;
import tech.veldetor.meeting.base.BaseFragment;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.device.DeviceSwitch;
import tech.veldetor.meeting.kit.DayNightModeKit;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.StorageKit;

public class SettingFragment extends BaseFragment<SettingPresenter> implements ISettingView, SettingSwitchItemView.OnCheckedChangeListener {

    /**
     * These fields are assigned by SettingFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.ivHeadIcon)
    ImageView mIvHeadIcon;
    @BindView(R.id.tvUserName)
    TextView mTvUserName;
    @BindView(R.id.tvUserAccountNum)
    TextView mTvUserAccountNum;
    @BindView(R.id.rlUserAccount)
    RelativeLayout mRlUserAccount;
    @BindView(R.id.siMicMeeting)
    SettingSwitchItemView mSiMicMeeting;
    @BindView(R.id.siVideoMeeting)
    SettingSwitchItemView mSiVideoMeeting;
    @BindView(R.id.siNightMode)
    SettingSwitchItemView mSiNightMode;
    @BindView(R.id.rlMyTenant)
    SettingItemView mRlMyTenant;
    @BindView(R.id.rlAboutUs)
    SettingItemView mRlAboutUs;
    @BindView(R.id.llPay)
    SettingItemView mPayLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onPrepared() {
        // Listeners are set before the initial states, so any change the seeding reports reaches
        // onCheckedChanged.
        mSiMicMeeting.setCheckedChangeListener(this);
        mSiVideoMeeting.setCheckedChangeListener(this);
        mSiNightMode.setCheckedChangeListener(this);

        mSiMicMeeting.setChecked(DeviceSwitch.isMicDefaultOpen());
        mSiVideoMeeting.setChecked(DeviceSwitch.isCameraDefaultOpen());
        mSiNightMode.setChecked(DayNightModeKit.isDefaultNightMode());
        mSiNightMode.setVisibility(AppConfig.isDebugMode() ? View.VISIBLE : View.GONE);

        mPresenter.queryUinfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume so changes made on other screens show on return; getUserName falls
        // back to the account when the name is empty.
        mTvUserAccountNum.setText( "账号:" + mPresenter.getUserAccount());
        mTvUserName.setText(mPresenter.getUserName());
        // Repeated from onPrepared so the night mode row follows the debug flag each time the
        // screen returns.
        mSiNightMode.setVisibility(AppConfig.isDebugMode() ? View.VISIBLE : View.GONE);
        // Without a stored path the head image keeps whatever the layout shows.
        if (!TextUtils.isEmpty(StorageKit.getString("upload_image_url"))) {
            // Placeholder and error share the default head drawable, so a failed load still shows
            // it.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.fragment_user_head_setting);
            requestOptions.error(R.drawable.fragment_user_head_setting);
            // The rounded-corner transform with radius 10 and the placeholder options are applied
            // in turn onto the same request.
            Glide.with(this)
                    .load(StorageKit.getString("upload_image_url"))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .apply(requestOptions)
                    .into(mIvHeadIcon);
        }
    }

    @Override
    public void onPageSelected() {

    }

    /**
     * The four entries all arrive here; the binding wraps each click in a debouncing listener.
     */
    @OnClick({R.id.rlUserAccount, R.id.rlMyTenant, R.id.rlAboutUs,R.id.llPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlUserAccount:
                PersonalActivity.start(getActivity());
                break;
            case R.id.llPay:
                //跳转支付
                PayUtils.startWxPay();
                break;
            case R.id.rlMyTenant:
                TenantActivity.start(getActivity());
                break;
            case R.id.rlAboutUs:
                AboutUsActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void onCheckedChanged(SettingSwitchItemView buttonView, boolean isChecked) {
        LogKit.i("SeetingFragment-->onCheckedChanged "+"  isChecked="+isChecked);
        // The three switches share this one listener, so the caller is told apart by identity.
        if (buttonView == mSiMicMeeting) {
            // Mic and camera choices go straight into storage under their keys; night mode goes
            // through DayNightModeKit instead.
            StorageKit.putBoolean("mic_default_stats", isChecked);
        } else if (buttonView == mSiVideoMeeting) {
            StorageKit.putBoolean("camera_default_on", isChecked);
        } else if (buttonView == mSiNightMode) {
            DayNightModeKit.setDefaultNightMode(isChecked);
        }
    }

    @Override
    public void queryUinfo(int code, String path) {
        // A nonzero code is ignored and leaves the current image as it is.
        if (code == 0) {
            try {
                // The path is stored before the load starts, so onResume can reload it next time
                // even if this load fails.
                StorageKit.putString("upload_image_url", path);
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.fragment_user_head_setting)
                        .error(R.drawable.fragment_user_head_setting);

                Glide.with(this)
                        .load(path)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                        .apply(requestOptions)
                        .into(mIvHeadIcon);

            } catch (Exception e) {
                // Exceptions from storing or starting the load are printed and dropped.
                e.printStackTrace();
            }
        }
    }
}
