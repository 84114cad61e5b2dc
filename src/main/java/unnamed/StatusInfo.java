package unnamed;

/**
 * Arguments of an accessibility action, as DefaultStatusInfo (the move-window action's) takes
 * them; it carries none of its own.
 */
public abstract class StatusInfo extends AbstractBase {
}
