package com.wellebex.privateplacement.network;

import java.util.List;

/**
 * Callback for list payloads; because of erasure, the Class token cannot carry the element type T.
 */
public interface PrivatePlacementListOkHttpCallback<T> extends PrivatePlacementOkHttpCallback<List<T>> {
  @Override
  void onSuccess(List<T> data);

  @Override
  void onFailure(String message);

  Class<List<T>> getClassType();
}
