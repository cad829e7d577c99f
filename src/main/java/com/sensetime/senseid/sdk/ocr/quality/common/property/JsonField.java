/*
 * Holds one key with a value fetched from a ValueProvider at construction time, and renders the
 * pair as a JSON member fragment such as "key":value.
 */
package com.sensetime.senseid.sdk.ocr.quality.common.property;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class JsonField<T> {
    @NonNull
    final String key;
    @Nullable
    final T value;

    JsonField(@Nullable Context context, @NonNull String key, @NonNull ValueProvider<T> valueProvider) {
        this.key = key;
        // The provider is called only here, so the value is fixed for the life of the field.
        this.value = valueProvider.getValue(context);
    }

    @Override
    public final String toString() {
        // Strings are quoted and other values use their own text. For example, value "x" gives
        // "k":"x", 5 gives "k":5, and null gives "k":"" rather than null.
        final StringBuilder json = new StringBuilder();
        json.append('"').append(key).append('"').append(':');
        if (value != null) {
            if (value instanceof String)
                json.append('"').append(value).append('"');
            else
                json.append(value);
        } else {
            json.append("\"\"");
        }
        return json.toString();
    }
}
