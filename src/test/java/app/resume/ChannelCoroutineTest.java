/*
 * Drives ChannelCoroutine synchronously through its Resource queue: each send runs the resumed
 * loop inline, so state can be asserted right after it.
 */
package app.resume;

import static org.junit.Assert.*;

import R1.f_2;
import org.junit.Test;

public class ChannelCoroutineTest {

    @Test
    public void runsTasksUntilClosed() {
        ChannelCoroutine coroutine = new ChannelCoroutine();
        Resource queue = (Resource) coroutine.lazyResource.a();
        queue.send(new Task("a", key -> key + "!"));
        // A task sent before start is received at once, without suspending.
        coroutine.start();
        assertEquals("a=a!", coroutine.state.a);
        queue.send(new Task(null, key -> key));
        // The key is null, so the queue position 1, captured before receive, becomes the key.
        assertEquals("1=1", coroutine.state.a);
        queue.close();
        assertNull(queue.waiter);
        // Once closed, the queue rejects any send before adding the task.
        assertThrows(IllegalStateException.class, () -> queue.send(null));
    }

    @Test
    public void failureIsRecordedAndClosesTheQueue() {
        ChannelCoroutine coroutine = new ChannelCoroutine();
        coroutine.start();
        Resource queue = (Resource) coroutine.lazyResource.a();
        RuntimeException cause = new RuntimeException();
        // The exception thrown inside collectFlow reaches resumeWith as a failed Result; the
        // handler is expected to record it and close the queue.
        queue.send(new Task("a", key -> { throw cause; }));
        assertSame(cause, ((FailedState) coroutine.state.a).cause());
        assertTrue(queue.closed);
    }

    @Test
    public void endBeforeTheQueueExistsCreatesNone() {
        ChannelCoroutine coroutine = new ChannelCoroutine();
        coroutine.resumeWith(null);
        // h still holding the sentinel shows that completing with a non-failure did not build the
        // queue.
        assertSame(f_2.a, coroutine.lazyResource.h);
    }
}
