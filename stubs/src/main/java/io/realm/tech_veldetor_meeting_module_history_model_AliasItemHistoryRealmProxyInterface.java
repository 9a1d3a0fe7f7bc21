// Stand-in for Realm (io.realm, whose served build is native and can't load here): only what the app uses.
package io.realm;

/**
 * Accessor interface that Realm's annotation processor generates for
 * tech.veldetor.meeting.module.history.model.AliasItemHistory, one get/set pair per field.
 */
public interface tech_veldetor_meeting_module_history_model_AliasItemHistoryRealmProxyInterface {
    String realmGet$code();
    void realmSet$code(String value);
    boolean realmGet$has_password();
    void realmSet$has_password(boolean value);
    long realmGet$id();
    void realmSet$id(long value);
    long realmGet$lastJoinTime();
    void realmSet$lastJoinTime(long value);
    String realmGet$name();
    void realmSet$name(String value);
    long realmGet$parent();
    void realmSet$parent(long value);
    String realmGet$password();
    void realmSet$password(String value);
    int realmGet$status();
    void realmSet$status(int value);
    int realmGet$tenant();
    void realmSet$tenant(int value);
    long realmGet$uid();
    void realmSet$uid(long value);
    int realmGet$ulimit();
    void realmSet$ulimit(int value);
}
