// Stand-in for Realm (io.realm, whose served build is native and can't load here): only what the app uses.
package io.realm;

/**
 * Type of every class the store can hold.
 */
public interface RealmModel {
}
