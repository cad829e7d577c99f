// Stand-in for the AnyChat SDK's AI OCR task listener.
package com.soltetra.anychat.ai;

public interface AnyChatAIOCREvent extends AnyChatAIAbilityEvent {
}
