/*
 * Callback for a tapped menu button, or for a tapped row with no menu.
 */
package com.wellebex.winner.trade.views.listview;

public interface OnItemMenuClickListener {
    void onItemMenu(TitleListViewAdapter adapter, TitleListMenuItem menuItem, int adpdaterPosition, int itemPosition);

    void onItem(int position);
}
