/*
 * Resumes owner.handleResume. invokeSuspend saves the resumed value in result, sets the sign bit
 * of resumeState without touching its lower bits, and calls handleResume again with this
 * continuation.
 */
package app.resume;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleResumeContinuation extends ContinuationImpl {

    public Object result;
    public int resumeState;
    public ChannelCoroutine handler;
    public int savedIndex;
    public final ChannelCoroutine owner;

    public HandleResumeContinuation(ChannelCoroutine owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resumeState |= Integer.MIN_VALUE;
        return owner.handleResume(this);
    }
}
