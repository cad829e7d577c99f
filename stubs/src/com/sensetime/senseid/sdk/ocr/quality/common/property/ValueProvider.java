/*
 * Stand-in for the SenseID ID-card OCR quality SDK (a native card recogniser over the camera, not served
 * anywhere we can reach): gives the value of one JSON field.
 */
package com.sensetime.senseid.sdk.ocr.quality.common.property;

import android.content.Context;

interface ValueProvider<T> {
    T getValue(Context context);
}
