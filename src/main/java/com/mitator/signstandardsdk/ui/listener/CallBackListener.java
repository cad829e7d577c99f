/*
 * Lists the results the signing screens report to the host app: signing and file outcomes, errors,
 * going back and the end of a preview.
 */
package com.mitator.signstandardsdk.ui.listener;

import com.mitator.signstandardsdk.http.bean.FileInfo;
import com.mitator.signstandardsdk.http.bean.ResultInfo;

import java.util.List;

/**
 * How the signing screens report to the host app.
 */
public interface CallBackListener {
    /**
     * signStatus tells which signing step finished. The risk disclosure screen reports 10022.
     */
    void signSuccess(int signStatus, int orderStatus, List<ResultInfo> resultInfos);

    void signFileSuccess(FileInfo fileInfo);

    void orderStatusNoMatch(int orderStatus, List<ResultInfo> resultInfos);

    void onError(int errorCode, String errorMsg);

    void onBack();

    void previewEnd();
}
