/*
 * Persists one alias entry in Realm, keyed by its code, and converts it to and from the
 * network-side AliasItemBean. fillWithAliasItemBean copies a bean's fields in, and toAliasItemBean
 * builds a fresh bean out. Both go through the realmGet$/realmSet$ accessors rather than the
 * fields, so a Realm proxy subclass that overrides those accessors is the one read and written.
 * lastJoinTime belongs to this record only: toAliasItemBean returns it, but no bean ever sets it.
 */
package tech.veldetor.meeting.module.history.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.tech_veldetor_meeting_module_history_model_AliasItemHistoryRealmProxyInterface;

import tech.veldetor.meeting.net.bean.alias.AliasItemBean;

public class AliasItemHistory extends RealmObject
        implements tech_veldetor_meeting_module_history_model_AliasItemHistoryRealmProxyInterface {
    /**
     * Rows are identified by code, not by id, and Realm keeps each primary key value unique within
     * the table.
     */
    @PrimaryKey
    public String code;

    public long id;
    public String name;
    public long uid;
    public int ulimit;
    public boolean has_password;
    public String password;
    public long parent;
    public int tenant;
    public int status;
    /**
     * Written only through realmSet$lastJoinTime, and fillWithAliasItemBean leaves it as it was.
     */
    public long lastJoinTime;

    public AliasItemHistory() {
        // A Realm-generated proxy subclass needs its object context injected at construction,
        // while a plain unmanaged instance is not a RealmObjectProxy and skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies every bean field except lastJoinTime, so refilling an existing record from a bean
     * keeps its stored join time.
     */
    public void fillWithAliasItemBean(AliasItemBean bean){
        realmSet$id(bean.id);
        realmSet$code(bean.code);
        realmSet$name(bean.name);
        realmSet$uid(bean.uid);
        realmSet$ulimit(bean.ulimit);
        realmSet$has_password(bean.has_password);
        realmSet$password(bean.password);
        realmSet$parent(bean.parent);
        realmSet$tenant(bean.tenant);
        realmSet$status(bean.status);
    }

    public AliasItemBean toAliasItemBean(){
        // Always a new bean, so changing it does not touch this record.
        AliasItemBean bean = new AliasItemBean();
        bean.id = realmGet$id();
        bean.code = realmGet$code();
        bean.name = realmGet$name();
        bean.uid = realmGet$uid();
        bean.ulimit = realmGet$ulimit();
        bean.has_password = realmGet$has_password();
        bean.password = realmGet$password();
        bean.parent = realmGet$parent();
        bean.tenant = realmGet$tenant();
        bean.status = realmGet$status();
        bean.lastJoinTime = realmGet$lastJoinTime();
        return bean;
    }

    /**
     * Each pair below maps one field of the Realm proxy interface onto the public field of the
     * same name.
     */
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public long realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$uid(long uid) {
        this.uid = uid;
    }

    @Override
    public int realmGet$ulimit() {
        return ulimit;
    }

    @Override
    public void realmSet$ulimit(int ulimit) {
        this.ulimit = ulimit;
    }

    @Override
    public boolean realmGet$has_password() {
        return has_password;
    }

    @Override
    public void realmSet$has_password(boolean has_password) {
        this.has_password = has_password;
    }

    @Override
    public long realmGet$parent() {
        return parent;
    }

    @Override
    public void realmSet$parent(long parent) {
        this.parent = parent;
    }

    @Override
    public int realmGet$tenant() {
        return tenant;
    }

    @Override
    public void realmSet$tenant(int tenant) {
        this.tenant = tenant;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }

    @Override
    public long realmGet$lastJoinTime() {
        return lastJoinTime;
    }

    @Override
    public void realmSet$lastJoinTime(long lastJoinTime) {
        this.lastJoinTime = lastJoinTime;
    }
}
