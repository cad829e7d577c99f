/*
 * Stand-in for the SenseID ID-card OCR quality SDK (a native card recogniser over the camera, not served
 * anywhere we can reach): what one native detection of a frame gives.
 */
package com.sensetime.senseid.sdk.ocr.quality;

public final class DetectResult {
    public int code;
    public String trackInfo;
    public byte[] frame;
    public int frameWidth;
    public int frameHeight;
    public byte[] image;
    public int imageWidth;
    public int imageHeight;
    public int errorCode;
}
