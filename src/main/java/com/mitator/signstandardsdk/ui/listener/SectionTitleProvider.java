package com.mitator.signstandardsdk.ui.listener;

/**
 * Gives the fast scroller the label of a position.
 */
public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
