package com.wellebex.jsnative.https;

/** One page bundle request: its URL and who is told the result. */
public class WXHttpTask {
    public String url;
    public WXRequestListener requestListener;
}
