package com.wellebex.imageacquisition.mutilimagechoose.Utils;

/** Told how far (0-100) the download of an image has come. */
public interface ProgressListener {
    void onProgress(int progress);
}
