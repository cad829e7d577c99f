// Stand-in for the AnyChat SDK's speech synthesis options.
package com.soltetra.anychat.ai;

public class AITtsOpt extends AICommonOpt {
    int speechRate;
    int longTxt;
    int audioFormat;
    int volume;

    public int getSpeechRate() {
        return speechRate;
    }

    public int getLongTxt() {
        return longTxt;
    }

    public int getAudioFormat() {
        return audioFormat;
    }

    public int getVolume() {
        return volume;
    }
}
