/*
 * Keeps posted runnables in a doubly linked list behind a sentinel node, guarded by one lock
 * shared by the sentinel and every node. post wraps a runnable in a node, inserts it right after
 * the sentinel and returns a QueuedRunnable wrapper. remove unlinks the first node holding that
 * same runnable and cancels its wrapper on the handler. The wrapper holds both runnable and node
 * only weakly and unlinks its node before running.
 */
package handler.queue;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class RunnableQueue {

    public final CallbackHandler handler;
    public final QueueNode sentinel;
    /**
     * This lock is handed to every node, so list splices and node unlinks all take it; being
     * reentrant lets unlink lock again while remove already holds it.
     */
    public Lock lock = new ReentrantLock();

    public RunnableQueue() {
        // The sentinel has a null runnable and stays at the head; remove starts its scan at the
        // sentinel's next node, so the sentinel never matches.
        this.sentinel = new QueueNode(lock, null);
        this.handler = new CallbackHandler();
    }

    public final QueuedRunnable post(Runnable runnable) {
        if (runnable == null) {
            throw new NullPointerException("Runnable can't be null");
        }
        // The node is built before locking; only the pointer splice runs under the lock.
        final QueueNode node = new QueueNode(lock, runnable);
        sentinel.lock.lock();
        try {
            // New nodes go in at the front: with sentinel followed by A, the result is sentinel,
            // N, A, and A's prev becomes N.
            if (sentinel.next != null) {
                sentinel.next.prev = node;
            }
            node.next = sentinel.next;
            sentinel.next = node;
            node.prev = sentinel;
        } finally {
            sentinel.lock.unlock();
        }
        final QueuedRunnable task = node.task;
        return task;
    }

    public final void remove(Runnable runnable) {

        QueuedRunnable task = null;
        sentinel.lock.lock();
        try {
            // This local shadows the field while it walks the list; the finally block below
            // unlocks through the field, which holds the same shared lock.
            QueueNode sentinel = this.sentinel;
            while (sentinel.next != null) {
                sentinel = sentinel.next;
                // The match is by identity and only the first one counts: if the same runnable was
                // posted twice, the most recently posted node is the one removed.
                if (sentinel.runnable != runnable) {
                    continue;
                }
                task = sentinel.unlink();
                break;
            }
        } finally {
            sentinel.lock.unlock();
        }
        // removeCallbacks gets the wrapper, so it cancels pending handler posts of this
        // QueuedRunnable, not posts of the raw runnable.
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    public static class CallbackHandler extends Handler {
        public final WeakReference<Callback> callbackRef = null;

        @Override
        public void handleMessage(Message msg) {
            if (callbackRef == null) {
                return;
            }
            final Callback cb = callbackRef.get();
            if (cb == null) {
                return;
            }
            cb.handleMessage(msg);
        }
    }

    public static class QueueNode {

        public final Runnable runnable;

        public final QueuedRunnable task;

        public QueueNode next;
        public QueueNode prev;
        public Lock lock;

        public QueueNode(Lock lock, Runnable runnable) {
            this.runnable = runnable;
            this.lock = lock;
            // The wrapper gets weak references to the runnable and to this node, so the wrapper
            // alone keeps neither reachable; this node holds the runnable strongly.
            this.task = new QueuedRunnable(new WeakReference<Runnable>(runnable), new WeakReference<QueueNode>(this));
        }

        /**
         * It splices the neighbors together and then clears both links, so a second call finds
         * null links and changes nothing; it always returns this node's wrapper.
         */
        public QueuedRunnable unlink() {

            lock.lock();
            try {
                if (prev != null) {
                    prev.next = next;
                }
                if (next != null) {
                    next.prev = prev;
                }
                prev = null;
                next = null;
            } finally {
                lock.unlock();
            }

            return task;
        }
    }

    public static class QueuedRunnable implements Runnable {

        public final WeakReference<Runnable> runnableRef;
        public final WeakReference<QueueNode> nodeRef;

        public QueuedRunnable(WeakReference<Runnable> runnableRef, WeakReference<QueueNode> nodeRef) {
            this.runnableRef = runnableRef;
            this.nodeRef = nodeRef;
        }

        @Override
        public void run() {
            final Runnable runnable = runnableRef.get();

            final QueueNode node = nodeRef.get();
            // The node is unlinked before the runnable runs, so a remove call made during or after
            // the run finds no match for it.
            if (node != null) {
                node.unlink();
            }
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
