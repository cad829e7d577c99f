package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

/**
 * The list of the user's futures contracts: the same columns as QihuoListview in a fixed order
 * (its header does not sort).
 */
public class FuturesQuoteView extends QihuoListview {

    public FuturesQuoteView(Context context, String viewId, Bundle bundle) {
        super(context, viewId, bundle);
    }
}
