package tech.veldetor.meeting.kit;

import java.lang.reflect.Field;

/**
 * 反射工具
 */
public class ReflectKit {

    /**
     * Writes a field declared by clazz, private ones included, on target. A primitive field takes
     * the boxed value (Integer for int). Returns false, after logging, when the field is missing or
     * cannot be written, for example after a library update renamed it.
     */
    public static boolean setField(Class<?> clazz, String fieldName, Object target, Object value) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(target, value);
            return true;
        } catch (Exception e) {
            LogKit.e("setField %s.%s failed: %s", clazz.getName(), fieldName, e);
            return false;
        }
    }
}
