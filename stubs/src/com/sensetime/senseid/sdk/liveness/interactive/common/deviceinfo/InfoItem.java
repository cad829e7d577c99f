/*
 * Stand-in for the SenseID interactive liveness SDK: one named item of a report, its value read once.
 */
package com.sensetime.senseid.sdk.liveness.interactive.common.deviceinfo;

import android.content.Context;

final class InfoItem {
    final String key;
    final Object value;

    InfoItem(Context context, String key, ValueProvider valueProvider) {
        this.key = key;
        this.value = valueProvider.getValue(context);
    }
}
