// Stand-in for the AnyChat SDK's AI AFR task listener.
package com.soltetra.anychat.ai;

public interface AnyChatAIAFREvent extends AnyChatAIAbilityEvent {
}
