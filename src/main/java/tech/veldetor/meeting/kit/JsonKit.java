/*
 * Converts between JSON text and Java objects through one shared Gson instance with default
 * settings. The fromJson variants and listFromJson catch only JsonSyntaxException, log the
 * offending text through LogKit.w and return null, so callers must treat null as a parse failure;
 * other Gson exceptions propagate. listFromJson builds the List<T> type at run time with
 * ListTypeImpl, since a Class alone cannot carry an element type.
 */
package tech.veldetor.meeting.kit;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

public class JsonKit {

    private static Gson sGson = new GsonBuilder().create();

    public static <T> T fromJson(String json, Type type) {
        try {
            return sGson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            LogKit.w("parse fail, json=%s", json);
        }
        return null;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return sGson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            LogKit.w("parse fail, json=%s", json);
        }

        return null;
    }

    public static <T> List<T> listFromJson(String json, Class<T> clazz) {
        try {
            return sGson.fromJson(json,new ListTypeImpl(clazz));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            LogKit.w("parse fail, json=%s", json);
        }

        return null;
    }

    public static String toJson(Object bo) {
        // Null maps to an empty string, not the JSON literal null.
        return bo == null ? "" : sGson.toJson(bo);
    }

    public static JsonElement toJsonTree(Object bo) {
        return sGson.toJsonTree(bo);
    }

    public static JsonElement toJsonTree(Object bo, Type type) {
        return sGson.toJsonTree(bo, type);
    }

    /**
     * Describes List<clazz> so Gson converts each element to clazz instead of its default map
     * representation.
     */
    private static class ListTypeImpl implements ParameterizedType {

        Class clazz;

        ListTypeImpl(Class clazz) {
            this.clazz = clazz;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{clazz};
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }
}
