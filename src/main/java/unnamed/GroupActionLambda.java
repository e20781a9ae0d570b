/*
 * One-argument callback that places the captured PlacedItem at offset (0, 0) within the
 * PlacementScope it receives, then returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class GroupActionLambda extends LambdaBase implements Function1 {
    public final PlacedItem target;

    public GroupActionLambda(final PlacedItem target) {
        super(1);
        this.target = target;
    }

    @Override
    public final Object invoke(final Object reference) {
        final PlacedItem target = this.target;
        PlacedItem.PlacementScope.place((PlacedItem.PlacementScope) reference, target, 0, 0);
        return UnitValue.INSTANCE;
    }
}
