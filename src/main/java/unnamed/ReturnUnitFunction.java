/*
 * Shared one-argument callback that reads the argument's slot field, discards it and returns Unit;
 * a null or non-SlotHolder argument throws.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ReturnUnitFunction extends LambdaBase implements Function1 {
    public static final ReturnUnitFunction INSTANCE = new ReturnUnitFunction();

    public ReturnUnitFunction() {
        super(1);
    }

    @Override
    public final Object invoke(final Object reference) {
        final int slot = ((SlotHolder) reference).slot;
        return UnitValue.INSTANCE;
    }
}
