/*
 * Holds a view and its helpers, plus runnables created with ids 0, 1 and 2 that point back at this
 * controller. collectOn wraps the given flow in a ControllerBlock and runs it as a MutateBlock
 * that takes dragState at default priority. It either hands back the suspension marker or returns
 * Unit.
 */
package unnamed;

import android.view.ActionMode;
import android.view.View;

public final class ContextualActionController implements SessionHandler {
    public ActionMode actionMode;
    public ActionModeState actionState;
    public final PidCardBinding floatingHelper;
    public final PriorityMutex dragState;
    public final TitleBinding inputHandler;
    public final StateObserver scrollState;
    public final ActionRunnable showAction;
    public final ActionRunnable hideAction;
    public Runnable pendingHide;
    public final View view;

    public ContextualActionController(View view, PidCardBinding floatingHelper, TitleBinding inputHandler) {
        this.view = view;
        this.floatingHelper = floatingHelper;
        this.inputHandler = inputHandler;
        // Each controller owns its own mutex, used by every collectOn call made on it.
        this.dragState = new PriorityMutex();
        // scrollState wraps the id-0 runnable; showAction and hideAction use ids 1 and 2, and all
        // three hold this controller.
        this.scrollState = new StateObserver(new ActionRunnable(this, 0));
        this.showAction = new ActionRunnable(this, 1);
        this.hideAction = new ActionRunnable(this, 2);
    }

    @Override
    public final Object collectOn(final SessionFlow flow, ContinuationStep continuation) {
        ControllerBlock action = new ControllerBlock(this, flow, null, 1);

        MutationPriority priority = MutationPriority.Default;
        PriorityMutex dragState = this.dragState;
        // getClass acts as a null check, throwing NullPointerException before any work if the
        // mutex were null.
        dragState.getClass();
        Object o = CoroutineUtils.runScoped(new MutateBlock(priority, dragState, action, null, 3), continuation);
        // The suspension marker is passed up so the caller suspends too. Any other result means
        // the block finished, and Unit is returned instead of its value.
        if (o == SuspendMarker.COROUTINE_SUSPENDED) {
            return o;
        }
        return UnitValue.INSTANCE;
    }
}
