/*
 * Keyed collection that keeps a SimpleArrayMap from appUid to value, alongside a list in insertion
 * order, so both lookup and ordered iteration are available.
 */
package tech.veldetor.meeting.somosdk.model;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.kit.ListKit;

public class SimpleMapList<T> {
    private SimpleArrayMap<String,T> mMap = new SimpleArrayMap<>();
    private List<T> mList = new ArrayList<>();

    /**
     * A new key appends to the list. A different value under an existing key removes the old one
     * and appends the new one at the end. Re-adding the same object changes nothing.
     */
    public void add(String appUid, T value) {
        T prev = mMap.get(appUid);
        if (prev == null){
            mMap.put(appUid, value);
            mList.add(value);
        }else if (prev != value){
            // List removal matches by equals, so an equal but distinct element earlier in the list
            // could be removed instead.
            mList.remove(prev);
            mMap.put(appUid, value);
            mList.add(value);
        }
    }

    public void remove(String appUid) {
        T prev = mMap.get(appUid);
        if (prev != null){
            mMap.remove(appUid);
            mList.remove(prev);
        }
    }

    public void clean() {
        mMap.clear();
        mList.clear();
    }

    public T get(String appUid) {
        return mMap.get(appUid);
    }

    /**
     * Returns the internal list itself, so callers see later changes and can modify it directly.
     */
    public List<T> getList() {
        return mList;
    }

    public int getCount() {
        return ListKit.sizeof(mList);
    }
}
