/*
 * Renders a bitmap for the owner's image item and then queues a follow-up callback on the
 * GameLauncher dispatcher. It reads the frame id, facing and size from imageItem.info and fetches
 * a frame from GameLauncher.bitmapCache. The frame is rendered with a Difficulty taken from a
 * ClientSession's classId, and the result goes into item.bitmap. A DeferredLayoutCallback wrapping
 * this task is posted last, so it runs only after the bitmap is stored.
 */
package unnamed;

import android.text.InputFilter;


public final class DeferredLayoutTask implements Runnable {

   public final DrawableState owner;

   public DeferredLayoutTask(DrawableState owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      CharacterData character;
      // The ClientSession is built from the character and its id only so its classId can be turned
      // into a Difficulty.
      UnitValue unitValue = new ClientSession(character = this.owner.imageItem.info, character.id, 0, 0);
      byte facing = this.owner.imageItem.info.facing;
      int frameDirection = 2;
      // A facing of 0 selects direction 1 for both the frame lookup and rendering. Any other
      // facing uses 2 for both.
      int renderDirection = facing == 0 ? 1 : 2;
      Difficulty difficulty = Difficulty.fromValue(unitValue.classId);
      BitmapCache bitmapCache = GameLauncher.bitmapCache;
      CharacterData frameSource = this.owner.imageItem.info;
      short frameId = frameSource.frameId;
      if(frameSource.facing == 0) {
         frameDirection = 1;
         if(bitmapCache == null) {
            LayoutState2 state = new LayoutState2();
            (new LinearLayoutManager())._̺͊ͩ(state);
            return;
         }
      }

      FrameSpec frame = bitmapCache.getFrame(frameId, frameDirection, 0, true);
      ImageItem item = this.owner.imageItem;
      BitmapCache renderCache = GameLauncher.bitmapCache;
      CharacterData sizeSource = item.info;
      short width = sizeSource.width;
      short height = sizeSource.height;
      if(renderCache == null) {
         InputFilter[] filters = new InputFilter[3];
         (new TextFilterCompat()).fillFilters(filters);
         return;
      }

      // The bitmap is assigned before the callback is created for posting, so whatever the
      // callback does can rely on item.bitmap being set.
      item.bitmap = renderCache.render(frame, difficulty, width, height, renderDirection, 1, 3);
      ActionDispatcher2 dispatcher = GameLauncher.dispatcher;
      DeferredLayoutCallback callback = new DeferredLayoutCallback(this);
      if(dispatcher == null) {
         int[] positions = new int[0];
         LayoutState2 state = new LayoutState2();
         (new LinearLayoutManager())._̽̓̾(state, positions);
         return;
      }

      // The follow-up work is handed to the dispatcher instead of being run inside this run call.
      dispatcher.post(callback);
   }
}
