/*
 * Tells Gson to skip every field marked with the Foo annotation, whatever its type, while never
 * excluding a whole class.
 */
package com.obteto.core.component;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gson leaves out of the JSON every field marked {@link Foo}.
 */
public class FooAnnotationExclusionStrategy implements ExclusionStrategy {

    /**
     * Runtime retention lets getAnnotation see the mark through reflection; otherwise no field
     * would be skipped.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Foo {
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getAnnotation(Foo.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
