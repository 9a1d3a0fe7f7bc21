// Stand-in for Realm (io.realm, whose served build is native and can't load here): only what the app uses.
package io.realm;

/**
 * Base class of stored model classes. The stand-in stores a model's own non-static,
 * non-transient fields (public or not), keyed by its {@link io.realm.annotations.PrimaryKey} field.
 */
public abstract class RealmObject implements RealmModel {
}
