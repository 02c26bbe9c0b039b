/*
 * A guideline widget exposes a single anchor: the top anchor for orientation 0 and the left anchor
 * for orientation 1. It places that anchor inside its parent. addToSolver turns a pending fixed
 * margin, or else the first set left margin, right margin or bias, into solver constraints against
 * the parent's matching pair of anchors. resolve later reads the solved anchor value back into x
 * or y and stretches the guide across the parent's other dimension. setAnchorMargin marks the
 * widget for update, and the update branch of addToSolver clears that mark once the anchor is
 * valid.
 */
package unnamed;

import java.util.ArrayList;

public final class EdgeGuideline extends ConstraintWidget {
   public ConstraintAnchor anchor;
   public float bias;
   public int leftMargin;
   public int rightMargin;
   public int orientation;
   public boolean needsUpdate;

   public EdgeGuideline() {
      // -1 means unset for bias and both margins; addToSolver checks leftMargin, then rightMargin,
      // then bias, so the first one set wins.
      this.bias = -1.0F;
      this.leftMargin = -1;
      this.rightMargin = -1;
      this.orientation = 0;
      // The list and every slot of the anchors array hold the one anchor, so any anchor lookup
      // through them reaches the guide.
      this.anchor = this.topAnchor;
      this.anchorList.clear();
      this.anchorList.add(this.anchor);
      ConstraintAnchor[] anchors = this.anchors;
      int length = anchors.length;
      for (int i = 0; i < length; i++) {
         anchors[i] = this.anchor;
      }

   }

   @Override
   public void resolve(ConstraintSolver solver, boolean datas) {
      // Without a parent there is no size to span, so the position is left as it was.
      if (this.parent == null) {
         return;
      }
      int value = ConstraintSolver.getObjectVariableValue(this.anchor);
      // Orientation 1 is a vertical line: a solved value of 120 gives x = 120, y = 0, width 0 and
      // the parent's full height.
      if (this.orientation == 1) {
         this.x = value;
         this.y = 0;
         this.setHeight(this.parent.getHeight());
         this.setWidth(0);
      } else {
         this.x = 0;
         this.y = value;
         this.setWidth(this.parent.getWidth());
         this.setHeight(0);
      }
   }

   public void setAnchorMargin(int margin) {
      this.anchor.setMargin(margin);
      this.needsUpdate = true;
   }

   public void setOrientation(int orientation) {
      // Returning early keeps the current anchor; otherwise the list and the array are rebuilt so
      // that no slot keeps the previous anchor.
      if (this.orientation == orientation) {
         return;
      }
      this.orientation = orientation;
      ArrayList list = this.anchorList;
      list.clear();
      if (this.orientation == 1) {
         this.anchor = this.leftAnchor;
      } else {
         this.anchor = this.topAnchor;
      }
      list.add(this.anchor);
      ConstraintAnchor[] anchors = this.anchors;
      int size = anchors.length;
      for (int i = 0; i < size; i++) {
         anchors[i] = this.anchor;
      }
   }

   @Override
   public void addToSolver(ConstraintSolver solver, boolean datas) {
      ConstraintContainer parentContainer;
      SolverVariable startAnchor;
      parentContainer = (ConstraintContainer)this.parent;
      if (parentContainer == null) {
         return;
      }
      // Parent anchors 2 and 4 are the pair used for orientation 1; orientation 0 swaps in 3 and 5
      // and checks the parent's second dimension behaviour instead of the first.
      ConstraintAnchor left = parentContainer.getAnchor(2);
      ConstraintAnchor right = parentContainer.getAnchor(4);
      boolean calcRightBehavior;
      if ((this.parent != null) && (this.parent.dimensionBehaviours[0] == 2)) {
         calcRightBehavior = true;
      } else {
         calcRightBehavior = false;
      }
      if (this.orientation == 0) {
         left = parentContainer.getAnchor(3);
         right = parentContainer.getAnchor(5);
         if ((this.parent != null) && (this.parent.dimensionBehaviours[1] == 2)) {
            calcRightBehavior = true;
         } else {
            calcRightBehavior = false;
         }
      }
      // A pending margin from setAnchorMargin pins the guide to exactly that margin and takes
      // precedence over leftMargin, rightMargin and bias; the extra relations with the parent use
      // strength 5.
      if (this.needsUpdate && this.anchor.valid) {
         startAnchor = solver.createObjectVariable(this.anchor);
         solver.addEquals(startAnchor, this.anchor.getMargin());
         if (this.leftMargin != -1) {
            if (calcRightBehavior) {
               solver.addLowerOrEqual(solver.createObjectVariable(right), startAnchor, 0, 5);
            }
         } else {
            if (this.rightMargin != -1) {
               if (calcRightBehavior) {
                  SolverVariable parentRight = solver.createObjectVariable(right);
                  solver.addLowerOrEqual(startAnchor, solver.createObjectVariable(left), 0, 5);
                  solver.addLowerOrEqual(parentRight, startAnchor, 0, 5);
               }
            }
         }
         // The flag is cleared only on this path, so an invalid anchor leaves it set and
         // isUpdateNeeded keeps reporting true.
         this.needsUpdate = false;
         return;
      }
      if (this.leftMargin != -1) {
         startAnchor = solver.createObjectVariable(this.anchor);
         SolverVariable parentLeft = solver.createObjectVariable(left);
         // Ties the guide to the parent's start anchor offset by leftMargin at strength 8; for
         // example, leftMargin 16 passes 16 as the offset.
         solver.addGreaterOrEqual(startAnchor, parentLeft, this.leftMargin, 8);
         if (calcRightBehavior) {
            solver.addLowerOrEqual(solver.createObjectVariable(right), startAnchor, 0, 5);
         }

      } else if (this.rightMargin != -1) {
         startAnchor = solver.createObjectVariable(this.anchor);
         SolverVariable parentRight = solver.createObjectVariable(right);
         // The margin is negated to measure back from the parent's end anchor: rightMargin 16
         // passes -16.
         solver.addGreaterOrEqual(startAnchor, parentRight, -this.rightMargin, 8);
         if (calcRightBehavior) {
            solver.addLowerOrEqual(startAnchor, solver.createObjectVariable(left), 0, 5);
            solver.addLowerOrEqual(parentRight, startAnchor, 0, 5);
         }
      } else if (this.bias != -1.0F) {
         startAnchor = solver.createObjectVariable(this.anchor);
         SolverVariable parentRight = solver.createObjectVariable(right);
         float bias = this.bias;
         ConstraintRow row = solver.createRow();
         // The row gives the guide the coefficient -1 and gives the parent's end anchor the bias
         // as its coefficient, for example 0.25.
         row.variables.put(startAnchor, -1.0F);
         row.variables.put(parentRight, bias);
         solver.addConstraint(row);
      }
   }

   @Override
   public boolean isActive() {
      return true;
   }

   @Override
   public ConstraintAnchor getAnchor(int anchorType) {
      // After decrementIndex, the values 2 and 4 return the anchor only for orientation 0, and 1
      // and 3 only for orientation 1; any other value, or a mismatched orientation, gives null.
      switch (CodeHelpers.decrementIndex(anchorType)) {
         case 2:
         case 4:
            if (this.orientation == 0) {
               return this.anchor;
            }
            return null;
         case 3:
         case 1:
            if (this.orientation == 1) {
               return this.anchor;
            }
            return null;
      }
      return null;
   }

   @Override
   public boolean isUpdateNeeded() {
      return this.needsUpdate;
   }

   @Override
   public boolean isChanged() {
	   return needsUpdate;
   }
}
