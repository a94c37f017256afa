package app.resume;

import R1.f_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CloseOnCompletionHandler extends Lambda implements Function1 {

    public final ChannelCoroutine owner;

    public CloseOnCompletionHandler(ChannelCoroutine owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object input) {
        Throwable cause = (Throwable) input;

        // A null cause means normal completion. Only a failure is recorded, and that happens
        // before the queue is closed.
        if (cause != null) {
            owner.state.A(new FailedState(cause));
        }

        // Close the resource only if the lazy value was already created.
        // Calling a() unguarded would create the resource just to close it.
        if (owner.lazyResource.h != f_2.a) {
            ((Resource) owner.lazyResource.a()).close();
        }

        return Unit.INSTANCE;
    }
}
