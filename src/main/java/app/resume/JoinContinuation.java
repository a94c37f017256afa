/*
 * Resumes owner.join. Each invokeSuspend saves the resumed value, sets the top bit of resumeState
 * and calls join again with a null first argument, false and itself.
 */
package app.resume;

import b2.n;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JoinContinuation extends ContinuationImpl {

    public Object result;
    public int resumeState;
    public n block;
    public final ChannelCoroutine owner;

    public JoinContinuation(ChannelCoroutine owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resumeState |= Integer.MIN_VALUE;
        return owner.join(null, false, this);
    }
}
