/*
 * Stores settings and serializable objects in one private SharedPreferences file, through static
 * methods that all use a single instance created by init. Primitives and strings map straight onto
 * the matching SharedPreferences calls. Objects, lists and maps are written with Java
 * serialization, Base64-encoded and saved as strings in the same key space. Every public call
 * first checks that init has run and otherwise throws a RuntimeException. Writes use apply, which
 * updates the in-memory map at once and writes to disk asynchronously.
 */
package tech.veldetor.meeting.kit;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * 存储工具
 * 存储的数据用SharedPreferences存储
 */
public class StorageKit {
    /**
     * Every key of every type lives in this one file, so a key written by putObject holds a Base64
     * string that getString would also return.
     */
    private final static String DEFAULT_SP_NAME = "somo_storage_kit";
    private SharedPreferences sp;
    private Context context;
    private static StorageKit sStorageKit;
    private static volatile boolean sIsInitialized = false;

    private synchronized static void throwException() {
        if (!sIsInitialized) {
            throw new RuntimeException("StorageKit was not initialized! You must call StorageKit.init(context) before using this.");
        }
    }

    /**
     * Every static accessor passes through here, so any use before init fails with the
     * RuntimeException rather than a null dereference.
     */
    private static StorageKit getInstance() {
        throwException();
        return sStorageKit;
    }

    /**
     * Call this function in {@link android.app.Application#onCreate()}
     * @param context {@link Context}
     */
    public static void init(Context context){
        // Only the first call creates the instance; later calls, even with a different context,
        // are ignored.
        if (sIsInitialized) return;
        sStorageKit = new StorageKit(context);
        sIsInitialized = true;
    }

