/*
 * Parses a little-endian RSM model file from the asset root into mesh data, places each mesh in a
 * node tree, and flattens the faces into per-vertex float arrays for drawing. load reads the
 * header, textures and meshes in file order. Unless skipBuffers is set, it then fills matrices,
 * parentIndices and boundingBox through calcMeshTransform starting at mesh 0, and builds
 * heap-backed vertex, mesh-index and texcoord buffers; in both cases it registers any textures the
 * atlas lacks. buildBuffers must follow a load with skipBuffers false: it reads those heap arrays,
 * rewrites texcoords against atlas regions and moves the data into direct buffers.
 */
package unnamed;

import android.graphics.Point;
import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;

public final class RsmModel {
    /**
     * Stays 0 when load skips buffers; otherwise load sets it to at least 1, taking the file's
     * interval only for animated models.
     */
    public int animInterval = 0;
    /**
     * Covers every mesh vertex after its world transform; calcMeshTransform grows it, then uses it
     * to recentre all matrices.
     */
    public BoundingBox2 boundingBox;
    /**
     * Translation keyframes per mesh, taken from the parsed mesh; load gives each mesh exactly
     * one.
     */
    public FloatArrayHolder[][] translations;
    /**
     * Pivot offsets per mesh, applied after rotation; load gives each mesh exactly one.
     */
    public SlotNode[][] pivots;
    /**
     * Four floats per emitted vertex: x, y, z and a fourth slot that load leaves at zero.
     */
    public FloatBuffer vertexBuffer;
    /**
     * One float per emitted vertex, holding the index of the mesh it came from.
     */
    public FloatBuffer faceBuffer;
    /**
     * Four floats per emitted vertex: u, v, texture index and a zero slot, until buildBuffers
     * swaps the last two for the atlas region size.
     */
    public FloatBuffer texCoordBuffer;
    /**
     * World matrix per mesh, indexed like the mesh array; a null slot during the tree walk marks a
     * mesh not yet placed.
     */
    public Matrix4[] matrices;
    public String name;

    /**
     * Direct copy of the vertex array made by buildBuffers, with each fourth slot set to the atlas
     * region format.
     */
    public FloatBuffer rawVertices;
    /**
     * Rotation frames per mesh; a mesh with none in the file gets a single frame built from its
     * static rotation data.
     */
    public FrameData2[][] rotationFrames;
    /**
     * Parent mesh index for each mesh, -1 for roots.
     */
    public int[] parentIndices;
    /**
     * Texture names decoded in file order; a face's texture index points into this array.
     */
    public String[] textureNames;
    /** Above 1 the map draws the model with its blended (alpha) ones; the model file sets none. */
    public int blendLevel;

    /**
     * Reads the whole file and then builds the model; every format violation throws a
     * RuntimeException naming the bad value. With skipBuffers true, only name, textureNames and
     * the atlas are filled, and the geometry fields stay null.
     */
    public static RsmModel load(String name, TextureInfo textureAtlas, boolean skipBuffers) {
        RsmModel model = new RsmModel();
        model.name = name;

        // --- Load resource bytes ---
        AssetSource source = AppFlags.assetRoot;
        // The model name is appended as given to the data\model\ prefix.
        String resourcePath = EnumLookupUtils.createBuilder("data\\model\\").append(model.name).toString();
        byte[] data = source.read(resourcePath);

        if (data == null) {
            ErrorLogger.log(EnumLookupUtils.createBuilder("Failed to load GRF resource for map object prototype ")
                    .append(model.name).toString());
            throw null;
        }

        // --- Parse header ---
        HeaderData header = new HeaderData();
        // Each read below advances this one cursor, so the read order must match the file layout
        // exactly.
        ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);

        // Check magic
        buf.get(header.magic);
        String magic = DigestHolder.decode(header.magic, header.magic.length, 2);
        // Anything whose decoded magic differs from GRSM is rejected before further reads.
        if (magic.compareTo("GRSM") != 0) {
            throw new RuntimeException(EnumLookupUtils.createBuilder("Invalid RSM magic:")
                    .append(DigestHolder.decode(header.magic, header.magic.length, 2)).toString());
        }

        // Read version
        header.versionMajor = buf.get();
        // The version is the major byte plus the minor byte over ten, so bytes 1 and 4 give 1.4;
        // the later 1.3, 1.4 and 1.5 tests decide which optional fields exist.
        header.version = header.versionMajor + (double) buf.get() / 10.0;

