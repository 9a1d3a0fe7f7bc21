// Stand-in for Realm (io.realm, whose served build is native and can't load here): only what the app uses.
package io.realm.internal;

/**
 * Implemented by Realm's generated managed subclasses. The stand-in has none: every object it
 * hands out is a plain unmanaged copy, so no class implements this here.
 */
public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
