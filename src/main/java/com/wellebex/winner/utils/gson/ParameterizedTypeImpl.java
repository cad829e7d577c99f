/*
 * Describes a generic type such as List<T>, built at run time from a raw class and its type
 * arguments with no owner type, so it can be passed to Gson where a Type is needed.
 */
package com.wellebex.winner.utils.gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/** A generic type made at run time (e.g. List of T) for Gson. */
public class ParameterizedTypeImpl implements ParameterizedType {

    private final Class<?> raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Class<?> raw, Type[] args) {
        this.raw = raw;
        // The arguments are copied here and again in getActualTypeArguments, so no caller can
        // change them; null means no arguments.
        this.args = args == null ? new Type[0] : args.clone();
    }

    @Override
    public Type[] getActualTypeArguments() {
        return args.clone();
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        // Equal to any ParameterizedType with the same raw type, equal arguments and no owner. raw
        // must not be null, or equals and hashCode throw.
        return o instanceof ParameterizedType && raw.equals(((ParameterizedType) o).getRawType())
                && Arrays.equals(args, ((ParameterizedType) o).getActualTypeArguments())
                && ((ParameterizedType) o).getOwnerType() == null;
    }

    @Override
    public int hashCode() {
        return raw.hashCode() ^ Arrays.hashCode(args);
    }
}
