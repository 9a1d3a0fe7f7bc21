/*
 * Keeps meeting users in a SparseArray keyed by each user's hashCode, with every user wrapped in
 * its own LiveData. That lets one user be observed and updated without rebuilding the list. The
 * List methods sit on top of that map, so positions are SparseArray indices ordered by ascending
 * key rather than by insertion. Lookups, contains and removal all go through the hashCode key, so
 * two users with equal hash codes share one slot.
 */
package tech.veldetor.meeting.live.model.user.bean;

import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

import tech.veldetor.meeting.model.MeetingUserInfo;

/**
 * 用户列表的数据结构
 */
public class UserLiveList implements List<MeetingUserInfo> {

    /**
     *  以元素的 hashCode 作为 key 建立唯一索引，值为对应用户的 LiveData
     */
    private SparseArray<LiveData<MeetingUserInfo>> mQuickArray = new SparseArray<>();

    @Override
    public int size() {
        return mQuickArray.size();
    }

    @Override
    public boolean isEmpty() {
        return mQuickArray.size() == 0;
    }

    @Override
    public boolean contains(@Nullable Object o) {
        if (o == null) {
            return false;
        }
        // Membership depends on the hash key alone, so any object whose hashCode equals a stored
        // key counts as contained.
        int key = o.hashCode();
        return mQuickArray.indexOfKey(key) >= 0;
    }

    public boolean hasKey(int userId){
        // Looks up a raw key, which matches a user only when that user's hashCode equals the given
        // userId.
        return mQuickArray.indexOfKey(userId) >= 0;
    };

    @NonNull
    @Override
    public Iterator<MeetingUserInfo> iterator() {
        return new Itr();
    }

    @NonNull
    @Override
    public MeetingUserInfo[] toArray() {
        return new MeetingUserInfo[0];
    }

    @NonNull
    @Override
    public <T> T[] toArray(@NonNull T[] a) {
        return null;
    }

    @Override
    public boolean add(MeetingUserInfo user) {
        if (user == null) {
            return false;
        }
        // A duplicate key is refused with false. A new user gets a fresh MutableLiveData set
        // through setValue, which LiveData requires to run on the main thread.
        if (contains(user)) {
            return false;
        }
        MutableLiveData<MeetingUserInfo> userLiveData = new MutableLiveData<MeetingUserInfo>();
        userLiveData.setValue(user);
        mQuickArray.put(user.hashCode(), userLiveData);
        return true;
    }

