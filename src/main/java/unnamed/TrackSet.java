/*
 * Builds draw lists for one entity by keeping only the meshes and joint poses whose bounds lie
 * near it. load filters the primary frames, secondary meshes and item poses; loadSides filters the
 * left and right pose lists with animation sampling turned on. A null source, or for the sides
 * also an empty one, sets the matching list to null, so readers must check for null. clone gives
 * each list a fresh array but shares the meshes and poses it holds.
 */
package unnamed;

import java.util.Arrays;

public final class TrackSet {
    public Buffer2 primaryBuffer = new Buffer2();
    public Buffer2 secondaryBuffer = new Buffer2();
    public ItemList items = new ItemList();

    public ItemList leftItems = new ItemList();
    public ItemList rightItems = new ItemList();

    public Tile[] visibleTiles = new Tile[0];

    @Override
    public final TrackSet clone() {
        TrackSet other = new TrackSet();

        // Arrays.copyOf makes a new array of the same length, so writing into the clone's arrays
        // leaves this set's arrays alone; the elements are shared.
        other.primaryBuffer.items = Arrays.copyOf(primaryBuffer.items, primaryBuffer.items.length);
        other.primaryBuffer.size = primaryBuffer.size;

        // When this list is null the clone keeps its own newly constructed list instead of
        // becoming null.
        if (secondaryBuffer != null) {
            other.secondaryBuffer.items = Arrays.copyOf(secondaryBuffer.items, secondaryBuffer.items.length);
            other.secondaryBuffer.size = secondaryBuffer.size;
        }

        if (items != null) {
            if (items.poses != null) {
                other.items.poses = Arrays.copyOf(items.poses, items.poses.length);
                other.items.size = items.size;
            }
        }

        if (rightItems != null) {
            if (rightItems.poses != null) {
                other.rightItems.poses = Arrays.copyOf(rightItems.poses, rightItems.poses.length);
                other.rightItems.size = rightItems.size;
            }
        }

        if (leftItems != null) {
            if (leftItems.poses != null) {
                other.leftItems.poses = Arrays.copyOf(leftItems.poses, leftItems.poses.length);
                other.leftItems.size = leftItems.size;
            }
        }

        return other;
    }

    /**
     * Appends each in-range pose at items.size and advances size; items.poses must have room for
     * every entry of poses, which both callers ensure by sizing it to poses.length. When e is
     * true, animated poses are replaced by a sampled copy.
     */
    public final void fillItems(ItemList items, JointPose[] poses, Entity entity, boolean e) {
        if (poses == null)
            return;

        for (JointPose pose : poses) {
            BoundingBox2 box = pose.bounds;
            if (!isOutOfRange(box, entity)) {
                JointPose p = pose;

                if (e) {
                    long time = System.currentTimeMillis();
                    // Only poses with more than one frame and a nonzero lastTime are animated.
                    // The copy shares model, root matrix and bounds, and gets its own matrix
                    // data, so the source pose is never changed.
                    if (pose.model.animInterval > 1 && pose.lastTime != 0) {
                        // Animated pose: sample the current frame into a copy
                        JointPose pose1 = new JointPose();
                        pose1.model = pose.model;
                        pose1.matrixData = new float[pose.matrixData.length];
                        pose1.rootMatrix = pose.rootMatrix;
                        pose1.bounds = pose.bounds;

                        int i;
                        // A negative lastTime loops: time+lastTime of 10 with 4 frames gives
                        // frame 2. A positive one plays once: 7 ms elapsed with 5 frames clamps to
                        // frame 4.
                        if (pose.lastTime < 0) {
                            i = (int) ((time + pose.lastTime) % pose.model.animInterval);
                        } else {
                            i = (int) (time - pose.lastTime);
                            if (i >= pose.model.animInterval)
                                i = pose.model.animInterval - 1;
                        }
                        // The offset is the model box center negated in x and z and the box
                        // maximum negated in y, so every sampled frame gets the same placement.
                        Matrix4 m = Matrix4.translate(new float[] {-pose.model.boundingBox.center[0], -pose.model.boundingBox.max[1], -pose.model.boundingBox.center[2]});
                        // The frame is written into the copy's new array, which leaves the shared
                        // source pose unchanged.
                        pose.collect(0, pose1.matrixData, i, m, false);
                        p = pose1;
                    }
                }

                // Slots past size stay null, so readers must stop at size rather than the array
                // length.
                items.poses[items.size++] = p;
            }
        }
    }

    /**
     * True when, on any axis, the entity is farther from the box center than the box extent plus a
     * 125-unit margin. Example: center 0, extent 10 and position 136 give 136 > 135, so the box is
     * skipped.
     */
    public final boolean isOutOfRange(BoundingBox2 box, Entity entity) {
        for (int i = 0; i < 3; i++)
            if (Math.abs(entity.position[i] - box.center[i]) > box.extents[i] + 125.0f)
                return true;

        return false;
    }

    public final void loadSides(JointPose[] left, JointPose[] right, Entity entity) {

        // Here an empty array also yields null, while load nulls its item list only for a null
        // array.
        if (left == null || left.length <= 0) {
            leftItems = null;
        }else {
            leftItems = new ItemList();
            leftItems.poses = new JointPose[left.length];
            fillItems(leftItems, left, entity, true);
        }

        if (right == null || right.length <= 0) {
            rightItems = null;
        }
        else{
            rightItems = new ItemList();
            rightItems.poses = new JointPose[right.length];
            fillItems(rightItems, right, entity, true);
        }
    }

    public final void load(QuadMeshBuilder primary, Texture secondary, JointPose[] items, Entity entity) {
        if(items == null){
            this.items = null;
        }
        else{
            this.items = new ItemList();
            this.items.poses = new JointPose[items.length];
            fillItems(this.items, items, entity, false);
        }

        if (secondary == null) {
            secondaryBuffer = null;

        } else {
            secondaryBuffer = new Buffer2();

            // The array is sized for every source mesh; size records how many passed the range
            // test.
            secondaryBuffer.items = new MeshBuffers2[secondary.meshes.length];
            for (MeshBuffers2 mesh : secondary.meshes) {
                BoundingBox2 box = mesh.bounds;
                if (!isOutOfRange(box, entity)) {
                    MeshBuffers2 m = mesh;
                    secondaryBuffer.items[secondaryBuffer.size++] = m;
                }
            }
        }

        if (primary == null) {
            primaryBuffer = null;

        } else {
            primaryBuffer = new Buffer2();

            // Filtering works as for the secondary meshes, but over the builder's frames.
            primaryBuffer.items = new MeshBuffers2[primary.frames.length];
            for (MeshBuffers2 mesh : primary.frames) {
                BoundingBox2 box = mesh.bounds;
                if (!isOutOfRange(box, entity)) {
                    MeshBuffers2 m = mesh;
                    primaryBuffer.items[primaryBuffer.size++] = m;
                }
            }
        }
    }
}
