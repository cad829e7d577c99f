/*
 * Turns a numeric cloud internal code into a localized, readable error string taken from the app's
 * string resources. Its one method switches on the code: 9001 to 9012 cover app and key errors,
 * 9100 is a generic internal error, and every other value, including 0, yields null. Callers must
 * therefore handle a null result.
 */
package com.wellebex.liveness;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sensetime.senseid.sdk.liveness.interactive.common.type.CloudInternalCode;

/**
 * Cloud internal code transform
 */
public final class CloudInternalCodeHelper {

    /**
     * The Context supplies the resources, so the returned text follows the app's current locale.
     */
    public static String getCloudInternalCodeMessage(@NonNull Context context,
                                                     @CloudInternalCode int cloudInternalCode) {
        // Although the parameter is annotated @NonNull, a null context is still handled here and
        // returns null instead of throwing.
        if (context == null) {
            return null;
        }
        String errorMessage = null;
        // Codes from 9013 to 9099 have no case and fall through to default.
        switch (cloudInternalCode) {
            // App Errors
            case 9001:
                errorMessage = context.getString(R.string.error_api_key_missing);
                break;
            case 9002:
                errorMessage = context.getString(R.string.error_api_key_invalid);
                break;
            case 9003:
                errorMessage = context.getString(R.string.error_api_key_disabled);
                break;
            case 9004:
                errorMessage = context.getString(R.string.error_api_key_expired);
                break;
            case 9005:
                errorMessage = context.getString(R.string.error_permission_denied);
                break;
            case 9006:
                errorMessage = context.getString(R.string.error_bundle_id_missing);
                break;
            case 9007:
                errorMessage = context.getString(R.string.error_bundle_id_disabled);
                break;
            case 9008:
                errorMessage = context.getString(R.string.error_daily_rate_limit_exceeded);
                break;
            case 9009:
                errorMessage = context.getString(R.string.error_app_sign_missing);
                break;
            case 9010:
                errorMessage = context.getString(R.string.error_app_sign_invalid);
                break;
            case 9011:
                errorMessage = context.getString(R.string.error_signature_invalid);
                break;
            case 9012:
                errorMessage = context.getString(R.string.error_bundle_id_invalid);
                break;

            // Other Errors
            case 9100:
                errorMessage = context.getString(R.string.error_other_internal_error);
                break;
            // errorMessage stays null here; for example, 9013 or 0 returns null, while 9008
            // returns the daily rate limit text.
            default:
                break;
        }
        return errorMessage;
    }
}
