/*
 * Stand-in for the SenseID ID-card OCR quality SDK (a native card recogniser over the camera, not served
 * anywhere we can reach): a recognised card: the side from the detection, the text fields from the cloud check's JSON answer
 * (its "front"/"back" objects), the images from the detected frames.
 */
package com.sensetime.senseid.sdk.ocr.quality.id;

import android.graphics.Bitmap;

import com.sensetime.senseid.sdk.ocr.quality.common.util.ImageUtil;

import org.json.JSONObject;

public final class IdCardInfo {

    /** Where a side's image came from, as the cloud check classifies it. */
    public enum ImageClassify { NORMAL, PHOTOCOPY, SCREEN, UNKNOWN }

    private final IdCardQualityResult result;
    private final JSONObject front;
    private final JSONObject back;

    IdCardInfo(IdCardQualityResult result, String resultData, String apiKey, String apiSecret) {
        this.result = result;
        JSONObject data = new JSONObject();
        try {
            if (resultData != null) {
                data = new JSONObject(resultData);
            }
        } catch (org.json.JSONException ignored) {
        }
        front = data.optJSONObject("front") == null ? new JSONObject() : data.optJSONObject("front");
        back = data.optJSONObject("back") == null ? new JSONObject() : data.optJSONObject("back");
    }

    public int getSide() {
        return result == null ? -1 : result.side;
    }

    public String getName() {
        return front.optString("name", null);
    }

    public String getGender() {
        return front.optString("gender", null);
    }

    public String getNation() {
        return front.optString("nation", null);
    }

    public String getYearOfBirth() {
        return front.optString("year", null);
    }

    public String getMonthOfBirth() {
        return front.optString("month", null);
    }

    public String getDayOfBirth() {
        return front.optString("day", null);
    }

    public String getAddress() {
        return front.optString("address", null);
    }

    public String getNumber() {
        return front.optString("number", null);
    }

    public String getAuthority() {
        return back.optString("authority", null);
    }

    public String getTimeLimit() {
        return back.optString("timelimit", null);
    }

    public ImageClassify getFrontImageClassify() {
        return classify(front);
    }

    public ImageClassify getBackImageClassify() {
        return classify(back);
    }

    public Bitmap getFrontImage() {
        return result == null || result.frontImage == null ? null
                : ImageUtil.bgrToBitmap(result.frontImage, result.frontImageWidth, result.frontImageHeight);
    }

    public Bitmap getBackImage() {
        return result == null || result.backImage == null ? null
                : ImageUtil.bgrToBitmap(result.backImage, result.backImageWidth, result.backImageHeight);
    }

    private static ImageClassify classify(JSONObject side) {
        try {
            return ImageClassify.valueOf(side.optString("image_classify", "UNKNOWN").toUpperCase());
        } catch (IllegalArgumentException e) {
            return ImageClassify.UNKNOWN;
        }
    }
}
