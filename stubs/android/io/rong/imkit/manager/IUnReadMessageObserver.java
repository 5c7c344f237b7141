/*
 * Stand-in for the Rong IM kit's IUnReadMessageObserver: hears the unread count of the
 * conversation types it was added for.
 */
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
