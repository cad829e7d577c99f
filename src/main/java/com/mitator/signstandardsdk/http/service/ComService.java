/*
 * Declares the Retrofit endpoints used by the signing flow. Each method returns an RxJava
 * Observable that emits the server response. Every POST is form-encoded, so each @Field value is
 * sent as a form parameter. The token call is the only GET and the only call typed as
 * HttpResult<Token, Object>; all other calls return the raw String body for the caller to parse.
 * The paths are relative, so they resolve against the base URL of whichever Retrofit client
 * creates this service. The risk-content call sits under the ttd-fund-order prefix, while the
 * others use ttd-api-service.
 */
package com.mitator.signstandardsdk.http.service;

import com.mitator.signstandardsdk.base.http.retrofit.HttpResult;
import com.mitator.signstandardsdk.http.bean.Token;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 签署模块的网络接口
 */
public interface ComService {

    /**
     * This call sends no parameters of its own. Unlike the other calls, its converter must decode
     * the body into an HttpResult that carries a Token, not a plain String.
     */
    @GET("ttd-api-service/get/token")
    Observable<HttpResult<Token, Object>> getAccessToken();

    /**
     * 获取订单列表
     */
    @FormUrlEncoded
    @POST("ttd-api-service/order/list")
    Observable<String> getOrderInfo(@Field("externalSerialNumber") String externalSerialNumber,
                                    @Field("orderNo") String orderNo,
                                    @Field("userNo") String platformUserNo);

    /**
     * 文件转成图片接口
     */
    @FormUrlEncoded
    @POST("ttd-api-service/file/book/transformToImg")
    Observable<String> transformToImg(@Field("bucketName") String bucketName, @Field("objectKey") String objectKey);

    /**
     * 获取文件预览地址接口
     */
    @FormUrlEncoded
    @POST("ttd-api-service/file/get")
    Observable<String> getPreviewUrl(@Field("bucketName") String bucketName, @Field("objectKey") String objectKey);


    /**
     * 风险揭示书 的签署接口
     */
    @FormUrlEncoded
    @POST("ttd-api-service/order/contract/sign")
    Observable<String> signRiskReveal(@Field("orderNo") String orderNo,
                                      @Field("fileType") int fileType,
                                      @Field("signPictureBase64") String base64Img,
                                      @Field("requestInfo") String signInfoStr,
                                      @Field("signRemark") String signRemark);

    /**
     * 服务协议 书的获取接口
     */
    @FormUrlEncoded
    @POST("ttd-api-service/order/get/agreement")
    Observable<String> getSaleServiceAgreement(@Field("orderNo") String orderNo);


    /**
     * 勾选文件接口
     */
    @FormUrlEncoded
    @POST("ttd-api-service/sign/service/file/select")
    Observable<String> selectFile(@Field("fileId") String fileId, @Field("typeCode") String typeCode);


    /**
     * 文件签署接口
     */
    @FormUrlEncoded
    @POST("ttd-api-service/sign/service/file/sign")
    Observable<String> signFile(@Field("fileId") String fileId,
                                @Field("signType") String signType,
                                @Field("signRemark") String signRemark,
                                @Field("signPictureBase64") String signPictureBase64,
                                @Field("userNo") String platformUserNo,
                                @Field("name") String name,
                                @Field("idCard") String idCard,
                                @Field("mobile") String mobile,
                                @Field("ip") String ip);


    /**
     * 获取风险揭露书的内容接口
     */
    @FormUrlEncoded
    @POST("ttd-fund-order/contract/risk/content")
    Observable<String> getRiskContent(@Field("orderNo") String orderNo);

}
