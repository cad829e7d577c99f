package com.mitator.signstandardsdk.event;

/**
 * Posted on RxBus to close every signing screen.
 */
public class FinishAcitivtyEvent {
}
