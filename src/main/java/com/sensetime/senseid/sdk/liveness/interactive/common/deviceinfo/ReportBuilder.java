/*
 * Assembles a JSON log message describing the SDK and the device it runs on. build fills two lists
 * of keyed items: basic ones from its own arguments, and device ones from Build fields and
 * DeviceInfoProvider. The mac and imei items are added only when reportId is true. buildMessage
 * then writes both lists under "basic" and "device" inside "msg", merges any payload members
 * beside "msg", and wraps the result in a one-element JSON array. The lists are fields of the
 * single instance returned by getInstance, so each build call clears and refills them before
 * buildMessage reads them.
 */
package com.sensetime.senseid.sdk.liveness.interactive.common.deviceinfo;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sensetime.senseid.sdk.ocr.quality.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only one instance exists, held by SingletonHolder; the private constructor stops other code from
 * creating more.
 */
public final class ReportBuilder {
    /**
     * Items for the "basic" object; build replaces its contents on every call.
     */
    private final List<InfoItem> basicItems = new ArrayList<>();
    /**
     * Items for the "device" object; build replaces its contents on every call.
     */
    private final List<InfoItem> deviceItems = new ArrayList<>();

    private ReportBuilder() {}

    /**
     * Build a log message which contains necessary basic information and device info abstract from android runtime.
     *
     * @param context        {@link Context}
     * @param schemaVersion  schema version
     * @param product        the name of the product (or sdk)
     * @param productVersion the version of the product(sdk)
     * @param payload        additional message for reporting
     * @param reportId       whether the mac address and the imei are reported as well
     * @return message
     */
    public final String build(
            @Nullable Context context,
            @Nullable String schemaVersion,
            String product,
            @Nullable String productVersion,
            @Nullable JSONObject payload,
            boolean reportId
    ) {
        // basic information
        basicItems.clear();
        // The schema value is a fixed string, so every report carries the same value under this
        // key.
        basicItems.add(new InfoItem(context, "schema", new ValueProvider() {
            @Override
            public final Object getValue(@Nullable Context context) {
                return "sdk-log";
            }
        }));
        // schemaVersion, product and productVersion come straight from build's parameters, so a
        // null argument leaves that key out of "basic".
        basicItems.add(new InfoItem(context, "schemaVersion", new ValueProvider() {
            @Override
            public final Object getValue(@Nullable Context context) {
                return schemaVersion;
            }
        }));
        basicItems.add(new InfoItem(context, "product", new ValueProvider() {
            @Override
            public final Object getValue(@Nullable Context context) {
                return product;
            }
        }));
        basicItems.add(new InfoItem(context, "productVersion", new ValueProvider() {
            @Override
            public final Object getValue(@Nullable Context context) {
                return productVersion;
            }
        }));

        // device information
        deviceItems.clear();
        deviceItems.add(new InfoItem(context, "deviceType", new ValueProvider() {
            @Override
            public final Object getValue(@Nullable Context context) {
                // Without a context no resources can be read, so the value is null and deviceType
                // is omitted.
                if (context != null)
                    return context.getResources().getBoolean(R.bool.isTablet) ? "Tablet" : "Phone";
                return null;
            }
        }));
        deviceItems.add(new InfoItem(context, "make", new ValueProvider() {
            @Override
            public final Object getValue(@Nullable Context context) {
                return Build.BRAND;
            }
        }));
        deviceItems.add(new InfoItem(context, "brand", new ValueProvider() {
            @Override
            public final Object getValue(@Nullable Context context) {
                return Build.MANUFACTURER;
            }
        }));
        deviceItems.add(new InfoItem(context, "model", new ValueProvider() {
            @Override
            public final Object getValue(@Nullable Context context) {
                return Build.MODEL;
            }
        }));
        deviceItems.add(new InfoItem(context, "osVer", new ValueProvider() {
            @Override
            public final Object getValue(@Nullable Context context) {
                // SDK_INT is an int; String.valueOf makes osVer a JSON string rather than a
                // number.
                return String.valueOf(Build.VERSION.SDK_INT);
            }
        }));
        deviceItems.add(new InfoItem(context, "androidId", new ValueProvider() {
            @Override
            public final Object getValue(@Nullable Context context) {
                return DeviceInfoProvider.getAndroidId(context);
            }
        }));
        deviceItems.add(new InfoItem(context, "ua", new ValueProvider() {
            @Override
            public final Object getValue(@Nullable Context context) {
                return DeviceInfoProvider.getUserAgent();
            }
        }));
        deviceItems.add(new InfoItem(context, "orientation", new ValueProvider() {
            @Override
            public final Object getValue(@Nullable Context context) {
                return DeviceInfoProvider.getScreenOrientation(context);
            }
        }));
        deviceItems.add(new InfoItem(context, "width", new ValueProvider() {
            @Override
            public final Object getValue(@Nullable Context context) {
                return DeviceInfoProvider.getWidth(context);
            }
        }));
        deviceItems.add(new InfoItem(context, "height", new ValueProvider() {
            @Override
            public final Object getValue(@Nullable Context context) {
                return DeviceInfoProvider.getHeight(context);
            }
        }));
        deviceItems.add(new InfoItem(context, "dpi", new ValueProvider() {
            @Override
            public final Object getValue(@Nullable Context context) {
                return DeviceInfoProvider.getDPI();
            }
        }));
        deviceItems.add(new InfoItem(context, "language", new ValueProvider() {
            @Override
            public final Object getValue(@Nullable Context context) {
                return DeviceInfoProvider.getLanguage();
            }
        }));
        deviceItems.add(new InfoItem(context, "timezone", new ValueProvider() {
            @Override
            public final Object getValue(@Nullable Context context) {
                return DeviceInfoProvider.getTimeZone();
            }
        }));
        // The identifiers are only added on request, so with reportId false the "device" object
        // has no mac or imei keys.
        if (reportId) {
            deviceItems.add(new InfoItem(context, "mac", new ValueProvider() {
                @Override
                public final Object getValue(@Nullable Context context) {
                    return DeviceInfoProvider.getMacAddress(context);
                }
            }));
            deviceItems.add(new InfoItem(context, "imei", new ValueProvider() {
                @Override
                public final Object getValue(@Nullable Context context) {
                    return DeviceInfoProvider.getIMEI(context);
                }
            }));
        }
        // buildMessage reads the lists just filled above, and returns null if building the JSON
        // fails.
        return buildMessage(payload);
    }

