package com.mitator.signstandardsdk.utils;

import android.net.Uri;

import com.mitator.signstandardsdk.http.dns.DnsFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The addresses of a stored PDF's page images, as the signing service renders them
 * (ttd-api-service/file/book/img, page 1 to pages).
 */
public class PDFUtils {
    public static List<String> getPdfImagUrls(String bucketName, String objectKey, int pages) {
        List<String> urls = new ArrayList<>();
        String base = DnsFactory.getInstance().getDns().getCommonBaseUrl() + "ttd-api-service/file/book/img";
        for (int page = 1; page <= pages; page++) {
            urls.add(Uri.parse(base).buildUpon()
                    .appendQueryParameter("bucketName", bucketName)
                    .appendQueryParameter("objectKey", objectKey)
                    .appendQueryParameter("page", String.valueOf(page))
                    .build().toString());
        }
        return urls;
    }
}
