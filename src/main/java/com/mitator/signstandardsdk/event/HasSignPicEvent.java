package com.mitator.signstandardsdk.event;

/**
 * Posted on RxBus (under the screen's tag) with the signature picture, Base64 PNG.
 */
public class HasSignPicEvent {
    private String picbase64;

    public String getPicbase64() {
        return picbase64;
    }

    public void setPicbase64(String picbase64) {
        this.picbase64 = picbase64;
    }
}
