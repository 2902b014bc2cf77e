package com.obteto.basicres.callback;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Turns the JSON the business services answer into the type an observer subclass names. */
final class AnalysisTypes {
    private static final Gson GSON = new Gson();

    private AnalysisTypes() {
    }

    /** The type argument given to base by the (anonymous) subclass of the observer. */
    static Type argumentOf(Class<?> subclass, Class<?> base) {
        for (Class<?> c = subclass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type parent = c.getGenericSuperclass();
            if (parent instanceof ParameterizedType && ((ParameterizedType) parent).getRawType() == base) {
                return ((ParameterizedType) parent).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }

    @SuppressWarnings("unchecked")
    static <T> T parse(String json, Type type) {
        if (type == String.class) {
            return (T) json;
        }
        return GSON.fromJson(json, type);
    }
}
