/*
 * Solver run for a barrier widget in a constraint layout dependency graph. applyDependencies makes
 * the barrier's start node target the chosen edge of each counted child, and makes the barrier's
 * own run on that axis follow start. resolveWrapSize later sets start to the minimum or maximum of
 * those edges plus the margin. updateWrapValue copies the result into the widget's x or y.
 */
package unnamed;

import java.util.ArrayList;

public final class WrapContentRun extends WidgetRun {
    public WrapContentRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    /**
     * Makes node follow start: start lists node among its dependencies and node lists start among
     * its targets, the opposite direction to the child links.
     */
    public final void addDependency(DependencyNode node) {
        DependencyNode start = this.start;
        start.dependencies.add(node);
        node.targets.add(start);
    }

    @Override
    public final boolean canResolveNow() {
        // Never resolvable on its own; the value comes only from resolveWrapSize.
        return false;
    }

    @Override
    public final void applyDependencies() {
        ConstraintWidget constraintWidget = this.widget;
        // Only barrier widgets get links; any other widget leaves the run unconnected.
        if (constraintWidget instanceof BarrierHelper) {
            DependencyNode start = this.start;
            start.delegateToWidgetRun = true;
            ArrayList targets = start.targets;
            BarrierHelper helper = (BarrierHelper) constraintWidget;
            int barrierType = helper.barrierType;
            boolean allowsGoneWidget = helper.allowsGoneWidget;
            int i = 0;
            // Types 0 and 1 use each child's horizontal start or end node, and 2 and 3 its
            // vertical start or end, with node types 4 to 7 to match. Any other value adds no
            // links.
            if (barrierType != 0) {
                if (barrierType == 1) {
                    start.type = 5;
                    for (; i < helper.widgetCount; i++) {
                        ConstraintWidget child = helper.widgets[i];
                        // Children with visibility 8 (GONE) are skipped unless the barrier allows
                        // gone widgets.
                        if (allowsGoneWidget || child.visibility != 8) {
                            DependencyNode end = child.horizontalRun.end;
                            end.dependencies.add(start);
                            targets.add(end);
                        }
                    }
                    // The barrier's own horizontal start and end then follow start.
                    addDependency(this.widget.horizontalRun.start);
                    addDependency(this.widget.horizontalRun.end);
                    return;
                }
                if (barrierType == 2) {
                    start.type = 6;
                    for (; i < helper.widgetCount; i++) {
                        ConstraintWidget child = helper.widgets[i];
                        if (allowsGoneWidget || child.visibility != 8) {
                            DependencyNode childStart = child.verticalRun.start;
                            childStart.dependencies.add(start);
                            targets.add(childStart);
                        }
                    }
                    addDependency(this.widget.verticalRun.start);
                    addDependency(this.widget.verticalRun.end);
                    return;
                }
                if (barrierType == 3) {
                    start.type = 7;
                    for (; i < helper.widgetCount; i++) {
                        ConstraintWidget child = helper.widgets[i];
                        if (allowsGoneWidget || child.visibility != 8) {
                            DependencyNode end = child.verticalRun.end;
                            end.dependencies.add(start);
                            targets.add(end);
                        }
                    }
                    addDependency(this.widget.verticalRun.start);
                    addDependency(this.widget.verticalRun.end);
                    return;
                }
            } else {
                start.type = 4;
                for (; i < helper.widgetCount; i++) {
                    ConstraintWidget child = helper.widgets[i];
                    if (allowsGoneWidget || child.visibility != 8) {
                        DependencyNode childStart = child.horizontalRun.start;
                        childStart.dependencies.add(start);
                        targets.add(childStart);
                    }
                }
                addDependency(this.widget.horizontalRun.start);
                addDependency(this.widget.horizontalRun.end);
            }
        }
    }

    @Override
    public final void reset() {
        this.runGroup = null;
        this.start.clear();
    }

    @Override
    public final void resolveWrapSize(Dependency dependency) {
        // Cast without a type check, so this run must belong to a barrier widget here.
        BarrierHelper helper = (BarrierHelper) this.widget;
        int barrierType = helper.barrierType;
        DependencyNode start = this.start;
        ArrayList targets = start.targets;
        int size = targets.size();
        // min uses -1 as not-yet-set; with no targets it stays -1, and max stays 0 unless some
        // value is positive.
        int min = -1;
        int max = 0;
        for (int i = 0; i < size; i++) {
            int value = ((DependencyNode) targets.get(i)).value;
            if (min == -1 || value < min) {
                min = value;
            }
            if (max < value) {
                max = value;
            }
        }
        // Types 0 and 2 take the smallest edge, 1 and 3 the largest, each plus the margin. E.g.
        // targets 10, 40 and 25 with margin 8: type 0 resolves to 18, type 1 to 48.
        if (barrierType == 0 || barrierType == 2) {
            start.resolve(min + helper.margin);
        } else {
            start.resolve(max + helper.margin);
        }
    }

    @Override
    public final void updateWrapValue() {
        ConstraintWidget constraintWidget = this.widget;
        if (constraintWidget instanceof BarrierHelper) {
            int i = ((BarrierHelper) constraintWidget).barrierType;
            DependencyNode start = this.start;
            // Horizontal types 0 and 1 write x; any other type writes y.
            if (i != 0 && i != 1) {
                constraintWidget.y = start.value;
            } else {
                constraintWidget.x = start.value;
            }
        }
    }
}