        // Read animation interval; the next int is skipped
        header.animInterval = buf.getInt();
        buf.getInt(); // discarded
        // From version 1.4 on, an extra byte sits before the reserved block.
        if (header.version >= 1.4) {
            buf.get(); // discarded
        }
        buf.get(header.reserved);

        // --- Read textures ---
        header.textureCount = buf.getInt();
        // The file must list between 1 and 50 textures inclusive.
        if (header.textureCount < 1 || header.textureCount > 50) {
            throw new RuntimeException(EnumLookupUtils.createBuilder("Invalid RSM textures number: ")
                    .append(header.textureCount).toString());
        }

        header.textures = new KeyBuffer[header.textureCount];
        for (int i = 0; i < header.textureCount; i++) {
            header.textures[i] = new KeyBuffer();
            buf.get(header.textures[i].name);
        }

        // Read model name
        buf.get(header.modelName);
        int meshesCount = buf.getInt();

        if (meshesCount < 1) {
            throw new RuntimeException(EnumLookupUtils.concatInt("Invalid RSM meshes count: ", meshesCount));
        }

        // --- Read meshes ---
        header.meshes = new LayoutBuffers[Math.min(meshesCount, 50)];
        for (int i = 0; i < meshesCount; i++) {
            int textureCount;
            LayoutBuffers mesh = new LayoutBuffers(header);
            buf.get(mesh.meshName);
            buf.get(mesh.parentName);

            textureCount = buf.getInt();
            // Each mesh may list 0 to 50 texture ids.
            if (textureCount < 0 || textureCount > 50) {
                throw new RuntimeException(EnumLookupUtils.concatInt("Invalid RSM textures count: ", textureCount));
            }

            mesh.textureIds = StringTable.readInts(buf, textureCount);
            // Twelve floats: a 3x3 part in slots 0-2, 3-5 and 6-8, and an offset in slots 9-11,
            // applied to every vertex of this mesh below.
            float[] matrixData = StringTable.readFloats(buf, 12);
            mesh.translations = new FloatArrayHolder[]{new FloatArrayHolder(StringTable.readFloats(buf, 3))};
            // Used, together with rotationData, only when the file gives no rotation frames for
            // this mesh.
            float frameDuration = buf.getFloat();
            float[] rotationData = StringTable.readFloats(buf, 3);
            mesh.pivots = new SlotNode[]{new SlotNode(StringTable.readFloats(buf, 3))};

            // --- Read vertices ---
            int vertexCount = buf.getInt();
            if (vertexCount < 0) {
                throw new RuntimeException(EnumLookupUtils.concatInt("Invalid RSM vertices count: ", vertexCount));
            }

            int vertexElements = vertexCount * 3;
            // Multiplying by 3 can overflow to a negative value. Both that and a vertex array
            // larger than the unread floats are rejected: for example, 120 bytes left allow 30
            // floats, so at most 10 vertices.
            if (vertexElements < 0 || vertexElements > buf.remaining() / 4) {
                throw new RuntimeException(EnumLookupUtils.concatInt("Invalid RSM vertices count: ", vertexCount));
            }

            float[] tmpVec = new float[4];
            tmpVec[3] = 1.0F;

            mesh.vertexArray = StringTable.readFloats(buf, vertexElements);

            // Apply matrix transform to vertices
            for (int v = 0; v < vertexCount; v++) {
                System.arraycopy(mesh.vertexArray, v * 3, tmpVec, 0, 3);
                for (int k = 0; k < 3; k++) {
                    mesh.vertexArray[v * 3 + k] =
                            tmpVec[0] * matrixData[k] +
                                    tmpVec[1] * matrixData[k + 3] +
                                    tmpVec[2] * matrixData[k + 6] +
                                    matrixData[k + 9];
                }
            }

            // --- Texture coords ---
            int texCoordCount = buf.getInt();
            // Caps the count at the number of unread bytes, a loose bound that blocks huge
            // allocations; faces and frames below use the same check.
            if (texCoordCount < 0 || texCoordCount > buf.remaining()) {
                throw new RuntimeException(EnumLookupUtils.concatInt("Invalid RSM texcoord sets count: ", texCoordCount));
            }

            mesh.texCoordSets = new Vector2[texCoordCount];
            for (int j = 0; j < texCoordCount; j++) {
                mesh.texCoordSets[j] = new Vector2(mesh, buf);
            }

            // --- Faces ---
            int faceCount = buf.getInt();
            if (faceCount < 0 || faceCount > buf.remaining()) {
                throw new RuntimeException(EnumLookupUtils.concatInt("Invalid RSM faces count: ", faceCount));
            }

            mesh.faces = new Face[faceCount];
            for (int j = 0; j < faceCount; j++) {
                mesh.faces[j] = new Face(mesh, buf, mesh.textureIds);
            }

            // --- Rotation frames ---
            int frameCount = buf.getInt();
            if (frameCount < 0 || frameCount > buf.remaining()) {
                throw new RuntimeException(EnumLookupUtils.concatInt("Invalid RSM rotation frames count: ", frameCount));
            }

            if (frameCount > 0) {
                mesh.frames = new FrameData2[frameCount];
                for (int j = 0; j < frameCount; j++) {
                    mesh.frames[j] = new FrameData2(buf);
                }
            } else {
                // A mesh with no stored frames still gets one frame, so calcMeshTransform can
                // always read frames[0].
                mesh.frames = new FrameData2[]{new FrameData2(frameDuration, rotationData)};
            }

            // Only the first 50 meshes are kept
            if (i < 50) {
                header.meshes[i] = mesh;
            }
        }

