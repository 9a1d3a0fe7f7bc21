/*
 * Applies list-diff callbacks to a live user list, copying inserted items from the new list and
 * deleting removed ranges from the old one. Moves and content changes are only logged, so the old
 * list tracks insertions and removals alone.
 */
package tech.veldetor.meeting.live.model;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.List;

import tech.veldetor.meeting.kit.LogKit;
import tech.veldetor.meeting.live.model.user.bean.UserLiveList;
import tech.veldetor.meeting.model.MeetingUserInfo;

public class MeetingUserListUpdateCallback implements ListUpdateCallback {

    private UserLiveList quickUserList;
    private List<MeetingUserInfo> newQuickUserList;

    public MeetingUserListUpdateCallback(@NonNull UserLiveList oldUserList,List<MeetingUserInfo> newUserList){
        this.quickUserList = oldUserList;
        this.newQuickUserList = newUserList;
    }
    @Override
    public void onInserted(int position, int count) {
        LogKit.i("onInserted start ="+position+","+count);
        Log.d("ListUpdateCallback","onInserted start ="+position+","+count);
        // Inserted items are read from the new list at indexes position through position+count-1
        // and passed to add in that order.
        for(int i=position;i<position+count;i++){
            quickUserList.add(newQuickUserList.get(i));
        }
    }

    @Override
    public void onRemoved(int position, int count) {
        LogKit.i("onRemoved start ="+position+","+count);
        Log.d("ListUpdateCallback","onRemoved start ="+position+","+count);
        // Removes at the same index count times. With List-style shifting, position 2 and count 3
        // drop the items originally at 2, 3 and 4.
        for(int i=0;i<count;i++){
            quickUserList.remove(position);
        }
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        LogKit.i("onMoved start ="+fromPosition+","+toPosition);
        Log.d("ListUpdateCallback","onMoved start ="+fromPosition+","+toPosition);
    }

    @Override
    public void onChanged(int position, int count, @Nullable Object payload) {
        LogKit.i("onChanged start ="+position+","+count);
        Log.d("ListUpdateCallback","onChanged start ="+position+","+count);
    }
}
