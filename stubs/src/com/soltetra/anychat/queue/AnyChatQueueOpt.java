// Stand-in for the AnyChat SDK's queue options (priority and attribute of the customer).
package com.soltetra.anychat.queue;

public class AnyChatQueueOpt {
    public final int priority;
    public final int attribute;

    public AnyChatQueueOpt(int priority, int attribute) {
        this.priority = priority;
        this.attribute = attribute;
    }
}