    /**
     * Returns the singleton instance of this class
     *
     * @return ReportBuilder
     */
    public static ReportBuilder getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Produces [{"msg":{"basic":{...},"device":{...}}, plus payload members}] from the current
     * lists, or null when a JSONException is thrown.
     */
    private String buildMessage(@Nullable JSONObject payload) {
        final JSONObject msg = new JSONObject();
        final JSONObject report = new JSONObject();
        final JSONArray reports = new JSONArray();

        try {
            // An empty list is skipped rather than written as {}, although build always puts items
            // in both lists.
            if (!this.basicItems.isEmpty()) msg.put("basic", itemsToJson(this.basicItems));
            if (!this.deviceItems.isEmpty()) msg.put("device", itemsToJson(this.deviceItems));
            report.put("msg", msg);
            // merges the payload's members into the report by joining their JSON texts
            if (payload != null && payload.length() > 0) {
                // For report {"msg":{...}} and payload {"a":1}, dropping the report's closing
                // brace and the payload's opening brace gives {"msg":{...},"a":1}, which is parsed
                // back into one object. An empty payload is routed to the else branch, because its
                // text {} would leave a dangling comma before the closing brace.
                final String report$s = report.toString();
                final String payload$s = payload.toString();
                final String min$s = report$s.substring(0, report$s.length() - 1) +
                        ',' + payload$s.substring(1);
                reports.put(new JSONObject(min$s));
            } else {
                reports.put(report);
            }
            // The array always holds exactly one report object.
            return reports.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A failed put is swallowed, so one bad value drops only its own key and the rest of the
     * object is still returned.
     */
    private static JSONObject itemsToJson(@NonNull List<InfoItem> items) {
        final JSONObject items$json = new JSONObject();
        if (!items.isEmpty()) {
            for (final InfoItem item : items) {
                try {
                    // JSONObject.put removes a key mapped to null, so any item whose value is null
                    // is absent from the output rather than written as null.
                    items$json.put(item.key, item.value);
                } catch (JSONException ingore) {
                }
            }
        }
        return items$json;
    }

    /**
     * The JVM initialises this holder class once, on its first use in getInstance, so the builder
     * is created lazily and only once.
     */
    final static class SingletonHolder {
        private static final ReportBuilder INSTANCE = new ReportBuilder();
    }
}
