// Stand-in for the AnyChat SDK's transfer task base.
package com.soltetra.anychat.transfer;


public abstract class AnyChatTask {
    public abstract void start();

    public abstract void cancel();

    public abstract AnyChatTaskState getStatus();
}
