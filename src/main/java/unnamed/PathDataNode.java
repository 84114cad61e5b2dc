package unnamed;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/**
 * One command of a vector path: its letter (M, L, C, z ...) and its numbers.
 */
public class PathDataNode {
    public char type;
    public float[] parameters;

    public PathDataNode(char type, float[] parameters) {
        this.type = type;
        this.parameters = parameters;
    }

    /** Copies the letter and the numbers, so the copy shares no array with the source. */
    public PathDataNode(PathDataNode source) {
        this.type = source.type;
        this.parameters = PathUtils.copyOfRange(source.parameters, source.parameters.length);
    }

    /**
     * Adds the commands to path in order. androidx's PathParser draws them, from the nodes
     * written back as path text ("M 1.0 2.0 L ...").
     */
    public static void nodesToPath(PathDataNode[] nodes, Path path) {
        StringBuilder text = new StringBuilder();
        for (PathDataNode node : nodes) {
            text.append(node.type);
            for (float value : node.parameters) {
                text.append(' ').append(value);
            }
        }
        PathParser.PathDataNode.nodesToPath(PathParser.createNodesFromPathData(text.toString()), path);
    }
}
