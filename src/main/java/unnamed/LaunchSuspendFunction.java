/*
 * Two-argument coroutine body that, when run with a TaskScope, launches two child jobs in that
 * scope, one built from primary and one from secondary, both aimed at target. create builds a
 * fresh copy that carries the scope. invoke goes through create and then invokeSuspend, which
 * returns Unit right after both launches without waiting on either.
 */
package unnamed;

public final class LaunchSuspendFunction extends ContinuationStep implements OpenDetailsListener {
	public final CollectorTarget target;
	public final PrimaryFlow primary;
	public Object value;
	public final SecondaryFlow secondary;

	public LaunchSuspendFunction(CollectorTarget target, PrimaryFlow primary, SecondaryFlow secondary, ContinuationHandle continuation) {
		// 2 is the parameter count handed to the base step, the same as invoke's two arguments.
		super(2, continuation);
		this.target = target;
		this.primary = primary;
		this.secondary = secondary;
	}

	@Override
	public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
		PrimaryFlow primary = this.primary;
		SecondaryFlow secondary = this.secondary;
		LaunchSuspendFunction function = new LaunchSuspendFunction(this.target, primary, secondary, continuation);
		function.value = obj;
		return function;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// The first argument must be a TaskScope and the second a ContinuationHandle, since both
		// are cast before create runs.
		return ((LaunchSuspendFunction) create((TaskScope) obj, (ContinuationHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		SuspendMarker marker = SuspendMarker.COROUTINE_SUSPENDED;
		ResultChecks.throwOnFailure(obj);
		// value is set only by create, so invokeSuspend expects to run on an instance made there;
		// on the template it is still null.
		TaskScope scope = (TaskScope) this.value;
		StartMode start = StartMode.UNDISPATCHED;
		// start both collectors in the captured scope without dispatching
		Launcher.launch(scope, null, start, new PrimaryCollectBlock(this.target, this.primary, null, 0), 1);
		Launcher.launch(scope, null, start, new SuspendTask(this.target, this.secondary, null, 20), 1);
		return UnitValue.INSTANCE;
	}
}
