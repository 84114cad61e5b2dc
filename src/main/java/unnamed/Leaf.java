package unnamed;

/** A node with no children: ContainerNode lays it out but does not refresh it. */
public class Leaf extends ErrorReporter2 {
}
