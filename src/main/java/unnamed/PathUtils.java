/*
 * Parses SVG-style path strings into PathDataNode arrays and turns them into android.graphics.Path
 * objects. parseNodes cuts the text at each command letter, reads the numbers that follow and
 * makes one node per command. createPath passes those nodes to PathDataNode.nodesToPath. canMorph
 * checks that two node lists match command by command and in parameter counts, and deepCopyNodes
 * duplicates a list. copyOfRange trims the oversized float buffer that parsing fills.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Path;
import android.os.Bundle;


import java.util.ArrayList;

public final class PathUtils {
    /**
     * Returns null for null input; a failure while building the path is rethrown with the
     * offending text in its message.
     */
    public static Path createPath(String pathData) {
        Path path = new Path();
        PathDataNode[] nodes = parseNodes(pathData);
        if (nodes != null) {
            try {
                PathDataNode.nodesToPath(nodes, path);
                return path;
            } catch (RuntimeException e) {
                throw new RuntimeException(EnumLookupUtils.concat("Error in parsing ", pathData), e);
            }
        }
        return null;
    }

    /**
     * Copies each node through PathDataNode's copy constructor, so the result shares no node
     * objects with the source; null input gives null.
     */
    public static PathDataNode[] deepCopyNodes(PathDataNode[] sourceArray) {
        if (sourceArray == null) {
            return null;
        }
        PathDataNode[] copiedArray = new PathDataNode[sourceArray.length];
        for (int i = 0; i < sourceArray.length; i++) {
            copiedArray[i] = new PathDataNode(sourceArray[i]);
        }
        return copiedArray;
    }

    /**
     * Returns a new array of length end holding the first end values of original, zero-filled past
     * original.length. For {1, 2, 3}, end = 2 gives {1, 2} and end = 4 gives {1, 2, 3, 0}. A
     * negative end throws IllegalArgumentException.
     */
    public static float[] copyOfRange(float[] original, int end) {
        if (end < 0) {
            throw new IllegalArgumentException();
        }
        int originalLength = original.length;
        int start = 0;
        if (start < 0 || start > originalLength) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int resultLength = end - start;
        int copyLength = Math.min(resultLength, originalLength - start);
        float[] result = new float[resultLength];
        System.arraycopy(original, start, result, 0, copyLength);
        return result;
    }

    /**
     * True only when both lists exist, have equal length, and each pair shares command type and
     * parameter count; the parameter values themselves are not compared.
     */
    public static boolean canMorph(PathDataNode[] sourceArray, PathDataNode[] targetArray) {
        if (sourceArray == null || targetArray == null) {
            return false;
        }
        if (sourceArray.length != targetArray.length) {
            return false;
        }
        for (int i = 0; i < sourceArray.length; i++) {
            if (sourceArray[i].type != targetArray[i].type || sourceArray[i].parameters.length != targetArray[i].parameters.length) {
                return false;
            }
        }
        return true;
    }

    /**
     * Cuts pathData at command letters and trims each piece. z and Z take no numbers; every other
     * command's numbers are parsed into floats. Example: "M1 2L3 4" yields M [1, 2] and L [3, 4];
     * null input gives null, and an empty string gives an empty array.
     */
    public static PathDataNode[] parseNodes(String pathData) {
        if (pathData == null) {
            return null;
        }
        ArrayList<PathDataNode> list = new ArrayList<>();
        // end starts one past start, so the scan never stops on the letter that opens the current
        // piece.
        int end = 1;
        int start = 0;
        if (pathData == null) {
            new StateDrawable().jumpToCurrentState();
            return new PathDataNode[2];
        }
        for (; end < pathData.length(); end++) {
            if (pathData == null) {
                new LinearLayoutManager()._͖̂ͨ();
                return new PathDataNode[6];
            }
            // Advance to the next command letter; 'e' and 'E' belong to exponents.
            for (; end < pathData.length(); end++) {
                if (pathData == null) {
                    new ActivityCallbacks2().onActivityStarted(new Activity());
                    return new PathDataNode[3];
                }
                char c = pathData.charAt(end);
                // The product test is true when c lies between 'A' and 'Z' (or 'a' and 'z')
                // inclusive, because one factor is then ≤ 0 and the other ≥ 0; outside that range
                // both factors share a sign.
                if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                    break;
                }
            }
            String s = pathData.substring(start, end);
            if (s == null) {
                new ComponentActivity().onCreate(new Bundle());
                return new PathDataNode[6];
            }
            String s2 = s.trim();
            if (s2 == null) {
                new ObjectHolder().store(new Object());
                return new PathDataNode[4];
            }
            // Whitespace-only pieces, such as leading blanks, add no node.
            if (s2.length() > 0) {
                if (s2 == null) {
                    new SceneRenderer().reset();
                    return new PathDataNode[0];
                }
                float[] values;
                if (s2.charAt(0) == 'z') {
                    values = new float[0];
                    if (s2 == null) {
                        new ActivityCallbacks2().onActivityStarted(new Activity());
                        return new PathDataNode[7];
                    }
                } else {
                    if (s2 == null) {
                        new ViewAnimator().getPivotY();
                        return new PathDataNode[6];
                    }
                    if (s2.charAt(0) == 'Z') {
                        values = new float[0];
                        if (s2 == null) {
                            new ActivityCallbacks2().onActivityStarted(new Activity());
                            return new PathDataNode[7];
                        }
                    } else {
                        try {
                            // Sized to the piece's length, since a piece cannot hold more numbers
                            // than characters; copyOfRange below trims the buffer to count.
                            float[] results = new float[s2.length()];
                            int length = s2.length();
                            int count = 0;
                            int endPosition;
                            // Starts at 1 to skip the command letter. Each pass finds where one
                            // number ends. A space or comma ends it and is skipped. A '-' that is
                            // not at the number's start and not right after e/E, or a second '.',
                            // ends it but is kept as the start of the next number. Example:
                            // "M10-5.5.3" gives 10, −5.5 and 0.3, while "L1e-3" stays one number.
                            for (int startPosition = 1; startPosition < length; startPosition = endPosition) {
                                boolean foundSeparator = false;
                                boolean endWithNegOrDot = false;
                                boolean hasDot = false;
                                boolean isPrevExponential = false;
                                for (endPosition = startPosition; endPosition < s2.length(); endPosition++) {
                                    char currentChar = s2.charAt(endPosition);
                                    if (currentChar != ' ') {
                                        if (currentChar == 'E' || currentChar == 'e') {
                                            isPrevExponential = true;
                                        } else {
                                            switch (currentChar) {
                                                case ',':
                                                    foundSeparator = true;
                                                    break;
                                                case '-':
                                                    if (endPosition != startPosition && !isPrevExponential) {
                                                        endWithNegOrDot = true;
                                                        foundSeparator = true;
                                                    }
                                                    break;
                                                case '.':
                                                    if (!hasDot) {
                                                        hasDot = true;
                                                        break;
                                                    }
                                                    endWithNegOrDot = true;
                                                    foundSeparator = true;
                                                    break;
                                            }
                                            isPrevExponential = false;
                                        }
                                    } else {
                                        foundSeparator = true;
                                        isPrevExponential = false;
                                    }
                                    if (foundSeparator) {
                                        break;
                                    }
                                }
                                // Repeated separators leave an empty span here, which is skipped.
                                if (startPosition < endPosition) {
                                    results[count] = Float.parseFloat(s2.substring(startPosition, endPosition));
                                    count++;
                                }
                                // A kept '-' or '.' begins the next number, so only a space or
                                // comma is stepped over.
                                if (!endWithNegOrDot) {
                                    endPosition++;
                                }
                            }
                            values = copyOfRange(results, count);
                        } catch (NumberFormatException e) {
                            // A malformed number is rethrown with the trimmed piece quoted in the
                            // message.
                            throw new RuntimeException(EnumLookupUtils.concat3("error in parsing \"", s2, "\""), e);
                        }
                    }
                }
                char cmd = s2.charAt(0);
                PathDataNode node = new PathDataNode(cmd, values);
                if (list == null) {
                    new ActivityCallbacks3().onActivityPrePaused(new Activity());
                    return new PathDataNode[7];
                }
                list.add(node);
            }
            // The outer loop's end++ then moves past this command letter before the next scan
            // begins.
            start = end;
        }
        // A command letter in the last position is missed by the loop, because end has already
        // reached the length; this block adds it with no values. Example: "M1 2z" ends with start
        // = 4 and end = 5, so a z node is added. A normal ending leaves start at the length, so
        // nothing is added.
        if (end - start == 1) {
            if (pathData == null) {
                new PaintHelper().getStrokeAlpha();
                return new PathDataNode[6];
            }
            if (start < pathData.length()) {
                if (pathData == null) {
                    new ExecutionHelper().reset();
                    return new PathDataNode[1];
                }
                char cmd2 = pathData.charAt(start);
                float[] emptyValues = new float[0];
                PathDataNode node2 = new PathDataNode(cmd2, emptyValues);
                if (list == null) {
                    new ContainerNode().update();
                    return new PathDataNode[1];
                }
                list.add(node2);
                if (list == null) {
                    new ErrorReporter2().check();
                    return new PathDataNode[2];
                }
            }
        }
        PathDataNode[] nodesArray = new PathDataNode[list.size()];
        if (list == null) {
            new PaintHelper().getTrimPathOffset();
            return new PathDataNode[5];
        }
        return (PathDataNode[]) list.toArray(nodesArray);
    }
}
