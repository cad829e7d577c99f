// Stand-in for the AnyChat SDK's recording options.
package com.soltetra.anychat.record;

import com.soltetra.anychat.util.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AnyChatRecordOpt {
    public enum AnyChatRecordMode {
        BRAC_RECORD_LOCAL_MODE, BRAC_RECORD_SERVER_MODE, BRAC_RECORD_STREAM_MODE
    }

    public enum AnyChatRecordContent {
        BRAC_RECORD_DEFAULT_CONTENT, BRAC_RECORD_AUDIO, BRAC_RECORD_VIDEO
    }

    public enum AnyChatRecordLayoutType {
        BRAC_RECORD_LAYOUT_SINGLE_VIEW, BRAC_RECORD_LAYOUT_DOUBLE_VIEW, BRAC_RECORD_LAYOUT_DOUBLE_PIP_VIEW,
        BRAC_RECORD_LAYOUT_THREE_VIEW, BRAC_RECORD_LAYOUT_THREE_VIEW_AND_PIP_VIEW, BRAC_RECORD_LAYOUT_FOUR_VIEW,
        BRAC_RECORD_LAYOUT_NINE_VIEW
    }

    public enum AnyChatRecordFileType {
        BRAC_RECORD_FILE_TYPE_MP4(1), BRAC_RECORD_FILE_TYPE_WMV(2), BRAC_RECORD_FILE_TYPE_FLV(3), BRAC_RECORD_FILE_TYPE_MP3(4);
        public final int type;

        AnyChatRecordFileType(int type) {
            this.type = type;
        }
    }

    public enum AnyChatRecordClipMode {
        BRAC_RECORD_CLIPMODE_AUTO(2), BRAC_RECORD_CLIPMODE_OVERLAP(3), BRAC_RECORD_CLIPMODE_PADDING(4),
        BRAC_RECORD_CLIPMODE_DYNAMIC(5);
        public final int clipMode;

        AnyChatRecordClipMode(int clipMode) {
            this.clipMode = clipMode;
        }
    }

    private AnyChatRecordMode mode = AnyChatRecordMode.BRAC_RECORD_LOCAL_MODE;
    private AnyChatRecordContent content = AnyChatRecordContent.BRAC_RECORD_DEFAULT_CONTENT;
    private AnyChatRecordLayoutType recordlayout = AnyChatRecordLayoutType.BRAC_RECORD_LAYOUT_SINGLE_VIEW;
    private AnyChatRecordFileType fileType = AnyChatRecordFileType.BRAC_RECORD_FILE_TYPE_MP4;
    private AnyChatRecordClipMode recordClipMode = AnyChatRecordClipMode.BRAC_RECORD_CLIPMODE_AUTO;
    private String localFilePath;
    private String fileName;
    private String category;
    private String encryptionKey;
    private int userID = -1;
    private int statusnotify;
    private int width;
    private int heigh;
    private List<AnyChatRecordStreamOpt> streamlist = new ArrayList<>();
    private int picAlpha = 100;
    private int picPosx;
    private int picPosy;
    private int overlayimgwidth;
    private int overlayimgheight;
    private String imagepath = "";
    private String fontcolor = "";
    private int textAlpha = 100;
    private int textPosx;
    private int textPosy;
    private int fontsize;
    private String text = "";
    private String fontfile = "";
    private int useservertTime;

    public JSONObject setPicWatermark(int alpha, int posx, int posy, int width, int height, String imagepath) {
        JSONObject json = new JSONObject();
        json.put("alpha", alpha);
        json.put("posx", posx);
        json.put("posy", posy);
        json.put("overlayimgwidth", width);
        json.put("overlayimgheight", height);
        json.put("imagepath", imagepath == null ? "" : imagepath);
        return json;
    }

    public JSONObject setTextWatermark(String fontcolor, int alpha, int posx, int posy, int fontsize, String text,
                                       String fontfile, int useservertime) {
        JSONObject json = new JSONObject();
        json.put("fontcolor", fontcolor == null ? "" : fontcolor);
        json.put("alpha", alpha);
        json.put("posx", posx);
        json.put("posy", posy);
        json.put("fontsize", fontsize);
        json.put("text", text == null ? "" : text);
        json.put("fontfile", fontfile == null ? "" : fontfile);
        json.put("useservertime", useservertime);
        return json;
    }

    public AnyChatRecordMode getMode() { return mode; }
    public void setMode(AnyChatRecordMode mode) { this.mode = mode; }
    public AnyChatRecordContent getContent() { return content; }
    public void setContent(AnyChatRecordContent content) { this.content = content; }
    public AnyChatRecordLayoutType getRecordlayout() { return recordlayout; }
    public void setRecordlayout(AnyChatRecordLayoutType recordlayout) { this.recordlayout = recordlayout; }
    public AnyChatRecordFileType getFileType() { return fileType; }
    public void setFileType(AnyChatRecordFileType fileType) { this.fileType = fileType; }
    public AnyChatRecordClipMode getRecordClipMode() { return recordClipMode; }
    public void setRecordClipMode(AnyChatRecordClipMode recordClipMode) { this.recordClipMode = recordClipMode; }
    public String getLocalFilePath() { return localFilePath; }
    public void setLocalFilePath(String localFilePath) { this.localFilePath = localFilePath; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getCategory() { return category; }
    public String getEncryptionKey() { return encryptionKey; }
    public int getUserID() { return userID; }
    public void setUserID(int userID) { this.userID = userID; }
    public int getStatusnotify() { return statusnotify; }
    public int getWidth() { return width; }
    public int getHeigh() { return heigh; }
    public List<AnyChatRecordStreamOpt> getStreamlist() { return streamlist; }
    public void setStreamlist(List<AnyChatRecordStreamOpt> streamlist) { this.streamlist = streamlist; }
    public int getPicAlpha() { return picAlpha; }
    public int getPicPosx() { return picPosx; }
    public int getPicPosy() { return picPosy; }
    public int getOverlayimgwidth() { return overlayimgwidth; }
    public int getOverlayimgheight() { return overlayimgheight; }
    public String getImagepath() { return imagepath; }
    public String getFontcolor() { return fontcolor; }
    public int getTextAlpha() { return textAlpha; }
    public int getTextPosx() { return textPosx; }
    public int getTextPosy() { return textPosy; }
    public int getFontsize() { return fontsize; }
    public String getText() { return text; }
    public String getFontfile() { return fontfile; }
    public int getUseservertTime() { return useservertTime; }
}
