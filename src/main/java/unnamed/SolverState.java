/*
 * Variable of a linear solver. It keeps a list of the rows that reference it: addToRow and
 * removeFromRow maintain that list. updateFrom substitutes a defining row into every listed row
 * and then empties the list, and reset returns the variable's fields to their starting state for
 * reuse.
 */
package unnamed;

import android.content.Intent;


import java.util.Arrays;

public final class SolverState
{
  public float constant;
  /**
   * reset restores -1.
   */
  public int id = -1;
  /** How many row entries hold this variable. */
  public int usageCount = 0;
  public int leavingId = -1;
  public int type = 0;
  public float[] values = new float[7];
  /**
   * Only the first rowCount slots are live. addToRow grows the array when it is full.
   */
  public LinearRow[] rows = new LinearRow[8];
  public int rowCount = 0;
  public int generation = 0;
  public int state;

  /**
   * In each listed row, the entry for row.subject is replaced by row's own terms scaled by that
   * entry's weight. For example, a row holding the subject with weight 2, substituted by a
   * definition with y at weight 3 and constant 5, ends up holding y at 6 and gains 10 on its
   * constant.
   */
  public final void updateFrom(LinearRow row) {
    int rowsSize = this.rowCount;
    int i = 0;
    while (i < rowsSize) {
      LinearRow linearRow = this.rows[i];
      VariableWeightRow weightedRow = linearRow.row;
      LinearRow ssState = this.rows[i];
      // Rescan from the head after each substitution, since it changes the row's list
      scan:
      while (true) {
        int remove = weightedRow.head;
        for (int j = 0; (remove != -1) && (j < weightedRow.size); remove = weightedRow.next[remove], j++) {
          SolverState solverVar = row.subject;
          if (weightedRow.ids[remove] == solverVar.id) {
            float strength = weightedRow.weights[remove];
            if (weightedRow == null) {
              Intent intent = new Intent();
              new ComponentActivity().onActivityResult(7, 4, intent);
              return;
            }
            weightedRow.removeVariable(solverVar, false);
            VariableWeightRow rowVars = row.row;
            int head = rowVars.head;

            for (int k = 0; (head != -1) && (k < rowVars.size); head = rowVars.next[head], k++) {
              // Each term's id indexes the item array of the row being rewritten to get the
              // SolverState to add.
              SolverState var = ((SolverState[]) weightedRow.event.items)[rowVars.ids[head]];
              float weight = rowVars.weights[head] * strength;
              if (weightedRow == null) {
                new StrokePath().getStrokeAlpha();
                return;
              }
              weightedRow.addVariable(var, weight, false);
            }
            ssState.constant += strength * row.constant;
            continue scan;
          }
        }
        // The index moves on only when a full scan finds no entry for the subject.
        i++;
        break;
      }
    }
    // Every listed row has been rewritten, so none of them refers to this variable any longer.
    rowCount = 0;
  }

  public SolverState(int state) {
    this.state = state;
  }

  @Override
  public final String toString() {
    return "null";
  }

  /**
   * Removes the first matching row by shifting the later entries left one slot. A row that is not
   * listed leaves everything unchanged.
   */
  public final void removeFromRow(LinearRow linearRow) {
    for (int rowsSize = rowCount, j = 0, shiftLength = 0; j < rowsSize; j++) {
      if (rows[j] == linearRow) {
        while (shiftLength < rowsSize - j - 1) {
          rows[j + shiftLength] = rows[j + shiftLength + 1];
          shiftLength++;
        }
        rowCount -= 1;
        return;
      }
    }
  }

  /**
   * A row already listed is ignored. When the array is full its capacity doubles, for example from
   * 8 to 16.
   */
  public final void addToRow(LinearRow linearRow) {
    for (int i = 0; i < rowCount; i++) {
      if (rows[i] == linearRow) {
        return;
      }
    }
    if (rowCount >= rows.length) {
      rows = Arrays.copyOf(rows, rows.length * 2);
    }
    rows[rowCount] = linearRow;
    rowCount += 1;
  }
  /**
   * Only rowCount is zeroed. The array slots and the values array are left as they are.
   */
  public final void reset() {
    state = 5;
    id = -1;
    leavingId = -1;
    type = 0;
    constant = 0.0F;
    rowCount = 0;
    generation = 0;
  }
}
