// Stand-in for the AnyChat SDK's audio options; -1 leaves an option as the SDK has it.
package com.soltetra.anychat.microphone;

public class AnyChatAudioOpt {
    public static class MicBoost {
        public int boots = -1;
    }

    public int vadctrl = -1;
    public int nsctrl = -1;
    public int echoctrl = -1;
    public int agcctrl = -1;
    public int capturemode = -1;
    public MicBoost micboost = new MicBoost();
    public int autoparam = -1;
    public int monobitrate = -1;
    public int stereobitrate = -1;
    public int playdrvctrl = -1;
    public int softvolmode = -1;
    public int recorddrvctrl = -1;
    public int echodelay = -1;
    public int nslevel = -1;
    public int recordaudiobr = -1;
}
