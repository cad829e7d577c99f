/*
 * Holds the quality scores, frames and crop images for one or both sides of an ID card, and turns
 * them into JSON content. The eight-argument constructor parses a native JSON track string into a
 * side and a QualityInfo, then files the frame, image and error code under that side. The
 * two-argument constructor merges a front result and a back result into one with side 0.
 * generateContentJson adds the scores and encoded images to the base content JSON.
 */
package com.sensetime.senseid.sdk.ocr.quality.id;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.JsonReader;

import com.sensetime.senseid.sdk.ocr.quality.common.property.PropertyImage;
import com.sensetime.senseid.sdk.ocr.quality.common.type.AbstractContentType;
import com.sensetime.senseid.sdk.ocr.quality.common.util.ImageUtil;

import java.io.IOException;
import java.io.StringReader;

import org.json.JSONException;
import org.json.JSONObject;

final class IdCardQualityResult extends AbstractContentType {

    // 1: front, 2: back, 0: both sides, -1: unknown
    @IdCardSide
    int side = -1;
    /**
     * Each front or back field is filled only when the parsed side names that side, so a front
     * result leaves all back fields null or zero.
     */
    QualityInfo frontQuality;
    byte[] frontFrame;
    int frontFrameWidth;
    int frontFrameHeight;
    byte[] frontImage;
    int frontImageWidth;
    int frontImageHeight;
    QualityInfo backQuality;
    byte[] backFrame;
    int backFrameWidth;
    int backFrameHeight;
    byte[] backImage;
    int backImageWidth;
    int backImageHeight;
    /**
     * Native error codes for each side; meetsQuality requires the one for the result's side to be
     * 0.
     */
    int frontErrorCode;
    int backErrorCode;

    /**
     * Merges two single-side results. Example: a back result and a held front result give
     * frontSide = held and backSide = this frame, so side becomes 0.
     */
    IdCardQualityResult(@NonNull IdCardQualityResult resultSide, @NonNull IdCardQualityResult otherSide) {
        if (otherSide == null) {
            throw new IllegalArgumentException("Parameter can not be null!");
        }
        // A side-0 result already spans both sides, so it cannot be merged again.
        if (0 == resultSide.side || 0 == otherSide.side) {
            throw new IllegalArgumentException("unsupported IdCardSide!");
        }
        if (resultSide.side == otherSide.side) {
            throw new IllegalArgumentException("IdCardQualityType must be different side!");
        }
        final IdCardQualityResult frontSide;
        if (resultSide.side == 1) {
            frontSide = resultSide;
        } else if (otherSide.side == 1) {
            frontSide = otherSide;
        } else {
            frontSide = null;
        }
        final IdCardQualityResult backSide;
        if (resultSide.side == 2) {
            backSide = resultSide;
        } else if (otherSide.side == 2) {
            backSide = otherSide;
        } else {
            backSide = null;
        }
        if (frontSide != null) {
            // The arrays are shared by reference, not copied, so the merged result and its sources
            // point to the same buffers.
            this.frontFrame = frontSide.frontFrame;
            this.frontFrameWidth = frontSide.frontFrameWidth;
            this.frontFrameHeight = frontSide.frontFrameHeight;
            this.frontImage = frontSide.frontImage;
            this.frontImageWidth = frontSide.frontImageWidth;
            this.frontImageHeight = frontSide.frontImageHeight;
        }
        if (backSide != null) {
            this.backFrame = backSide.backFrame;
            this.backFrameWidth = backSide.backFrameWidth;
            this.backFrameHeight = backSide.backFrameHeight;
            this.backImage = backSide.backImage;
            this.backImageWidth = backSide.backImageWidth;
            this.backImageHeight = backSide.backImageHeight;
        }
        // Sides 1 and 2 give 0. A pairing such as 1 and -1 keeps only the known side, and two
        // sides that are neither 1 nor 2 leave side at -1.
        if (frontSide != null && backSide != null) {
            this.side = 0;
        } else if (frontSide != null) {
            this.side = 1;
        } else if (backSide != null) {
            this.side = 2;
        }
    }

