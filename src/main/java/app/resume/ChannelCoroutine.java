/*
 * Hand-written state machine that takes Tasks from a lazily built Resource queue, runs each one
 * and writes "key=value" into state. start enters process, which nests handleResume, join and
 * collectFlow, each wrapping its caller as completion. An empty queue parks the innermost
 * continuation, and COROUTINE_SUSPENDED returns up the chain. Each later send resumes that
 * continuation, the string flows back through join to handleResume, which counts it and calls join
 * again. close makes receive yield null, which ends the loop.
 */
package app.resume;

import static kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED;

import R1.f;
import b2.n;
import b2.o_2;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelCoroutine implements Continuation<Object> {

    public final o_2 state = new o_2();
    /**
     * Built on the first a() call and then cached, so every caller shares one queue.
     */
    public final f lazyResource = new f(Resource::new);

    public final void start() {
        try {
            // A non-suspended result means the loop already finished, so completion happens here.
            if (process(this, true, this) != getCOROUTINE_SUSPENDED()) {
                resumeWith(Unit.INSTANCE);
            }
        } catch (Throwable e) {
            resumeWith(ResultKt.createFailure(e));
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {
        // Only a failed Result passes an exception; any other value, including null, passes null.
        new CloseOnCompletionHandler(this).invoke(result instanceof Result.Failure r ? r.exception : null);
    }

    public static Object process(ChannelCoroutine owner, boolean flag, Continuation completion) {
        if (completion instanceof ProcessContinuation p && p.resumeState < 0) {
            return p.result;
        }
        ProcessContinuation c = new ProcessContinuation(owner, completion);
        c.handler = owner;
        c.resumeState = 1;
        return c.handler.handleResume(c);
    }

    // Counts the entries handed on (label 1) and returns the count once the queue is closed.
    public final Object handleResume(ContinuationImpl completion) {
        // A negative resumeState marks a resumed continuation being re-entered. The mask below
        // strips that flag, leaving label 0 on a first call or 1 after join returned.
        HandleResumeContinuation c = completion instanceof HandleResumeContinuation h && h.resumeState < 0
                ? h : new HandleResumeContinuation(this, completion);
        ResultKt.throwOnFailure(c.result);
        if ((c.resumeState &= Integer.MAX_VALUE) == 0) {
            c.handler = this;
        }
        while (c.resumeState == 0 || c.result != null) {
            // The first pass adds 0; each later pass adds 1 for the entry just handed on.
            c.savedIndex += c.resumeState;
            c.resumeState = 1;
            // The lambda returns its input, so result is the task string, or null once the queue
            // is drained.
            if ((c.result = c.handler.join((value, k) -> value, true, c)) == getCOROUTINE_SUSPENDED()) {
                return c.result;
            }
        }
        return c.savedIndex;
    }

    public final Object join(n block, boolean flag, ContinuationImpl completion) {
        JoinContinuation c = completion instanceof JoinContinuation j && j.resumeState < 0
                ? j : new JoinContinuation(this, completion);
        if ((c.resumeState &= Integer.MAX_VALUE) == 0) {
            c.block = block;
            c.resumeState = 1;
            if ((c.result = collectFlow(this, flag, c)) == getCOROUTINE_SUSPENDED()) {
                return c.result;
            }
        }
        ResultKt.throwOnFailure(c.result);
        return c.block.a(c.result, c.getCompletion());
    }

    public static Object collectFlow(ChannelCoroutine owner, boolean flag, ContinuationImpl completion) {
        FlowCollectContinuation c = completion instanceof FlowCollectContinuation k && k.resumeState < 0
                ? k : new FlowCollectContinuation(owner, completion);
        if ((c.resumeState &= Integer.MAX_VALUE) == 0) {
            Resource queue = (Resource) owner.lazyResource.a();
            c.savedCollector = owner.state;
            // This is the position before receive advances next. For example, the second task sent
            // gets 1, so Task(null, key -> key) publishes "1=1".
            c.savedIndex = queue.next;
            c.resumeState = 1;
            if ((c.result = queue.receive(c)) == getCOROUTINE_SUSPENDED()) {
                return c.result;
            }
        }
        // null means closed and drained; it passes through join unchanged and ends handleResume's
        // loop.
        if (!(c.result instanceof Task task)) {
            return null;
        }
        c.savedKey = task.key() != null ? task.key() : c.savedIndex;
        c.savedValue = task.work().invoke(c.savedKey);
        c.savedCollector.A(c.savedState = c.savedKey + "=" + c.savedValue);
        return c.savedState;
    }
}
