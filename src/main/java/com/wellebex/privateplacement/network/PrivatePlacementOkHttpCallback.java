package com.wellebex.privateplacement.network;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.List;

/**
 * Delivers either a typed result or a failure message; getClassType names the expected result
 * type. A callback made from another one hands its results on to it, and getType reads the full
 * generic result type (List<X> too) from the anonymous subclass.
 */
public abstract class PrivatePlacementOkHttpCallback<T> {
  private PrivatePlacementOkHttpCallback<T> target;

  public PrivatePlacementOkHttpCallback() {
  }

  @SuppressWarnings("unchecked")
  public PrivatePlacementOkHttpCallback(PrivatePlacementOkHttpCallback<?> target) {
    this.target = (PrivatePlacementOkHttpCallback<T>) target;
  }

  public void onSuccess(T data) {
    target.onSuccess(data);
  }

  public void onFailure(String message) {
    target.onFailure(message);
  }

  public Class<T> getClassType() {
    return target == null ? null : target.getClassType();
  }

  public Type getType() {
    Type type = getClass().getGenericSuperclass();
    if (type instanceof ParameterizedType) {
      Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
      if (!(arg instanceof TypeVariable)) {
        // a list callback's own type argument is the element type of the List<X> it delivers
        return ((ParameterizedType) type).getRawType() == PrivatePlacementListOkHttpCallback.class
            ? TypeToken.getParameterized(List.class, arg).getType() : arg;
      }
    }
    return target != null ? target.getType() : getClassType();
  }
}
