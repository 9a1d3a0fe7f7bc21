/*
 * Static helper that wraps a caller's view in a 180x100 dp overlay window with a close icon at its
 * top-right corner. Touches on the window drag it, and a touch that ends within 2 dp of where it
 * began opens MeetingActivity. All state is held in static fields shared across calls, so calling
 * initLive again first removes any window still shown and then adds a new one. isInit records
 * whether a window is currently added.
 */
package tech.veldetor.meeting.app.service.floating;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tech.veldetor.meeting.ac.meeting.MeetingActivity;
import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.kit.DensityKit;

public class LiveUtils {

    private static final int totalTime = 1000;
    private static long firstClick;
    private static long secondClick;
    private static int count;
    private static RelativeLayout toucherLayout;
    private static WindowManager.LayoutParams params;
    private static WindowManager windowManager;
    private static ImageView imageViewClose;

    /**
     * 记录系统状态栏的高度
     */
    private static int statusBarHeight = -1;
    /**
     * These hold the last raw touch position, so each MOVE shifts the window by the change since
     * the previous event.
     */
    private static float lastX;
    private static float lastY;
    private static float start_X = 0;//手势起点X坐标
    private static float start_Y = 0;//手势起点Y坐标

    private static int offset;//点中阈值偏移量（可以自行调节）
    private static boolean isMoved = false; //点中标记
    /**
     * This is true while no window is added. It is cleared after a successful addView and set
     * again by remove.
     */
    private static boolean isInit = true;

    /**
     * 将小悬浮窗的参数传入
     *
     * @param context 应用（上下文）
     */
    public static void initLive(final Context context, View view) {
        try {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            params = new WindowManager.LayoutParams();
            /**
             * 这是关键，让悬浮窗脱离Activity，类似Toast效果
             */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android 8.0 on, overlays must use TYPE_APPLICATION_OVERLAY; older versions
                // use TYPE_SYSTEM_ALERT.
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }


            // 设置图片格式，效果为背景透明
            params.format = PixelFormat.RGBA_8888;

            // 设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

            // With LEFT|TOP gravity, x and y are pixel offsets from the screen's top-left corner.
            params.gravity = Gravity.LEFT | Gravity.TOP;
            // 设置悬浮窗口长宽数据
            params.width = DensityKit.dip2px(context, 180);
            // The window is a fixed 180 by 100 dp, converted to pixels by DensityKit.
            params.height = DensityKit.dip2px(context, 100);
            // 获取系统状态栏高度
            int resourceId = context.getResources().getIdentifier(
                    "status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the resource is not found, and in that case
            // statusBarHeight keeps its initial -1.
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(
                        resourceId);
            }
            // The tap threshold is 2 dp in pixels, compared against the start-to-end distance on
            // each axis.
            offset = DensityKit.dip2px(context, 2);
            // 设置悬浮窗口的显示位置，x y 为偏移量
            params.x = getScreenWidth(context) - DensityKit.dip2px(context, 0);
            params.y = getScreenHeight(context) - DensityKit.dip2px(context, 0);

            // When a previous window is still added, it is removed first, and remove sets isInit
            // back to true.
            if (!isInit) {
                remove(context);
            }
            // Each call builds a new container in which the caller's view fills the whole window.
            toucherLayout = new RelativeLayout(context);
            //添加传入的view
            toucherLayout.addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            imageViewClose = new ImageView(context);
            imageViewClose.setImageResource(R.drawable.common_clean);
            // The 16 dp close icon sits at the top right with 3 dp margins. It is added after the
            // content view, so it is drawn above it.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityKit.dip2px(context, 16), DensityKit.dip2px(context, 16));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.rightMargin = DensityKit.dip2px(context, 3);
            layoutParams.topMargin = DensityKit.dip2px(context, 3);
            imageViewClose.setLayoutParams(layoutParams);
            toucherLayout.addView(imageViewClose, layoutParams);

            // A window still shown from an earlier call is removed above, so the new layout is
            // added; isInit is cleared only once that succeeds.
            if (isInit) {
                windowManager.addView(toucherLayout, params);
            } else {
                windowManager.updateViewLayout(toucherLayout, params);
            }
            // If addView throws, control jumps to the catch block and isInit stays true.
            isInit = false;
            toucherLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

            /**
             * 设置监听浮动窗口的触摸移动
             */
            toucherLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    switch(event.getAction())
                    {
                        case MotionEvent.ACTION_DOWN:{
                            isMoved = false;
                            lastX = event.getRawX();//触摸开始位置
                            lastY = event.getRawY();

                            start_X = event.getRawX();
                            start_Y = event.getRawY();
                            break;
                        }
                        case MotionEvent.ACTION_UP: {
                            float end_X = event.getRawX();
                            float end_Y = event.getRawY();
                            //判断移动的偏移量，偏移量小于设置的值，则判断为点中
                            if (Math.abs(end_X - start_X) < offset && Math.abs(end_Y - start_Y) < offset) {
                                isMoved = false;

                                // A tap launches MeetingActivity from the context captured by
                                // initLive.
                                Intent intent = new Intent(context, MeetingActivity.class);
                                context.startActivity(intent);
                            } else {
                                //（捕捉到拖动事件，可以在这里进行一些操作）
                                isMoved = true;
                            }
                            break;
                        }

                        case MotionEvent.ACTION_MOVE:{
                            //获取移动手势的触摸坐标
                            isMoved = true;
                            float moveX = event.getRawX();
                            float moveY = event.getRawY();
                            //修改悬浮窗口两个参数
                            params.x += (int) (moveX - lastX);
                            params.y += (int) (moveY - lastY);

                            if (toucherLayout != null) {
                                //更新悬浮球控件位置
                                windowManager.updateViewLayout(toucherLayout, params);
                            }
                            lastX = moveX;
                            lastY = moveY;
                            break;
                        }
                    }
                    // Consumes every event so that move and up events keep arriving.
                    return true;
                }
            });

            // The close icon removes the window through remove, which leaves isInit true for the
            // next initLive.
            imageViewClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove(context);
                }
            });
        } catch (Exception e) {
            // Any exception is printed and swallowed, and fields assigned before the failure keep
            // their new values.
            e.printStackTrace();
        }
    }

    /**
     * 移除悬浮窗
     */
    private static void remove(Context context) {
        // Nothing has been added yet when either field is still null, so there is nothing to
        // remove.
        if (windowManager == null || toucherLayout == null) {
            return;
        }
        windowManager.removeView(toucherLayout);
        isInit = true;
    }

    /**
     * 得到屏幕的宽度；
     */
    private static int getScreenWidth(Context context) {
        // The value is in pixels and comes from the context's current display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 得到屏幕的高度；
     */
    private static int getScreenHeight(Context context) {
        // The value is in pixels and comes from the context's current display metrics.
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
