// Stand-in for Realm (io.realm, whose served build is native and can't load here): only what the app uses.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Result of a query: a read-only list of copies, in insertion order. Unlike the real library the
 * copies are unmanaged, so they stay usable after the Realm is closed and do not follow later
 * writes.
 */
public class RealmResults<E> extends AbstractList<E> {
    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
