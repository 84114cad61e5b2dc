/*
 * Holds a LinkedList of BarterOffer entries together with a capacity and a count.
 */
package unnamed;

import java.util.LinkedList;

public final class PendingQueue
{
  public int capacity;
  public int count;
  public LinkedList<BarterOffer> offers = new LinkedList<>();
}
