/*
 * ActorState subclass whose constructor takes a HandlerContext and ignores it.
 */
package unnamed;

public final class DefaultBinding extends ActorState
{
    public DefaultBinding(HandlerContext handlerContext)
    {
    }
}
