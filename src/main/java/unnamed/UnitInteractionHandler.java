/*
 * Binds a ClientSession to this actor view, draws its counter bar, runs an optional countdown, and
 * turns a click on another unit into the matching request. performAction takes the skill id, range
 * and level from a deferred move or from the hover block, then branches on the unit's kind and on
 * the class type from the action table. Depending on the branch it sends packets through
 * GameLauncher.dispatcher, opens a pet, homunculus or mercenary menu, queues a task, or logs an
 * unknown pairing. tryMove sends a walk request and stores a PendingTarget on the session when the
 * target is out of range, and performAction later receives that target back as pendingMove.
 * moveTowards turns the actor and reports the new facing, and canInteract decides whether an armed
 * hover skill may be used. bind must run before performAction, tryMove or moveTowards, because all
 * three read session.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;


import java.util.Objects;

public final class UnitInteractionHandler extends ActorView {
   /**
    * The bound unit seen as a ClientSession. Only bind sets it, and bind also points the session's
    * actorView back at this view. tryMove stores the deferred target on it, and moveTowards writes
    * its direction and flags.
    */
   public ClientSession session;
   /**
    * Optional timer. While it is non-null, onTick feeds it the elapsed and total time and clears
    * it once the tick time passes endTime. onHide asks it to refresh.
    */
   public CountdownRing countdown;

   /**
    * Leaves session and countdown null until bind runs.
    */
   @Deprecated
   public UnitInteractionHandler() {
   }

   /**
    * Runs the base bind first, then links the view and the session in both directions. It also
    * registers this view as both handler and actorView on the selection renderer, so a later bind
    * on another view overwrites that registration.
    */
   @Override
   public final void bind(UnitValue unit) {
      super.bind(unit);
      // This cast throws ClassCastException for any unit that is not a ClientSession. Every later
      // read of session depends on it.
      this.session = (ClientSession)unit;
      this.session.actorView = this;
      GameLauncher.selection.renderer.handler = this;
      GameLauncher.selection.renderer.actorView = this;
      if (this == null) {
         new StateDrawable().jumpToCurrentState();
         return;
      }
      this.setSelected(false);
      ActorSprite actor;
      Point originPoint;
      Point boundsPoint;
      // The counter sprite uses the session's sheet and frames at ActorView.SIZE. It sits at
      // BAR_POSITION.x, and its y is raised by SIZE.y and lowered by the border width cast to int.
      // For example, a bar at y 100 with size height 20 and a border of 2 puts the sprite at y 82.
      this.counterSprite = new CounterSprite(this, (actor = this.session).sheet, actor.frames,
            originPoint = ActorView.SIZE,
            new IntPoint((boundsPoint = ActorView.BAR_POSITION).x, boundsPoint.y - originPoint.y + (int)CounterSprite.BORDER_WIDTH),
            ActorView.COLOR_BLUE, ActorView.COLOR_LIGHT_BLUE, ActorView.COLOR_DARK_GRAY);
   }

   /**
    * Advances the countdown, if there is one, before the base tick runs.
    */
   @Override
   public final void onTick(long elapsedTime) {
      CountdownRing countdown = this.countdown;
      if (countdown != null) {
         long endTime = countdown.endTime;
         // The test is strict. A tick at exactly endTime still shows a full ring, and the expiry
         // packet goes out on the first later tick.
         if (elapsedTime > endTime) {
            // The countdown is cleared before the PacketBuilder(24) request is sent, so each
            // countdown sends that request once.
            this.countdown = null;
            ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
            PacketBuilder packet = new PacketBuilder(24);
            if (dispatcher == null) {
               new PaintHelper().setTrimPathOffset(6.0E-45F);
               return;
            }
            dispatcher.dispatch(packet);
         } else {
            long startTime = countdown.startTime;
            // Both spans are measured from startTime and cast to int. For start 1000, end 4000 and
            // a tick at 2500, the ring gets 1500 of 3000. Spans beyond the int range are truncated
            // by the cast.
            int elapsed = (int)(elapsedTime - startTime);
            int total = (int)(endTime - startTime);
            if (countdown == null) {
               Bundle bundle = new Bundle();
               Activity activity = new Activity();
               new ActivityCallbacks3().onActivityPostCreated(activity, bundle);
               return;
            }
            countdown.setValues(elapsed, total);
         }
      }

      // The base tick runs whether or not a countdown is active.
      super.onTick(elapsedTime);
   }

   /**
    * Runs the base hide, then asks a running countdown to refresh. The countdown stays set, so
    * onTick keeps driving it after the view is hidden.
    */
   @Override
   public final void onHide() {
      super.onHide();
      CounterSprite counter = this.countdown;
      if (counter != null) {
         if (counter == null) {
            new AlphaHelper().getRootAlpha();
            return;
         }
         counter.refresh();
      }
   }

   /**
    * Handles a click on the unit behind controller, or resumes one when pendingMove is the target
    * that tryMove stored. Branches that complete an action leave the labeled handled block and
    * fall through to the hover cleanup at the end. Branches that return skip that cleanup and
    * leave the hover prompt armed: a walk request from tryMove, a canInteract refusal, an NPC
    * click during a pending walk, and every menu.
    */
   public final void performAction(UnitOverlayController controller, PendingTarget pendingMove) {
      // A fresh click clears the selection and the player's deferred move, so an older target is
      // never resumed after a new click.
      if (pendingMove == null) {
         TouchController battle = GameLauncher.selection;
         if (battle == null) {
            new ViewAnimator().setPivotY(Float.intBitsToFloat(0xfffffffc));
            return;
         }
         battle.deselectUnit(controller, true);
         GameLauncher.dispatcher.session.pendingTarget = null;
      }

      int range;
      int skillId;
      int skillLevel;
      // Skill id, range and level come from the deferred move, else from the hover block (itemId,
      // px, extraB), else all zero. A skillId of 0 means a plain interaction with no skill.
      if (pendingMove != null) {
         skillId = pendingMove.itemId;
         range = pendingMove.range;
         skillLevel = pendingMove.count;
      } else {
         CommentBlock hover = GameLauncher.dispatcher.imageLoader.target;
         if (hover != null) {
            skillId = hover.itemId;
            range = hover.px;
            skillLevel = hover.extraB;
         } else {
            range = 0;
            skillId = 0;
            skillLevel = 0;
         }
      }

      // classType is looked up in the action table by the unit's slot, while unitType is the kind
      // stored on the unit itself. The two can differ, and the branches below test both.
      ActionTable actionTable = GameLauncher.dispatcher.imageLoader.actionTable;
      int slot = controller.unit.slot;
      if (actionTable == null) {
         new UnitOverlayController().setState(7);
         return;
      }
      ActionKind classType = actionTable.get(slot);
      // GameLauncher.mode becomes 2 before any branch runs. canInteract later sets it to 3 once it
      // finds an ActorView.
      GameLauncher.mode = 2;
      UnitValue unit = controller.unit;
      ActionKind unitType = unit.kind;
      handled: {
         if (unitType == ActionKind.NPC) {
            // An NPC click is dropped entirely while this session holds a pending target. Nothing
            // is sent and no cleanup runs.
            if (this.session.pendingTarget != null) {
               return;
            }
            UnitValue npc;
            IntPoint npcPos = new IntPoint((npc = controller.unit).x, npc.y);
            if (this == null) {
               new FilterHelper().setEnabled(true);
               return;
            }
            this.moveTowards(npcPos);
            UnitValue target = controller.unit;
            if (target == null) {
               new PaintHelper().setTrimPathEnd(1.0E-44F);
               return;
            }
            // When the NPC has a sprite, its ownerId is copied into GameLauncher.itemRecord.id
            // before the request goes out.
            if (target.getSprite() != null) {
               ItemRecord items = GameLauncher.itemRecord;
               UnitValue owner = controller.unit;
               if (owner == null) {
                  new SpriteCache().invalidate();
                  return;
               }
               items.id = owner.getSprite().ownerId;
            }
            ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
            // The NPC request carries the unit id with code 9, and it is sent after the actor
            // turns toward the NPC.
            PacketBuilder packet = new PacketBuilder(controller.unit.id, 9);
            if (dispatcher == null) {
               new ViewAnimator().getPivotY();
               return;
            }
            dispatcher.dispatch(packet);
         } else {
            ActionDispatcher2 dispatcher;
            PacketRecord packet;
            if (unitType == ActionKind.ITEM) {
               int itemId = unit.id;
               int itemX = unit.x;
               int itemY = unit.y;
               if (this == null) {
                  new PaintHelper().getStrokeWidth();
                  return;
               }
               // Items are checked with range 1 and no skill. If the item is farther away, tryMove
               // sends a walk, stores the item as the pending target, and this click ends.
               if (this.tryMove(itemId, itemX, itemY, 1, 0, 0)) {
                  return;
               }
               UnitValue item;
               IntPoint itemPos = new IntPoint((item = controller.unit).x, item.y);
               if (this == null) {
                  new AlphaHelper().getRootAlpha();
                  return;
               }
               this.moveTowards(itemPos);
               dispatcher = GameLauncher.dispatcher;
               // Once in range, the actor turns to the item and sends PacketRecord with the unit
               // id and code 18.
               packet = new PacketRecord(controller.unit.id, 18);
               if (dispatcher == null) {
                  new PaintHelper().setTrimPathEnd(Float.intBitsToFloat(0xfffffffd));
                  return;
               }
               dispatcher.dispatch(packet);
            } else {
               ClientSession player = GameLauncher.dispatcher.session;
               // Unlike the homunculus and mercenary checks below, this one does not require
               // skillId 0. An armed skill on the player's pet still opens the pet menu.
               PetSession targetInfo = player.petSession;
               // Clicking the player's pet opens a menu instead of acting. The title
               // shows labels 586 and 587 with atk and def, each formatted by the renderer, and
               // atk also raw in parentheses, as "label: text(12) ; label: text".
               if (targetInfo != null && targetInfo.stats.petId == unit.id) {
                  Renderer renderer = GameLauncher.dispatcher.renderer;
                  Objects.requireNonNull(renderer);
                  AlertDialog.Builder builder = new AlertDialog.Builder(GameLauncher.dispatcher);
                  CharacterStats stats = GameLauncher.dispatcher.session.petSession.stats;
                  // Without pet stats no dialog is shown, but the click still returns without
                  // acting.
                  if (stats != null) {
                     StringBuilder title = new StringBuilder();
                     StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                     if (strings == null) {
                        new ViewAnimator().setPivotY(Float.intBitsToFloat(0xfffffffa));
                        return;
                     }
                     String firstLabel = strings.get(586);
                     if (title == null) {
                        new StateDrawable().mutate();
                        return;
                     }
                     title.append(firstLabel);
                     if (title == null) {
                        new ViewAnimator().getLocalMatrix();
                        return;
                     }
                     title.append(": ");
                     short firstValue = stats.atk;
                     if (renderer == null) {
                        new PaintHelper().setFillColor(4);
                        return;
                     }
                     String firstText = renderer.describe(firstValue);
                     if (title == null) {
                        new PaintHelper().setStrokeWidth(0.0F);
                        return;
                     }
                     title.append(firstText);
                     if (title == null) {
                        new ActorView().onTick(-22008L);
                        return;
                     }
                     title.append("(");
                     short firstRaw = stats.atk;
                     if (title == null) {
                        new ActionHelper2().reset();
                        return;
                     }
                     title.append(firstRaw);
                     if (title == null) {
                        new ViewAnimator().setPivotX(Float.intBitsToFloat(0xfffffffd));
                        return;
                     }
                     title.append(") ; ");
                     strings = GameLauncher.dispatcher.imageLoader.strings;
                     if (strings == null) {
                        Activity activity = new Activity();
                        new ActivityCallbacks3().onActivityStopped(activity);
                        return;
                     }
                     String secondLabel = strings.get(587);
                     if (title == null) {
                        Activity activity = new Activity();
                        new ActivityCallbacks3().onActivityStopped(activity);
                        return;
                     }
                     title.append(secondLabel);
                     if (title == null) {
                        new PaintHelper().getTrimPathOffset();
                        return;
                     }
                     title.append(": ");
                     short secondValue = stats.def;
                     if (renderer == null) {
                        new PaintHelper().getStrokeWidth();
                        return;
                     }
                     String secondText = renderer.describeB(secondValue);
                     if (title == null) {
                        Bundle bundle = new Bundle();
                        Activity activity = new Activity();
                        new ActivityCallbacks3().onActivityPostCreated(activity, bundle);
                        return;
                     }
                     title.append(secondText);
                     if (title == null) {
                        new FileCache().finalize();
                        return;
                     }
                     String titleText = title.toString();
                     if (builder == null) {
                        new ActionHelper2().reset();
                        return;
                     }
                     builder.setTitle(titleText);
                     // Three menu entries come from strings 593, 594 and 595, and
                     // ChoiceClickListener3 handles the choice.
                     String[] options = new String[3];
                     strings = GameLauncher.dispatcher.imageLoader.strings;
                     if (strings == null) {
                        new StateDrawable().clear();
                        return;
                     }
                     options[0] = strings.get(593);
                     strings = GameLauncher.dispatcher.imageLoader.strings;
                     if (strings == null) {
                        new FilterHelper().setEnabled(false);
                        return;
                     }
                     options[1] = strings.get(594);
                     strings = GameLauncher.dispatcher.imageLoader.strings;
                     if (strings == null) {
                        Object value = new Object();
                        new ObjectHolder().hold(value);
                        return;
                     }
                     options[2] = strings.get(595);
                     ChoiceClickListener3 listener = new ChoiceClickListener3();
                     if (builder == null) {
                        new PaintHelper().setStrokeAlpha(Float.intBitsToFloat(0xfffffff8));
                        return;
                     }
                     builder.setItems(options, listener);
                     if (builder == null) {
                        int[] extraSpace = new int[7];
                        LayoutState2 state = new LayoutState2();
                        new LinearLayoutManager()._̽̓̾(state, extraSpace);
                        return;
                     }
                     builder.show();
                  }
                  return;
               }

               PageHeader homunculus = player.header;
               // The homunculus menu opens only when no skill is armed. The click returns even
               // when GameLauncher.objects has no placement for the homunculus id, in which case
               // no dialog appears.
               if (homunculus != null && homunculus.stats.id == unit.id && skillId == 0) {
                  Renderer renderer = GameLauncher.dispatcher.renderer;
                  Objects.requireNonNull(renderer);
                  AlertDialog.Builder builder = new AlertDialog.Builder(GameLauncher.dispatcher);
                  Dispatcher world = GameLauncher.dispatcher;
                  int homunculusId = world.session.header.stats.id;
                  if (world == null) {
                     new StringTable().clear();
                     return;
                  }
                  if (GameLauncher.objects.getPlacement(homunculusId) != null) {
                     PageHeader header = GameLauncher.dispatcher.session.header;
                     if (header.stats == null) {
                        header.stats = new CharacterStats();
                     }
                     CharacterStats stats = header.stats;
                     // The title uses the same labels and renderer formatting as the pet title,
                     // but it puts a space before the raw atk instead of parentheses, as "label:
                     // text 12; label: text".
                     StringBuilder title = new StringBuilder();
                     StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                     if (strings == null) {
                        Object value = new Object();
                        new ObjectHolder().hold(value);
                        return;
                     }
                     String firstLabel = strings.get(586);
                     if (title == null) {
                        new PaintHelper().getTrimPathOffset();
                        return;
                     }
                     title.append(firstLabel);
                     if (title == null) {
                        new ViewAnimator().setPivotY(1.0E-44F);
                        return;
                     }
                     title.append(": ");
                     short firstValue = stats.atk;
                     if (renderer == null) {
                        new TaskRunner().run();
                        return;
                     }
                     String firstText = renderer.describe(firstValue);
                     if (title == null) {
                        Activity activity = new Activity();
                        new ActivityCallbacks2().onActivityStopped(activity);
                        return;
                     }
                     title.append(firstText);
                     if (title == null) {
                        new LinearLayoutManager()._̵̳̹(false);
                        return;
                     }
                     title.append(" ");
                     short firstRaw = stats.atk;
                     if (title == null) {
                        Bundle bundle = new Bundle();
                        Activity activity = new Activity();
                        new ActivityCallbacks3().onActivityCreated(activity, bundle);
                        return;
                     }
                     title.append(firstRaw);
                     if (title == null) {
                        new PaintHelper().setTrimPathStart(6.0E-45F);
                        return;
                     }
                     title.append("; ");
                     strings = GameLauncher.dispatcher.imageLoader.strings;
                     if (strings == null) {
                        new FileCache().finalize();
                        return;
                     }
                     String secondLabel = strings.get(587);
                     if (title == null) {
                        new UnitOverlayController().hide();
                        return;
                     }
                     title.append(secondLabel);
                     if (title == null) {
                        new PaintHelper().getStrokeWidth();
                        return;
                     }
                     title.append(": ");
                     short secondValue = stats.def;
                     if (renderer == null) {
                        Bundle bundle = new Bundle();
                        Activity activity = new Activity();
                        new ActivityCallbacks3().onActivityCreated(activity, bundle);
                        return;
                     }
                     String secondText = renderer.describeB(secondValue);
                     if (title == null) {
                        new ViewAnimator().getGroupName();
                        return;
                     }
                     title.append(secondText);
                     if (title == null) {
                        int[] results = new int[2];
                        String[] permissions = new String[0];
                        new ComponentActivity().onRequestPermissionsResult(-8, permissions, results);
                        return;
                     }
                     String titleText = title.toString();
                     if (builder == null) {
                        int[] results = new int[1];
                        String[] permissions = new String[0];
                        new ComponentActivity().onRequestPermissionsResult(-8, permissions, results);
                        return;
                     }
                     builder.setTitle(titleText);
                     // Two entries come from strings 1113 and 1114, and DialogClickListener
                     // handles them.
                     String[] options = new String[2];
                     strings = GameLauncher.dispatcher.imageLoader.strings;
                     if (strings == null) {
                        LayoutState2 state = new LayoutState2();
                        new LinearLayoutManager()._̺͊ͩ(state);
                        return;
                     }
                     options[0] = strings.get(1113);
                     strings = GameLauncher.dispatcher.imageLoader.strings;
                     if (strings == null) {
                        new PaintHelper().setStrokeAlpha(1.0E-44F);
                        return;
                     }
                     options[1] = strings.get(1114);
                     DialogClickListener listener = new DialogClickListener();
                     if (builder == null) {
                        new PaintHelper().setStrokeAlpha(6.0E-45F);
                        return;
                     }
                     builder.setItems(options, listener);
                     if (builder == null) {
                        LayoutState2 state = new LayoutState2();
                        new LinearLayoutManager()._̺͊ͩ(state);
                        return;
                     }
                     builder.show();
                  }
                  return;
               }

               PageHeader mercenary = player.rightHeader;
               // The mercenary, read from rightHeader, follows the same skillId and placement
               // rules as the homunculus. It gets an untitled one-entry menu made of string 1113
               // with ConfirmClickListener3.
               if (mercenary != null && mercenary.stats.id == unit.id && skillId == 0) {
                  Objects.requireNonNull(GameLauncher.dispatcher.renderer);
                  AlertDialog.Builder builder = new AlertDialog.Builder(GameLauncher.dispatcher);
                  Dispatcher world = GameLauncher.dispatcher;
                  int mercenaryId = world.session.rightHeader.stats.id;
                  if (world == null) {
                     new ShortPairRecord().reset();
                     return;
                  }
                  if (GameLauncher.objects.getPlacement(mercenaryId) != null) {
                     String[] options = new String[1];
                     StringTable strings = GameLauncher.dispatcher.imageLoader.strings;
                     if (strings == null) {
                        new ErrorReporter2().report();
                        return;
                     }
                     options[0] = strings.get(1113);
                     ConfirmClickListener3 listener = new ConfirmClickListener3();
                     if (builder == null) {
                        new NoticeBoard().dismiss();
                        return;
                     }
                     builder.setItems(options, listener);
                     if (builder == null) {
                        new ViewAnimator().getScaleY();
                        return;
                     }
                     builder.show();
                  }
                  return;
               }

               ActionKind mob = ActionKind.MOB;
               // The attack code after this block runs when classType or unitType is MOB. It also
               // runs when the block breaks out early: for a SKILL unit that can move, or for a
               // moving unit whose sprite is blocked. Every other path inside the block returns or
               // breaks out of handled.
               attack: {
                  if (classType != mob && unitType != mob) {
                     if (unitType == ActionKind.SKILL) {
                        if (controller == null) {
                           Bundle bundle = new Bundle();
                           Activity activity = new Activity();
                           new ActivityCallbacks3().onActivityCreated(activity, bundle);
                           return;
                        }
                        if (controller.canMove()) {
                           break attack;
                        }
                     }

                     UnitValue current = controller.unit;
                     if (current == null) {
                        new LinearLayoutManager()._̵̳̹(false);
                        return;
                     }
                     if (current.isMoving()) {
                        UnitValue moving = controller.unit;
                        if (moving == null) {
                           new PaintHelper().getStrokeWidth();
                           return;
                        }
                        ActorSprite unitSprite = moving.getSprite();
                        if (unitSprite == null) {
                           new SessionHolder().release();
                           return;
                        }
                        if (unitSprite.isBlocked()) {
                           break attack;
                        }
                     }

                     // Only these class types get an interaction. Any other class type falls
                     // through to the log message below.
                     boolean interactive = classType == ActionKind.PC || classType == mob
                           || classType == ActionKind.HOM || classType == ActionKind.MER
                           || classType == ActionKind.ELEM;
                     if (interactive) {
                        // With a skill armed, the checks run in order: canInteract on a fresh
                        // click only, then the range check via tryMove, then a direct skill
                        // packet.
                        if (skillId != 0) {
                           if (pendingMove == null) {
                              CommentBlock hover = GameLauncher.dispatcher.imageLoader.target;
                              if (hover != null && hover.itemId == skillId && !canInteract(hover, controller)) {
                                 return;
                              }
                           }
                           UnitValue skillTarget = controller.unit;
                           int targetId = skillTarget.id;
                           int targetX = skillTarget.x;
                           int targetY = skillTarget.y;
                           if (this == null) {
                              new PaintHelper().getTrimPathEnd();
                              return;
                           }
                           if (this.tryMove(targetId, targetX, targetY, range, skillId, skillLevel)) {
                              return;
                           }
                           dispatcher = GameLauncher.dispatcher;
                           // Skill id and level for this packet come from the skillId and
                           // skillLevel locals, which a resumed move takes from the stored target.
                           packet = new PacketRecord(skillId, skillLevel, controller.unit.id);
                           dispatcher.dispatch(packet);
                           break handled;
                        }
                        UnitValue other;
                        IntPoint otherPos = new IntPoint((other = controller.unit).x, other.y);
                        if (this == null) {
                           new SpriteCache().invalidate();
                           return;
                        }
                        // With no skill, the actor only turns to face the unit, and no request is
                        // sent.
                        this.moveTowards(otherPos);
                        break handled;
                     }

                     // An unknown pairing is logged as "No interaction type for classtype X
                     // unittype Y" and still counts as handled, so the hover cleanup runs.
                     StringBuilder message = new StringBuilder();
                     if (message == null) {
                        Activity activity = new Activity();
                        new ActivityCallbacks3().onActivityStarted(activity);
                        return;
                     }
                     message.append("No interaction type for classtype ");
                     if (message == null) {
                        new UnitOverlayController().destroy();
                        return;
                     }
                     message.append(classType);
                     if (message == null) {
                        Intent intent = new Intent();
                        new ComponentActivity().onActivityResult(7, 0, intent);
                        return;
                     }
                     message.append(" unittype");
                     ActionKind kind = controller.unit.kind;
                     if (message == null) {
                        Bundle bundle = new Bundle();
                        Activity activity = new Activity();
                        new ActivityCallbacks2().onActivityCreated(activity, bundle);
                        return;
                     }
                     message.append(kind);
                     if (message == null) {
                        new TaskRunner().run();
                        return;
                     }
                     ErrorLogger.log(message.toString());
                     break handled;
                  }
               }

               // With no skill, the homunculus header is used if it exists and the hover block's
               // hasTarget is set. Otherwise the mercenary header is used if it exists and canAct
               // is set. The chosen header gets state 4 and the clicked unit's id as owner, and
               // audio plays for HOM or MER. Only when neither applies is PacketRecord(id, 2,
               // null) sent directly. No range check is made on this path.
               if (skillId == 0) {
                  AudioPlayer audio;
                  ActionKind companionKind;
                  PageHeader companion;
                  if (GameLauncher.dispatcher.session.header != null && GameLauncher.dispatcher.imageLoader.hasTarget) {
                     PageHeader header = GameLauncher.dispatcher.session.header;
                     header.state = 4;
                     header.owner = controller.unit.id;
                     audio = GameLauncher.dispatcher.imageLoader.audio;
                     companionKind = ActionKind.HOM;
                     companion = GameLauncher.dispatcher.session.header;
                  } else {
                     if (GameLauncher.dispatcher.session.rightHeader == null || !GameLauncher.dispatcher.imageLoader.canAct) {
                        dispatcher = GameLauncher.dispatcher;
                        packet = new PacketRecord(controller.unit.id, 2, null);
                        dispatcher.dispatch(packet);
                        break handled;
                     }
                     PageHeader header = GameLauncher.dispatcher.session.rightHeader;
                     header.state = 4;
                     header.owner = controller.unit.id;
                     audio = GameLauncher.dispatcher.imageLoader.audio;
                     companionKind = ActionKind.MER;
                     companion = GameLauncher.dispatcher.session.rightHeader;
                  }
                  int companionId = companion.stats.id;
                  if (audio == null) {
                     Activity activity = new Activity();
                     new LifecycleTracker().onActivityStopped(activity);
                     return;
                  }
                  audio.play(companionKind);
               } else {
                  // On a fresh click, the skill is refused when the hover block arms this same
                  // skill and canInteract says no. A resumed move skips this check.
                  if (pendingMove == null) {
                     CommentBlock hover = GameLauncher.dispatcher.imageLoader.target;
                     if (hover != null && hover.itemId == skillId && !canInteract(hover, controller)) {
                        return;
                     }
                  }
                  UnitValue skillTarget = controller.unit;
                  int targetId = skillTarget.id;
                  int targetX = skillTarget.x;
                  int targetY = skillTarget.y;
                  if (this == null) {
                     new ViewAnimator().getScaleY();
                     return;
                  }
                  if (this.tryMove(targetId, targetX, targetY, range, skillId, skillLevel)) {
                     return;
                  }
                  // Skill 297 at level 0 is queued as a PendingMove task on the battle board
                  // instead of being sent directly. GameLauncher.dispatcher must be non-null here.
                  if (skillId == 297 && skillLevel == 0) {
                     MinimapRenderer board = GameLauncher.selection.renderer;
                     int boardTargetId = controller.unit.id;
                     Objects.requireNonNull(board);
                     TaskQueueThread queue = GameLauncher.taskQueue;
                     // The task gets the selection renderer and the target id. No skill packet is
                     // sent from this branch.
                     PendingMove task = new PendingMove(board, boardTargetId);
                     if (queue == null) {
                        new ViewAnimator().setPivotY(7.0E-45F);
                        return;
                     }
                     queue.post(task);
                  } else {
                     dispatcher = GameLauncher.dispatcher;
                     packet = new PacketRecord(skillId, skillLevel, controller.unit.id);
                     dispatcher.dispatch(packet);
                  }
               }
            }
         }
      }

      // This is reached only through the normal exits of the handled block. When the hover block
      // still arms the same skill, a skill missing from the session's itemRegistry makes the
      // renderer reload before the prompt ends.
      if (skillId != 0) {
         CommentBlock hover = GameLauncher.dispatcher.imageLoader.target;
         if (hover != null && hover.itemId == skillId) {
            ItemRegistry registry = GameLauncher.dispatcher.session.itemRegistry;
            if (registry == null) {
               new ResourceHandle().release();
               return;
            }
            if (registry.find(skillId) == null) {
               Renderer renderer = GameLauncher.dispatcher.renderer;
               if (renderer == null) {
                  new UnitOverlayController().destroy();
                  return;
               }
               renderer.reload();
            }
            // The armed skill is cast on the unit: the prompt ends.
            GameLauncher.dispatcher.imageLoader.finish();
         }
      }
   }

   /**
    * Decides whether an armed hover skill may be used on the controller's unit. A SKILL unit that
    * can move always passes. Otherwise the unit must resolve to an ActorView, or the answer is
    * false. Both callers pass a non-null hover block as tile.
    */
   public static final boolean canInteract(CommentBlock tile, UnitOverlayController controller) {
      if (controller.unit.kind == ActionKind.SKILL) {
         if (controller == null) {
            new FilterHelper().setEnabled(false);
            return true;
         }
         if (controller.canMove()) {
            return true;
         }
      }

      if (controller == null) {
         new ViewAnimator().getGroupName();
         return false;
      }
      ActorView view = controller.getAs(ActorView.class);
      if (view == null) {
         return false;
      }
      // The mode changes only when an ActorView is found.
      GameLauncher.mode = 3;
      ActorSprite sprite = view.actor;
      if (sprite == null) {
         new ActionHelper2().reset();
         return false;
      }
      // A blocked sprite passes if the tile is solid, or if it is open while AppFlags.flagA is
      // set. A blocked sprite on a tile that is neither solid nor open always fails, whatever the
      // flags.
      if (sprite.isBlocked()) {
         if (tile == null) {
            new PaintHelper().getTrimPathStart();
            return true;
         }
         if (!tile.isSolid()) {
            if (tile == null) {
               new SessionHolder().release();
               return true;
            }
            if (!tile.isOpen() || !AppFlags.flagA) {
               return false;
            }
         }
         return true;
      }
      // An unblocked sprite passes if the tile is open, or if it is solid while AppFlags.flagB is
      // set. So with flagB clear, only an open tile passes.
      if (!tile.isOpen()) {
         if (tile == null) {
            new LinearLayoutManager()._͕̤́();
            return true;
         }
         if (!tile.isSolid() || !AppFlags.flagB) {
            return false;
         }
      }
      return true;
   }

   /** Returns true when the target is out of range and a walk request was sent instead. */
   public final boolean tryMove(int targetId, int targetX, int targetY, int range, int skillId, int skillLevel) {
      // The allowed range grows by 1 while the view's actor already has a pending target, so a
      // resumed move with range 1 is checked against 2. When canWalk accepts the offset from the
      // session to the target, the caller acts at once and false is returned.
      UnitValue self = this.session;
      if (StringTable.canWalk(self.x - targetX, self.y - targetY,
            (this.actor.pendingTarget != null ? 1 : 0) + range)) {
         return false;
      }
      ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
      // The walk request truncates the target coordinates to short and uses code 20.
      PacketRecord packet = new PacketRecord((short)targetX, (short)targetY, 20);
      if (dispatcher == null) {
         Activity activity = new Activity();
         new ActivityCallbacks2().onActivityStarted(activity);
         return true;
      }
      dispatcher.dispatch(packet);
      // This PendingTarget is what a later performAction call receives as pendingMove. itemId,
      // range and count carry the skill id, range and level, and mapId carries the target id. It
      // replaces any earlier pending target on the session.
      ActorSprite actor = this.session;
      PendingTarget move = new PendingTarget();
      actor.pendingTarget = move;
      move.mapId = targetId;
      move.range = range;
      move.x = targetX;
      move.y = targetY;
      move.itemId = skillId;
      move.count = skillLevel;
      return true;
   }

   /**
    * Turns the session toward targetPos and sends the new facing only when it changes.
    * findDirection maps the offset from the session to the target to a direction index, and -1
    * ends the call with nothing changed.
    */
   public final void moveTowards(IntPoint targetPos) {
      UnitValue self;
      byte direction = ActorSprite.findDirection(new Point(targetPos.x - (self = this.session).x,
            targetPos.y - self.y));
      if (direction == -1) {
         return;
      }

      ActorSprite actor = this.session;
      byte facing = actor.direction;
      int lastDirection = 8;
      // A negative stored facing is shifted up by 8 before it indexes values8a.
      if (facing < 0) {
         actor.direction = (byte)(facing + 8);
      }

      int wanted = GameConstants.values8a()[direction];
      int[] directions = GameConstants.values8a();
      ActorSprite current = this.session;
      // Both walkers start at the table entry for the current facing and step through values8a.
      // The clockwise walker wraps from 8 to 1 and the other from 1 to 8. A table entry of 0
      // throws NullPointerException.
      int clockwise = directions[current.direction];
      short turn = (short) current.flags;
      int counterClockwise = clockwise;
      int steps = 0;
      // Rotate both ways until one side reaches the wanted direction
      while (clockwise != wanted && counterClockwise != wanted) {
         if (clockwise == 0) {
            throw null;
         }
         if (clockwise == 8) {
            clockwise = 1;
         } else {
            clockwise = GameConstants.values8a()[DirectionUtils.wrap(clockwise) + 1];
         }
         if (counterClockwise == 0) {
            throw null;
         }
         if (counterClockwise == 1) {
            counterClockwise = 8;
         } else {
            counterClockwise = GameConstants.values8a()[DirectionUtils.wrap(counterClockwise) - 1];
         }
         // steps counts the rotations until one walker meets wanted. When both meet it together,
         // as with no rotation or an equal distance both ways, turn resets to 0 below.
         steps++;
      }

      // When the clockwise walker wins, wanted is pulled one step back and flags become 2. The
      // exception is when flags were already 2 and one step remained, which completes the turn
      // with flags 0. The counter-clockwise side mirrors this with 1 and completes whenever flags
      // were already 1. For example, a clockwise distance of 3 with flags 0 stores one step short
      // with flags 2.
      if (clockwise != wanted || counterClockwise != wanted) {
         if (clockwise == wanted) {
            if (turn != 2 || steps != 1) {
               if (wanted == 0) {
                  throw null;
               }
               // Stepping back from 1 gives lastDirection, which is 8.
               wanted = wanted != 1 ? GameConstants.values8a()[DirectionUtils.wrap(wanted) - 1] : lastDirection;
               turn = 2;
            } else {
               turn = 0;
            }
         } else if (counterClockwise == wanted) {
            if (turn != 1) {
               if (wanted == 0) {
                  throw null;
               }
               if (wanted == 8) {
                  wanted = 1;
               } else {
                  wanted = GameConstants.values8a()[DirectionUtils.wrap(wanted) + 1];
               }
               turn = 1;
            } else {
               turn = 0;
            }
         }
      } else {
         turn = 0;
      }

      // The session is updated and PacketRecord(turn, direction, 1, null) is sent only when the
      // direction or flags differ from what is stored. The packet carries findDirection's index,
      // while the session stores the wrapped wanted value.
      if (this.session.direction != DirectionUtils.wrap(wanted) || this.session.flags != (short)turn) {
         this.session.direction = (byte)DirectionUtils.wrap(wanted);
         this.session.flags = (short)turn;
         ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
         PacketRecord packet = new PacketRecord(turn, direction, 1, null);
         if (dispatcher == null) {
            new AlphaHelper().getAlpha();
            return;
         }
         dispatcher.dispatch(packet);
      }
   }
}
