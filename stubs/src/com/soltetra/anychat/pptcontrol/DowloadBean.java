// Stand-in for the AnyChat SDK's download description.
package com.soltetra.anychat.pptcontrol;

public class DowloadBean {
    private final String fileid;
    private final String fileurl;
    private final String filemd5;
    private final String filetype;
    private final String savepath;

    public DowloadBean(String fileid, String fileurl, String filemd5, String filetype, String savepath) {
        this.fileid = fileid;
        this.fileurl = fileurl;
        this.filemd5 = filemd5;
        this.filetype = filetype;
        this.savepath = savepath;
    }

    public String getFileid() { return fileid; }
    public String getFileurl() { return fileurl; }
    public String getFilemd5() { return filemd5; }
    public String getFiletype() { return filetype; }
    public String getSavepath() { return savepath; }
}
