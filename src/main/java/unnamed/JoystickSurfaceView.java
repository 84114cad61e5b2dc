/*
 * Turns touch events on a GL surface into game actions: taps, swipes, a double-tap drag, a
 * left-side on-screen joystick and two-finger scale and rotation of the selection entity.
 * onTouchEvent runs handleTouch before recordPointers, so handleTouch always reads the pointer
 * history in ptrs as it stood before the current event, and recordPointers then writes the new
 * positions and times. The mode field carries the gesture state between events and between delayed
 * tasks. beginDrag and updateJoystick post follow-up runnables through the dispatcher, and each
 * returns early unless mode matches its own gesture. Game state is read and written through static
 * fields of GameLauncher.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.roworkshop.andro.JoystickView;
import com.roworkshop.andro.rushro2.R;

import java.util.HashMap;

/**
 * GL surface that handles touch input on the game screen.
 * <p>
 * A tap moves the selection or dispatches the cursor item, a double tap starts
 * dragging, a swipe on the left part of the screen shows a joystick that moves
 * the character, a vertical swipe from the centre dispatches a packet, and
 * two-finger moves adjust the selection entity.
 */
public final class JoystickSurfaceView
        extends GLSurfaceView{

    // input mode
    // 0: no game data, input is ignored
    // 1: idle / single finger
    // 2: two-finger gesture
    // 3: drag started by a double tap
    // 4: joystick shown
    public int mode = 1;

    /**
     * Created in the constructor and installed as the GL renderer, so it is the object that draws
     * this surface.
     */
    public AppTaskQueue renderer;

    /**
     * Set by the joystick branch of handleTouch and read by updateJoystick, which rotates it by
     * the entity yaw before stepping with STEP_X and STEP_Y.
     */
    public int direction; // 0-7, in steps of 45 degrees

    public long lastUpdate; // last time a joystick move was issued
    /**
     * Written only by updateJoystick; comparing the new target with the previous one lets it skip
     * resending an unchanged destination.
     */
    public IntPoint lastPoint; // target point of joystick movement

    /**
     * Screen point that beginDrag hands to the selection; single-finger moves in mode 3 overwrite
     * it in place so the next drag step follows the finger.
     */
    public Vec2 dragOrigin;

    /**
     * Unit offsets for directions 0 to 7: index 0 is (1,0), 2 is (0,1), 4 is (-1,0), 6 is (0,-1),
     * with the diagonals in between.
     */
    public final static int[] STEP_X = new int[]{1, 1, 0, -1, -1, -1, 0, 1};
    public final static int[] STEP_Y = new int[]{0, 1, 1, 1, 0, -1, -1, -1};

    //----------------------------------------
    // input handling
    public HashMap<Integer, TimedPointPair> ptrs = new HashMap<>();

    public JoystickSurfaceView(Dispatcher activity){
        super(activity);
        // Requests an OpenGL ES 2 context, which the renderer needs before any surface is created.
        setEGLContextClientVersion(2);

        renderer = new AppTaskQueue();
        // RGBA with 8 bits per channel, a 16-bit depth buffer and no stencil; GLSurfaceView
        // requires the config chooser to be set before setRenderer.
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        setRenderer(renderer);
    }

    /** handles touch */
    @Override public final boolean onTouchEvent(MotionEvent evt){
        // Without a selection entity the event is not consumed and recordPointers is not called,
        // so ptrs keeps its earlier state. A NullPointerException from either step is caught and
        // the event is still reported as consumed.
        try {
            if (GameLauncher.selection == null || GameLauncher.selection.entity == null) return false;
            if(evt == null) return false;
            handleTouch(evt);
            recordPointers(evt);
        }catch(NullPointerException e){return true;}
        return true;
    }

    public final void handleTouch(MotionEvent evt){
        // doesn't work without game data
        if(evt == null || GameLauncher.selection == null || GameLauncher.dispatcher.session == null
                ||  GameLauncher.selection == null  || GameLauncher.selection.rswMap == null){
            // Mode 0 marks that game data is missing; the next event that finds the data will run
            // with it.
            mode = 0;
            return;
        }

        float x = 0, y = 0;

        // p1 is the position of the pointer that triggered this event, not necessarily the first
        // finger.
        int actionIndex = evt.getActionIndex();
        int am = evt.getActionMasked();

        // first get [P1]
        Vec2  p1 = new Vec2(evt.getX(actionIndex), evt.getY(actionIndex));

        switch(am){
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // only the last finger lifted
                if(evt.getPointerCount() == 1){
                    // The release branch is chosen by the index TouchModes returns for the current
                    // mode: index 0 takes the tap or swipe path, index 3 hides the joystick, and
                    // every non-zero index ends by resetting mode to 1.
                    int modeIndex = TouchModes.indexOf(mode);
                    if (modeIndex != 0) {
                        if (modeIndex == 3) {
                            Activity activity = (Activity)GameLauncher.dispatcher;
                            JoystickView joyview = activity.findViewById(R.id.joystickView);
                            joyview.setVisibility(View.INVISIBLE);

                            // r.path.count - r.path.index is the number of steps left; for example
                            // count 6 and index 4 leave 2, which is more than 1, so the packet is
                            // sent.
                            if(GameLauncher.settings.turnState != 1){
                                // joystick released while a longer path is still pending
                                RenderState r = GameLauncher.dispatcher.session.renderState;
                                if (r == null || r.path.count - r.path.index > 1){
                                    GameLauncher.dispatcher.dispatch(new PacketWriter((byte)-1));
                                }
                            }
                        }

                        // Returning to mode 1 ends a drag or joystick cycle, because beginDrag and
                        // updateJoystick return at once unless mode is 3 or 4.
                        mode = 1;
                    } else {

                        // Distances are divided by the screen diagonal. On a 1080 by 1920 view the
                        // diagonal is about 2203 px, so the 0.05 tap threshold is about 110 px of
                        // travel from the recorded start point.
                        float f_width  = this.getWidth();
                        float f_height = this.getHeight();
                        //----------------------------------------
                        // dist of drag op
                        float v = (float)Math.sqrt((p1.x - ptrs.get(evt.getPointerId(actionIndex)).start.x) * (p1.x - ptrs.get(evt.getPointerId(actionIndex)).start.x)
                                + (p1.y - ptrs.get(evt.getPointerId(actionIndex)).start.y) * (p1.y - ptrs.get(evt.getPointerId(actionIndex)).start.y))
                                / (float) Math.sqrt(f_height * f_height + f_width * f_width);

                        // if distance is slight, consider as a single tap
                        if (v < 0.05f) {
                            // when single tapped, dispatch event
                            // if item exists, dispatch it
                            // else, move the selection
                            if (GameLauncher.selection.cursor.item != null) {
                                // A tap with an item under the cursor dispatches that item id and
                                // does not move the selection.
                                int id = GameLauncher.selection.cursor.item.id;
                                GameLauncher.dispatcher.dispatch(new IntPacket(id));
                            } else {
                                // This break leaves the switch, so taps are ignored while images
                                // are loading.
                                if (ImageLoader2.isLoading()) break;

                                TouchController sel_ptr = GameLauncher.selection;

                                float x0 = p1.x;
                                float y0 = p1.y;
                                boolean setSelectionTask = false;

                                // Press duration of this pointer, taken from the down_time
                                // recorded at its down event; holding longer than 400 ms sets the
                                // flag passed to the selection.
                                long diff = System.currentTimeMillis() - ptrs.get(evt.getPointerId(actionIndex)).down_time;
                                if (diff > 400) {
                                    setSelectionTask = true;
                                }
                                sel_ptr.handleTouch(x0, y0, setSelectionTask);
                            }
                        }else{ // otherwise, consider a swipe
                            // Combined with the inner test below, which requires both flags to be
                            // false, a swipe packet is dispatched only when renderState is null
                            // and neither flag is set.
                            if(GameLauncher.dispatcher.session.renderState == null ||
                                    GameLauncher.dispatcher.imageLoader.hasTarget || GameLauncher.dispatcher.imageLoader.canAct) {
                                // normalized begin point
                                float nx1 = ptrs.get(evt.getPointerId(actionIndex)).start.x / f_width;
                                // nx1 and ny1 locate the swipe start as fractions of the view,
                                // while _x stays in pixels so that the slope dy / _x compares
                                // pixels with pixels.
                                float ny1 = ptrs.get(evt.getPointerId(actionIndex)).start.y / f_height;

                                float dy = p1.y - ptrs.get(evt.getPointerId(actionIndex)).start.y;
                                // vertical difference in normalized coordinate
                                float _y = dy / f_height;
                                float _x = p1.x - ptrs.get(evt.getPointerId(actionIndex)).start.x;

                                // if dragged on central area
                                if (nx1 >= 0.4 && nx1 <= 0.6 && ny1 >= 0.4 && ny1 <= 0.6) {
                                    // if distance is far enough and slope is steep enough
                                    if (Math.abs(_y) >= 0.25 && (_x == 0 || Math.abs(dy / _x) > 3)) {
                                        // Worked case on 1080 by 1920: start (540, 960) is central
                                        // at (0.5, 0.5); ending at (560, 1500) gives dy 540, _y
                                        // about 0.28, which is at least 0.25, and slope 27, which
                                        // is over 3, so a downward record with type 3 is sent.
                                        if (!GameLauncher.dispatcher.imageLoader.hasTarget && !GameLauncher.dispatcher.imageLoader.canAct) {
                                            if (dy > 0) {
                                                // downward swipe
                                                GameLauncher.dispatcher.dispatch(new PacketRecord(GameLauncher.dispatcher.session.id, 3, null));
                                            } else {
                                                // upward swipe
                                                GameLauncher.dispatcher.dispatch(new PacketRecord(GameLauncher.dispatcher.session.id, 4, null));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // Double-tap test: exactly one finger is down, and the same pointer id's previous
                // press lasted under 500 ms and ended under 500 ms ago. The times still belong to
                // the earlier tap because recordPointers runs after this method.
                if(evt.getPointerCount() == 1 &&
                        ptrs.get(evt.getPointerId(actionIndex)) != null &&
                        ptrs.get(evt.getPointerId(actionIndex)).up_time - ptrs.get(evt.getPointerId(actionIndex)).down_time < 500 &&
                        System.currentTimeMillis() - ptrs.get(evt.getPointerId(actionIndex)).up_time < 500 ){

                    dragOrigin = new Vec2(p1);
                    mode = 3;
                    // Moves the selection to the touch point right away and schedules the next
                    // drag step.
                    beginDrag();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if(evt.getPointerCount() == 2) { // if POINTER_COUNT = 2
                    // Only an idle state switches to the two-finger mode; a running drag or
                    // joystick keeps its mode during the two-finger move.
                    if (mode == 1) mode = 2; // allow multi-input

                    // The loop runs once for each finger, so the scale and rotation updates below
                    // are applied twice per move event, once measured from each finger.
                    for (int i = 0; i < evt.getPointerCount(); ++i) {
                        float x1 = evt.getX(i);
                        float y1 = evt.getY(i);
                        Vec2 p2 = otherPointer(evt, i);

                        // tmp.current still holds this finger's position from the previous event,
                        // which gives the before value for the change.
                        TimedPointPair tmp = ptrs.get(evt.getPointerId(i));
                        if (tmp != null && tmp.current != null) {
                            // variation of scale
                            float prev = (float) Math.sqrt(
                                    (tmp.current.x - p2.x) * (tmp.current.x - p2.x) + (tmp.current.y - p2.y) * (tmp.current.y - p2.y));
                            float cnt = (float) Math.sqrt(
                                    (x1 - p2.x) * (x1 - p2.x) + (y1 - p2.y) * (y1 - p2.y));
                            // dd is the change in finger spacing as a fraction of the diagonal.
                            // For example, spreading from 500 px to 720 px on a 2203 px diagonal
                            // gives dd of about 0.1, so setX receives distance minus about 25.
                            float dd = (cnt - prev) / (float) Math.sqrt(
                                    (float) this.getHeight() * (float) this.getHeight()
                                            + (float) this.getWidth() * (float) this.getWidth());
                            GameLauncher.selection.entity.setX(GameLauncher.selection.entity.distance + -dd * 250f);
                        }

                        // variation of rotation
                        tmp = ptrs.get(evt.getPointerId(i));
                        if (tmp != null && tmp.current != null) {
                            x1 = evt.getX(i);
                            y1 = evt.getY(i);
                            p2 = otherPointer(evt, i);

                            // x_ and y_ are this finger's current offset from the other finger,
                            // whose angle is compared with the previous offset below.
                            float x_ = x1 - p2.x;
                            float y_ = y1 - p2.y;

                            // The pointer's current point is overwritten with its previous offset
                            // from the other finger. recordPointers replaces it with the pointer's
                            // own position after this event.
                            tmp.current.subtract(p2);

                            // Rebuilds a full-circle angle from atan, adding pi when x_ is not
                            // positive. For example x_ = -10 and y_ = 0 give atan(0) = 0 plus pi,
                            // which is 180 degrees after conversion.
                            float angle = 0;
                            if (x_ == 0) {
                                if (y_ == 0) {
                                    angle = 0.0f;
                                } else if (y_ > 0) {
                                    angle = (float) (Math.PI / 2.0f);
                                } else if (y_ < 0) {
                                    angle = -(float) (Math.PI / 2.0f);
                                }
                            } else {
                                angle = (float) Math.atan(y_ / x_);
                                if (!(x_ > 0)) {
                                    angle += (float) Math.PI;
                                }
                            }
                            angle /= (float) Math.PI;
                            angle *= 180f;

                            // The previous offset's angle is converted to degrees the same way, so
                            // the difference below is in degrees.
                            float ddt = tmp.current.angle();
                            ddt /= (float) Math.PI;
                            ddt *= 180f;
                            // Yaw moves opposite to the screen rotation; a twist that turns the
                            // offset from 0 to 10 degrees lowers yaw by 10.
                            GameLauncher.selection.entity.setAngle(GameLauncher.selection.entity.yaw +(angle - ddt) * -1);
                        }
                    }
                } else if(evt.getPointerCount() == 1){
                    // drag started by a double tap follows the finger
                    if (mode == 3) {
                        // Only dragOrigin changes here; beginDrag applies it on its next scheduled
                        // run.
                        dragOrigin.x = p1.x;
                        dragOrigin.y = p1.y;
                    } else {

                        // joystick on the left part of the screen
                        int index = evt.getActionIndex();
                        // On ACTION_MOVE the action index is 0, so this reads the only finger.
                        x = evt.getX(index);
                        y = evt.getY(index);

                        TimedPointPair tmp = ptrs.get(evt.getPointerId(index));
                        float f_width = this.getWidth();
                        float f_height = this.getHeight();

                        // The joystick starts only while the finger's current x lies in the left
                        // two fifths of the view; once mode is 4 the finger may leave that area. A
                        // null entry for this pointer throws, and onTouchEvent catches it.
                        if ((x < 2 * f_width / 5 || mode == 4) && tmp.start != null) {

                            // get angle
                            float d_x1 = x - tmp.start.x;
                            float d_y1 = y - tmp.start.y;
                            //----------------------------------------
                            // dist of drag op
                            float v = (float) Math.sqrt(d_y1 * d_y1 + d_x1 * d_x1)
                                    / (float) Math.sqrt(f_height * f_height + f_width * f_width);

                            // Uses the same 0.05-of-diagonal threshold as taps, so small jitter
                            // near the start point does not turn into a direction.
                            if (v > 0.05f) {

                                int dir = 0;
                                int adp = 8;

                                float angle = 0.0f;
                                if (d_x1 == 0) {
                                    if (d_y1 == 0) {
                                        angle = 0.0f;
                                    } else if (d_y1 > 0) {
                                        angle = (float) (Math.PI / 2.0f);
                                    } else if (d_y1 < 0) {
                                        angle = -(float) (Math.PI / 2.0f);
                                    }
                                } else {
                                    angle = (float) Math.atan(d_y1 / d_x1);
                                    if (!(d_x1 > 0)) {
                                        angle += (float) Math.PI;
                                    }
                                }

                                angle /= (float) Math.PI;
                                angle *= 180f;
                                // Negating the angle makes upward finger movement, which is
                                // negative screen y, count as a positive angle.
                                angle *= -1;

                                float a = 360.0f;
                                // dividing [a] into 8 sectors of 45 degrees,
                                // each centered on one direction
                                if (angle < 0.0f) angle += a;
                                // Each 45-degree sector is centred on its direction by adding 22.5
                                // before dividing. For example 100 degrees gives (100 + 22.5) /
                                // 360 * 8 = 2.72, so dir 2; 350 degrees gives 8.27, so 8, which
                                // the wrap below turns into 0.
                                dir = (int) ((angle + a / adp / 2.0f) / a * adp);
                                if (dir < 0) {
                                    dir += adp;
                                }
                                // due to valuation, dir should be in range 0-7
                                if (dir == adp) dir = 0;

                                if (dir > 7) {
                                    HomunculusLogger.w_("dir=" + dir + ">7");
                                } else {
                                    // The previous direction is kept so that a move in an
                                    // unchanged direction does not issue a new update.
                                    int tm = direction; // previous direction
                                    direction = dir;

                                    Activity activity = (Activity)GameLauncher.dispatcher;
                                    JoystickView view = activity.findViewById(R.id.joystickView);
                                    if (view == null) {
                                        HomunculusLogger.w_("joystick == null");
                                    } else {
                                        // Setting the knob to plus or minus 1000 and clamping it
                                        // to bounds puts it at the rim of its travel in one of
                                        // eight directions. Y is negated because screen y grows
                                        // downward while direction angles were flipped.
                                        int deltaX = STEP_X[direction] * 1000;
                                        int deltaY = -STEP_Y[direction] * 1000;

                                        int xs = view.getMeasuredWidth() / 2;
                                        int ys = view.getMeasuredHeight() / 2;
                                        int bounds = Math.min(xs, ys) - view.knobMargin;
                                        view.knobX = deltaX;
                                        view.knobX = Math.max(Math.min(view.knobX, bounds), -bounds);
                                        view.knobY = deltaY;
                                        view.knobY = Math.max(Math.min(view.knobY, bounds), -bounds);

                                        Task t = view.task;
                                        if(t != null) t.run();
                                        view.invalidate();

                                        // On the first joystick move the view is centred on the
                                        // touch start point, shown, and mode becomes 4. Later
                                        // moves call updateJoystick only when the direction
                                        // changed and at least 500 ms have passed since the last
                                        // move.
                                        if (mode != 4) {
                                            mode = 4;

                                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                                            params.leftMargin = (int) tmp.start.x - view.getMeasuredWidth() / 2;
                                            params.topMargin = (int) tmp.start.y - view.getMeasuredHeight() / 2;
                                            view.setLayoutParams(params);
                                            view.setVisibility(View.VISIBLE);
                                        } else if (dir == tm || System.currentTimeMillis() - lastUpdate < 500) {
                                            return;
                                        }
                                        updateJoystick();
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /** moves the character in the joystick direction while the joystick is shown */
    public final void updateJoystick(){
        // Returning here also skips the re-post at the end, so leaving mode 4 stops the repeating
        // checks.
        if(mode != 4) return;
        long diff; // measures time in ms

        // The labelled block lets an unchanged destination skip sending with break update while
        // still reaching the re-post below.
        update: {
            diff = System.currentTimeMillis() - lastUpdate;
            if (diff >= 500) {
                // Before this value is used, the screen direction is rotated by the entity yaw in
                // 45-degree sectors: for direction 2 and yaw 90, floor(2 - 67.5 / 45) = floor(0.5)
                // = 0. The two loops then wrap the result into 0 to 7, so -3 becomes 5 and 9
                // becomes 1.
                IntPoint previous = lastPoint;

                // joystick direction relative to the entity angle
                int v_dir = (int) Math.floor(direction - (GameLauncher.selection.entity.yaw - 22.5f) / 45.0f);
                // mask to 0-7 value
                while (v_dir >> 3 > 0) v_dir = v_dir - 8;
                while (v_dir < 0) v_dir = v_dir + 8;

                if (GameLauncher.dispatcher.session != null) {
                    // FIND A POINT TO BE SET
                    final Point pos = new Point(GameLauncher.dispatcher.session.x, GameLauncher.dispatcher.session.y);
                    // When a path is in progress, the search starts one step ahead along it, from
                    // where the character is about to be.
                    RenderState r = GameLauncher.dispatcher.session.renderState;
                    if (r != null) {

                        // start from the next step of the current path
                        int dataDir = ((int[]) r.path.data)[r.path.index];
                        // The step at r.path.index is added to the session position through the
                        // StringTable step tables.
                        if (dataDir != -1) // -1: no further step
                        {
                            pos.x += StringTable.stepX[dataDir];
                            pos.y += StringTable.stepY[dataDir];
                        }
                    }

                    // calculates a point to go
                    Point p2     = new IntPoint(pos.x, pos.y);
                    // target starts at the search start point and stays there if no cell along the
                    // line is reachable.
                    IntPoint target = new IntPoint(p2.x, p2.y);

                    // Walks up to 12 cells in direction v_dir and keeps the last reachable one;
                    // unreachable cells are skipped, not treated as the end of the walk.
                    for (int i = 0; i < 12; ++i) {
                        int x = STEP_X[v_dir];
                        int y = STEP_Y[v_dir];

                        p2.offset(x, y);

                        UnitValue posTmp = GameLauncher.dispatcher.session;
                        // Reachability is tested from the session's own position, not from the
                        // advanced start point pos.
                        boolean path = StringTable.canMove(null, posTmp.x, posTmp.y,
                                p2.x, p2.y, (GameLauncher.settings.turnIndex == 1), GameLauncher.selection.rswMap.attributes);
                        // skip points that cannot be reached
                        if (!path) {
                            continue;
                        }
                        target.set(p2.x, p2.y);
                        // stop at the end of a path that is still long
                        r = GameLauncher.dispatcher.session.renderState;
                        // Stops early when the cell is the render state's pointD and more than 5
                        // path steps remain.
                        if (r != null
                                && r.pointD.x == p2.x && r.pointD.y == p2.y) {
                            if (r.path.count - r.path.index > 5) {
                                break;
                            }
                        }
                    }
                    // lastPoint changes only when a session exists; otherwise the check below
                    // returns.
                    lastPoint = target;
                }

                IntPoint p = lastPoint;
                if (p == null ||
                        GameLauncher.dispatcher.session == null)
                    return;

                // Like the null check above, this return skips the re-post at the end, so the
                // joystick cycle stops until handleTouch calls updateJoystick again.
                if (p.equals(GameLauncher.dispatcher.session.x, GameLauncher.dispatcher.session.y))
                    return; // cannot move to myself

                // if destination stays unchanged
                if (previous != null && lastPoint.equals(previous) && diff < 2000) break update;

                // set pending move targets
                if(GameLauncher.dispatcher.session.header != null &&
                        GameLauncher.dispatcher.imageLoader.hasTarget){
                    // When hasTarget is set, the header object receives the target cell and state
                    // 2, and a sound is played instead of a move packet.
                    GameLauncher.dispatcher.session.header.x = lastPoint.x;
                    GameLauncher.dispatcher.session.header.y = lastPoint.y;

                    GameLauncher.dispatcher.session.header.state = 2;

                    int snd = GameLauncher.dispatcher.session.header.stats.id;
                    GameLauncher.dispatcher.imageLoader.audio.play(ActionKind.HOM);
                }

                // This else belongs to the rightHeader test, so with hasTarget set but canAct
                // clear it is reached and its inner test sends nothing.
                if(GameLauncher.dispatcher.session.rightHeader != null &&
                        GameLauncher.dispatcher.imageLoader.canAct){
                    GameLauncher.dispatcher.session.rightHeader.x = lastPoint.x;
                    GameLauncher.dispatcher.session.rightHeader.y = lastPoint.y;

                    GameLauncher.dispatcher.session.rightHeader.state = 2;

                    int snd = GameLauncher.dispatcher.session.rightHeader.stats.id;
                    GameLauncher.dispatcher.imageLoader.audio.play(ActionKind.MER);
                }else{
                    if(!GameLauncher.dispatcher.imageLoader.hasTarget && !GameLauncher.dispatcher.imageLoader.canAct){
                        // Coordinates are narrowed to short for the move record, with type 20.
                        GameLauncher.dispatcher.dispatch(new PacketRecord((short)lastPoint.x, (short)lastPoint.y, 20));
                    }
                }

                // Not reached on break update, so an unchanged target keeps a growing diff; for
                // example at diff 600 it is skipped, and it is resent once diff reaches 2000.
                lastUpdate = System.currentTimeMillis();
            }
        }

        // Schedules another check in 500 ms, whether or not a move was issued.
        Dispatcher a  = GameLauncher.dispatcher;
        TaskRunnable id = new TaskRunnable(this);
        // check again after 500 ms
        a.post(id, 500);
    }

    /** moves the selection to the drag point and schedules the next step */
    public final void beginDrag(){
        // The posted runnable can reach this after the finger lifts; mode has then been reset, so
        // nothing moves and no further step is posted.
        if(mode != 3) return;
        float nx = dragOrigin.x;
        float ny = dragOrigin.y;
        // Uses the selection's touch handler with the long-press flag off, so each drag step
        // behaves like a short tap at dragOrigin.
        GameLauncher.selection.handleTouch(nx, ny, false);

        Dispatcher a = GameLauncher.dispatcher;
        DragRunnable id = new DragRunnable(this);
        // Drag steps repeat every 700 ms while mode remains 3.
        a.post(id, 700);
    }

    /** records pointer positions and down/up times */
    public final void recordPointers(MotionEvent evt){

        int ind   = evt.getActionIndex();
        int mask  = evt.getActionMasked();

        // last positions
        float x = evt.getX(ind);
        float y = evt.getY(ind);
        Vec2 p1 = new Vec2(x, y);

        // update current position of every pointer
        for (int n = 0; n < evt.getPointerCount(); ++n) {
            // Every pointer in the event gets its current position refreshed, not only the one
            // that triggered it.
            int id = evt.getPointerId(n);

            TimedPointPair tmp = ptrs.get(id);
            // Entries are created when first seen and never removed, so a pointer id keeps its
            // times across gestures, which the double-tap test needs.
            if (tmp == null) {
                tmp = new TimedPointPair();
                ptrs.put(id, tmp);
            }

            // A new Vec2 replaces the one handleTouch changed with subtract during a two-finger
            // move.
            tmp.current = new Vec2(evt.getX(n), evt.getY(n));
        }


        // The entry for the triggering pointer was created by the loop above whenever that pointer
        // is part of the event.
        TimedPointPair tmp = ptrs.get(evt.getPointerId(ind));
        if (tmp == null) {
            // unexpected
            return; // skip
        }

        switch (mask) {
            // A release records only up_time; start and down_time are kept so the next down can
            // test for a double tap before they are replaced.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // don't record initial value
                // simply holds current value
                tmp.up_time = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // start is a separate copy of p1 for the swipe, tap and joystick measurements made
                // on later events.
                tmp.start = new Vec2(p1);
                tmp.down_time = System.currentTimeMillis();
            default:
                break;
        }

    }

    /** finds the other pointer except for [index]
     * for 2-pointer operations
     * <b>assumes two fingers</b>
     */
    public final static Vec2 otherPointer(MotionEvent evt, int index){
        // Callers only use this during two-finger moves; any other pointer count throws.
        if(evt.getPointerCount() != 2){
            throw new RuntimeException();
        }

        float x, y;
        // With two pointers this returns index 1 for index 0 and index 0 for index 1.
        for(int n = 0; n < evt.getPointerCount(); ++n){
            if(n != index){
                x = evt.getX(n);
                y = evt.getY(n);
                return new Vec2(x, y);
            }
        }

        throw new RuntimeException();
    }
}
