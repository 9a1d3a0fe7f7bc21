/*
 * Base activity that inflates each subclass layout inside a shared root layout, creates its
 * presenter from the generic type argument, and links that presenter to the activity. onCreate
 * follows a fixed order: window flags and status bar, then the root layout and the subclass
 * layout, a theme snapshot, bindLayout, presenter creation with onAttached and onPrepared, and
 * last the registration of a local and a system connectivity receiver. onDestroy unregisters both
 * receivers before it detaches the presenter. The class also holds the font scale at the default,
 * re-creates the screen on a day/night switch when the system will not, and reports a resume after
 * a stop through onResumeFromPause.
 */
package tech.veldetor.meeting.base;

import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.ParameterizedType;

import tech.veldetor.meeting.ac.meeting.MeetingActivity;
import tech.veldetor.meeting.config.AppConfig;
import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.kit.NetUtils;
import tech.veldetor.meeting.kit.PermissionKit;
import tech.veldetor.meeting.kit.SoftKeyboardKit;
import tech.veldetor.meeting.kit.StatusBarKit;
import tech.veldetor.meeting.kit.ToastKit;
import tech.veldetor.meeting.module.layout.common.CommonLayout;
import tech.veldetor.meeting.msg.MsgManager;
import tech.veldetor.meeting.receiver.LocalNetworkChangeReceiver;
import tech.veldetor.meeting.receiver.NetworkChangeReceiver;

public abstract class SomoBaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView, LocalNetworkChangeReceiver.NetworkChangeListener {
    private final String TAG = getClass().getSimpleName();
    protected P mPresenter;
    /**
     * Night-mode bits of uiMode, taken at creation and after each self-triggered re-create, and
     * compared against new values in onConfigurationChanged.
     */
    protected int mCurrentTheme;
    private NetworkChangeReceiver mNetworkChangeReceiver;
    private LocalNetworkChangeReceiver mLocalNetworkChangeReceiver;
    /**
     * Container from base_activity that receives the subclass layout named by getLayoutId.
     */
    private RelativeLayout mViewChild;

