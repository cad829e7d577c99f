package com.mitator.signstandardsdk.http.dns;

import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.R;

/**
 * Gives the signing service's addresses: by default from the setting ttd_sign_base_url (which
 * points at this machine), or from a Dns set on it.
 */
public class DnsFactory {
    private static final DnsFactory INSTANCE = new DnsFactory();
    private Dns mDns;

    public static DnsFactory getInstance() {
        return INSTANCE;
    }

    public void setDns(Dns dns) {
        mDns = dns;
    }

    public Dns getDns() {
        if (mDns == null) {
            final String base = Base.getContext().getString(R.string.ttd_sign_base_url);
            mDns = new Dns() {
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
        return mDns;
    }
}
