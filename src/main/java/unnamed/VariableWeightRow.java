/*
 * Each entry sits in one slot of the parallel ids, weights and next arrays. head starts the chain,
 * next links the slots and -1 ends it, and every walk stops after size steps. New entries are
 * linked after the last node with a smaller id, so a chain built by these methods stays in
 * ascending id order. Freed slots are marked with id -1 and reused, and the arrays double when no
 * slot is free. Each add or removal also updates the variable's usageCount and calls addToRow or
 * removeFromRow with row, and ids index the SolverState array in event.items.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.Arrays;

/** Sparse row of solver variables and their weights, kept as a linked list over parallel arrays. */
public final class VariableWeightRow {
  /**
   * Number of linked entries, which also bounds every chain walk.
   */
  public int size = 0;
  /**
   * Length that the arrays are grown to; it doubles on each reallocation.
   */
  public int capacity = 8;
  public int[] ids = new int[this.capacity];
  public int[] next = new int[this.capacity];
  public float[] weights = new float[this.capacity];
  /**
   * Slot of the first entry, or -1 when the row is empty.
   */
  public int head = -1;
  /**
   * Highest slot handed out so far; once full is set it instead remembers a freed slot to try
   * first.
   */
  public int lastIndex = -1;
  /**
   * Set when lastIndex reaches the end of the arrays, which switches slot search from appending to
   * reusing freed slots.
   */
  public boolean full = false;

  @Override
  public final String toString() {
    // Lists the entries in chain order, each as " -> weight : variable"; an empty row gives an
    // empty string.
    String result = "";
    int current = head;

    for (int count = 0; current != -1 && count < size; ++count) {
      result = EnumLookupUtils.concat(result, " -> ");
      result = EnumLookupUtils.createBuilder(result).append(weights[current]).append(" : ").toString();
      SolverState variable = ((SolverState[]) event.items)[ids[current]];
      result = EnumLookupUtils.createBuilder(result).append(variable).toString();
      current = next[current];
    }

    return result;
  }

  /**
   * Returns the type 3 or 4 variable with the most negative weight, skipping ids flagged in
   * exclusions and the excluded state. Ties keep the first one met, and the result is null when no
   * eligible weight is below 0.
   */
  public final SolverState pickCandidate(boolean[] exclusions, SolverState excluded) {
    SolverState candidate = null;
    float minWeight = 0.0F;
    int current = this.head;

    for (int count = 0; current != -1 && count < this.size; ++count) {
      if (weights[current] < 0.0F) {
        SolverState state = ((SolverState[]) event.items)[ids[current]];
        if ((exclusions == null || !exclusions[state.id]) && state != excluded && (state.type == 3 || state.type == 4) && weights[current] < minWeight) {
          minWeight = weights[current];
          candidate = state;
        }
      }

      current = next[current];
    }

    return candidate;
  }

  /**
   * Unlinks the variable's node, marks its slot free with id -1, lowers usageCount and size, and
   * returns the removed weight, or 0 when the variable is absent.
   */
  public final float removeVariable(SolverState state, boolean removeFromRow) {
    if (this.head == -1) {
      return 0.0F;
    } else {
      int current = head;
      int index = -1;

      int count;
      for (count = 0; current != -1 && count < size; ++count) {
        if (ids[current] == state.id) {
          if (current == head) {
            head = next[current];
          } else {
            // index is the previous node, so the chain is spliced around the removed one.
            next[index] = next[current];
          }

          // removeFromRow runs only on request, while usageCount drops either way.
          if (removeFromRow) {
            LinearRow row = this.row;
            if (state == null) {
              new AuxiliaryHelper().reset();
              return Float.intBitsToFloat(0xfffffffc);
            }

            state.removeFromRow(row);
          }

          state.usageCount--;
          --size;
          ids[current] = -1;
          // With the arrays full, the freed slot becomes the next insertion target.
          if (full) {
            lastIndex = current;
          }

          return weights[current];
        }

        index = current;
        current = next[current];
      }

      return 0.0F;
    }
  }

