// Stand-in for the AnyChat SDK's video capture options.
package com.soltetra.anychat.video;

public class AnyChatVideoOpt {
    public enum AnyChatVideoQuality {
        ANYCHAT_VIDEO_QUALITY_NORMAL(2), ANYCHAT_VIDEO_QUALITY_GOOD(3), ANYCHAT_VIDEO_QUALITY_BEST(4);
        public final int quality;

        AnyChatVideoQuality(int quality) {
            this.quality = quality;
        }
    }

    public int bitRate;
    public int width;
    public int height;
    public int fps;
    public int preset;
    public AnyChatVideoQuality quality = AnyChatVideoQuality.ANYCHAT_VIDEO_QUALITY_NORMAL;

    public String toStrVideoOpt() {
        return "bitRate=" + bitRate + " width=" + width + " height=" + height + " fps=" + fps
                + " quality=" + quality.quality + " preset=" + preset;
    }
}
