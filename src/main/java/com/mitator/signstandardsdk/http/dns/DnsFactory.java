package com.mitator.signstandardsdk.http.dns;

import com.mitator.signstandardsdk.Base;
import com.wellebex.winner.data.paramconfig.ParamConfig;

/**
 * Gives the signing service's addresses from the app parameter ttd_sign_base_url (which points at
 * this machine), read when asked.
 */
public class DnsFactory {
    /** App parameter (ParamConfig) with the signing service's base address, ending in "/". */
    public static final String PARAM_BASE_URL = "ttd_sign_base_url";
    private static final DnsFactory INSTANCE = new DnsFactory();

    public static DnsFactory getInstance() {
        return INSTANCE;
    }

    public Dns getDns() {
        final String base = new ParamConfig(Base.getContext()).getString(PARAM_BASE_URL);
        return new Dns() {
            @Override
            public String getCommonBaseUrl() {
                return base;
            }

            @Override
            public String getUploadForPdfUrl() {
                return base + "ttd-api-service/file/upload";
            }

            @Override
            public String getWebPanelUrl() {
                return base + "ttd-panel/index.html";
            }
        };
    }
}
