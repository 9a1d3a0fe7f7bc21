/*
 * Keeps a local Realm store of joined room aliases. The first getInstance creates the singleton
 * and runs init with the application context, which initialises Realm and builds a
 * schema-version-1 configuration that deletes the stored file when a migration would be needed, so
 * history is discarded rather than migrated when the schema changes. Adding and clearing run on
 * ThreadKit's worker, while reading runs on the caller's thread; each operation opens its own
 * Realm and closes it through try-with-resources.
 */
package tech.veldetor.meeting.module.history;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import tech.veldetor.meeting.app.SMApplication;
import tech.veldetor.meeting.kit.ThreadKit;
import tech.veldetor.meeting.module.history.model.AliasItemHistory;
import tech.veldetor.meeting.net.bean.alias.AliasItemBean;

public class HistoryManager {

    private static HistoryManager mInstance;

    public static HistoryManager getInstance() {
        if (mInstance == null) {
            mInstance = new HistoryManager();
            mInstance.init(SMApplication.getContext());
        }
        return mInstance;
    }

    RealmConfiguration mRealmConfiguration;

    public void init(Context context) {
        Realm.init(context);

        mRealmConfiguration = new RealmConfiguration.Builder()
                .schemaVersion(1)
                .deleteRealmIfMigrationNeeded()
                .build();
    }

    private Realm getRealm() {
        return Realm.getInstance(mRealmConfiguration);
    }

    /**
     * 添加房间记录
     *
     * @param session 房间号
     */
    public void addAliasItem(final AliasItemBean session) {

        ThreadKit.executeThread(() -> {
            try (Realm realm = getRealm()) {
                realm.beginTransaction();
                AliasItemHistory item = new AliasItemHistory();
                item.fillWithAliasItemBean(session);
                // Stamps the entry with the current time in milliseconds as its last join time.
                item.realmSet$lastJoinTime(System.currentTimeMillis());
                realm.insertOrUpdate(item);
                realm.commitTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    public List<AliasItemBean> getAliasHistoryList() {
        try (Realm realm = getRealm()) {
            final RealmResults<AliasItemHistory> mList = realm.where(AliasItemHistory.class).findAll();
            final List<AliasItemBean> list = new ArrayList<>();
            if (mList != null) {
                // Items are copied into plain beans while the Realm is still open, since managed
                // results can no longer be read once it closes at the end of the try block.
                for (AliasItemHistory item : mList) {
                    list.add(item.toAliasItemBean());
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when the query or the copying throws, so callers always get a non-null
        // list.
        return new ArrayList<>();
    }

    /**
     * 清除房间号历史记录
     */
    public void cleanAliasHistory() {
        ThreadKit.executeThread(() -> {
            try (Realm realm = getRealm()) {
                realm.beginTransaction();
                realm.delete(AliasItemHistory.class);
                realm.commitTransaction();
            }
        });
    }
}
