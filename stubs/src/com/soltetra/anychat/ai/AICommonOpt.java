// Stand-in for the AnyChat SDK's AI option kinds (the values the robot sends in its commands).
package com.soltetra.anychat.ai;

public class AICommonOpt {
    public enum BRAC_AI_FIRM {
        BRAC_AI_FIRM_DEFAULT(0), BRAC_AI_FIRM_IFLYTEK(1);
        public final int firm;

        BRAC_AI_FIRM(int firm) {
            this.firm = firm;
        }
    }

    public enum BRAC_AI_MODE {
        BRAC_AI_MODE_STREAM(1), BRAC_AI_MODE_FILE(2);
        public final int mode;

        BRAC_AI_MODE(int mode) {
            this.mode = mode;
        }
    }

    public enum BRAC_AI_TYPE {
        BRAC_AI_TYPE_TEXT(1), BRAC_AI_TYPE_AUDIO(2);
        public final int type;

        BRAC_AI_TYPE(int type) {
            this.type = type;
        }
    }

    public enum BRAC_AI_SVCTYPE {
        BRAC_AI_SVCTYPE_CLOUD(0), BRAC_AI_SVCTYPE_LOCAL(1);
        public final int svcType;

        BRAC_AI_SVCTYPE(int svcType) {
            this.svcType = svcType;
        }
    }

    BRAC_AI_MODE mode = BRAC_AI_MODE.BRAC_AI_MODE_STREAM;
    BRAC_AI_TYPE type = BRAC_AI_TYPE.BRAC_AI_TYPE_TEXT;
    BRAC_AI_FIRM firm = BRAC_AI_FIRM.BRAC_AI_FIRM_DEFAULT;
    BRAC_AI_SVCTYPE svcType = BRAC_AI_SVCTYPE.BRAC_AI_SVCTYPE_CLOUD;
    String content = "";
    String appId = "";
    String token = "";
    String aiAddrUrl = "";

    public BRAC_AI_MODE getMode() {
        return mode;
    }

    public BRAC_AI_TYPE getType() {
        return type;
    }

    public BRAC_AI_FIRM getFirm() {
        return firm;
    }

    public BRAC_AI_SVCTYPE getSvcType() {
        return svcType;
    }

    public String getContent() {
        return content;
    }

    public String getAppId() {
        return appId;
    }

    public String getToken() {
        return token;
    }

    public String getAiAddrUrl() {
        return aiAddrUrl;
    }
}