    private StorageKit(Context context) {
        // Keeping the application context stops a passed Activity from being held by the static
        // singleton.
        this.context = context.getApplicationContext();
        sp = this.context.getSharedPreferences(DEFAULT_SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 判断本地是否存在此存储的 key
     *
     * @param key key值
     * @return 是否存在 true：存在  false：不存在
     */
    public static boolean contains(@NonNull String key) {
        return getInstance().sp.contains(key);
    }

    public static void remove(@NonNull String key) {
        getInstance().sp.edit().remove(key).apply();
    }

    //int类型
    public static void putInt(@NonNull String key, int value) {
        getInstance().put(key, value);
    }

    public static int getInt(@NonNull String key) {
        // Missing keys yield -1, so a stored -1 looks the same as an absent key; use contains or
        // the overload with a default to tell them apart.
        return getInstance().get(key, -1);
    }

    public static int getInt(@NonNull String key, int defValue) {
        return getInstance().get(key, defValue);
    }

    private void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    private int get(String key, int defValue) {
        // SharedPreferences throws ClassCastException when the key holds a value of another type,
        // such as an object stored by putObject.
        return sp.getInt(key, defValue);
    }

    //long类型
    public static void putLong(@NonNull String key, long value) {
        getInstance().put(key, value);
    }

    public static long getLong(@NonNull String key) {
        return getInstance().get(key, -1L);
    }

    public static long getLong(@NonNull String key, long defValue) {
        return getInstance().get(key, defValue);
    }

    private void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    private long get(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    //float类型
    public static void putFloat(@NonNull String key, float value) {
        getInstance().put(key, value);
    }

    public static float getFloat(@NonNull String key) {
        return getInstance().get(key, -1F);
    }

    public static float getFloat(@NonNull String key, float defValue) {
        return getInstance().get(key, defValue);
    }

    private void put(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    private float get(String key, float defValue) {
        return sp.getFloat(key, defValue);
    }

    //String类型
    public static void putString(@NonNull String key, String value) {
        getInstance().put(key, value);
    }

    public static String getString(@NonNull String key) {
        // Missing keys give an empty string, not null; pass null to the two-argument overload to
        // detect absence.
        return getInstance().get(key, "");
    }

    public static String getString(@NonNull String key, String defValue) {
        return getInstance().get(key, defValue);
    }

    private void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    private String get(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    //boolean类型
    public static void putBoolean(@NonNull String key, boolean value) {
        getInstance().put(key, value);
    }

    public static boolean getBoolean(@NonNull String key) {
        return getInstance().get(key, false);
    }

    public static boolean getBoolean(@NonNull String key, boolean defValue) {
        return getInstance().get(key, defValue);
    }

    private void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    private boolean get(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * 存储 Object 对象
     *
     * @param key   key值
     * @param value Object 对象
     */
    private static void put(String key, Object value) throws IOException {
        // A null value stores nothing and leaves any earlier value under the key in place, so only
        // remove clears a key.
        if (value == null) {
            return;
        }
        // 创建字节输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 创建对象输出流，并封装字节流
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        // 将对象写入字节流
        oos.writeObject(value);
        // 将字节流编码成base64的字符串
        String objectStr = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        baos.close();
        oos.close();
        // Resolves to the instance put(String, String), so the encoded object is stored like any
        // other string.
        getInstance().put(key, objectStr);
    }

    /**
     * 获取一个 对象
     *
     * @param key 键
     * @return 对象
     */
    private static Object get(String key, final String className, final String classDescriptor) throws IOException, ClassNotFoundException {
        // Passing null selects the String overload, so a missing key returns null; an empty stored
        // string is treated the same way.
        String objectStr = getInstance().get(key, null);
        if (TextUtils.isEmpty(objectStr)) {
            return null;
        }
        byte[] mobileBytes = Base64.decode(objectStr.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(mobileBytes);
        // This hook runs for every class descriptor read from the stream, including those of
        // nested field types, before the class is resolved.
        ObjectInputStream ois = new ObjectInputStream(bais) {

            @Override
            protected ObjectStreamClass readClassDescriptor() throws IOException, ClassNotFoundException {
                ObjectStreamClass resultClassDescriptor = super.readClassDescriptor();

                String name = resultClassDescriptor.getName();
                if (!TextUtils.isEmpty(name)) {
                    // Compares the part after the last dot. For example, a stored a.b.User read
                    // with className User and classDescriptor c.d.User is renamed to c.d.User and
                    // loaded under that name.
                    String[] split = name.split("\\.");
                    String mName = split[split.length - 1];
                    if (mName.equals(className) && !resultClassDescriptor.getName().equals(classDescriptor)) {
                        try {
                            // ObjectStreamClass offers no setter for its name, so the private
                            // field is replaced by reflection. If that fails, the trace is
                            // printed, the stored name is kept, and readObject throws
                            // ClassNotFoundException when that class cannot be found.
                            Field name1 = resultClassDescriptor.getClass().getDeclaredField("name");
                            name1.setAccessible(true);
                            name1.set(resultClassDescriptor, classDescriptor);
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                }
                return resultClassDescriptor;
            }
        };
        // The usual serialization rules still apply after renaming, so the target class needs a
        // compatible serialVersionUID.
        Object entity = ois.readObject();
        bais.close();
        ois.close();
        return entity;
    }

    /**
     * 获取一个 对象
     *
     * @param key 键
     * @return 对象
     */
    private static Object get(String key) throws IOException, ClassNotFoundException {
        String objectStr = getInstance().get(key, null);
        if (TextUtils.isEmpty(objectStr)) {
            return null;
        }
        byte[] mobileBytes = Base64.decode(objectStr.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(mobileBytes);
        ObjectInputStream ois = new ObjectInputStream(bais);
        Object entity = ois.readObject();
        bais.close();
        ois.close();
        return entity;
    }

    /**
     * 存储 Object 对象
     *
     * @param key   key值
     * @param value Object 对象
     */
    public static <T extends Serializable> void putObject(@NonNull String key, T value) {
        // Binds to the static put(String, Object), because T converts to no primitive or String
        // parameter of the other overloads.
        try {
            // Any serialization error is logged and nothing is stored.
            put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取一个 对象
     *
     * @param key 键
     * @return 对象
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T getObject(@NonNull String key) {
        T entity = null;
        try {
            // Every exception, including a ClassCastException when the key holds a non-string
            // value, is dropped without logging and yields null. T is erased here, so a stored
            // object of the wrong type fails only where the caller assigns the result.
            entity = (T) get(key);
        } catch (Exception e) {
        }
        return entity;
    }

    /**
     * 获取一个 对象
     *
     * @param key 键
     * @return 对象
     */
    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T getObject(@NonNull String key, @NonNull String className, @NonNull String classDescriptor) {
        T entity = null;
        try {
            entity = (T) get(key, className, classDescriptor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * 存储 集合
     *
     * @param key   key值
     * @param value 集合
     */
    public static void putList(@NonNull String key, @NonNull List<? extends Serializable> value) {
        try {
            // Serializable elements are not enough if the list class itself is not serializable;
            // the NotSerializableException is printed and nothing is stored.
            put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取一个 集合
     *
     * @param key 键
     * @return 集合
     */
    @SuppressWarnings("unchecked")
    public static <E extends Serializable> List<E> getList(@NonNull String key) {
        List<E> entity = null;
        try {
            // The cast to the raw List is checked at run time, so a key holding a non-list object
            // ends here as null; element types are never checked.
            entity = (List<E>) get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * 存储 键值对
     *
     * @param key   key值
     * @param value 键值对集合
     */
    public static <K extends Serializable, V extends Serializable> void putMap(@NonNull String key, @NonNull Map<K, V> value) {
        try {
            put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取一个 键值对
     *
     * @param key 键
     * @return 键值对
     */
    @SuppressWarnings("unchecked")
    public static <K extends Serializable, V extends Serializable> Map<K, V> getMap(@NonNull String key) {
        Map<K, V> entity = null;
        try {
            entity = (Map<K, V>) get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }
}