    /**
     * Set in onStop and cleared at the end of every onResume, so it is true only while the
     * activity is resuming from a stopped state.
     */
    private boolean mIsIntoStopActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置无标题，在setContentView前调用
        // Both hooks default to false; subclasses override them to keep the screen on or to go
        // fullscreen.
        if (isKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (isFullScreen()) {
            //set fullscreen
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // Outside fullscreen, the status bar takes the title bar background colour, and
            // StatusBarKit is also told whether that colour is light.
            boolean isLightColor = StatusBarKit.isLightColor(ActivityCompat.getColor(this, tech.veldetor.meeting.somoui.R.color.common_title_bar_layout_bg_color));
            StatusBarKit.statusBarMode(this, isLightColor, ActivityCompat.getColor(this, tech.veldetor.meeting.somoui.R.color.common_title_bar_layout_bg_color));
        }

        // 先加载基础布局，再将子类布局添加到其中
        View rootView = LayoutInflater.from(this).inflate(tech.veldetor.meeting.somoui.R.layout.base_activity, null);
        setContentView(rootView);
        mViewChild = rootView.findViewById(tech.veldetor.meeting.somoui.R.id.viewChild);
        // Passing mViewChild as the root attaches the subclass views to it directly.
        LayoutInflater.from(this).inflate(getLayoutId(), mViewChild);

        // Keeps only the night-mode bits, so later configuration changes can be compared against
        // the theme in use.
        mCurrentTheme = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        //初始化操作
        bindLayout();
        //创建 初始化 Presenter
        initPresenter();

        LogKit.i(TAG + "-> " + this.getClass().getSimpleName() + " onCreate");

        // 注册网络状态监听
        mLocalNetworkChangeReceiver = new LocalNetworkChangeReceiver(this);
        // Both receivers listen for CONNECTIVITY_ACTION. The local one goes through
        // LocalBroadcastManager and gets this activity as its NetworkChangeListener. The other is
        // registered with the system. onDestroy must unregister both.
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(mLocalNetworkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        mNetworkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(mNetworkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    }

    /**
     * 是否隐藏状态栏和，虚拟键之类
     *
     * @return
     */
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * onAttached and onPrepared run only when a presenter was created, so a subclass that has none
     * never gets onPrepared. Exceptions from onPrepared are printed and swallowed, and onCreate
     * carries on.
     */
    private void initPresenter() {
        mPresenter = onCreatePresenter();
        if (mPresenter != null) {
            //主动依附action View
            mPresenter.setView(this);
            mPresenter.setActivity(this);
            LogKit.i(TAG + "-> " + this.getClass().getSimpleName() + " initPresenter is success");
        } else {
            LogKit.e(TAG + "-> " + this.getClass().getSimpleName() + " initPresenter is fail " + "mPresenter=" + mPresenter);
        }

        //view加载完成附加到view做的一些初始化工作
        if (mPresenter != null) {
            mPresenter.onAttached();
            //加载数据等一些事件
            try {
                onPrepared();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 通过反射技术创建 presenter 对象
     *
     * @return
     */
    @SuppressWarnings("unchecked")
    protected P onCreatePresenter() {
        LogKit.i(TAG + "--->this.getClass().getGenericSuperclass()---444=" + this.getClass().getGenericSuperclass());
        LogKit.i(TAG + "--->this.getClass().getGenericSuperclass().getActualTypeArguments  666---=" + this.getClass().getGenericSuperclass());
        // Only the direct superclass of the runtime class is inspected. A class declared as
        // extending SomoBaseActivity<FooPresenter> yields FooPresenter, while a class one level
        // further down, whose superclass isn't parameterized, yields null. The presenter needs a
        // public no-argument constructor, and any failure inside the try is logged and null is
        // returned.
        if (this.getClass().getGenericSuperclass() instanceof ParameterizedType
                && ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments().length > 0) {
            ParameterizedType parameterizedType = (ParameterizedType) this.getClass().getGenericSuperclass();
            Class<P> clazz = (Class<P>) parameterizedType.getActualTypeArguments()[0];
            try {
                mPresenter = clazz.getConstructor().newInstance();
                return mPresenter;
            } catch (Exception e) {
                LogKit.e(TAG + "-> " + this.getClass().getSimpleName() + " onCreatePresenter error:" + e.getMessage());
            }
        }
        return null;
    }


    @Override
    protected void onStart() {
        super.onStart();
        LogKit.i(TAG + "-> " + this.getClass().getSimpleName() + " onStart");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogKit.i(TAG + "-> " + this.getClass().getSimpleName() + " onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogKit.i(TAG + "-> " + this.getClass().getSimpleName() + " onResume");
        if (mIsIntoStopActivity){
            onResumeFromPause();
        }
        mIsIntoStopActivity = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogKit.i(TAG + "-> " + this.getClass().getSimpleName() + " onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogKit.i(TAG + "-> " + this.getClass().getSimpleName() + " onStop");
        mIsIntoStopActivity = true;
    }


    @Override
    public void finish() {
        // Hides the soft keyboard before the window goes away.
        SoftKeyboardKit.hideSoftKeyboard(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogKit.i(TAG + "-> " + this.getClass().getSimpleName() + " onDestroy");
        // Matches the two registrations made in onCreate.
        unregisterReceiver(mNetworkChangeReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mLocalNetworkChangeReceiver);

        if (mPresenter != null) {
            //离开释放view资源
            mPresenter.onDetached();
            LogKit.i(this.getClass().getSimpleName() + " mPresenter onDetached");
        }

        //反注册监听事件
        MsgManager.unregister(this);
    }

    /**
     * acity 绑定布局。
     * 用户可选择自己处理XML布局,
     * 例如：ButterKnife.bind(this),DataBindingUtil.setContentView 等方式
     */
    protected void bindLayout() {
    }

    /**
     * Layout inflated into the viewChild container during onCreate.
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 当view加载完成的进行的初始化操作，在 Activity onCreate 中运行
     */
    public abstract void onPrepared();


    protected boolean isKeepScreenOn() {
        return false;
    }

    public void showToast(String msg) {
        ToastKit.showInfo(msg);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every permission result to PermissionKit after the framework has handled it.
        PermissionKit.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Builds a two-button dialog that can't be cancelled: cancelText goes on the left, rightText
     * on the right, and the listener is set through setOnBothListener. Returns whatever show()
     * returns.
     */
    public CommonLayout showDialog(String titleStr, String content, String cancelText, String rightText, CommonLayout.OnCommonListener listener) {
        CommonLayout commonLayout = new CommonLayout(this);
        return commonLayout.setTitleMsg(titleStr)
                .setContentMsg(content)
                .setLeftMsg(cancelText)
                .setRightMsg(rightText)
                .setCancelable(false)
                .setOnBothListener(listener).show();
    }

    /**
     * 检测网络，并且作相关的提示
     */
    public boolean checkNetworkValidAndToast() {
        // Starts true. It becomes false, with a toast, only when NetUtils reports no connection
        // and the application context is present.
        boolean isOk = true;
        if (!NetUtils.isNetworkConnected(AppConfig.getContext()) && AppConfig.getContext() != null) {
            ToastKit.showInfo(AppConfig.getContext().getString(tech.veldetor.meeting.somoui.R.string.toast_network_not_connect));
            isOk = false;
        }

        return isOk;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources applies the override below, which resets a non-default font scale
        // before the superclass handles the change.
        if (newConfig.fontScale != 1) {
            getResources();
        }

        super.onConfigurationChanged(newConfig);

        // When automatic re-creation is expected, the day/night change is left to the system.
        if (isAutoRecreateThemeChange()) {
            return;
        }

        int newTheme = (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK);
        if (mCurrentTheme == newTheme) {
            return;
        }

        // Only a definite day or night value triggers a re-create; an undefined night mode is
        // ignored and the stored theme kept. Example: stored UI_MODE_NIGHT_NO and a new
        // UI_MODE_NIGHT_YES store YES and recreate the activity.
        if (newTheme == Configuration.UI_MODE_NIGHT_NO || newTheme == Configuration.UI_MODE_NIGHT_YES) {
            mCurrentTheme = newTheme;
            recreate();
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any font scale other than 1 is undone by replacing the whole configuration with
        // defaults, so app text doesn't follow the system font size setting.
        if (resources.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        return resources;
    }

    /**
     * 返回是否需要在配置修改时自动重新创建
     * @return
     */
    protected boolean isAutoRecreateThemeChange() {
        // On devices of the brand checked here, only MeetingActivity (matched by simple class
        // name) gets true, and every other activity re-creates itself in onConfigurationChanged.
        // On every other brand the result is true.
        return "vivo".equals(Build.BRAND) ? (MeetingActivity.class.getSimpleName().equals(this.getClass().getSimpleName()) ? true : false) : true;
    }

    @Override
    public void onNetworkChange(int type,int status,boolean isConnected) {

    }
    /**
     * 从onStop回调onResume时进行调用本form
     */
    protected void onResumeFromPause(){

    };
}