    /**
     * An empty trackInfo skips parsing, so side stays -1 and the frame data below is dropped.
     */
    IdCardQualityResult(String trackInfo, byte[] frame, int frameWidth, int frameHeight,
                        byte[] image, int imageWidth, int imageHeight, int errorCode) {
        try {
            if (!TextUtils.isEmpty(trackInfo)) {
                JsonReader jsonReader = new JsonReader(new StringReader(trackInfo));
                try {
                    jsonReader.beginObject();
                    // A score missing from the JSON stays at -1. That passes every "below" check
                    // but fails normal, because -1 is never above a non-negative threshold.
                    float incomplete = -1.0f;
                    float highLight = -1.0f;
                    float dimLight = -1.0f;
                    float blurry = -1.0f;
                    float occluded = -1.0f;
                    float normal = -1.0f;
                    while (jsonReader.hasNext()) {
                        // Keys may come in any order, because the QualityInfo is built only after
                        // the loop has seen "side".
                        switch (jsonReader.nextName()) {
                            case "incomplete":
                                incomplete = getFloat(jsonReader.nextString());
                                break;
                            case "high_light":
                                highLight = getFloat(jsonReader.nextString());
                                break;
                            case "dim_light":
                                dimLight = getFloat(jsonReader.nextString());
                                break;
                            case "blurry":
                                blurry = getFloat(jsonReader.nextString());
                                break;
                            case "occluded":
                                occluded = getFloat(jsonReader.nextString());
                                break;
                            case "normal":
                                normal = getFloat(jsonReader.nextString());
                                break;
                            case "side":
                                String sideValue = jsonReader.nextString();
                                // An empty side string leaves the current side unchanged, and any
                                // other unknown string gives -1.
                                if (!TextUtils.isEmpty(sideValue)) {
                                    if ("front".equals(sideValue)) {
                                        this.side = 1;
                                    } else if ("back".equals(sideValue)) {
                                        this.side = 2;
                                    } else {
                                        this.side = -1;
                                    }
                                }
                                break;
                            default:
                                // Skipping unknown values keeps the reader aligned on the next
                                // name.
                                jsonReader.skipValue();
                                break;
                        }
                    }
                    // With no recognised side, no QualityInfo is kept, even if scores were parsed.
                    if (side == 1) {
                        this.frontQuality = new QualityInfo(incomplete, highLight, dimLight, blurry, occluded, normal);
                    } else if (side == 2) {
                        this.backQuality = new QualityInfo(incomplete, highLight, dimLight, blurry, occluded, normal);
                    }
                    jsonReader.endObject();
                } finally {
                    jsonReader.close();
                }
            }

            // The frame, image and error code are stored only under a recognised side; otherwise
            // they are discarded.
            if (side == 1) {
                this.frontFrame = frame;
                this.frontFrameWidth = frameWidth;
                this.frontFrameHeight = frameHeight;
                this.frontImage = image;
                this.frontImageWidth = imageWidth;
                this.frontImageHeight = imageHeight;
                this.frontErrorCode = errorCode;
            } else if (side == 2) {
                this.backFrame = frame;
                this.backFrameWidth = frameWidth;
                this.backFrameHeight = frameHeight;
                this.backImage = image;
                this.backImageWidth = imageWidth;
                this.backImageHeight = imageHeight;
                this.backErrorCode = errorCode;
            }
        } catch (IOException e) {
            // Reader failures reach the caller as an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Text that cannot be parsed becomes 0, which is distinct from the -1 used for a missing key.
     * For example, "abc" gives 0.0, which passes the defect checks but never the normal check.
     */
    private static float getFloat(String d) {
        try {
            return Float.valueOf(d);
        } catch (NumberFormatException e) {
            return 0.f;
        }
    }

    @Override
    public final JSONObject generateContentJson(Context context, long duration, int result, String sdkVersion) {
        // Starts from the base class's common JSON and adds timing, result code, version and side.
        JSONObject detailInfoJson = super.generateCommonContentJson();
        try {
            detailInfoJson.put("duration", duration);
            detailInfoJson.put("result", result);
            detailInfoJson.put("sdk_ver", sdkVersion);
            detailInfoJson.put("side", this.side);
            // Score keys appear only for a side with a parsed quality block.
            if (frontQuality != null) {
                detailInfoJson.put("front_incomplete", frontQuality.getIncomplete());
                detailInfoJson.put("front_high_light", frontQuality.getHighLight());
                detailInfoJson.put("front_dim_light", frontQuality.getDimLight());
                detailInfoJson.put("front_blurry", frontQuality.getBlurry());
                detailInfoJson.put("front_occluded", frontQuality.getOccluded());
                detailInfoJson.put("front_normal", frontQuality.getNormal());
            }
            if (backQuality != null) {
                detailInfoJson.put("back_incomplete", backQuality.getIncomplete());
                detailInfoJson.put("back_high_light", backQuality.getHighLight());
                detailInfoJson.put("back_dim_light", backQuality.getDimLight());
                detailInfoJson.put("back_blurry", backQuality.getBlurry());
                detailInfoJson.put("back_occluded", backQuality.getOccluded());
                detailInfoJson.put("back_normal", backQuality.getNormal());
            }
            // The back image is added first, and only when its buffer exists and both sizes are
            // positive. The BGR bytes become a Bitmap that is encoded and then recycled, so its
            // pixel memory is not held after encoding.
            if (backImage != null && backImageWidth > 0 && backImageHeight > 0) {
                final Bitmap b = ImageUtil.bgrToBitmap(backImage, backImageWidth, backImageHeight);
                detailInfoJson.put("back_image", PropertyImage.encodeBitmap(context, "1.0.0", "senseid_card_quality", "1.5.1", null, b, 100, false));
                b.recycle();
            }
            if (frontImage != null && frontImageWidth > 0 && frontImageHeight > 0) {
                final Bitmap b = ImageUtil.bgrToBitmap(frontImage, frontImageWidth, frontImageHeight);
                detailInfoJson.put("front_image", PropertyImage.encodeBitmap(context, "1.0.0", "senseid_card_quality", "1.5.1", null, b, 100, false));
                b.recycle();
            }
        } catch (JSONException ignored) {
        }
        // A JSONException stops the filling, and the keys put so far are still returned.
        return detailInfoJson;
    }

}
