/*
 * Immutable holder for a single count set in the constructor.
 */
package com.nortafen.shop.common;

public class ConversationData {
    private int count;

    public ConversationData(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
