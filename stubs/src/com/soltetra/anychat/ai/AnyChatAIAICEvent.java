// Stand-in for the AnyChat SDK's AI AIC task listener.
package com.soltetra.anychat.ai;

public interface AnyChatAIAICEvent extends AnyChatAIAbilityEvent {
}
