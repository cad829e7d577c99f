package com.mitator.signstandardsdk.event;

/**
 * Posted on RxBus when the line at position was slid to confirm.
 */
public class SlideSuccessEvent {
    private final int position;

    public SlideSuccessEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
