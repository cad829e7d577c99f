/*
 * Wraps one shared Gson instance in a lazily created singleton and converts objects and lists to
 * and from JSON.
 */
package com.wellebex.winner.application.hsactivity.home.components.dialog.utils;

import com.google.gson.Gson;
import com.wellebex.winner.utils.gson.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.List;

public class GsonHelper {
    private static GsonHelper instance;

    private Gson gson = new Gson();

    public static GsonHelper getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the first check from each creating one.
        if (instance == null) {
            synchronized (GsonHelper.class) {
                if (instance == null) {
                    instance = new GsonHelper();
                }
            }
        }

        return instance;
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T fromJson(byte[] stringResult, Class<T> classOfT) {
        // The bytes are decoded with the platform default charset.
        String stringJson = new String(stringResult);
        return gson.fromJson(stringJson, classOfT);
    }

    public <T> List<T> fromJsonList(String json, Class<T> classOfT) {
        // Builds the generic type List<T> at runtime. With only List.class, Gson would fill the
        // list with generic maps instead of instances of T.
        Type type = new ParameterizedTypeImpl(List.class, new Type[] { classOfT });

        return (List<T>) gson.fromJson(json, type);
    }

    public <T> String toJsonList(List<T> list, Class<T> classOfT) {
        return gson.toJson(list);
    }
}
