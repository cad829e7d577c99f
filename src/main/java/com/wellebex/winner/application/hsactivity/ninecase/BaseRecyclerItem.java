package com.wellebex.winner.application.hsactivity.ninecase;

/**
 * An item of the recycler adapters of the shortcut editor: it gives its view type and its stable
 * id. By default every item has view type 0 and its identity as id.
 */
public abstract class BaseRecyclerItem {

    public int getViewType() {
        return 0;
    }

    public long getItemId() {
        return System.identityHashCode(this);
    }
}
