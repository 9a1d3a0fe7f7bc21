/*
 * Stores MeetingUserInfo entries in an Android SparseArray keyed by each entry's hashCode, giving
 * key lookups through contains, hasKey, getValue and remove while also offering positional access
 * through the List interface. SparseArray keeps keys in ascending order, so position i is the i-th
 * smallest key, not insertion order, and any add or remove can shift positions. Every write goes
 * through put on the entry's hashCode, so at most one entry exists per key. The inner iterator
 * walks positions from 0 up to a size captured at its creation.
 */
package tech.veldetor.meeting.model;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

/**
 * 用户快速查找
 */
public class QuickUserList implements List<MeetingUserInfo> {
    /**
     * Key is the entry's hashCode(), which MeetingUserInfo derives from userId and the share/cast
     * state.
     */
    private SparseArray<MeetingUserInfo> mQuickArray;

    public QuickUserList(){
        mQuickArray = new SparseArray<>();
    }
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
        if (o == null) return false;
        // Membership is by hash key only, so any object whose hashCode matches a stored key counts
        // as contained.
        int hashCode = o.hashCode();
        return mQuickArray.indexOfKey(hashCode) >= 0;
    }

    //按哈希键查找
    public boolean hasKey(int key){
        // Pairs with MeetingUserInfo.hashCode(long, boolean) to test presence without an instance.
        return mQuickArray.indexOfKey(key) >= 0;
    }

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
    public <T> T[] toArray(@NonNull T[] ts) {
        return null;
    }

    @Override
    public boolean add(MeetingUserInfo meetingUserInfo) {
        // Rejects null and any entry whose key is already present, returning false and keeping the
        // existing entry.
        if (meetingUserInfo == null || contains(meetingUserInfo)) return false;
        mQuickArray.put(meetingUserInfo.hashCode(),meetingUserInfo);
        return true;
    }

    @Override
    public boolean remove(@Nullable Object o) {
        if (o == null) return false;
        // Removes whatever entry holds the same key, not necessarily the same object.
        int hashCode = o.hashCode();
        int indexOfKey = mQuickArray.indexOfKey(hashCode);
        if (indexOfKey >= 0){
            mQuickArray.removeAt(indexOfKey);
            return true;
        }
        return false;
    }

    @Override
    public boolean containsAll(@NonNull Collection<?> collection) {
        return false;
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends MeetingUserInfo> collection) {
        // Each element goes through add, so null entries and duplicate keys are skipped; true is
        // returned regardless.
        for (MeetingUserInfo info : collection){
            add(info);
        }
        return true;
    }

    @Override
    public boolean addAll(int i, @NonNull Collection<? extends MeetingUserInfo> collection) {
        // The index is not used; entries are placed by key exactly as in addAll(collection).
        for (MeetingUserInfo info : collection){
            add(info);
        }
        return true;
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> collection) {
        for (Object o : collection){
            remove(o);
        }
        return true;
    }

    @Override
    public boolean retainAll(@NonNull Collection<?> collection) {
        return false;
    }

    @Override
    public void clear() {
        mQuickArray.clear();
    }

    @Override
    public QuickUserList clone() {
        QuickUserList clone = new QuickUserList();
        // SparseArray.clone copies the key and value arrays, so the two lists change independently
        // while sharing the same MeetingUserInfo objects.
        clone.mQuickArray  = mQuickArray.clone();
        return clone;
    }

    @Override
    public MeetingUserInfo get(int i) {
        // Position i follows ascending key order.
        return mQuickArray.valueAt(i);
    }

    public MeetingUserInfo getValue(int key) {
        // Looks up by key, returning null when absent.
        return mQuickArray.get(key);
    }

    @Override
    public MeetingUserInfo set(int i, MeetingUserInfo meetingUserInfo) {
        // The position is not used; the entry is stored under its own key, replacing any entry
        // with that key, and the argument itself is returned.
        mQuickArray.put(meetingUserInfo.hashCode(),meetingUserInfo);
        return meetingUserInfo;
    }

    @Override
    public void add(int i, MeetingUserInfo meetingUserInfo) {
        if (meetingUserInfo == null) return;
        // Also ignores the position and, unlike add(e), overwrites an existing entry with the same
        // key.
        mQuickArray.put(meetingUserInfo.hashCode(),meetingUserInfo);
    }

    @Override
    public MeetingUserInfo remove(int i) {
        // Reads the value before removeAt so it can be returned.
        MeetingUserInfo info = mQuickArray.valueAt(i);
        mQuickArray.removeAt(i);
        return info;
    }

    @Override
    public int indexOf(@Nullable Object o) {
        // SparseArray.indexOfValue compares by reference, so only the stored instance itself is
        // found; a non-MeetingUserInfo argument fails the cast.
        return mQuickArray.indexOfValue((MeetingUserInfo) o);
    }

    @Override
    public int lastIndexOf(@Nullable Object o) {
        return mQuickArray.indexOfValue((MeetingUserInfo) o);
    }

    @NonNull
    @Override
    public ListIterator<MeetingUserInfo> listIterator() {
        return null;
    }

    @NonNull
    @Override
    public ListIterator<MeetingUserInfo> listIterator(int i) {
        return null;
    }

    @NonNull
    @Override
    public List<MeetingUserInfo> subList(int i, int i1) {
        List<MeetingUserInfo> list = new ArrayList<>();
        // Copies positions i (inclusive) to i1 (exclusive) into a new ArrayList, so changes to the
        // result do not reach this list.
        for (int t=i;t<i1;t++){
            list.add(mQuickArray.valueAt(t));
        }
        return list;
    }

    @Override
    public void forEach(@NonNull Consumer<? super MeetingUserInfo> action) {

    }

    @Override
    public boolean removeIf(@NonNull Predicate<? super MeetingUserInfo> filter) {
        return false;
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

    private class Itr implements Iterator<MeetingUserInfo> {
        int cursor;       // index of next element to return
        int lastRet = -1; // index of last element returned; -1 if no such
        /**
         * Size captured at creation; only remove() lowers it, so entries added during iteration
         * are not visited past this bound.
         */
        int limit;

        Itr(){
            this.limit = size();
        }

        @Override
        public boolean hasNext() {
            return cursor < limit;
        }

        @Override
        public MeetingUserInfo next() {
            int i = cursor;
            if (i >= limit)
                throw new NoSuchElementException();
            cursor = i + 1;
            lastRet = i;
            return QuickUserList.this.get(i);
        }

        @Override
        public void remove() {
            // Only one remove per next(), since lastRet is reset to -1 after each removal.
            if (lastRet < 0)
                throw new IllegalStateException();

            try {
                // Removing at lastRet shifts later entries down by one, so cursor steps back to
                // lastRet to avoid skipping the next one; e.g. with 3 entries, after next()
                // returns index 0, remove leaves cursor 0 and limit 2.
                QuickUserList.this.remove(lastRet);
                cursor = lastRet;
                lastRet = -1;
                limit--;
            } catch (IndexOutOfBoundsException ex) {
                // An IndexOutOfBoundsException from the removal means the list shrank outside this
                // iterator, so it is reported as a ConcurrentModificationException.
                throw new ConcurrentModificationException();
            }
        }

        @Override
        public void forEachRemaining(@NonNull Consumer<? super MeetingUserInfo> action) {

        }
    }
}
