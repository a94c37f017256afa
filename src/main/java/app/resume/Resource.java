/*
 * Single-waiter queue: receive returns tasks in send order by advancing next, or else parks one
 * continuation in waiter. send and close resume that waiter inline with a fresh receive result.
 */
package app.resume;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class Resource {

    public final ArrayList<Task> tasks = new ArrayList<>();
    public int next;
    public boolean closed;
    public Continuation waiter;

    // Null once closed and drained.
    public final Object receive(Continuation continuation) {
        if (next < tasks.size()) {
            return tasks.get(next++);
        }
        if (closed) {
            return null;
        }
        waiter = continuation;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public final void send(Task task) {
        if (closed) {
            throw new IllegalStateException("queue closed");
        }
        tasks.add(task);
        wake();
    }

    public final void close() {
        closed = true;
        wake();
    }

    private void wake() {
        Continuation w = waiter;
        if (w != null) {
            // Cleared first, so a receive made while resuming can park a new waiter that is not
            // then wiped.
            waiter = null;
            w.resumeWith(receive(w));
        }
    }
}
