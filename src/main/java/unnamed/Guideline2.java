package unnamed;

import java.util.HashMap;

public class Guideline2 extends ConstraintWidget {

    /**
     * For guidePercent, guideBegin and guideEnd, -1 means unset. c() checks begin first, then end,
     * then percent, so only the first one set takes effect.
     */
    public float guidePercent;
    public int guideBegin;
    public int guideEnd;
    public ConstraintAnchor anchor;
    public int orientation;
    public boolean dirty;

    @Override
    public final boolean C() {
        return dirty;
    }

    /**
     * Starts in orientation 0 with anchor J. R is left holding only that anchor, and every slot of
     * Q points to it, matching what setOrientation builds for orientation 0.
     */
    public Guideline2() {
        guidePercent = -1;
        guideBegin = -1;
        guideEnd = -1;
        anchor = J;
        orientation = 0;
        R.clear();
        R.add(anchor);
        for (int i = 0; i < Q.length; i++) {
            Q[i] = anchor;
        }
    }

    @Override
    public final boolean d() {
        return true;
    }

    @Override
    public final boolean D() {
        return dirty;
    }

    @Override
    public final void S(Solver solver, boolean z) {
        if (U == null) {
            return;
        }
        solver.getClass();
        int value = Solver.getObjectVariableValue(anchor);
        if (orientation == 1) {
            Z = value;
            a0 = 0;
            N(U.m());
            Q(0);
            return;
        }
        Z = 0;
        a0 = value;
        Q(U.s());
        N(0);
    }

    /**
     * Marking the widget dirty lets the next c() pin the anchor to a constant, provided the
     * anchor's c flag is set.
     */
    public final void setGuideMargin(final int margin) {
        anchor.l(margin);
        dirty = true;
    }

    public final void setOrientation(int orientation) {
        // An unchanged orientation returns early, so R and Q are rebuilt only on a real switch
        // between J and I.
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        R.clear();
        if (this.orientation == 1) {
            anchor = I;
        } else {
            anchor = J;
        }
        R.add(anchor);
        for (int i = 0; i < Q.length; i++) {
            Q[i] = anchor;
        }
    }

    @Override
    public final ConstraintAnchor k(AnchorType anchorType) {
        switch (anchorType) {
            case LEFT:
            case RIGHT:
                if (orientation == 1) {
                    return anchor;
                }
                break;
            case TOP:
            case BOTTOM:
                if (orientation == 0) {
                    return anchor;
                }
        }
        return null;
    }


    @Override
    public final void c(Solver solver, boolean z) {
        ConstraintWidget parent = (ParentWidget) U;
        if (parent == null) {
            return;
        }
        ConstraintAnchor parentLeft = parent.k(AnchorType.LEFT);
        ConstraintAnchor parentRight = parent.k(AnchorType.RIGHT);
        ConstraintWidget constraintWidget = U;
        boolean isParentWidthWrapContent = constraintWidget != null && constraintWidget.T[0] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        // Orientation 0 switches to the vertical sides and checks T[1] instead of T[0], so one
        // code path serves both axes.
        if (orientation == 0) {
            parentLeft = parent.k(AnchorType.TOP);
            parentRight = parent.k(AnchorType.BOTTOM);
            constraintWidget = U;
            isParentWidthWrapContent = constraintWidget != null && constraintWidget.T[1] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        }
        // When dirty and the anchor's c flag is set, the anchor gets the constant from anchor.d().
        // Only the wrap-content ties are added, dirty is cleared, and the offset rules below are
        // skipped.
        if (dirty) {
            if (anchor.c) {
                SolverVariable objectVariable = solver.createObjectVariable(anchor);
                solver.setConstant(objectVariable, anchor.d());
                if (guideBegin != -1) {
                    if (isParentWidthWrapContent) {
                        solver.addEquality(solver.createObjectVariable(parentRight), objectVariable, 0, 5);
                    }
                } else if (guideEnd != -1) {
                    if (isParentWidthWrapContent) {
                        SolverVariable parentRightVariable = solver.createObjectVariable(parentRight);
                        solver.addEquality(objectVariable, solver.createObjectVariable(parentLeft), 0, 5);
                        solver.addEquality(parentRightVariable, objectVariable, 0, 5);
                    }
                }
                dirty = false;
                return;
            }
        }
        // Example: with guideBegin 16, the guide variable is tied to the start anchor plus 16.
        if (guideBegin != -1) {
            SolverVariable guideVariable = solver.createObjectVariable(anchor);
            SolverVariable parentLeftVariable = solver.createObjectVariable(parentLeft);
            int begin = guideBegin;
            solver.addEqualityWithOffset(guideVariable, parentLeftVariable, begin, 8);
            if (isParentWidthWrapContent) {
                solver.addEquality(solver.createObjectVariable(parentRight), guideVariable, 0, 5);
            }
        } else if (guideEnd != -1) {
            SolverVariable guideVariable = solver.createObjectVariable(anchor);
            SolverVariable parentRightVariable = solver.createObjectVariable(parentRight);
            int end = guideEnd;
            solver.addEqualityWithOffset(guideVariable, parentRightVariable, -end, 8);
            if (isParentWidthWrapContent) {
                solver.addEquality(guideVariable, solver.createObjectVariable(parentLeft), 0, 5);
                solver.addEquality(parentRightVariable, guideVariable, 0, 5);
            }
        } else if (guidePercent != -1) {
            SolverVariable guideVariable = solver.createObjectVariable(anchor);
            SolverVariable parentRightVariable = solver.createObjectVariable(parentRight);
            float percent = guidePercent;
            // guide position = guidePercent * parent end
            SolverRow row = solver.createRow();
            row.variables.put(guideVariable, -1.0F);
            row.variables.put(parentRightVariable, percent);
            solver.addConstraint(row);
        }
    }

    @Override
    public final void h(ConstraintWidget other, HashMap map) {
        super.h(other, map);
        Guideline2 source = (Guideline2) other;
        guidePercent = source.guidePercent;
        guideBegin = source.guideBegin;
        guideEnd = source.guideEnd;
        setOrientation(source.orientation);
    }
}
