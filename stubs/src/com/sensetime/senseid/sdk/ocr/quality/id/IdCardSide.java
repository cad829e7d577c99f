/*
 * Stand-in for the SenseID ID-card OCR quality SDK (a native card recogniser over the camera, not served
 * anywhere we can reach): marks an int as a card side (0 both or either, 1 front, 2 back).
 */
package com.sensetime.senseid.sdk.ocr.quality.id;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IdCardSide {
}
