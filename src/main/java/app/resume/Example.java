/*
 * Prints "answer=42", then "1=1" (the null key falls back to queue position 1), then "ended: true"
 * after close clears the waiter.
 */
package app.resume;

public final class Example {

    public static void main(String[] args) {
        ChannelCoroutine coroutine = new ChannelCoroutine();
        coroutine.start();
        Resource queue = (Resource) coroutine.lazyResource.a();
        queue.send(new Task("answer", key -> 6 * 7));
        System.out.println(coroutine.state.a);
        queue.send(new Task(null, key -> key));
        System.out.println(coroutine.state.a);
        queue.close();
        System.out.println("ended: " + (queue.waiter == null));
    }
}
