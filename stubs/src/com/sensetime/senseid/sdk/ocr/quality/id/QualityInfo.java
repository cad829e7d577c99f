/*
 * Stand-in for the SenseID ID-card OCR quality SDK (a native card recogniser over the camera, not served
 * anywhere we can reach): the quality scores of one detected card side.
 */
package com.sensetime.senseid.sdk.ocr.quality.id;

public final class QualityInfo {
    private final float incomplete;
    private final float highLight;
    private final float dimLight;
    private final float blurry;
    private final float occluded;
    private final float normal;

    public QualityInfo(float incomplete, float highLight, float dimLight, float blurry, float occluded, float normal) {
        this.incomplete = incomplete;
        this.highLight = highLight;
        this.dimLight = dimLight;
        this.blurry = blurry;
        this.occluded = occluded;
        this.normal = normal;
    }

    public float getIncomplete() {
        return incomplete;
    }

    public float getHighLight() {
        return highLight;
    }

    public float getDimLight() {
        return dimLight;
    }

    public float getBlurry() {
        return blurry;
    }

    public float getOccluded() {
        return occluded;
    }

    public float getNormal() {
        return normal;
    }
}
