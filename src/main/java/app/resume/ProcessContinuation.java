/*
 * Resumes the static ChannelCoroutine.process. invokeSuspend keeps the resumed value in result,
 * sets the sign bit of resumeState while keeping its lower bits, and calls process(owner, false,
 * this), returning that call's result unchanged.
 */
package app.resume;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {

    public Object result;
    public int resumeState;
    public ChannelCoroutine handler;
    public boolean started;
    public Task job;
    public final ChannelCoroutine owner;

    public ProcessContinuation(ChannelCoroutine owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resumeState |= Integer.MIN_VALUE;
        return ChannelCoroutine.process(owner, false, this);
    }
}
