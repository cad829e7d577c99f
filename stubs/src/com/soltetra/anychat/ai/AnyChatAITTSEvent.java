// Stand-in for the AnyChat SDK's AI TTS task listener.
package com.soltetra.anychat.ai;

public interface AnyChatAITTSEvent extends AnyChatAIAbilityEvent {
}
