// Stand-in for the AnyChat SDK's transfer task state.
package com.soltetra.anychat.transfer;


public class AnyChatTaskState {
    public float process;
    public float bitRate;
    public int status;
}
