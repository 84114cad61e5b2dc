/*
 * ConstraintSolver places nodes from their anchor constraints by direct propagation, without
 * building equations. collectDependencies walks a node's children and the owners of its anchor
 * targets depth-first, using each node's mVisited flag to stop revisits. solveNode sets a node's
 * horizontal and vertical bounds from the already-solved positions of the nodes its anchors point
 * at, solving those first by recursion. addToGroup files a node into one of two hash sets by group
 * number.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;


import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.keplerproject.luajava.CPtr;

public final class ConstraintSolver {
   public boolean mIsRtl = false;
   public final int[] mPositions = new int[]{-1, -1};
   public ArrayList mVerticalGroups = new ArrayList();
   public ArrayList mHorizontalGroups = new ArrayList();
   public HashSet<ErrorReporter2> mFirstSet = new HashSet();
   public HashSet<ErrorReporter2> mSecondSet = new HashSet();
   public ArrayList mVariables = new ArrayList();
   public ArrayList mRows = new ArrayList();
   /**
    * The node list given to the constructors. The methods shown take their nodes as arguments
    * instead of reading this list.
    */
   public List<ErrorReporter2> mNodes;

   // Depth-first collection of a node, its children and the nodes its anchors point to (except its parent).
   public final void collectDependencies(ArrayList<ErrorReporter2> list, ErrorReporter2 node) {
      // The flag is set before recursing, so cycles among anchors end here. This class never
      // clears it, so a later walk over the same nodes adds nothing unless the flags are reset.
      if (node.mVisited) {
         return;
      }
      list.add(node);
      node.mVisited = true;
      if (node == null) {
         Activity activity = new Activity();
         new ActivityCallbacks3().onActivityPostStarted(activity);
         return;
      }
      // A gone node is still added to the list, but its children and anchor targets are not
      // followed.
      if (node.isGone()) {
         return;
      }
      if (node instanceof Stack2) {
         Stack2 stack = (Stack2) node;
         int count = stack.size;
         // Only the first size entries of items are children; any slots past that are skipped.
         for (int index = 0; index < count; ++index) {
            ErrorReporter2 child = stack.items[index];
            if (this == null) {
               new PaintHelper().setStrokeAlpha(Float.intBitsToFloat(-4));
               return;
            }
            this.collectDependencies(list, child);
         }
      }
      int length = node.mAnchors.length;
      for (int index = 0; index < length; ++index) {
         ConstraintAnchor target = node.mAnchors[index].target;
         if (target != null) {
            ErrorReporter2 owner = target.mOwner;
            // The parent is skipped so the walk does not climb back up from a child that is
            // anchored to its container.
            if (owner != node.mParent) {
               if (this == null) {
                  new Command2().setState(6);
                  return;
               }
               this.collectDependencies(list, owner);
            }
         }
      }
   }

   public ConstraintSolver(List<ErrorReporter2> nodes) {
      this.mNodes = nodes;
   }

   public ConstraintSolver(List<ErrorReporter2> nodes, boolean rtl) {
      this.mNodes = nodes;
      this.mIsRtl = rtl;
   }

   public final void solveNode(ErrorReporter2 node) {
      // Nodes not marked resolvable are left untouched and are not marked solved.
      if (node.mResolvable) {
         if (node == null) {
            Bundle bundle = new Bundle();
            new ComponentActivity().onCreate(bundle);
            return;
         }
         if (node.isGone()) {
            return;
         }
         // The left anchor wins when both sides are constrained, and the right anchor is used only
         // when left has no target.
         ConstraintAnchor horizontalTarget = node.mLeft.target;
         boolean hasLeft = horizontalTarget != null;
         if (!hasLeft) {
            horizontalTarget = node.mRight.target;
         }

         int targetPosition;
         if (horizontalTarget != null) {
            ErrorReporter2 owner = horizontalTarget.mOwner;
            // The target's owner must be placed before its coordinates can be read, so it is
            // solved recursively first.
            if (!owner.mSolved) {
               if (this == null) {
                  new ErrorReporter2().reset();
                  return;
               }
               this.solveNode(owner);
            }
            AnchorSide side = horizontalTarget.mSide;
            // A RIGHT target gives the owner's x plus its width, and a LEFT target gives its x.
            // Any other side contributes 0, as does having no horizontal target.
            if (side == AnchorSide.RIGHT) {
               ErrorReporter2 targetOwner = horizontalTarget.mOwner;
               int targetX = targetOwner.mX;
               if (targetOwner == null) {
                  new ValueRecorder().record(-7);
                  return;
               }
               targetPosition = targetOwner.getWidth() + targetX;
            } else if (side == AnchorSide.LEFT) {
               targetPosition = horizontalTarget.mOwner.mX;
            } else {
               targetPosition = 0;
            }
         } else {
            targetPosition = 0;
         }

         int position;
         if (hasLeft) {
            ConstraintAnchor left = node.mLeft;
            if (left == null) {
               Object object = new Object();
               new ObjectWrapper<>().wrap(object);
               return;
            }
            // The result is used as the node's right edge. Example: a RIGHT target on an owner at
            // x 10 with width 50 gives 60; a left margin of 5 gives 55; a width of 20 gives bounds
            // 35 to 55.
            position = targetPosition - left.getMargin();
         } else {
            ConstraintAnchor right = node.mRight;
            if (right == null) {
               Activity activity = new Activity();
               new ActivityCallbacks3().onActivityResumed(activity);
               return;
            }
            int margin = right.getMargin();
            if (node == null) {
               int[] extraSpace = new int[2];
               LayoutState2 state = new LayoutState2();
               new LinearLayoutManager()._̽̓̾(state, extraSpace);
               return;
            }
            // From the right anchor, the right edge is the target position plus the node's width
            // and the margin.
            position = targetPosition + (node.getWidth() + margin);
            if (node == null) {
               Bundle bundle = new Bundle();
               Activity activity = new Activity();
               new ActivityStateCallbacks().onActivitySaveInstanceState(activity, bundle);
               return;
            }
         }

         int start = position - node.getWidth();
         if (node == null) {
            byte[] buffer = new byte[4];
            new FileCache().read(buffer);
            return;
         }
         node.setHorizontalBounds(start, position);

         // An end anchor overrides the top and bottom anchors. The top comes from the reference's
         // y and offset minus this node's offset, the bottom adds mMargin, and the node is marked
         // solved right away.
         ConstraintAnchor endTarget = node.mEnd.target;
         if (endTarget != null) {
            ErrorReporter2 owner = endTarget.mOwner;
            if (!owner.mSolved) {
               if (this == null) {
                  EntryData[] entries = new EntryData[5];
                  new SlotTable().fill(entries, 4);
                  return;
               }
               this.solveNode(owner);
            }
            ErrorReporter2 reference = endTarget.mOwner;
            // Example: a reference at y 100 with offset 8 and a node offset of 3 give top 105.
            // With mMargin 20 the bottom is 125.
            int top = reference.mY + reference.mOffsetY - node.mOffsetY;
            int bottom = node.mMargin + top;
            if (node == null) {
               new ErrorReporter2().reset();
               return;
            }
            node.setVerticalBounds(top, bottom);
            node.mSolved = true;
            return;
         }

         ConstraintAnchor verticalTarget = node.mTop.target;
         boolean hasTop = verticalTarget != null;
         if (!hasTop) {
            verticalTarget = node.mBottom.target;
         }

         // Reused as the vertical target position. It stays 0 when there is no target or the
         // target side is neither TOP nor BOTTOM.
         position = 0;
         if (verticalTarget != null) {
            ErrorReporter2 owner = verticalTarget.mOwner;
            if (!owner.mSolved) {
               if (this == null) {
                  new ContainerNode().init();
                  return;
               }
               this.solveNode(owner);
            }
            AnchorSide side = verticalTarget.mSide;
            if (side == AnchorSide.BOTTOM) {
               ErrorReporter2 targetOwner = verticalTarget.mOwner;
               int targetY = targetOwner.mY;
               if (targetOwner == null) {
                  new ContainerNode().release();
                  return;
               }
               position = targetOwner.getHeight() + targetY;
            } else if (side == AnchorSide.TOP) {
               position = verticalTarget.mOwner.mY;
            }
         }

         int bottom;
         if (hasTop) {
            ConstraintAnchor top = node.mTop;
            if (top == null) {
               new StateDrawable().reset();
               return;
            }
            // Like the horizontal case, the result becomes the bottom edge, and the top is derived
            // from the height below.
            bottom = position - top.getMargin();
         } else {
            ConstraintAnchor bottomAnchor = node.mBottom;
            if (bottomAnchor == null) {
               new CPtr().getPeer();
               return;
            }
            int margin = bottomAnchor.getMargin();
            if (node == null) {
               new ViewAnimator().setRotation(Float.intBitsToFloat(-3));
               return;
            }
            bottom = position + (node.getHeight() + margin);
            if (node == null) {
               new TextFilterCompat().apply(true);
               return;
            }
         }

         int top = bottom - node.getHeight();
         if (node == null) {
            Activity activity = new Activity();
            new ActivityStateCallbacks().onActivityStopped(activity);
            return;
         }
         node.setVerticalBounds(top, bottom);
         // Marked solved only after both axes are set, so a recursive call made before this point
         // can still re-enter this node.
         node.mSolved = true;
      }
   }

   /**
    * Group 0 goes to mFirstSet and group 1 to mSecondSet; any other value is ignored. As the
    * targets are hash sets, adding a node twice keeps one entry.
    */
   public final void addToGroup(ErrorReporter2 node, int group) {
      HashSet<ErrorReporter2> set;
      if (group == 0) {
         set = this.mFirstSet;
         if (set == null) {
            new PaintHelper().getTrimPathEnd();
            return;
         }
      } else {
         if (group != 1) {
            return;
         }

         set = this.mSecondSet;
      }

      set.add(node);
   }
}
