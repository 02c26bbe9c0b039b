/*
 * A goal row for a constraint solver that keeps its variables in a growable array and uses each
 * variable's nine-slot strengths array as its coefficient. pickPivot chooses a variable to enter,
 * updateFromRow folds another row's definition into the goal, and addVariable and removeVariable
 * keep the array and each variable's inGoal flag in step. The helper accessor is pointed at a
 * variable before it is read, so it is scratch state reused by every method.
 */
package unnamed;

import java.util.Arrays;

public final class LinearSolverRow extends ConstraintRow {
   /**
    * Only the first variableCount slots are live; slots past it may still hold references left by
    * removals.
    */
   public SolverVariable[] variables;
   public SolverVariable[] tempVariables;
   public int variableCount;
   public VariableAccessor helper;

   @Override
   public final SolverVariable pickPivot(boolean[] blacklist) {
      int bestIndex = -1;
      int index = 0;

      while (index < this.variableCount) {
         SolverVariable candidate = this.variables[index];
         // The blacklist is indexed by variable id, so it must be longer than the largest id in
         // this row.
         if (!blacklist[candidate.id]) {
            VariableAccessor helperRow = this.helper;
            helperRow.variable = candidate;
            boolean lessThan = false;
            if (bestIndex == -1) {
               int dim = 8;

               // The first candidate is taken only if its highest non-zero strength is negative.
               while (true) {
                  if (dim < 0) {
                     break;
                  }

                  float diff = ((SolverVariable)helperRow.variable).strengths[dim];
                  if (diff > 0.0f) {
                     break;
                  }

                  if (diff < 0.0f) {
                     lessThan = true;
                     break;
                  }

                  --dim;
               }
            } else {
               // A candidate replaces the best only when smaller at the highest differing slot:
               // with slot 8 equal at 0 and slot 7 at -2 against -1, the candidate wins; fully
               // equal strengths keep the earlier one.
               SolverVariable bestVar = this.variables[bestIndex];
               int dimx = 8;

               while (true) {
                  if (dimx < 0) {
                     break;
                  }

                  float currentVal = bestVar.strengths[dimx];
                  float candidateVal = ((SolverVariable)helperRow.variable).strengths[dimx];
                  if (candidateVal == currentVal) {
                     --dimx;
                  } else {
                     if (candidateVal < currentVal) {
                        lessThan = true;
                     }
                     break;
                  }
               }
            }

            if (lessThan) {
               bestIndex = index;
            }
         }

         ++index;
      }

      // Null when every variable is blacklisted or none of the rest has a negative highest
      // non-zero strength.
      return bestIndex == -1 ? null : this.variables[bestIndex];
   }

   @Override
   public final boolean isEmpty() {
      return this.variableCount == 0;
   }

   @Override
   public final void updateFromRow(ConstraintSolver system, ConstraintRow row, boolean removeNegatives) {
      // A row with no basic variable has nothing to substitute, so the goal is left unchanged.
      SolverVariable pivot = row.variable;
      if (pivot != null) {
         float[] pivotStrengths = pivot.strengths;
         ArrayLinkedVariables definition = row.linkedVariables;
         // The size is read once; adding or removing goal variables below changes only this row,
         // not the row being read.
         int currentSize = definition.getSize();

         for (int i = 0; i < currentSize; i++) {
            SolverVariable v = definition.getVariableAt(i);
            float value = definition.getValueAt(i);
            VariableAccessor helper = this.helper;
            helper.variable = v;
            boolean allZero;
            // inGoal tells whether v already sits in this goal: if so its strengths are
            // accumulated, if not they are overwritten and v is appended, so no variable is added
            // twice.
            if (v.inGoal) {
               allZero = true;

               for (int j = 0; j < 9; j++) {
                  SolverVariable variable = ((SolverVariable)helper.variable);
                  variable.strengths[j] += pivotStrengths[j] * value;
                  // Magnitudes under 1e-4 are snapped to zero; when all nine slots end at zero the
                  // variable no longer contributes and is removed.
                  if (Math.abs(((SolverVariable)helper.variable).strengths[j]) < 1.0E-4F) {
                     ((SolverVariable)helper.variable).strengths[j] = 0.0F;
                  } else {
                     allZero = false;
                  }
               }

               if (allZero) {
                  ((LinearSolverRow)helper.row).removeVariable((SolverVariable)helper.variable);
               }
            } else {
               for (int jx = 0; jx < 9; jx++) {
                  if (pivotStrengths[jx] != 0.0F) {
                     ((SolverVariable)helper.variable).strengths[jx] = pivotStrengths[jx] * value;
                     if (Math.abs(((SolverVariable)helper.variable).strengths[jx]) < 1.0E-4F) {
                        ((SolverVariable)helper.variable).strengths[jx] = 0.0F;
                     }
                  } else {
                     ((SolverVariable)helper.variable).strengths[jx] = 0.0F;
                  }
               }

               this.addVariable(v);
            }

            // The constant moves with the substitution: a row constant of 2 times a coefficient of
            // 3 adds 6.
            this.constantValue += row.constantValue * value;
         }

         // The pivot is removed last, after its definition has been folded in.
         this.removeVariable(pivot);
      }
   }

   public final void addVariable(SolverVariable v) {
      // Doubles capacity when full, so a length of 4 becomes 8 on the fifth add.
      if (this.variableCount + 1 > this.variables.length) {
         this.variables = Arrays.copyOf(this.variables, this.variables.length * 2);
         this.tempVariables = Arrays.copyOf(this.variables, this.variables.length * 2);
      }

      this.variables[this.variableCount] = v;
      this.variableCount++;
      if (this.variableCount > 1 && this.variables[this.variableCount - 1].id > v.id) {
         for (int i = 0; i < this.variableCount; i++) {
            this.tempVariables[i] = this.variables[i];
         }

         Arrays.sort(this.tempVariables, 0, this.variableCount, new SortKeyComparator(26));

         for (int i = 0; i < this.variableCount; i++) {
            this.variables[i] = this.tempVariables[i];
         }
      }

      // Marks membership and registers this row with the variable; no duplicate check is made
      // here, so callers check inGoal first as updateFromRow does.
      v.inGoal = true;
      v.addToRow(this);
   }

   /**
    * Searches by identity and removes only the first match, shifting later entries left to keep
    * their order; a variable not present is ignored and keeps its flag.
    */
   public final void removeVariable(SolverVariable variable) {
      int idx = 0;

      while (idx < this.variableCount) {
         if (this.variables[idx] == variable) {
            for (int j = idx; j < this.variableCount - 1; j++) {
               this.variables[j] = this.variables[j + 1];
            }

            this.variableCount--;
            variable.inGoal = false;
            return;
         }

         idx++;
      }
   }

   @Override
   public final String toString() {
      VariableAccessor accessor = this.helper;
      // Prints the constant, then each live variable as the accessor renders it.
      String output = " goal -> (" + this.constantValue + ") : ";

      for (int i = 0; i < this.variableCount; i++) {
         accessor.variable = this.variables[i];
         output = output + accessor + " ";
      }

      return output;
   }

   public LinearSolverRow(BackendContext backendContext) {
      super(backendContext);
   }
}
