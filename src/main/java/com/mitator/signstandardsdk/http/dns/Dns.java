/*
 * Supplies the URLs the HTTP layer uses: the common base URL, the URL for uploading PDF form data,
 * and the signing panel URL.
 */
package com.mitator.signstandardsdk.http.dns;

public interface Dns {
    /**
     * 业务域名
     */
    String getCommonBaseUrl();

    /**
     * 上传填写数据
     */
    String getUploadForPdfUrl();


    /**
     * 显示签字面板
     */
    String getWebPanelUrl();
}
