package tech.veldetor.meeting.app.update;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseLayout;
import tech.veldetor.meeting.kit.StorageKit;

/**
 * New-version prompt in the two-button dialog layout: the stored version ("update_version") as
 * title and its notes ("update_list") below. The right button updates. The left button offers
 * "Later" (button id 0), or "Exit" (button id 1) once the dialog is made not cancelable, as for a
 * forced update. Either button dismisses the dialog before the listener runs.
 */
public class UpdateLayout extends BaseLayout<UpdateLayout> implements View.OnClickListener {
    private static final int BUTTON_LATER = 0;
    private static final int BUTTON_EXIT = 1;

    private TextView mTvTitle;
    private Button mBtnLeft;
    private Button mBtnRight;
    private UpdateListener mUpdateListener;
    private int mLeftButtonId = BUTTON_LATER;

    public interface UpdateListener {
        /**
         * @param buttonId 1 for "Exit" (forced update), 0 for "Later"
         */
        void onLeftListener(int buttonId);

        void onRightListener();
    }

    public UpdateLayout(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sx_meetingkit_back_layout;
    }

    @Override
    protected void onCreate() {
        mTvTitle = rootView.findViewById(R.id.tvTitle);
        mBtnLeft = rootView.findViewById(R.id.btnLeft);
        mBtnRight = rootView.findViewById(R.id.btnRight);
        mBtnLeft.setOnClickListener(this);
        mBtnRight.setOnClickListener(this);
        mBtnLeft.setText(R.string.update_dialog_later);
        mBtnRight.setText(R.string.update_dialog_update);

        // 300dp wide, centered, as the other two-button dialogs.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int margin = (dm.widthPixels - (int) (300 * dm.density + 0.5f)) / 2;
        showLocation(Gravity.CENTER, margin, margin);
    }

    public UpdateLayout setUpdateListener(UpdateListener updateListener) {
        mUpdateListener = updateListener;
        return this;
    }

    /**
     * A dialog that cannot be cancelled is a forced update, so its left button exits.
     */
    @Override
    public UpdateLayout setCancelable(boolean can) {
        mLeftButtonId = can ? BUTTON_LATER : BUTTON_EXIT;
        mBtnLeft.setText(can ? R.string.update_dialog_later : R.string.update_dialog_exit);
        return super.setCancelable(can);
    }

    /**
     * Reads the stored version and notes on every show, so a newer check result is shown.
     */
    @Override
    public UpdateLayout show() {
        String version = StorageKit.getString("update_version", "");
        String notes = StorageKit.getString("update_list", "");
        String title = rootView.getContext().getString(R.string.update_dialog_title, version == null ? "" : version);
        mTvTitle.setText(TextUtils.isEmpty(notes) ? title : title + "\n" + notes);
        return super.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        dismiss();
        if (mUpdateListener == null) {
            return;
        }
        if (id == R.id.btnLeft) {
            mUpdateListener.onLeftListener(mLeftButtonId);
        } else if (id == R.id.btnRight) {
            mUpdateListener.onRightListener();
        }
    }
}
