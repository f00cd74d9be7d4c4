package com.ixmefen.android.personalization;

import java.util.PriorityQueue;

import javax.annotation.concurrent.ThreadSafe;

/**
 * A Queue of Callback requests ordered by the Time at which they should be fired.
 */
@ThreadSafe
public class PriorityCallbackQueue {
    private final PriorityQueue<CallbackTimerAction> queue;
    private final int capacity;

    /**
     * capacity must be at least 1; PriorityQueue rejects a smaller initial capacity.
     */
    public PriorityCallbackQueue(int capacity) {
        this.capacity = capacity;
        this.queue = new PriorityQueue<CallbackTimerAction>(capacity,
                new CallbackTimerActionPriorityComparator());
    }

    public synchronized void enqueue(CallbackTimerAction callback) {
        // When full, the earliest-due entry is dropped so the size never exceeds capacity.
        if (queue.size() >= this.capacity) {
            queue.remove(); // discard the head, possibly O(logN)
        }

        queue.add(callback);
    }

    public synchronized CallbackTimerAction peek() {
        return queue.peek();
    }

    /**
     * CallbackTimerAction keeps the default equals, so only the same instance is removed.
     */
    public synchronized boolean remove(CallbackTimerAction entry) {
        return queue.remove(entry);
    }
}
