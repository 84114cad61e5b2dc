package unnamed;

/**
 * A drawable that draws nothing, under another name: StateDrawable holds its members.
 */
public class StatefulDrawable extends StateDrawable {
}
