/*
 * Stand-in for the SenseID interactive liveness SDK: gives the value of one report item.
 */
package com.sensetime.senseid.sdk.liveness.interactive.common.deviceinfo;

import android.content.Context;

interface ValueProvider {
    Object getValue(Context context);
}
