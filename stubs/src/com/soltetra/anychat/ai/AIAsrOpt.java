// Stand-in for the AnyChat SDK's speech recognition options.
package com.soltetra.anychat.ai;

public class AIAsrOpt extends AICommonOpt {
    int timeOut;
    boolean symbol;
    boolean flags;
    int silenceTime;
    int vadCheckTime;
    String ability = "";

    public int getTimeOut() {
        return timeOut;
    }

    public boolean isSymbol() {
        return symbol;
    }

    public boolean isFlags() {
        return flags;
    }

    public int getSilenceTime() {
        return silenceTime;
    }

    public int getVadCheckTime() {
        return vadCheckTime;
    }

    public String getAbility() {
        return ability;
    }
}
