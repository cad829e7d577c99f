// Stand-in for the AnyChat SDK's file options.
package com.soltetra.anychat.transfer;


public class AnyChatFileOpt {
}
