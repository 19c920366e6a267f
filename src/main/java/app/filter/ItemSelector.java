/*
 * Chooses an index from a name, the current index and a queue of pending exposure items.
 */
package app.filter;

import java.util.Deque;

import app.item.ExposureItem;

public interface ItemSelector {

    int select(String name, int current, Deque<ExposureItem> pendingQueue);
}
