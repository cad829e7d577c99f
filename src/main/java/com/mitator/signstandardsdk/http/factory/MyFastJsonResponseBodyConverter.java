/*
 * Turns a Retrofit response body into a value. The whole body is read as text. For token
 * converters the text is AES-decrypted with constant key and IV strings and then parsed by
 * fastjson into the requested type; otherwise the raw text is returned as T. Any exception yields
 * null, and the body is closed in every case.
 */
package com.mitator.signstandardsdk.http.factory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.mitator.signstandardsdk.utils.AESUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Converter;

public class MyFastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private ParserConfig config;
    private int featureValues;
    private Feature[] features;
    private Type mType;
    private boolean mIsToken;

    MyFastJsonResponseBodyConverter(boolean isToken, Type type, ParserConfig config, int featureValues, Feature... features) {
        this.mIsToken = isToken;
        this.mType = type;
        this.config = config;
        this.featureValues = featureValues;
        this.features = features;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // 解密数据，如果失败了直接返回null,不要再把值给到前端
            String decrypt = decrypt(value);
            if (mIsToken) {
                T data = (T) JSON.parseObject(decrypt, mType);
                return data;
            } else {
                // Non-token responses return the text unchanged, so the declared result type must
                // accept a String.
                return (T) decrypt;
            }
        } catch (Exception e) {
            return null;
        } finally {
            // Closing in finally releases the body whether parsing succeeded, threw, or returned
            // early.
            value.close();
        }
    }

    // 自定义处理转换数据
    private String decrypt(ResponseBody value) {
        final MediaType contentType = value.contentType();

        try {
            Charset charset = Charset.forName("UTF-8");
            // 获取编码类型
            Charset UTF8 = contentType != null ? contentType.charset(charset) : charset;
            // 获取json格式的数据
            BufferedSource source = value.source();
            // 请求远端数据
            source.request(Long.MAX_VALUE);
            // 读取本地数据
            Buffer buffer = source.buffer();
            // Reading from a clone leaves the buffered bytes in place in the source.
            String encryptedBodyString = buffer.clone().readString(UTF8);
            String source_content = encryptedBodyString;
            if (
                    mIsToken) {
                source_content = AESUtils.decryptString(AESUtils.getKey("<AES_KEY>"), AESUtils.getIv("<AES_IV>"), encryptedBodyString);
            }

            return source_content;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
