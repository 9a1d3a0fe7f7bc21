/*
 * Keeps the typed meeting code in one StringBuilder that every bound view reads. Digit and delete
 * presses edit it through onKey, then rebind the code row and the join key so the shown code and
 * the join key's color stay in step. The join key passes the current code to the listener's
 * finishInput. The cancel key calls cancelInput and leaves the code as it is.
 */
package tech.veldetor.meeting.module.layout.input;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import tech.veldetor.meeting.app.R;
import tech.veldetor.meeting.kit.DensityKit;
import tech.veldetor.meeting.kit.RegexKit;

/**
 * Meeting-code keypad for a three-column grid. Position 0 shows the code typed so far and the last
 * position is the join key, both of view type 1 (a full row); between them are the twelve keys 1-9,
 * cancel, 0 and delete, of view type 0.
 */
public class InputAdapter extends RecyclerView.Adapter<InputAdapter.KeyHolder> {
    private static final int TYPE_KEY = 0;
    private static final int TYPE_ROW = 1;
    private static final String KEY_CANCEL = "cancel";
    private static final String KEY_DELETE = "delete";
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", KEY_CANCEL, "0", KEY_DELETE};
    /**
     * Longest code the keypad takes; RegexKit.addSpaceInCode groups up to this length.
     */
    private static final int MAX_CODE_LENGTH = 12;

    private final InputContract.InnerListener mListener;
    private final StringBuilder mCode = new StringBuilder();

    public InputAdapter(InputContract.InnerListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // With 14 items, positions 0 and 13 are rows and positions 1 to 12 are keys.
        return (position == 0 || position == getItemCount() - 1) ? TYPE_ROW : TYPE_KEY;
    }

    @Override
    public int getItemCount() {
        // Twelve keys plus the code row and the join key give 14.
        return KEYS.length + 2;
    }

    @NonNull
    @Override
    public KeyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // Rows are 56dp tall and keys 52dp, and MATCH_PARENT fills whatever width the layout
        // manager gives the cell.
        int height = DensityKit.dip2px(parent.getContext(), viewType == TYPE_ROW ? 56 : 52);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, viewType == TYPE_ROW ? 20 : 22);
        textView.setTextColor(Color.BLACK);
        return new KeyHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull KeyHolder holder, int position) {
        TextView textView = holder.textView;
        if (position == 0) {
            textView.setText(RegexKit.addSpaceInCode(mCode.toString()));
            textView.setTextColor(Color.BLACK);
            // Both rows share view type 1, so a recycled holder may still carry the join key's
            // listener; clearing it keeps the code row from acting as a join key.
            textView.setOnClickListener(null);
            return;
        }
        if (position == getItemCount() - 1) {
            textView.setText(R.string.join);
            // The join key is shown blue only with a non-empty code, and the click checks the
            // length again, so an empty code never reaches finishInput.
            textView.setTextColor(mCode.length() > 0 ? 0xFF2B7CF6 : Color.GRAY);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCode.length() > 0) {
                        mListener.finishInput(mCode.toString());
                    }
                }
            });
            return;
        }
        // Subtracting 1 maps positions 1 to 12 onto KEYS indices 0 to 11; for example, position 10
        // gives the cancel key and position 12 the delete key.
        final String key = KEYS[position - 1];
        if (KEY_CANCEL.equals(key)) {
            textView.setText(R.string.cancel);
        } else if (KEY_DELETE.equals(key)) {
            textView.setText("\u232B");
        } else {
            textView.setText(key);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKey(key);
            }
        });
    }

    private void onKey(String key) {
        if (KEY_CANCEL.equals(key)) {
            mListener.cancelInput();
            return;
        }
        if (KEY_DELETE.equals(key)) {
            // Delete on an empty code returns before the notify calls, so nothing is rebound.
            if (TextUtils.isEmpty(mCode)) return;
            mCode.deleteCharAt(mCode.length() - 1);
        } else {
            // Once 12 digits are typed, a 13th press returns early and the code and views stay
            // unchanged.
            if (mCode.length() >= MAX_CODE_LENGTH) return;
            mCode.append(key);
        }
        // The code row and the join key (enabled only with a code) change together.
        notifyItemChanged(0);
        notifyItemChanged(getItemCount() - 1);
    }

    static class KeyHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        KeyHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
