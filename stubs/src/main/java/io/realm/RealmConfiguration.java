// Stand-in for Realm (io.realm, whose served build is native and can't load here): only what the app uses.
package io.realm;

import java.io.File;

/**
 * Where a store lives and which schema version it holds. The store is one JSON file,
 * files/default.realm of the context given to {@link Realm#init}.
 */
public class RealmConfiguration {
    private final File file;
    private final long schemaVersion;

    private RealmConfiguration(Builder builder) {
        this.file = new File(builder.directory, builder.fileName);
        this.schemaVersion = builder.schemaVersion;
    }

    public File getFile() {
        return file;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public static class Builder {
        private final File directory;
        private String fileName = "default.realm";
        private long schemaVersion;

        /**
         * Needs {@link Realm#init} first, as the real library does.
         */
        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            this.directory = Realm.applicationContext.getFilesDir();
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        /**
         * The stand-in always empties a stored file of another schema version.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
