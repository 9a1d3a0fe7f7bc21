// Stand-in for Realm (io.realm, whose served build is native and can't load here): only what the app uses.
package io.realm;

/**
 * A query over one stored class. The stand-in has no conditions: findAll returns every object.
 */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm.readAll(clazz));
    }
}
