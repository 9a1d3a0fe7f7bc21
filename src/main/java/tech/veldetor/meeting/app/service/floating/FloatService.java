/*
 * Service that shows a draggable overlay window, half the screen in each dimension, whose layout
 * is handed to VideoMediator's view manager to render into. onCreate builds the window parameters
 * once, and each start command inflates the layout and adds it if overlay permission is granted.
 * The static isStarted flag becomes true in onCreate and false only when the close icon removes
 * the window, which also posts a "meeting_join_error" message.
 */
package tech.veldetor.meeting.app.service.floating;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import tech.veldetor.meeting.VideoMediator;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.kit.DensityKit;
import tech.veldetor.meeting.msg.MsgManager;

/**
 * desc: 悬浮框的服务
 */
public class FloatService extends Service {

    /**
     * The flag is set in onCreate even when missing overlay permission means no window is added.
     */
    public static boolean isStarted;//判断悬浮窗是否存在的全局变量
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mLayoutParams;
    private View mFloatView;


    private Context mContext;


    @Override
    public void onCreate() {
        super.onCreate();
        isStarted = true;
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        mLayoutParams = new WindowManager.LayoutParams();

        // From Android 8.0 on, overlay windows must use TYPE_APPLICATION_OVERLAY; older versions
        // use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android 8.0 以上，设置TYPE
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        mLayoutParams.format = PixelFormat.RGBA_8888;//效果；
        // With LEFT|TOP gravity, x and y are pixel offsets from the screen's top-left corner.
        mLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        //设置不拦截事件
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // For example, a 1080x2340 screen gives a 540x1170 window, because integer division
        // truncates odd sizes.
        mLayoutParams.width = DensityKit.getScreenWidth(this) / 2;//窗口大小；宽度
        mLayoutParams.height = DensityKit.getScreenHeight(this) / 2;//窗口大小；高度
        mLayoutParams.x = 0;//窗口x坐标；
        mLayoutParams.y = 0;//窗口y坐标；
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service can only be started.
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showFloatingWindow();
        return super.onStartCommand(intent, flags, startId);
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    private void showFloatingWindow() {
        // Settings.canDrawOverlays needs API 23, which is why these methods require M. If
        // permission is missing, nothing is inflated and mFloatView stays null.
        if (Settings.canDrawOverlays(this)) {
            mFloatView = LayoutInflater.from(this).inflate(R.layout.meeting_float_layout, null);
            RelativeLayout layout = (RelativeLayout) mFloatView.findViewById(R.id.layoutFloat);

            ImageView imageViewClose= mFloatView.findViewById(R.id.ivFloatClose);
            imageViewClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove();
                }
            });

            layout.setOnTouchListener(new FloatingOnTouchListener());
            // The layout is handed to the view manager before the window is added, so content can
            // be placed into it.
            VideoMediator.getIViewManager().setViewGroup(layout);
            // The same mLayoutParams object is later mutated by the drag listener and passed to
            // updateViewLayout.
            mWindowManager.addView(mFloatView, mLayoutParams);
        }
    }

    /**
     * Moves the window by the change in raw screen coordinates between touch events. Only DOWN and
     * MOVE are acted on.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {

        private float lastX = 0;//最后一次移动手势的X坐标；
        private float lastY = 0;//最后一次移动手势的Y坐标；

        private float start_X = 0;//手势起点x坐标
        private float start_Y = 0;//手势起点y坐标

        private boolean isMoved = false;//移动标记位，以此判断是否为点中操做

        private int offset;//移动的偏移量

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    isMoved = false;
                    lastX = event.getRawX();//触摸开始位置
                    lastY = event.getRawY();

                    start_X = event.getRawX();
                    start_Y = event.getRawY();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    //获取移动手势的触摸坐标
                    isMoved = true;
                    float moveX = event.getRawX();
                    float moveY = event.getRawY();
                    //修改悬浮窗口两个参数
                    mLayoutParams.x += (int) (moveX - lastX);
                    mLayoutParams.y += (int) (moveY - lastY);

                    if (mFloatView != null) {
                        //更新悬浮球控件位置
                        mWindowManager.updateViewLayout(mFloatView, mLayoutParams);
                    }
                    // Storing the latest position makes each MOVE apply only the change since the
                    // previous event.
                    lastX = moveX;
                    lastY = moveY;
                    break;
                }
            }
            // Returning true consumes the DOWN event, so the MOVE events that follow are delivered
            // to this listener.
            return true;
        }
    }

    /*移除悬浮框*/
    private void remove() {
        // This returns quietly when the window was never shown, for example when permission was
        // denied.
        if (mWindowManager == null || mFloatView == null) {
            return;
        }
        mWindowManager.removeView(mFloatView);
        isStarted = false;
        // Other components learn through the message bus that the floating window was closed.
        MsgManager.sendMsg("meeting_join_error");
        onDestroy();
    }
}
