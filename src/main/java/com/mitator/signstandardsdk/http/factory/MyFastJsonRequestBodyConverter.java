/*
 * Serializes a Retrofit request value to fastjson bytes and wraps them in a JSON request body.
 */
package com.mitator.signstandardsdk.http.factory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class MyFastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private SerializeConfig serializeConfig;
    private SerializerFeature[] serializerFeatures;

    MyFastJsonRequestBodyConverter(SerializeConfig serializeConfig, SerializerFeature... serializerFeatures) {
        this.serializeConfig = serializeConfig;
        this.serializerFeatures = serializerFeatures;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        byte[] content = null;
        // Picks the toJSONBytes overload by which settings are non-null. For example, a null
        // config with features set uses toJSONBytes(value, features), and both null uses the
        // default serializer.
        if (this.serializeConfig != null) {
            if (this.serializerFeatures != null) {
                content = JSON.toJSONBytes(value, this.serializeConfig, this.serializerFeatures);
            } else {
                content = JSON.toJSONBytes(value, this.serializeConfig);
            }
        } else if (this.serializerFeatures != null) {
            content = JSON.toJSONBytes(value, this.serializerFeatures);
        } else {
            content = JSON.toJSONBytes(value);
        }

        // The body is always tagged application/json with the UTF-8 charset, whichever branch
        // produced the bytes.
        return RequestBody.create(MEDIA_TYPE, content);
    }

}
