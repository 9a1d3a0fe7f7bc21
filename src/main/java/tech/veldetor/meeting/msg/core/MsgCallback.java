/*
 * Base MsgInterface that fixes the category grouping its receivers, taken as given or built from a
 * Context as class name plus toString.
 */
package tech.veldetor.meeting.msg.core;

import android.content.Context;

public abstract class MsgCallback implements MsgInterface {
    String mCategory;

    public MsgCallback(String category) {
        this.mCategory = category;
    }

    public MsgCallback(Context context) {
        this.mCategory = context.getClass().getName() + context;
    }

    @Override
    public String getCategory() {
        return mCategory;
    }
}
