// Stand-in for the AnyChat SDK's upload options.
package com.soltetra.anychat.transfer;


public class AnyChatFileUploadOpt {
    private String localPath;
    private int intervalTime;
    private boolean overlayUpload;
    private int maxBitrate;
    private String filename;
    private String category;
    private String encryptionKey;
    private String strJson;

    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public int getIntervalTime() { return intervalTime; }
    public boolean isOverlayUpload() { return overlayUpload; }
    public int getMaxBitrate() { return maxBitrate; }
    public String getFilename() { return filename; }
    public String getCategory() { return category; }
    public String getEncryptionKey() { return encryptionKey; }
    public String getStrJson() { return strJson; }
}
