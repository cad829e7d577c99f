/*
 * Retrofit converter factory that hands out fastjson converters for request and response bodies.
 * The isToken flag fixed at creation goes to every response converter, which uses it to decide
 * whether to AES-decrypt the body and parse it. Setters return the factory so calls can be
 * chained. Each converter receives the settings that are current when Retrofit asks for it, so
 * later setter calls only affect converters created afterwards.
 */
package com.mitator.signstandardsdk.http.factory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class MyFastJsonConvertFactory  extends Converter.Factory {

    private ParserConfig mParserConfig = ParserConfig.getGlobalInstance();
    private int featureValues = JSON.DEFAULT_PARSER_FEATURE;
    private Feature[] features;
    /**
     * The serializer config and features stay null unless set; the request converter then falls
     * back to plain JSON.toJSONBytes(value).
     */
    private SerializeConfig serializeConfig;
    private SerializerFeature[] serializerFeatures;
    private boolean mIsToken = false;


    /**
     * 创建转换工厂，isToken 为 true 时响应体按 token 接口解密并解析
     */
    public static MyFastJsonConvertFactory create(boolean isToken) {
        return new MyFastJsonConvertFactory(isToken);
    }
    /**
     * Private, so instances come only from create.
     */
    private MyFastJsonConvertFactory(boolean isToken) {
        mIsToken = isToken;
    }


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Builds a new converter on each call, passing the current token flag, target type and
        // parser settings.
        return new MyFastJsonResponseBodyConverter<>(mIsToken,type,this.mParserConfig,this.featureValues,this.features);
    }

    /**
     * The request side ignores the token flag; only the serializer settings shape the output.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new MyFastJsonRequestBodyConverter<>(this.serializeConfig, this.serializerFeatures);
    }

    public ParserConfig getParserConfig() {
        return mParserConfig;
    }

    public MyFastJsonConvertFactory setParserConfig(ParserConfig mParserConfig) {
        this.mParserConfig = mParserConfig;
        return this;
    }

    public int getParserFeatureValues() {
        return featureValues;
    }

    public MyFastJsonConvertFactory setParserFeatureValues(int featureValues) {
        this.featureValues = featureValues;
        return this;
    }

    public Feature[] getParserFeatures() {
        return features;
    }

    public MyFastJsonConvertFactory setParserFeatures(Feature[] features) {
        this.features = features;
        return this;
    }

    public SerializeConfig getSerializeConfig() {
        return serializeConfig;
    }

    public MyFastJsonConvertFactory setSerializeConfig(SerializeConfig serializeConfig) {
        this.serializeConfig = serializeConfig;
        return this;
    }

    public SerializerFeature[] getSerializerFeatures() {
        return serializerFeatures;
    }

    public MyFastJsonConvertFactory setSerializerFeatures(SerializerFeature[] serializerFeatures) {
        this.serializerFeatures = serializerFeatures;
        return this;
    }
}
