/*
 * Resumes ChannelCoroutine.collectFlow. invokeSuspend stores the resumed value in result, flags
 * resumeState and calls collectFlow again with owner, false and this continuation, returning
 * whatever that call returns.
 */
package app.resume;

import b2.o_2;
import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {

    public Object result;
    public int resumeState;
    public o_2 savedCollector;
    public Object savedValue;
    public Object savedState;
    public Serializable savedKey;
    public int savedIndex;
    public boolean started;
    public final ChannelCoroutine owner;

    public FlowCollectContinuation(ChannelCoroutine owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR sets only the sign bit, so the lower bits are kept: a resumeState of 3 becomes
        // 0x80000003.
        resumeState |= Integer.MIN_VALUE;
        return ChannelCoroutine.collectFlow(owner, false, this);
    }
}
