/*
 * Holds what a preview-only screen needs: the stored file's bucket and key, plus the button text
 * and title to show. It is Serializable, so it can be passed as one Intent extra.
 */
package com.mitator.signstandardsdk.http.bean;

import java.io.Serializable;

/**
 * A file to preview only: its storage place, the button text and the title.
 */
public class PreviewFileParam implements Serializable {
    /**
     * bucketName and objectKey together locate the file in the object store, as in OssRemoteFile.
     */
    private String bucketName;
    private String objectKey;
    private String btnText;
    private String title;

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
