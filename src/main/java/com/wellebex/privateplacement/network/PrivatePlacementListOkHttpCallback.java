/*
 * Narrows the callback to list results, so the base class's getType builds List<X> from this
 * subclass's element type.
 */
package com.wellebex.privateplacement.network;

import java.util.List;

public abstract class PrivatePlacementListOkHttpCallback<T> extends PrivatePlacementOkHttpCallback<List<T>> {
  @Override
  public abstract void onSuccess(List<T> data);

  @Override
  public abstract void onFailure(String message);

  public abstract Class<List<T>> getClassType();
}
