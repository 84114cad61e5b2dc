/*
 * Declares a single count() method through which implementers report an integer count.
 */
package unnamed;

public interface HasCount
{
    int count();
}
