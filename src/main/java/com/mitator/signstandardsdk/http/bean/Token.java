package com.mitator.signstandardsdk.http.bean;

import java.util.Map;


/**
 * Access tokens by API path (without the leading slash), as the token service gives them.
 */
public class Token {
    private Map<String, String> tokens;

    public Map<String, String> getTokens() {
        return tokens;
    }

    public void setTokens(Map<String, String> tokens) {
        this.tokens = tokens;
    }

}
