// Stand-in for the AnyChat SDK's AI ASR task listener.
package com.soltetra.anychat.ai;

public interface AnyChatAIASREvent extends AnyChatAIAbilityEvent {
}