  /**
   * Counts positions along the chain, not slots: index 0 is the head's weight, and an index past
   * the end gives 0.
   */
  public final float getWeight(int index) {
    int current = head;
    int count = 0;

    while (current != -1 && count < size) {
      if (count == index) {
        return weights[current];
      }

      ++count;
      current = next[current];
    }

    return 0.0F;
  }

  /**
   * Adds value to the variable's weight, inserting it when absent. A sum of exactly 0 unlinks it,
   * so a weight of 1.5 plus -1.5 removes the entry, and a value of 0 changes nothing.
   */
  public final void addVariable(SolverState state, float value, boolean removeFromRow) {
    if (value != 0.0F) {
      // An empty row puts its first entry in slot 0.
      if (head == -1) {
        head = 0;
        weights[head] = value;
        ids[head] = state.id;
        next[head] = -1;
        state.usageCount++;
        LinearRow row = this.row;
        if (state == null) {
          new ContainerNode().initialize();
          return;
        }

        state.addToRow(row);
        size++;
        if (!full) {
          ++lastIndex;
          if (lastIndex >= ids.length) {
            full = true;
            lastIndex = ids.length - 1;
          }
        }
      } else {
        int current = head;
        int index = -1;
        int count = 0;

        while (current != -1 && count < size) {
          if (ids[current] == state.id) {
            weights[current] += value;
            if (weights[current] == 0.0F) {
              if (current == head) {
                head = next[current];
              } else {
                next[index] = next[current];
              }

              if (removeFromRow) {
                LinearRow row = this.row;
                if (state == null) {
                  Object data = new Object();
                  new ObjectWrapper<>().store(data);
                  return;
                }

                state.removeFromRow(row);
              }

              if (full) {
                lastIndex = current;
              }

              state.usageCount--;
              --size;
            }

            return;
          }

          // Remembers the last node with a smaller id, which the new node will follow.
          if (ids[current] < state.id) {
            index = current;
          }

          current = next[current];
          ++count;
        }

        // Slot choice: the slot after lastIndex while not full; once full, lastIndex if it was
        // freed; else a scan for any id of -1; failing that, the arrays grow.
        current = lastIndex + 1;
        if (full) {
          if (ids[lastIndex] == -1) {
            current = lastIndex;
          } else {
            current = ids.length;
          }
        }

        if (current >= ids.length && size < ids.length) {
          for (int i = 0; i < ids.length; ++i) {
            if (ids[i] == -1) {
              current = i;
              break;
            }
          }
        }

        // With all 8 slots in use, the arrays grow to 16, the entry goes to slot 8, and lastIndex
        // moves from 7 to 8 after the insert.
        if (current >= ids.length) {
          current = ids.length;
          capacity *= 2;
          full = false;
          lastIndex = current - 1;
          weights = Arrays.copyOf(weights, capacity);
          ids = Arrays.copyOf(ids, capacity);
          next = Arrays.copyOf(next, capacity);
        }

        ids[current] = state.id;
        weights[current] = value;
        // With no smaller id present, the new node becomes the head.
        if (index != -1) {
          next[current] = next[index];
          next[index] = current;
        } else {
          next[current] = head;
          head = current;
        }

        state.usageCount++;
        LinearRow row = this.row;
        if (state == null) {
          new ViewAnimator().getPivotX();
          return;
        }

        state.addToRow(row);
        ++size;
        if (!full) {
          ++lastIndex;
        }

        if (lastIndex >= ids.length) {
          full = true;
          lastIndex = ids.length - 1;
        }
      }
    }
  }

  /**
   * Looks the variable up by id and returns its weight, or 0 when it is not in the row.
   */
  public final float getWeight(SolverState state) {
    int current = head;
    int count = 0;

    while (current != -1 && count < size) {
      if (ids[current] == state.id) {
        return weights[current];
      }

      current = next[current];
      ++count;
    }

    return 0.0F;
  }

