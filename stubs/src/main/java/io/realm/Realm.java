// Stand-in for Realm (io.realm, whose served build is native and can't load here): only what the app uses.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.PrimaryKey;

/**
 * One open handle on a store. A store keeps, per model class, its objects as JSON keyed by the
 * {@link PrimaryKey} value, in memory, and writes them to the configuration's file on every
 * commit. Write transactions on one store are serialized across threads; reads outside a
 * transaction see the last commit, reads inside one see its own changes. Objects read are
 * unmanaged copies.
 */
public class Realm implements Closeable {
    static volatile Context applicationContext;

    private static final Gson GSON = new Gson();
    private static final Map<String, Store> STORES = new HashMap<>();

    private final Store store;
    /** Working copy of the tables while a write transaction is open, else null. */
    private Map<String, LinkedHashMap<String, JsonObject>> transaction;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
        }
    }

    /**
     * Opens a new handle; each must be closed. Handles on the same file share one store.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        String path = configuration.getFile().getAbsolutePath();
        Store store;
        synchronized (STORES) {
            store = STORES.get(path);
            if (store == null) {
                store = new Store(configuration);
                STORES.put(path, store);
            }
        }
        return new Realm(store);
    }

    public void beginTransaction() {
        checkOpen();
        if (transaction != null) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.writeLock.lock();
        transaction = store.copyTables();
    }

    public void commitTransaction() {
        checkInTransaction();
        try {
            store.commit(transaction);
        } finally {
            transaction = null;
            store.writeLock.unlock();
        }
    }

    /**
     * Stores a copy of the object, replacing a stored one with the same primary key. Objects of a
     * class without a primary key are always added.
     */
    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        LinkedHashMap<String, JsonObject> table = transaction.get(object.getClass().getName());
        if (table == null) {
            table = new LinkedHashMap<>();
            transaction.put(object.getClass().getName(), table);
        }
        table.put(keyOf(object), GSON.toJsonTree(object).getAsJsonObject());
    }

    /**
     * Removes every stored object of the class.
     */
    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        transaction.remove(clazz.getName());
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    <E extends RealmModel> List<E> readAll(Class<E> clazz) {
        checkOpen();
        Map<String, JsonObject> table = transaction != null
                ? transaction.get(clazz.getName()) : store.copyTable(clazz.getName());
        List<E> list = new ArrayList<>();
        if (table != null) {
            for (JsonObject json : table.values()) {
                list.add(GSON.fromJson(json, clazz));
            }
        }
        return list;
    }

    /**
     * An open write transaction is dropped, as the real library does.
     */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (transaction != null) {
            transaction = null;
            store.writeLock.unlock();
        }
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (transaction == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * JSON text of the primary key value, so the string "null" and a null key stay apart; a
     * random key for classes without one.
     */
    private static String keyOf(Object object) {
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    try {
                        field.setAccessible(true);
                        return GSON.toJson(field.get(object));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return UUID.randomUUID().toString();
    }

    /**
     * The committed tables of one file. Stored JSON objects are never changed in place, so copies
     * share them.
     */
    private static final class Store {
        final ReentrantLock writeLock = new ReentrantLock();
        private final File file;
        private final long schemaVersion;
        private Map<String, LinkedHashMap<String, JsonObject>> tables = new HashMap<>();

        Store(RealmConfiguration configuration) {
            file = configuration.getFile();
            schemaVersion = configuration.getSchemaVersion();
            if (!file.exists()) {
                return;
            }
            JsonObject root;
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                root = JsonParser.parseReader(reader).getAsJsonObject();
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("Cannot read Realm file " + file, e);
            }
            long storedVersion = root.has("schemaVersion") ? root.get("schemaVersion").getAsLong() : -1;
            if (storedVersion != schemaVersion) {
                file.delete();
                return;
            }
            JsonObject stored = root.getAsJsonObject("tables");
            if (stored == null) {
                return;
            }
            for (Map.Entry<String, JsonElement> t : stored.entrySet()) {
                LinkedHashMap<String, JsonObject> table = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> row : t.getValue().getAsJsonObject().entrySet()) {
                    table.put(row.getKey(), row.getValue().getAsJsonObject());
                }
                tables.put(t.getKey(), table);
            }
        }

        synchronized Map<String, LinkedHashMap<String, JsonObject>> copyTables() {
            Map<String, LinkedHashMap<String, JsonObject>> copy = new HashMap<>();
            for (Map.Entry<String, LinkedHashMap<String, JsonObject>> t : tables.entrySet()) {
                copy.put(t.getKey(), new LinkedHashMap<>(t.getValue()));
            }
            return copy;
        }

        synchronized Map<String, JsonObject> copyTable(String name) {
            LinkedHashMap<String, JsonObject> table = tables.get(name);
            return table == null ? null : new LinkedHashMap<>(table);
        }

        /**
         * Writes the new tables to a side file first and renames it over the store file, so a
         * failed write leaves the last commit in place.
         */
        synchronized void commit(Map<String, LinkedHashMap<String, JsonObject>> newTables) {
            JsonObject root = new JsonObject();
            root.addProperty("schemaVersion", schemaVersion);
            JsonObject stored = new JsonObject();
            for (Map.Entry<String, LinkedHashMap<String, JsonObject>> t : newTables.entrySet()) {
                JsonObject table = new JsonObject();
                for (Map.Entry<String, JsonObject> row : t.getValue().entrySet()) {
                    table.add(row.getKey(), row.getValue());
                }
                stored.add(t.getKey(), table);
            }
            root.add("tables", stored);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            File tmp = new File(file.getPath() + ".tmp");
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
                GSON.toJson(root, writer);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot write Realm file " + file, e);
            }
            if (!tmp.renameTo(file)) {
                tmp.delete();
                throw new IllegalStateException("Cannot replace Realm file " + file);
            }
            tables = newTables;
        }
    }
}
