package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A node of a laid-out tree: its position and size as ConstraintSolver resolves them from its
 * anchors, and the offset and absolute position that ContainerNode passes down. The many report,
 * log and show calls that the null checks make carry nothing to keep, so they do nothing.
 */
public class ErrorReporter2 {
    /** Position that the solver sets; x and y are the same values as the tree reads them. */
    public int mX;
    public int mY;
    public int x;
    public int y;
    public int width;
    public int height;
    public int mOffsetX;
    public int mOffsetY;
    public int mMargin;
    public int visibility = View.VISIBLE;

    /**
     * The offset that layout stores, and the position that refresh sets. As in ContainerNode, absX
     * leaves the offset out: the node sits at absX + parentX.
     */
    public int parentX;
    public int parentY;
    public int absX;
    public int absY;

    public ErrorReporter2 mParent;
    public ConstraintAnchor mLeft;
    public ConstraintAnchor mTop;
    public ConstraintAnchor mRight;
    public ConstraintAnchor mBottom;
    public ConstraintAnchor mEnd;
    public ConstraintAnchor[] mAnchors = new ConstraintAnchor[0];
    public ArrayList<ConstraintAnchor> anchors = new ArrayList<>();

    public boolean mVisited;
    public boolean mResolvable;
    public boolean mSolved;

    public boolean isGone() {
        return visibility == View.GONE;
    }

    /** A gone node takes no room. */
    public int getWidth() {
        return isGone() ? 0 : width;
    }

    public int getHeight() {
        return isGone() ? 0 : height;
    }

    public int getOffsetX() {
        return mOffsetX;
    }

    public int getOffsetY() {
        return mOffsetY;
    }

    /** Left 10 and right 50 give x 10 and width 40. */
    public void setHorizontalBounds(int left, int right) {
        mX = left;
        x = left;
        width = right - left;
    }

    public void setVerticalBounds(int top, int bottom) {
        mY = top;
        y = top;
        height = bottom - top;
    }

    /** Stores the offset that the parent passes down. */
    public void layout(int parentX, int parentY) {
        this.parentX = parentX;
        this.parentY = parentY;
    }

    public void refresh() {
        absX = x;
        absY = y;
    }

    /** Lays the node out again with the offset it has. */
    public void layout() {
        layout(parentX, parentY);
    }

    /** A plain node takes no events. */
    public void handleEvent(Event event) {
    }

    /** Back to the state of a new node, anchors aside. */
    public void clear() {
        mX = mY = x = y = 0;
        width = height = 0;
        mOffsetX = mOffsetY = mMargin = 0;
        parentX = parentY = absX = absY = 0;
        visibility = View.VISIBLE;
        mParent = null;
        mVisited = mResolvable = mSolved = false;
    }

    public void reset() {
        clear();
    }

    public void reset(int code) {
        clear();
    }

    public void clearErrors() {
    }

    public void report() {
    }

    public void report(int code) {
    }

    public void report(int code, int detail) {
    }

    public void report(ErrorInfo info) {
    }

    public void reportError() {
    }

    public void reportError(int code, int detail) {
    }

    public void reportError(ErrorInfo info) {
    }

    public void reportInfo(ErrorInfo info) {
    }

    public void reportRange(int from, int to) {
    }

    public void reportClick() {
    }

    public void reportNull() {
    }

    public void reportMissing() {
    }

    public void reportFailure() {
    }

    public void reportNoActivity() {
    }

    public void register(ErrorInfo info) {
    }

    public void addInfo(ErrorInfo info) {
    }

    public void push(ErrorInfo info) {
    }

    public void submit(ErrorInfo info) {
    }

    public void record(ErrorInfo info) {
    }

    public void attach(ErrorInfo info) {
    }

    public void remove(ErrorInfo info) {
    }

    public void log() {
    }

    public void log(int code) {
    }

    public void log(int code, int detail) {
    }

    public void log(ErrorInfo info) {
    }

    public void logInfo() {
    }

    public void logInfo(ErrorInfo info) {
    }

    public void logError() {
    }

    public void logError(ErrorInfo info) {
    }

    public void logCode(int code) {
    }

    public void logWarning() {
    }

    public void logDebug() {
    }

    public void logTrace() {
    }

    public void logFailure() {
    }

    public void warn(int code, int detail) {
    }

    public void fail() {
    }

    public void fail(int code) {
    }

    public void fail(int code, int detail) {
    }

    public void setLevel(int level) {
    }

    public void setLogLevel(int level) {
    }

    public void setRange(int from, int to) {
    }

    public void adjust(int dx, int dy) {
    }

    public void absorb(int dx, int dy) {
    }

    public void show() {
    }

    public void show(int code) {
    }

    public void show(ErrorInfo info) {
    }

    public void hide() {
    }

    public void open() {
    }

    public void close() {
    }

    public void update() {
    }

    public void apply() {
    }

    public void check() {
    }

    public void dump() {
    }

    public void flush() {
    }

    public void release() {
    }

    public void stop() {
    }

    public void halt() {
    }

    public void countdown() {
    }

    public void onClickListener() {
    }

    public void init() {
    }

    public void initialize() {
    }

    public void build() {
    }

    public void attach() {
    }

    public void detach() {
    }

    public void dispose() {
    }

    public void notifyChange() {
    }

    public void abort() {
    }

    public void resume() {
    }

    public void writeFirst() {
    }

    public void writeSecond() {
    }
}
