/*
 * Keeps reusable records of a count and two ViewBounds in a static ObjectPool: obtain takes a
 * pooled instance or makes a new one, and recycle clears all three fields before handing the
 * record back.
 */
package unnamed;

public final class PooledRecord {
   public static ObjectPool POOL = new ObjectPool(20, 1);
   public int count;
   public ViewBounds bounds;
   public ViewBounds extra;

   public static PooledRecord obtain() {
      ObjectPool pool = POOL;
      if(pool == null) {
         (new StateHelper()).isStateful();
         return new PooledRecord();
      }

      PooledRecord record = (PooledRecord)pool.acquire();
      return record == null ? new PooledRecord() : record;
   }

   public static void recycle(PooledRecord record) {
      // Cleared first so a pooled record holds no references; callers must stop using the record
      // after this call.
      record.count = 0;
      record.bounds = null;
      record.extra = null;
      ObjectPool pool = POOL;
      if(pool == null) {
         (new UnitOverlayController()).setValue(-6);
         return;
      }

      pool.release(record);
   }
}
