/*
 * Shows a bottom-anchored dialog whose keypad is a three-column grid driven by InputAdapter. The
 * adapter reports back through the InnerListener methods. Each of those dismisses the dialog, then
 * forwards to the outer InputListener. A cancel by back or touching outside reaches
 * cancelInput(false); the adapter's cancel path reaches cancelInput(true).
 */
package tech.veldetor.meeting.module.layout.input;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.base.BaseLayout;

public class InputLayout extends BaseLayout<InputLayout> implements InputContract.InnerListener {

    private InputAdapter inputAdapter;
    private InputContract.InputListener inputListener;

    public InputLayout(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        RecyclerView root_recycle_view = rootView.findViewById(R.id.recyclerView);
        root_recycle_view.setHasFixedSize(true);
        // The adapter gets this layout as its InnerListener, which is how keypad taps reach
        // finishInput and cancelInput below.
        inputAdapter = new InputAdapter(this);
        root_recycle_view.setAdapter(inputAdapter);

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        root_recycle_view.setLayoutManager(gridLayoutManager);
        //设置跨度大小，类型1占满一行
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = inputAdapter.getItemViewType(position);
                if (type == 1) {
                    return gridLayoutManager.getSpanCount();
                }
                return 1;
            }
        });
        //设置间隔
        root_recycle_view.addItemDecoration(new GridDecoration(context, true, 0xFFDFDFDF, 1));
        showLocation(Gravity.BOTTOM);
        // Cancel via back or outside touch bypasses the adapter, so this listener is what reports
        // it, with manual set to false.
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (inputListener != null) {
                    inputListener.cancelInput(false);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.input_layout;
    }


    /**
     * Returns this for chaining. LayoutManager sets it after show(); until then the null checks
     * below skip the callbacks.
     */
    public InputLayout setInputListener(InputContract.InputListener inputListener) {
        this.inputListener = inputListener;
        return this;
    }

    @Override
    public void finishInput(String result) {
        // Dismisses before notifying, so the listener can safely open another dialog from its
        // callback.
        dismiss();
        if (inputListener != null) {
            inputListener.finishInput(result);
        }
    }

    @Override
    public void cancelInput() {
        dismiss();
        if (inputListener != null) {
            inputListener.cancelInput(true);
        }
    }


}
