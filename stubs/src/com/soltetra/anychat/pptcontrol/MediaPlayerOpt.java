// Stand-in for the AnyChat SDK's media-play options.
package com.soltetra.anychat.pptcontrol;

import android.view.SurfaceView;

public class MediaPlayerOpt {
    private String path;
    private boolean showTop;
    private String encryptionKey;
    private SurfaceView surfaceView;
    private int mediaType;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public boolean isShowTop() { return showTop; }
    public String getEncryptionKey() { return encryptionKey; }
    public SurfaceView getSurfaceView() { return surfaceView; }
    public void setSurfaceView(SurfaceView surfaceView) { this.surfaceView = surfaceView; }
    public int getMediaType() { return mediaType; }
    public void setMediaType(int mediaType) { this.mediaType = mediaType; }
}
