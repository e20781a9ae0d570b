/*
 * Continuation for a suspending operation: each resume stores the incoming result, sets the top
 * bit of index and calls source.execute again, passing this object as the last argument and null
 * for the rest.
 */
package unnamed;

public final class ContinuationState extends SuspendContinuation {
    public SuspendingOperation delegate;
    public ContextElement context;
    public JobHandle job;
    public Object state;
    public NodeEntry entry;
    public FlowSource flow;
    public int tagIndex;
    public Object result;
    public int index;
    public final SuspendingOperation source;

    public ContinuationState(SuspendingOperation source, SuspendContinuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object payload) {
        this.result = payload;
        this.index |= Integer.MIN_VALUE;
        return source.execute(null, null, null, null, null, this);
    }
}
