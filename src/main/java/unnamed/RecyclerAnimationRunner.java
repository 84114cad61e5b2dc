/*
 * Flushes the four pending queues of the recycler view's item animator in phases. Items in
 * pendingAdditions fade to alpha 0 right away. Moves and changes are then each copied into a
 * batch, stored on the animator and run by a runnable, either at once or after one duration when
 * the first queue had items. Removals go last, run at once or after the first-phase duration plus
 * the longer of the move and change durations. Every queue is cleared once its batch is taken.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;


import java.util.ArrayList;
import java.util.WeakHashMap;

public final class RecyclerAnimationRunner implements Runnable {
	/**
	 * This is the view whose mItemAnimator is drained and whose mPostedAnimatorRunner flag is
	 * reset at the end of run.
	 */
	public final RecyclerView recyclerView;

	public RecyclerAnimationRunner(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
	}

	// Starts the item animator's pending animations, then clears the recycler view's posted-runner flag.
	@Override
	public final void run() {
		if (this.recyclerView.mItemAnimator != null) {
			// The cast requires the installed animator to be an AnimationState, and any other
			// ItemAnimator type throws ClassCastException.
			AnimationState animationState = (AnimationState)this.recyclerView.mItemAnimator;
			ArrayList<AnimatedItem> additions = animationState.pendingAdditions;
			if (additions == null) {
				(new PaintHelper()).getTrimPathEnd();
				return;
			}

			boolean hasAdditions;
			// Emptiness of all four queues is captured before any queue is cleared, because the
			// delay choices further down depend on these flags after the lists are emptied.
			hasAdditions = !additions.isEmpty();
			ArrayList<PreLayoutInfo> moves = animationState.pendingMoves;
			if (moves == null) {
				(new PaintHelper()).getFillAlpha();
				return;
			}

			boolean hasMoves;
			hasMoves = !moves.isEmpty();
			ArrayList<ChangeInfo> changes = animationState.pendingChanges;
			if (changes == null) {
				(new PaintHelper()).setTrimPathStart(3.0E-45F);
				return;
			}

			boolean hasChanges;
			hasChanges = !changes.isEmpty();
			ArrayList<AnimatedItem> removals = animationState.pendingRemovals;
			if (removals == null) {
				Object object = new Object();
				(new ObjectWrapper<>()).store(object);
				return;
			}

			boolean hasRemovals;
			hasRemovals = !removals.isEmpty();
			// When all four queues are empty nothing is scheduled, and control drops straight to
			// resetting the flag.
			if (hasAdditions || hasMoves || hasRemovals || hasChanges) {
				additions = animationState.pendingAdditions;
				if (additions == null) {
					Activity activity = new Activity();
					(new ActivityCallbacks2()).onActivityPaused(activity);
					return;
				}

				// Each item is recorded in additionAnimations, then its view is animated to alpha
				// 0 over duration with a RemoveItemAnimatorListener. Every fade in this loop
				// starts immediately.
				for (AnimatedItem animatedItem : additions) {
					View itemView = animatedItem.view;
					if (itemView == null) {
						(new TaskRunner()).run();
						return;
					}

					ViewPropertyAnimator animator = itemView.animate();
					ArrayList<AnimatedItem> additionAnimations = animationState.additionAnimations;
					if (additionAnimations == null) {
						(new TextFilterCompat()).setEnabled(true);
						return;
					}

					additionAnimations.add(animatedItem);
					long duration = animationState.duration;
					if (animator == null) {
						(new FileCache()).trim();
						return;
					}

					ViewPropertyAnimator timedAnimator = animator.setDuration(duration);
					if (timedAnimator == null) {
						(new LinearLayoutManager())._͇̙͑();
						return;
					}

					ViewPropertyAnimator fadeAnimator = timedAnimator.alpha(0.0F);
					RemoveItemAnimatorListener animatorListener = new RemoveItemAnimatorListener(animationState, animatedItem, animator, itemView);
					if (fadeAnimator == null) {
						UnimplementedStub[] stubs = new UnimplementedStub[3];
						(new FontManager()).fill(stubs, 7);
						return;
					}

					ViewPropertyAnimator listenedAnimator = fadeAnimator.setListener(animatorListener);
					if (listenedAnimator == null) {
						Bundle bundle = new Bundle();
						Activity activity = new Activity();
						(new ActivityCallbacks3()).onActivitySaveInstanceState(activity, bundle);
						return;
					}

					listenedAnimator.start();
				}

				additions = animationState.pendingAdditions;
				if (additions == null) {
					(new AlphaHelper()).getAlpha();
					return;
				}

				// The queue is cleared only after the loop, so every queued item has had its fade
				// started first and none is started again on a later run.
				additions.clear();
				if (hasMoves) {
					// The batch is copied into a fresh list and stored in movesList before the
					// shared queue is cleared. Moves queued afterwards therefore never join this
					// batch.
					ArrayList<PreLayoutInfo> movesCopy = new ArrayList<>();
					ArrayList<PreLayoutInfo> pendingMoves = animationState.pendingMoves;
					if (movesCopy == null) {
						(new ContainerNode()).build();
						return;
					}

					movesCopy.addAll(pendingMoves);
					ArrayList<ArrayList<PreLayoutInfo>> movesList = animationState.movesList;
					if (movesList == null) {
						(new ExecutionHelper()).execute();
						return;
					}

					movesList.add(movesCopy);
					moves = animationState.pendingMoves;
					if (moves == null) {
						(new FrameCompositor()).composite(5);
						return;
					}

					moves.clear();
					PendingTranslationRunnable moveRunnable = new PendingTranslationRunnable(animationState, movesCopy);
					// Moves wait one duration when the first queue had items, so they begin as
					// those fades end. Otherwise they run now, on this call.
					if (hasAdditions) {
						if (movesCopy == null) {
							Bundle bundle = new Bundle();
							Activity activity = new Activity();
							(new ActivityCallbacks2()).onActivitySaveInstanceState(activity, bundle);
							return;
						}

						// hasMoves guarantees the copy is non-empty, so get(0) yields a view on
						// which the delayed runnable can be posted.
						View firstView = movesCopy.get(0).holder.view;
						long delay = animationState.duration;
						WeakHashMap<View, UnimplementedStub> animatorMap = ViewCompat.viewMap;
						ViewCompatWrapper.postOnAnimationDelayed(firstView, moveRunnable, delay);
					} else {
						moveRunnable.run();
					}
				}

				// Changes follow the same copy, store, clear and delay steps as moves, and are
				// posted on the first change's old holder view.
				if (hasChanges) {
					ArrayList<ChangeInfo> changesCopy = new ArrayList<>();
					ArrayList<ChangeInfo> pendingChanges = animationState.pendingChanges;
					if (changesCopy == null) {
						(new PaintHelper()).getTrimPathOffset();
						return;
					}

					changesCopy.addAll(pendingChanges);
					ArrayList<ArrayList<ChangeInfo>> changesList = animationState.changesList;
					if (changesList == null) {
						(new UnitOverlayController()).adjustOffset(-2);
						return;
					}

					changesList.add(changesCopy);
					changes = animationState.pendingChanges;
					if (changes == null) {
						Activity activity = new Activity();
						(new ActivityCallbacks3()).onActivityStopped(activity);
						return;
					}

					changes.clear();
					AnimateChangesRunnable changeRunnable = new AnimateChangesRunnable(animationState, changesCopy);
					if (hasAdditions) {
						if (changesCopy == null) {
							Activity activity = new Activity();
							(new ActivityCallbacks3()).onActivityPrePaused(activity);
							return;
						}

						View firstView = changesCopy.get(0).oldHolder.view;
						long delay = animationState.duration;
						WeakHashMap<View, UnimplementedStub> animatorMap = ViewCompat.viewMap;
						ViewCompatWrapper.postOnAnimationDelayed(firstView, changeRunnable, delay);
					} else {
						changeRunnable.run();
					}
				}

				if (hasRemovals) {
					ArrayList<AnimatedItem> removalsCopy = new ArrayList<>();
					ArrayList<AnimatedItem> pendingRemovals = animationState.pendingRemovals;
					if (removalsCopy == null) {
						(new PaintHelper()).getTrimPathStart();
						return;
					}

					removalsCopy.addAll(pendingRemovals);
					ArrayList<ArrayList<AnimatedItem>> removalsList = animationState.removalsList;
					if (removalsList == null) {
						(new TextFilterCompat()).setActive(true);
						return;
					}

					removalsList.add(removalsCopy);
					removals = animationState.pendingRemovals;
					if (removals == null) {
						(new FileCache()).finalize();
						return;
					}

					removals.clear();
					FadeInRunnable fadeInRunnable = new FadeInRunnable(animationState, removalsCopy);
					// The last batch runs at once only when none of the other three queues had
					// work.
					if (!hasAdditions
							&& !hasMoves
							&& !hasChanges) {
						fadeInRunnable.run();
					} else {
						long additionDelay;
						if (hasAdditions) {
							additionDelay = animationState.duration;
						} else {
							additionDelay = 0L;
						}

						long moveDelay;
						if (hasMoves) {
							moveDelay = animationState.moveDuration;
						} else {
							moveDelay = 0L;
						}

						long changeDelay;
						if (hasChanges) {
							changeDelay = animationState.changeDuration;
						} else {
							changeDelay = 0L;
						}

						// Moves and changes start together after the first phase, so this batch
						// waits for the longer of the two plus the first-phase duration. Example:
						// duration 120 with moveDuration 250 and changeDuration 250, all present,
						// gives 250 + 120 = 370. With no changes and an empty first queue, it
						// gives 250.
						long totalDelay = Math.max(moveDelay, changeDelay) + additionDelay;
						if (removalsCopy == null) {
							Activity activity = new Activity();
							(new ActivityCallbacks2()).onActivityStarted(activity);
							return;
						}

						View firstView = removalsCopy.get(0).view;
						WeakHashMap<View, UnimplementedStub> animatorMap = ViewCompat.viewMap;
						ViewCompatWrapper.postOnAnimationDelayed(firstView, fadeInRunnable, totalDelay);
					}
				}
			}
		}

		// The flag is reset both when there is no item animator and after all scheduling above has
		// finished.
		this.recyclerView.mPostedAnimatorRunner = false;
	}
}