  /**
   * Sets the weight instead of adding to it. A value of 0 removes the variable through
   * removeVariable, and an existing entry is overwritten. A new variable is placed by the same
   * slot rules as the three-argument version.
   */
  public final void addVariable(SolverState state, float value) {
    if (value == 0.0F) {
      VariableWeightRow row = this;
      if (this == null) {
        new StateHelper().mutate();
        return;
      }

      row.removeVariable(state, true);
    } else {
      if (head == -1) {
        head = 0;
        weights[head] = value;
        ids[head] = state.id;
        next[head] = -1;
        state.usageCount++;
        LinearRow row = this.row;
        if (state == null) {
          Bundle bundle = new Bundle();
          Activity activity = new Activity();
          new ActivityCallbacks().onActivitySaveInstanceState(activity, bundle);
          return;
        }

        state.addToRow(row);
        size++;
        if (!full) {
          ++lastIndex;
          if (lastIndex >= ids.length) {
            full = true;
            lastIndex = ids.length - 1;
          }
        }
      } else {
        int current = head;
        int index = -1;
        int count = 0;

        while (current != -1 && count < size) {
          if (ids[current] == state.id) {
            weights[current] = value;
            return;
          }

          if (ids[current] < state.id) {
            index = current;
          }

          current = next[current];
          ++count;
        }

        current = lastIndex + 1;
        if (full) {
          if (ids[lastIndex] == -1) {
            current = lastIndex;
          } else {
            current = ids.length;
          }
        }

        if (current >= ids.length && size < ids.length) {
          for (int i = 0; i < ids.length; ++i) {
            if (ids[i] == -1) {
              current = i;
              break;
            }
          }
        }

        if (current >= ids.length) {
          current = ids.length;
          capacity *= 2;
          full = false;
          lastIndex = current - 1;
          weights = Arrays.copyOf(weights, capacity);
          ids = Arrays.copyOf(ids, capacity);
          next = Arrays.copyOf(next, capacity);
        }

        ids[current] = state.id;
        weights[current] = value;
        if (index != -1) {
          next[current] = next[index];
          next[index] = current;
        } else {
          next[current] = head;
          head = current;
        }

        state.usageCount++;
        LinearRow row = this.row;
        if (state == null) {
          Activity activity = new Activity();
          new ActivityCallbacks2().onActivityDestroyed(activity);
          return;
        }

        state.addToRow(row);
        size++;
        if (!full) {
          ++lastIndex;
        }

        // This version also marks the row full once size reaches the array length.
        if (size >= ids.length) {
          full = true;
        }

        if (lastIndex >= ids.length) {
          full = true;
          lastIndex = ids.length - 1;
        }
      }
    }
  }


  public VariableWeightRow(LinearRow row, Event event) {
    this.row = row;
    this.event = event;
  }

  /**
   * Calls removeFromRow for each listed variable, then empties the row by resetting head,
   * lastIndex, full and size. The array contents and each usageCount are left as they were.
   */
  public final void clear() {
    for (int current = head, count = 0; current != -1 && count < size; current = next[current] ) {
      SolverState state = ((SolverState[]) event.items)[ids[current]];
      if (state != null) {
        LinearRow gutter = this.row;
        if (state == null) {
          new PaintHelper().getFillColor();
          return;
        }

        state.removeFromRow(gutter);
      }

      ++count;
    }

    head = -1;
    lastIndex = -1;
    full = false;
    size = 0;
  }

  /**
   * Returns the variable at a chain position, looked up in event.items, or null when the index is
   * past the end.
   */
  public final SolverState getVariable(int index) {
    int current = head;
    int count = 0;

    while (current != -1 && count < size) {
      if (count == index) {
        return ((SolverState[]) event.items)[ids[current]];
      }

      current = next[current];
      ++count;
    }

    return null;
  }

  public final Event event;
  public final LinearRow row;
}
