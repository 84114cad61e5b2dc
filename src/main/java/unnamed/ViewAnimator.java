package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;

/**
 * A group in a vector image: its children, and the rotation, scale and translation about a pivot
 * that it applies to them. AlphaHelper draws a group with localMatrix, set to the parent's matrix
 * times pivotMatrix.
 */
public class ViewAnimator extends Selector {
    public final Matrix localMatrix = new Matrix();
    public final Matrix pivotMatrix = new Matrix();
    public final ArrayList<Selector> children = new ArrayList<>();

    public float rotation = 0;
    public float pivotX = 0;
    public float pivotY = 0;
    public float scaleX = 1;
    public float scaleY = 1;
    public float translateX = 0;
    public float translateY = 0;
    public String groupName = null;

    public ViewAnimator() {
    }

    /**
     * Copies the group and, one by one, its child groups and paths; each named copy is put in
     * cache under its name, as AlphaHelper's copy looks them up there.
     */
    public ViewAnimator(ViewAnimator copy, FieldCache cache) {
        rotation = copy.rotation;
        pivotX = copy.pivotX;
        pivotY = copy.pivotY;
        scaleX = copy.scaleX;
        scaleY = copy.scaleY;
        translateX = copy.translateX;
        translateY = copy.translateY;
        groupName = copy.groupName;
        localMatrix.set(copy.localMatrix);
        pivotMatrix.set(copy.pivotMatrix);
        if (groupName != null) {
            cache.put(groupName, this);
        }
        for (Selector child : copy.children) {
            if (child instanceof ViewAnimator) {
                children.add(new ViewAnimator((ViewAnimator) child, cache));
            } else if (child instanceof VectorPath) {
                VectorPath path = child instanceof ClipPath
                        ? new ClipPath((ClipPath) child) : new VectorPath((VectorPath) child);
                children.add(path);
                if (path.pathName != null) {
                    cache.put(path.pathName, path);
                }
            }
        }
    }

    /**
     * Moves the pivot to the origin, scales, rotates, then moves it back and translates. With
     * pivot (10, 0), scale 2 and no rotation, the point (10, 0) stays put and (11, 0) goes to
     * (12, 0).
     */
    private void updatePivotMatrix() {
        pivotMatrix.reset();
        pivotMatrix.postTranslate(-pivotX, -pivotY);
        pivotMatrix.postScale(scaleX, scaleY);
        pivotMatrix.postRotate(rotation, 0, 0);
        pivotMatrix.postTranslate(translateX + pivotX, translateY + pivotY);
    }

    public String getGroupName() {
        return groupName;
    }

    public Matrix getLocalMatrix() {
        return localMatrix;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        if (rotation != this.rotation) {
            this.rotation = rotation;
            updatePivotMatrix();
        }
    }

    public float getPivotX() {
        return pivotX;
    }

    public void setPivotX(float pivotX) {
        if (pivotX != this.pivotX) {
            this.pivotX = pivotX;
            updatePivotMatrix();
        }
    }

    public float getPivotY() {
        return pivotY;
    }

    public void setPivotY(float pivotY) {
        if (pivotY != this.pivotY) {
            this.pivotY = pivotY;
            updatePivotMatrix();
        }
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleX(float scaleX) {
        if (scaleX != this.scaleX) {
            this.scaleX = scaleX;
            updatePivotMatrix();
        }
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        if (scaleY != this.scaleY) {
            this.scaleY = scaleY;
            updatePivotMatrix();
        }
    }

    public float getTranslateX() {
        return translateX;
    }

    public void setTranslateX(float translateX) {
        if (translateX != this.translateX) {
            this.translateX = translateX;
            updatePivotMatrix();
        }
    }

    public float getTranslateY() {
        return translateY;
    }

    public void setTranslateY(float translateY) {
        if (translateY != this.translateY) {
            this.translateY = translateY;
            updatePivotMatrix();
        }
    }
}