        // --- Position frames for v1.5 ---
        if (header.version >= 1.5) {
            // Version 1.5 appends position frames after all meshes. Each is an int id plus three
            // floats, 16 bytes, hence the bound; a negative count skips the block.
            int frameCount = buf.getInt();
            if (frameCount > buf.remaining() / 16) {
                throw new RuntimeException(EnumLookupUtils.concatInt("Invalid RSM posframes count: ", frameCount));
            }
            if (frameCount > 0) {
                header.positionFrames = new FloatArrayHolder[frameCount];
                for (int i = 0; i < frameCount; i++) {
                    header.positionFrames[i] = new FloatArrayHolder(new float[3]);
                    header.positionFrames[i].offset = buf.getInt();
                    if (header.positionFrames[i].offset < 0) {
                        throw new RuntimeException(EnumLookupUtils.createBuilder("Invalid RSM posframe ID: ")
                                .append(header.positionFrames[i].offset).toString());
                    }
                    header.positionFrames[i].values = new float[3];
                    for (int j = 0; j < 3; j++) {
                        header.positionFrames[i].values[j] = buf.getFloat();
                    }
                }
            }
        }

        // --- Keyframes (values are read and skipped) ---
        header.keyframeCount = buf.getInt();
        // A keyframe is nine floats (36 bytes), plus one int from version 1.3 (40 bytes). The
        // values are consumed only to keep the cursor in step, leaving empty FrameNode entries.
        int keyframeSize = header.version >= 1.3 ? 40 : 36;
        if (header.keyframeCount < 0 || header.keyframeCount > buf.remaining() / keyframeSize) {
            throw new RuntimeException(EnumLookupUtils.concatInt("Invalid RSM keyframes count: ", header.keyframeCount));
        }
        header.keyframes = new FrameNode[header.keyframeCount];
        for (int i = 0; i < header.keyframeCount; i++) {
            header.keyframes[i] = new FrameNode();
            buf.getFloat();
            buf.getFloat();
            buf.getFloat();
            buf.getFloat();
            buf.getFloat();
            buf.getFloat();
            buf.getFloat();
            buf.getFloat();
            buf.getFloat();

            if (header.version >= 1.3) {
                buf.getInt();
            }
        }

        // --- Calculate mesh transforms ---
        if (!skipBuffers) {
            model.matrices = new Matrix4[header.meshes.length];
            model.boundingBox = new BoundingBox2();
            model.rotationFrames = new FrameData2[header.meshes.length][];
            model.translations = new FloatArrayHolder[header.meshes.length][];
            model.pivots = new SlotNode[header.meshes.length][];
            model.parentIndices = new int[header.meshes.length];
            // Mesh 0 is the root, and the transform walk starts there. Other meshes get their
            // parent index when reached as a child, or -1 when placed as a further root.
            model.parentIndices[0] = -1;
            boolean isAnimated = false;
            for (int i = 0; i < header.meshes.length; i++) {
                model.translations[i] = header.meshes[i].translations;
                model.rotationFrames[i] = header.meshes[i].frames;
                model.pivots[i] = header.meshes[i].pivots;
                // Because load stores one translation and one pivot per mesh, only a mesh with
                // more than one rotation frame marks the model animated.
                if (model.translations[i].length > 1 || model.rotationFrames[i].length > 1 || model.pivots[i].length > 1) {
                    isAnimated = true;
                }
            }
            model.animInterval = (!isAnimated || header.animInterval <= 0) ? 1 : header.animInterval;
            // This level-0 call is the only one that runs the final sweep for unreached meshes and
            // the recentering.
            model.calcMeshTransform(header, 0, Matrix4.identity(), 0);
        }

