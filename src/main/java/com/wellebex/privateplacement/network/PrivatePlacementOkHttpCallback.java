package com.wellebex.privateplacement.network;

/**
 * Delivers either a typed result or a failure message; getClassType names the expected result
 * type.
 */
public interface PrivatePlacementOkHttpCallback<T> {
  void onSuccess(T data);

  void onFailure(String message);

  Class<T> getClassType();
}
