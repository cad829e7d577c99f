/*
 * Combines a list of photo files into one PDF at a given path, then uploads that PDF for a scan
 * task and reports the result. The PDF step runs first, and the upload starts from its onFinish,
 * sending the task id, the image number from the bean, the status and the file at pdfFilePath. A
 * response with error_no "0" counts as success. Any other error_no, and any request failure,
 * becomes a toast plus callback.onFailure, with both outcomes posted to the UI thread.
 */
package com.wellebex.privateplacement.investor;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.beans.FundOnLineAddTask;
import com.wellebex.privateplacement.beans.FundOnLineSaveTask;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;

import java.io.File;
import java.util.List;

public class UploadPhotosHelper {

    /**
     * After the version check passes, each server or request outcome reaches the caller through
     * one of these methods, always on the UI thread.
     */
    public interface Callback {

        void onSuccess();

        void onFailure(String errorTips);

    }

    static void uploadPhotos(final Context context, final String scanTaskId, final String status,
                             final FundOnLineAddTask.ImageNoListBean imageNoListBean,
                             final String pdfFilePath,
                             final List<File> photos,
                             final Callback callback) {

        // Below API 19 the method only shows a toast and returns, so neither callback method is
        // ever called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Toast.makeText(context, "暂不支持低版本手机！", Toast.LENGTH_SHORT).show();
            return;
        }

        PdfHelper.saveToPdf(context, pdfFilePath, photos, new PdfHelper.Callback<File>() {
            @Override
            public void onStart() {

            }

            // The upload starts whenever PdfHelper reports finishing; this callback receives no
            // result, so it reads the PDF back from pdfFilePath.
            @Override
            public void onFinish() {
                PrivatePlacementOkHttpUtils.fundOnLineSaveTask(scanTaskId, imageNoListBean.getImageNo(), status, new File(pdfFilePath), new PrivatePlacementOkHttpCallback<FundOnLineSaveTask>() {
                    @Override
                    public Class<FundOnLineSaveTask> getClassType() {
                        return FundOnLineSaveTask.class;
                    }

                    @Override
                    public void onSuccess(FundOnLineSaveTask fundOnLineSaveTask) {
                        // Comparing against the literal makes a null error_no count as failure.
                        if ("0".equals(fundOnLineSaveTask.getError_no())) {
                            // Both toast and caller callback are posted to the UI thread, whatever
                            // thread the network callback runs on.
                            HandlerHelper.runOnUIThread(() -> {
                                Toast.makeText(context, "上传成功", Toast.LENGTH_SHORT).show();
                                callback.onSuccess();
                            });
                        } else {
                            // Server-side errors go through the same failure path with a prefix,
                            // for example error_info "X" gives tips "[账户系统]X".
                            onFailure("[账户系统]" + fundOnLineSaveTask.getError_info());
                        }
                    }

                    @Override
                    public void onFailure(String tips) {
                        HandlerHelper.runOnUIThread(() -> {
                            Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
                            callback.onFailure(tips);
                        });
                    }
                });
            }
        });
    }
}