        // --- Load textures into atlas ---
        model.textureNames = new String[header.textures.length];
        // Collects, in order, each texture the atlas does not yet hold: its path under
        // data\texture\ and the name it will be registered under. Both arrays are filled at index
        // newTexCount.
        int newTexCount = 0;
        String[] newTexs = new String[header.textures.length];
        String[] newTexNames = new String[header.textures.length];
        for (int i = 0; i < header.textures.length; i++) {
            model.textureNames[i] = DigestHolder.decode(header.textures[i].name, header.textures[i].name.length, 1);
            if (!textureAtlas.hasTexture(model.textureNames[i])) {
                newTexNames[newTexCount] = model.textureNames[i];
                newTexs[newTexCount] = EnumLookupUtils.createBuilder("data\\texture\\").append(model.textureNames[i]).toString();
                newTexCount++;
            }
        }

        if (newTexCount != 0) {
            newTexs = Arrays.copyOf(newTexs, newTexCount);

            // Decode each texture and add it to the atlas
            for (int i = 0; i < newTexs.length; i++) {
                String texturePath = newTexs[i];
                byte[] textureDataBytes = AppFlags.assetRoot.read(texturePath);
                if (textureDataBytes == null) {
                    ErrorLogger.log(new StringBuilder().append("Failed to load texture ").append(texturePath).toString());
                    throw null;
                }
                // The decoded image supplies xs and ys arrays and a size stored as an ImageSize,
                // read here as a Point whose x and y are width and height.
                PolygonBuffers buffers = ImageDecoder.decode(texturePath, textureDataBytes);
                int[] xPoints = buffers.xs;
                int[] yPoints = buffers.ys;
                Point size = (ImageSize) buffers.storage;
                int width = size.x;
                int height = size.y;

                textureAtlas.addTexture(xPoints, yPoints, width, height, newTexNames[i]);
            }
        }

        // --- Build vertex, mesh index and texcoord arrays ---
        if (!skipBuffers) {
            // Room is reserved for three vertices per face across all meshes. Faces with a
            // negative texture id are skipped, so their share stays as zeros at the end of each
            // array.
            int estimatedVertexCount = 0;

            for (int j = 0; j < header.meshes.length; ++j) {
                estimatedVertexCount += header.meshes[j].faces.length * 3;
            }

            // Vertices and texcoords use four floats per vertex and the mesh-index array uses one,
            // so indices[currentVertexOffset / 4] lines up with the vertex just written.
            float[] vertices = new float[estimatedVertexCount * 4];
            float[] texCoordData = new float[estimatedVertexCount * 4];
            float[] indices = new float[estimatedVertexCount];
            int currentVertexOffset = 0;
            int currentTexCoordOffset = 0;
            int meshIndex = 0;

            for (; meshIndex < header.meshes.length; ++meshIndex) {
                int numVertices = header.meshes[meshIndex].vertexArray.length;
                float[] tempVertices = new float[numVertices];
                float[] vertexTempBuf = new float[4];

                int i;
                for (i = 0; i < numVertices; i += 3) {
                    vertexTempBuf[0] = header.meshes[meshIndex].vertexArray[i + 0];
                    vertexTempBuf[1] = header.meshes[meshIndex].vertexArray[i + 1];
                    vertexTempBuf[2] = header.meshes[meshIndex].vertexArray[i + 2];

                    tempVertices[i + 0] = vertexTempBuf[0];
                    tempVertices[i + 1] = vertexTempBuf[1];
                    tempVertices[i + 2] = vertexTempBuf[2];
                }

                for (i = 0; i < header.meshes[meshIndex].faces.length; ++i) {
                    int textureIdx = header.meshes[meshIndex].faces[i].textureId;

                    if (textureIdx >= 0) {

                        int j;
                        for (j = 0; j < 3; ++j) {
                            int vertexRef = header.meshes[meshIndex].faces[i].vertexIndices[j];
                            // Face vertex refs count whole vertices, so they must be below
                            // numVertices / 3; they are scaled by 3 to reach x, y, z.
                            if (vertexRef < 0 || vertexRef >= numVertices / 3) {
                                throw new RuntimeException(EnumLookupUtils.concatInt("Invalid RSM face vertex index: ", vertexRef));
                            }
                            int vertexIdx = vertexRef * 3;
                            vertices[currentVertexOffset + 0] = tempVertices[vertexIdx + 0];
                            vertices[currentVertexOffset + 1] = tempVertices[vertexIdx + 1];
                            vertices[currentVertexOffset + 2] = tempVertices[vertexIdx + 2];
                            // For a face of mesh 2, each of its three vertices is tagged 2.0, and
                            // both offsets advance by 12 in total.
                            indices[currentVertexOffset / 4] = (float) meshIndex;
                            currentVertexOffset += 4;

                            int texIdx = header.meshes[meshIndex].faces[i].uvIndices[j];
                            if (texIdx < 0 || texIdx >= header.meshes[meshIndex].texCoordSets.length) {
                                throw new RuntimeException(EnumLookupUtils.concatInt("Invalid RSM face texcoord index: ", texIdx));
                            }
                            texCoordData[currentTexCoordOffset + 0] = header.meshes[meshIndex].texCoordSets[texIdx].x;
                            texCoordData[currentTexCoordOffset + 1] = header.meshes[meshIndex].texCoordSets[texIdx].y;
                            // The third slot carries the texture index that buildBuffers later
                            // looks up in textureNames.
                            texCoordData[currentTexCoordOffset + 2] = (float) textureIdx;
                            currentTexCoordOffset += 4;
                        }
                    }
                }
            }

            // Wrapped heap buffers are kept so that buildBuffers can reach their backing arrays
            // through array().
            model.vertexBuffer = FloatBuffer.wrap(vertices);
            ((Buffer) model.vertexBuffer).position(0);

            model.faceBuffer = FloatBuffer.wrap(indices);
            ((Buffer) model.faceBuffer).position(0);

            model.texCoordBuffer = FloatBuffer.wrap(texCoordData);
            ((Buffer) model.texCoordBuffer).position(0);
        }

