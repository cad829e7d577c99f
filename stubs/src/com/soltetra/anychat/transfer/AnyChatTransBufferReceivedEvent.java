// Stand-in for the AnyChat SDK's transparent-channel send-status listener.
package com.soltetra.anychat.transfer;


public interface AnyChatTransBufferReceivedEvent {
    void transBufferStatus(boolean success);
}