    @Override
    public boolean remove(@Nullable Object o) {
        if (o == null) {
            return false;
        }
        int key = o.hashCode();
        int index = mQuickArray.indexOfKey(key);
        if (index >= 0) {
            mQuickArray.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public boolean containsAll(@NonNull Collection<?> c) {
        return false;
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends MeetingUserInfo> users) {
        for (MeetingUserInfo user : users) {
            add(user);
        }
        return true;
    }

    @Override
    public boolean addAll(int index, @NonNull Collection<? extends MeetingUserInfo> c) {
        for (MeetingUserInfo user : c) {
            add(user);
        }
        return true;
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> c) {
        for (Object o : c) {
            remove(o);
        }
        return true;
    }

    @Override
    public boolean retainAll(@NonNull Collection<?> c) {
        return false;
    }

    @Override
    public void clear() {
        mQuickArray.clear();
    }

    @Override
    public UserLiveList clone(){
        UserLiveList result = new UserLiveList();
        // The copy shares the same LiveData wrappers, because SparseArray.clone copies the arrays
        // but not the objects they reference.
        result.mQuickArray =  mQuickArray.clone();
        return result;
    }

    @Override
    public MeetingUserInfo get(int index) {
       // Here index is a SparseArray position from 0 to size-1 in key order; the result is the
       // wrapper's current value.
       return  mQuickArray.valueAt(index).getValue();
    }

    public LiveData<MeetingUserInfo> getValue(final int index){
        // Despite the parameter name, this takes a hash key, not a position; SparseArray.get
        // returns null when the key is absent.
        LiveData<MeetingUserInfo>  user =  mQuickArray.get(index);
        return  user;
    }

    public LiveData<MeetingUserInfo> valueAt(final int index){
        LiveData<MeetingUserInfo>  user =  mQuickArray.valueAt(index);
        return  user;
    }


    public void updateMeetingUserInfo(MeetingUserInfo info){
        // Finds the wrapper by the info's hashCode and posts the new value, so callers may be off
        // the main thread; observers see it once the post is delivered. Unknown users are ignored.
        MutableLiveData<MeetingUserInfo> info2 = (MutableLiveData<MeetingUserInfo>)getValue(info.hashCode());
        Log.d("updateMeetingUserInfo", String.valueOf(info2));
        if (info2 != null){
            info2.postValue(info);
        }
    }

    @Override
    public MeetingUserInfo set(int index, MeetingUserInfo element) {
        // The index is ignored. The element replaces any entry with the same key inside a new
        // wrapper, so observers of the old wrapper get no update. The previous value, or null, is
        // returned.
        LiveData<MeetingUserInfo> previous = mQuickArray.get(element.hashCode());
        MutableLiveData<MeetingUserInfo> userLiveData = new MutableLiveData<MeetingUserInfo>();
        userLiveData.setValue(element);
        mQuickArray.put(element.hashCode(), userLiveData);
        return previous == null ? null : previous.getValue();
    }

    @Override
    public void add(int index, MeetingUserInfo element) {
        if(element==null){
            return;
        }

        // Works like add, but the position is ignored and there is no duplicate check, so an
        // existing key is overwritten.
        MutableLiveData<MeetingUserInfo> userLiveData = new MutableLiveData<MeetingUserInfo>();
        userLiveData.setValue(element);
        mQuickArray.put(element.hashCode(), userLiveData);

    }

    @Override
    public MeetingUserInfo remove(int index) {
        // Position-based: the wrapper is read before the slot is removed, and its value is
        // returned.
        LiveData<MeetingUserInfo> user = mQuickArray.valueAt(index);
        mQuickArray.removeAt(index);
        return user.getValue();
    }

    /**
     * Keys are unique, so this equals lastIndexOf: a LiveData wrapper by identity, any other object
     * by its hashCode key.
     */
    @Override
    public int indexOf(@Nullable Object o) {
        return lastIndexOf(o);
    }

    @Override
    public int lastIndexOf(@Nullable Object o) {
        if (o == null) {
            return -1;
        }
        if (o instanceof LiveData) {
            return mQuickArray.indexOfValue((LiveData<MeetingUserInfo>)(o));
        }
        // indexOfKey gives a negative result for a missing key, which is turned into -1.
        int index = mQuickArray.indexOfKey(o.hashCode());
        return index >= 0 ? index : -1;
    }
    @NonNull
    @Override
    public ListIterator<MeetingUserInfo> listIterator() {
        return null;
    }

    @NonNull
    @Override
    public ListIterator<MeetingUserInfo> listIterator(int index) {
        return null;
    }

    @NonNull
    @Override
    public List<MeetingUserInfo> subList(int fromIndex, int toIndex) {
        // Copies the current values at positions fromIndex through toIndex-1 into a detached
        // ArrayList, so later edits to either do not affect the other.
        ArrayList<MeetingUserInfo> result = new ArrayList<>();

        for (int i = fromIndex ; i < toIndex;i++) {
            result.add(mQuickArray.valueAt(i).getValue());
        }
        return result;
    }



    @Override
    public void forEach(@NonNull Consumer<? super MeetingUserInfo> action) {

    }

    @Override
    public void replaceAll(@NonNull UnaryOperator<MeetingUserInfo> operator) {

    }

    @Override
    public void sort(@Nullable Comparator<? super MeetingUserInfo> c) {

    }

    @NonNull
    @Override
    public Spliterator<MeetingUserInfo> spliterator() {
        return null;
    }

    @Override
    public boolean removeIf(@NonNull Predicate<? super MeetingUserInfo> filter) {
        return false;
    }

    @NonNull
    @Override
    public Stream<MeetingUserInfo> stream() {
        return null;
    }

    @NonNull
    @Override
    public Stream<MeetingUserInfo> parallelStream() {
        return null;
    }

    /**
     * An optimized version of AbstractList.Itr
     */
    private class Itr implements Iterator<MeetingUserInfo> {
        int cursor;       // index of next element to return
        int lastRet = -1; // index of last element returned; -1 if no such
        /**
         * Snapshots the size when the iterator is created; hasNext and next are bounded by it, and
         * remove lowers it.
         */
        int limit = size();

        public boolean hasNext() {
            return cursor < limit;
        }

        @SuppressWarnings("unchecked")
        public MeetingUserInfo next() {
            int i = cursor;
            if (i >= limit)
                throw new NoSuchElementException();
            cursor = i + 1;
            // Positions follow key order, so iteration visits users in ascending hashCode order.
            return get(lastRet = i);
        }

        public void remove() {
            if (lastRet < 0)
                throw new IllegalStateException();
            try {
                // Removing at lastRet shifts later entries down one position, so the cursor steps
                // back to lastRet to reach the next entry. Resetting lastRet allows only one
                // remove per next.
                UserLiveList.this.remove(lastRet);
                cursor = lastRet;
                lastRet = -1;
                limit--;
            } catch (IndexOutOfBoundsException ex) {
                throw new ConcurrentModificationException();
            }
        }

        @Override
        public void forEachRemaining(@NonNull Consumer<? super MeetingUserInfo> action) {

        }
    }
}