        return model;
    }

    /**
     * Builds the world matrix of mesh index from the parent matrix, the mesh translation, its
     * first rotation frame and its pivot. It then grows the bounding box with the mesh's
     * transformed vertices and recurses into every mesh whose parent name equals this mesh's name.
     * Nesting deeper than 20 levels throws, which stops cycles in the parent names.
     */
    public final void calcMeshTransform(HeaderData info, int index, Matrix4 globalMatrix, int recursionLvl) {
        if (recursionLvl > 20) {
            throw new RuntimeException(EnumLookupUtils.createBuilder("Infinity loop in calc mesh transformation, rsm=")
                    .append(DigestHolder.decode(info.modelName, info.modelName.length, 1)).toString());
        }

        LayoutBuffers mesh = info.meshes[index];
        // Works on a copy, so the caller's matrix stays intact for sibling meshes.
        Matrix4 matrix = Matrix4.copy(globalMatrix);

        float locX = mesh.translations[0].values[0];
        float locY = mesh.translations[0].values[1];
        float locZ = mesh.translations[0].values[2];
        Matrix.translateM((float[]) matrix.values, 0, locX, locY, locZ);

        matrix.multiplyBy(new Matrix4(mesh.frames[0].matrix));

        float[] offsetVec = new float[3];
        offsetVec[0] = mesh.pivots[0].values[0];
        offsetVec[1] = mesh.pivots[0].values[1];
        offsetVec[2] = mesh.pivots[0].values[2];
        Matrix.translateM((float[]) matrix.values, 0, offsetVec[0], offsetVec[1], offsetVec[2]);

        // Grow the bounding box: max keeps the largest and min the smallest coordinate seen
        float[] tempVertex = new float[4];
        tempVertex[3] = 1.0F;
        for (int i = 0; i < mesh.vertexArray.length / 3; ++i) {
            System.arraycopy(mesh.vertexArray, i * 3, tempVertex, 0, 3);
            Matrix.multiplyMV(tempVertex, 0, (float[]) matrix.values, 0, tempVertex, 0);
            for (int k = 0; k < 3; k++) {
                if (this.boundingBox.max[k] < tempVertex[k]) {
                    this.boundingBox.max[k] = tempVertex[k];
                }
                if (this.boundingBox.min[k] > tempVertex[k]) {
                    this.boundingBox.min[k] = tempVertex[k];
                }
            }
        }

        // Storing the matrix marks this mesh as placed, which the root sweep below checks.
        this.matrices[index] = matrix;

        String curMeshName = DigestHolder.decode(mesh.meshName, mesh.meshName.length, 1);
        String curParentName = DigestHolder.decode(mesh.parentName, mesh.parentName.length, 1);

        // A mesh that names itself as parent does not search for children, so it cannot recurse
        // into itself.
        if (!curMeshName.equals(curParentName)) {
            for (int i = 0; i < info.meshes.length; ++i) {
                String meshParentName = DigestHolder.decode(info.meshes[i].parentName, info.meshes[i].parentName.length, 1);
                if (curMeshName.equals(meshParentName)) {
                    // Each matching child records this mesh as its parent before being placed
                    // beneath it.
                    this.parentIndices[i] = index;
                    this.calcMeshTransform(info, i, matrix, recursionLvl + 1);
                }
            }
        }

        // Only the outermost call runs this, after the whole tree is placed. Translation columns
        // 12 to 14 are shifted so the box centre sits at x = z = 0, and the largest y seen, held
        // in max[1], moves to 0.
        if (recursionLvl == 0) {
            // Meshes still lacking a matrix were not reached from mesh 0. Each is placed from
            // identity at level 1, which also walks its own children but skips this final block.
            for (int i = 0; i < this.matrices.length; ++i) {
                if (this.matrices[i] == null) {
                    this.parentIndices[i] = -1;
                    this.calcMeshTransform(info, i, Matrix4.identity(), 1);
                }
            }
            this.boundingBox.computeCenter();

            for (Matrix4 matrIt : this.matrices) {
                float[] values = (float[]) matrIt.values;
                // With centre x 5, max y 12 and centre z 3, a translation column of (5, 12, 3)
                // becomes (0, 0, 0).
                values[12] -= this.boundingBox.center[0];
                values[13] -= this.boundingBox.max[1];
                values[14] -= this.boundingBox.center[2];
            }
        }
    }

    /**
     * Takes the heap arrays left by load and rescales each texcoord entry against the atlas region
     * of its texture. It also writes the region format into each vertex's fourth slot and replaces
     * faceBuffer and texCoordBuffer with direct copies. rawVertices gets a direct copy of the
     * vertices, while vertexBuffer keeps its heap array, which now also holds the formats.
     */
    public final void buildBuffers(TextureInfo atlas) {
        float[] vertexArray = this.vertexBuffer.array();
        float[] texcoordArray = this.faceBuffer.array();
        float[] faceArray = this.texCoordBuffer.array();

        this.faceBuffer = EnumLookupUtils.toFloatBuffer(ByteBuffer.allocateDirect(texcoordArray.length * 4));
        this.faceBuffer.put(texcoordArray);
        ((Buffer) this.faceBuffer).position(0);

        TextureData textureRegionWrapper = null;
        int prevIndex = -1;
        // The amount subtracted from the padded size is 1 when AppFlags.flipY is set and 0
        // otherwise.
        int retinaModifier = AppFlags.flipY ? 1 : 0;

        // Each entry holds u, v, texture index and a fourth slot; the atlas region rewrites them
        for (int i = 0; i < faceArray.length; i += 4) {
            int index = (int) faceArray[i + 2];
            // The atlas is queried only when the index differs from the previous entry, so a run
            // of entries sharing a texture costs one lookup.
            if (index != prevIndex) {
                String textureName = this.textureNames[index];
                textureRegionWrapper = atlas.getTexture(textureName);
                prevIndex = index;
            }

            // An entry whose texture the atlas does not return keeps its raw u, v and index, and
            // the vertex's fourth slot is left as is.
            if (textureRegionWrapper != null) {
                // For example, u of 0.5 with paddedWidth 256 gives 128, or 127.5 when flipY is
                // set.
                faceArray[i] *= textureRegionWrapper.paddedWidth - retinaModifier;
                faceArray[i + 1] *= textureRegionWrapper.paddedHeight - retinaModifier;

                // Slots 2 and 3 change from texture index and zero to the region width and height.
                faceArray[i + 2] = (float) textureRegionWrapper.width;
                faceArray[i + 3] = (float) textureRegionWrapper.height;
                vertexArray[i + 3] = (float) textureRegionWrapper.format;
            }
        }

        this.texCoordBuffer = EnumLookupUtils.toFloatBuffer(ByteBuffer.allocateDirect(faceArray.length * 4));
        this.texCoordBuffer.put(faceArray);
        ((Buffer) this.texCoordBuffer).position(0);

        this.rawVertices = EnumLookupUtils.toFloatBuffer(ByteBuffer.allocateDirect(vertexArray.length * 4));
        this.rawVertices.put(vertexArray);
        ((Buffer) this.rawVertices).position(0);
    }
}
