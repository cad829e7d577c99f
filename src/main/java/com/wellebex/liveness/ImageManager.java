/*
 * Keeps one process-wide list of image byte arrays. The nested holder class creates it on the
 * first getInstance call. saveImageResult replaces the list's contents and getImageResult hands
 * out the list itself.
 */
package com.wellebex.liveness;

import java.util.ArrayList;
import java.util.List;

public class ImageManager {
    private List<byte[]> mImageListData = new ArrayList<>();

    private ImageManager() {
    }

    public static ImageManager getInstance() {
        return ImageManager.InstanceHolder.INSTANCE;
    }

    public void saveImageResult(List<byte[]> imageListData) {
        this.mImageListData.clear();
        // Null or empty input leaves the list empty.
        if (imageListData != null && !imageListData.isEmpty()) {
            this.mImageListData.addAll(imageListData);
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<byte[]> getImageResult() {
        return this.mImageListData;
    }

    public static class InstanceHolder {
        private static final ImageManager INSTANCE = new ImageManager();
    }
}
