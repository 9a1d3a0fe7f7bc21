/*
 * Contract for showing and dismissing the app's dialogs and pop-ups. Each show method takes the
 * Context to display in, and the member pop-up is anchored below a given view.
 */
package tech.veldetor.meeting.module.layout;

import android.content.Context;
import android.view.View;

public interface ILayoutManager {

    /**
     * 展示加载等待页面
     */
    void showLoadingLayout(Context context);

    /**
     * 关闭加载页面
     */
    void dismissLoadingLayout();


    /**
     * 展示只有一个按钮的提示框
     */
    void showOnlyOneLayout(Context context, String content);

    /**
     * 展示有两个按钮的提示框
     */
    void showBothLayout(Context context, String content);



    /**
     * 加入会议界面
     */
    void showInputLayout(Context context);

    /**
     * 在anchorView下方弹出与会人员列表
     */
    void showPopWindowMemberLayout(Context context, View anchorView);

    /**
     * 与会人员弹窗显示时刷新列表
     */
    void notifyDataSetChangedPopwindow();

    /**
     * Takes only a Context, so any text it shows comes from the implementation.
     */
    void showCommonLayout(Context context);

    /**
     * 展示版本更新提示框
     */
    void showUpdateLayout(Context context);

}
