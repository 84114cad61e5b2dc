/*
 * Loads one map by name and prepares it for drawing and walking. The constructor parses the RSW
 * data and splits its objects into placed models and tile records. It loads each distinct model
 * once, builds a transform for every placement, and groups the poses into solid and alpha lists.
 * It then parses the GND data, packs the ground textures into the mesh builder's atlas, and cuts
 * the ground into chunks of 8 by 8 cells, with optional water and minimap. A preview load stops
 * there; a full load also parses the GAT table, which getHeight and PathChecker read, and converts
 * the chunk buffers to direct buffers.
 */
package unnamed;

import android.graphics.Point;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.text.ParseException;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Every field below is filled by the constructor. A preview load leaves attributes, solidPoses and
 * alphaPoses null, so callers must check isReady before using heights or walking.
 */
public final class RswMap extends MapHelper {

    /**
     * One entry per distinct model name that loaded. A model that failed to load is dropped, and
     * the array is empty when the map places no models.
     */
    public RsmModel[] models;
    /**
     * Built only from kind-4 objects whose first bytesB byte is non-zero. It stays null when the
     * map has no kind-4 objects.
     */
    public Tile[] tiles;
    /**
     * Holds the ground chunks and its own texture atlas, meshBuilder.texture, which is separate
     * from the atlas field below.
     */
    public QuadMeshBuilder meshBuilder;
    /**
     * The model atlas; its grid size is chosen at the top of the constructor.
     */
    public TextureInfo atlas;
    public AtlasHolder atlasHolder;

    public JointPose[] jointPoses;
    /**
     * Placements whose model has blendLevel of at most 1, kept grouped by model in the order of
     * models.
     */
    public JointPose[] solidPoses;
    /**
     * Placements whose model has blendLevel above 1, grouped the same way as solidPoses.
     */
    public JointPose[] alphaPoses;

    /**
     * The parsed GAT table; it is set only by a full load.
     */
    public GroundAttributeTable attributes;
    public short[] indices;
    public int vertexCount;
    public int faceCount;

    public Texture waterTexture;
    public String name;
    /**
     * Read by isBusy and isTransient together with prevStateType.
     */
    public int stateType = 1;
    public int prevStateType = 1;
    /**
     * Stays null for excluded maps or when building the minimap throws.
     */
    public MinimapHost minimap;
    // 是否在排除列表中（排除的地图不生成小地图）
    public boolean inExclusionList = false;
    /** Checks the cells that a touch asks the player to walk to. */
    public final PathChecker pathChecker = new PathChecker();
    /** The marker of the cell that the player walks to. */
    public final TargetLayer targetLayer = new TargetLayer();

    /** The walk target's marker, shown while active. */
    public static final class TargetLayer {
        public boolean active;
        public final CursorMarker marker = new CursorMarker();
    }

    /**
     * Whether a touched cell can be walked to from the player's cell: point gets the cell to walk
     * to (the touched one, or the nearest walkable one around it) and valid the last answer.
     */
    public static final class PathChecker {
        /** How far from the touched cell a walkable one is looked for. */
        private static final int SNAP_RANGE = 2;
        /**
         * The cell to walk to; it is meaningful only while valid is true.
         */
        public final Point point = new Point();
        public boolean valid;

        /**
         * Searches square rings of radius 0, 1 and 2 around target, 1 + 8 + 16 = 25 cells at most,
         * and keeps the first cell that canMove accepts from the player's cell. For target
         * (10,10), (10,10) is tried first; then the ring from (9,9) to (11,11) is scanned row by
         * row, and so on. It returns false with valid false on a preview map or when there is no
         * session.
         */
        public boolean isReachable(RswMap map, Point target) {
            GroundAttributeTable ground = map.attributes;
            ClientSession player = GameLauncher.dispatcher.session;
            valid = false;
            if (ground == null || player == null) {
                return false;
            }
            // The !valid tests in all three loops end the search at the first hit, so nearer rings
            // always win.
            for (int r = 0; r <= SNAP_RANGE && !valid; r++) {
                for (int dy = -r; dy <= r && !valid; dy++) {
                    for (int dx = -r; dx <= r && !valid; dx++) {
                        int x = target.x + dx;
                        int y = target.y + dy;
                        // Only cells on the ring's edge are tested, so cells already tried in a
                        // smaller ring are not checked again.
                        if ((Math.abs(dx) == r || Math.abs(dy) == r)
                                && StringTable.canMove(null, player.x, player.y, x, y, false, ground)) {
                            point.set(x, y);
                            valid = true;
                        }
                    }
                }
            }
            return valid;
        }
    }

    public RswMap(String name, boolean preview) {

        // Drops a ".gat" suffix in any letter case, so "prontera.GAT" becomes "prontera".
        if (name.toLowerCase().endsWith(".gat")) {
            name = name.substring(0, name.length() - 4);
        }
        if (name.contains("@")) {
            // Keeps one character before the last "@" and everything after it; for "a1@b" the last
            // "@" is at index 2, so the name becomes "1@b".
            name = name.substring(name.lastIndexOf("@") - 1);
        }

        // The grid is 1 on wide screens and 2 otherwise. For the two listed maps it is doubled
        // once more when 8192 / grid is larger than the maximum texture size; for example, with
        // grid 1 and a maximum of 4096 it becomes 2.
        int grid = AppFlags.wideScreen ? 1 : 2;
        if (name.equals("lighthalzen") || (GameLauncher.settings.serverType == ServerType.MOTR && name.equals("prontera"))) {
            if (8192 / grid > TextureInfo.maxTextureSize) {
                grid *= 2;
            }
        }
        atlas = new TextureInfo(grid, 2, 3);
        atlasHolder = new AtlasHolder(atlas);
        String rswName = name + ".rsw";
        // The resource-name map can rename the file; when it has no entry, the name itself is used
        // under "data\".
        String rswPath = "data\\" + (GameLauncher.dispatcher.imageLoader.resourceNames().get(rswName) != null
                ? (String) GameLauncher.dispatcher.imageLoader.resourceNames().get(rswName) : rswName);
        GameLauncher.dispatcher.imageLoader.setProgress(0);
        Material material;
        JointPose[] jointPoseList = null;

        GameLauncher.dispatcher.imageLoader.setProgress(0);
        byte[] rswData = AppFlags.assetRoot.read(rswPath);
        if (rswData == null) {
            ErrorLogger.log("Failed to load RSW from GRF");
            // Throwing null raises a NullPointerException, so a missing RSW aborts the load.
            throw null;
        }
        material = new Material();
        GameLauncher.dispatcher.imageLoader.setProgress(1);
        try {
            material.parse(rswData);
        } catch (ParseException e) {
            // A parse failure is rethrown as AudioException carrying the RSW path.
            throw new AudioException(e, "Failed to load RSW file: " + rswPath);
        }
        GameLauncher.dispatcher.imageLoader.setProgress(9);

        models = null;
        solidPoses = null;

        int soundCount = 0;
        // Both arrays are sized for all objects; soundCount and readStateCount give the used
        // prefix, and objects of other kinds are ignored.
        RswSound[] sounds = new RswSound[material.objects.length];
        ReadStatePacket[] readStateStates = new ReadStatePacket[material.objects.length];
        int readStateCount = 0;
        for (int i = 0; i < material.objects.length; i++) {
            if (material.objects[i].kind == 2) {
                sounds[soundCount++] = (RswSound) material.objects[i];
            } else if (material.objects[i].kind == 4) {
                readStateStates[readStateCount++] = (ReadStatePacket) material.objects[i];
            }
        }

        if (readStateCount > 0) {
            tiles = new Tile[readStateCount];
            int outCount = 0;
            for (int i = 0; i < readStateCount; i++) {
                if (readStateStates[i].bytesB[0] != 0) {
                    tiles[outCount++] = new Tile(readStateStates[i]);
                }
            }
            // Trims away the slots left empty by records whose first byte is zero.
            tiles = Arrays.copyOf(tiles, outCount);
        }

        if (soundCount > 0) {
            jointPoseList = new JointPose[soundCount];
            GameLauncher.dispatcher.imageLoader.setProgress(12);
            String[] names = new String[soundCount];
            // The set removes duplicate names, so a model placed many times is loaded once while
            // names keeps one entry per placement.
            HashSet<String> nameSet = new HashSet<>();
            for (int i = 0; i < names.length; i++) {
                String key = DigestHolder.decode(sounds[i].nameBytes, sounds[i].nameBytes.length, 1);
                nameSet.add(key);
                names[i] = key;
            }
            models = new RsmModel[nameSet.size()];
            // Spreads 9 progress points over the models. With 3 models the delta is 3.0, so
            // progress reports 15, 18 and 21, starting after 12.
            double progressDelta = (9 / (double) models.length);
            double lastProgress = 0;
            int poseIndex = 0;
            // HashSet order is unspecified, so the order of models follows the set and not the
            // file.
            for (String key : nameSet) {
                try {
                    models[poseIndex] = RsmModel.load(key, atlas, preview);
                } catch (ScriptException ex) {
                    // ScriptException passes through and aborts the load; any other failure skips
                    // the model below.
                    throw ex;
                } catch (Exception e) {
                    ErrorLogger.log("Failed to init object prototype:" + key);
                    e.printStackTrace();
                    // poseIndex is not advanced, so the next model that loads reuses the slot.
                    continue;
                }
                poseIndex++;
                int progress = (int) Math.floor(((int) (poseIndex * progressDelta)) + 12);
                if (progress != lastProgress) {
                    GameLauncher.dispatcher.imageLoader.setProgress(progress);
                    lastProgress = progress;
                }
            }
            if (poseIndex < models.length) {
                models = Arrays.copyOf(models, poseIndex);
            }
            int numSolidMeshes = 0;
            int numAlphaMeshes = 0;
            // poseIndex is reused here to count placements written to jointPoseList.
            poseIndex = 0;
            if (!preview) {
                for (int i = 0; i < names.length; i++) {
                    String sound = names[i];
                    int jointPoseStart;
                    // A linear search by name; a placement whose model failed to load finds no
                    // match and is skipped, which leaves null slots at the end of jointPoseList.
                    for (jointPoseStart = 0; jointPoseStart < models.length; jointPoseStart++) {
                        if (models[jointPoseStart].name.equals(sound)) {
                            break;
                        }
                    }
                    if (jointPoseStart == models.length) {
                        continue;
                    }
                    RsmModel model = models[jointPoseStart];
                    RswSound soundObj = sounds[i];
                    Matrix4 translation = Matrix4.translate(soundObj.position[0], soundObj.position[1], soundObj.position[2]);

                    Matrix4 rotation = Matrix4.identity();
                    float yaw = soundObj.rotation[0];
                    float pitch = soundObj.rotation[1];
                    float roll = soundObj.rotation[2];

                    // The angles are in degrees; for example, 90 becomes pi / 2. rotation[2] turns
                    // about X, rotation[0] about Y and rotation[1] about Z.
                    float pi = (float) Math.PI;
                    rotation.rotateX((roll / 180.0f) * pi);
                    rotation.rotateY((yaw / 180.0f) * pi);
                    rotation.rotateZ((pitch / 180.0f) * pi);

                    Matrix4 scale = Matrix4.scale(
                            soundObj.scale[0], soundObj.scale[1], soundObj.scale[2]
                    );

                    // mirror the X and Y axes
                    Matrix4 reflection = Matrix4.scale(-1.0f, -1.0f, 1.0f);

                    // The factors are passed in the order reflection, scale, rotation,
                    // translation; matrix products depend on order, so reordering them changes
                    // where the model lands.
                    Matrix4 transformation = Matrix4.multiply(reflection, scale, rotation, translation);
                    JointPose pose = JointPose.create(model, transformation);
                    jointPoseList[poseIndex++] = pose;
                    // These counts size solidPoses and alphaPoses exactly, since each placed pose
                    // lands in one of the two lists below.
                    if (model.blendLevel > 1) {
                        numAlphaMeshes++;
                    } else {
                        numSolidMeshes++;
                    }
                }
            }
            GameLauncher.dispatcher.imageLoader.setProgress(21);
            if (!preview) {
                solidPoses = new JointPose[numSolidMeshes];
                alphaPoses = new JointPose[numAlphaMeshes];
                int solidIndex = 0;
                int alphaIndex = 0;
                // Walking models in order and collecting every pose of each model keeps the poses
                // of one model next to each other in the output.
                for (RsmModel model : models) {
                    if (model.blendLevel > 1) {
                        for (JointPose pose : jointPoseList) {
                            // The null test skips the trailing slots left by placements whose
                            // model failed.
                            if (pose != null && pose.model == model) {
                                alphaPoses[alphaIndex++] = pose;
                            }
                        }
                    } else {
                        for (JointPose pose : jointPoseList) {
                            if (pose != null && pose.model == model) {
                                solidPoses[solidIndex++] = pose;
                            }
                        }
                    }
                }
            }
        } else {
            // With no placed models, solidPoses stays null and alphaPoses is not set.
            models = new RsmModel[0];
        }

        GameLauncher.dispatcher.imageLoader.setProgress(25);
        byte[] texBytes1 = material.headers.nameBytes;
        // This name is read later as the GAT attribute table, not as a texture.
        String texName = DigestHolder.decode(texBytes1, texBytes1.length, 1);
        String texPath = "data\\" + (GameLauncher.dispatcher.imageLoader.resourceNames().get(texName) != null
                ? (String) GameLauncher.dispatcher.imageLoader.resourceNames().get(texName) : texName);

        byte[] texBytes = material.headers.fileNameBytes;
        // The GND ground file is named by fileNameBytes.
        String gndName = DigestHolder.decode(texBytes, texBytes.length, 1);
        String gndPath = "data\\" + (GameLauncher.dispatcher.imageLoader.resourceNames().get(gndName) != null
                ? (String) GameLauncher.dispatcher.imageLoader.resourceNames().get(gndName) : gndName);

        byte[] gndData = AppFlags.assetRoot.read(gndPath);
        AudioStreamReader gndReader = new AudioStreamReader(new ByteArrayInputStream(gndData));
        GndParser gndParser = new GndParser();
        try {
            gndParser.parse(gndReader, material, AppFlags.useLegacy);
            gndReader.close();
        } catch (IOException e) {
            ErrorLogger.log(e.toString());
            // An IO failure is logged and then aborts the load with a NullPointerException.
            throw null;
        }

        meshBuilder = new QuadMeshBuilder();

        GameLauncher.dispatcher.imageLoader.setProgress(45);
        // This local shadows the atlas field: ground textures go into meshBuilder.texture, while
        // models use this.atlas.
        TextureInfo atlas = meshBuilder.texture;
        TextureSet textures = gndParser.textureSet;
        meshBuilder.names = new String[textures.textureCount];

        // Progress runs from 45 toward 51; with 4 textures the delta is 150, so i = 3 reports 45 +
        // 450 / 100 = 49. The test avoids dividing by zero when there are no textures.
        int deltaProgress = textures.textureCount > 0 ? 600 / textures.textureCount : 0;
        for (int i = 0; i < gndParser.textureSet.textureCount; i++) {
            byte[] texNameBytes = gndParser.textureSet.textures[i].bytes;
            meshBuilder.names[i] = DigestHolder.decode(texNameBytes, texNameBytes.length, 1).trim();
            String path = "data\\texture\\" + meshBuilder.names[i];

            byte[] data;
            try {
                data = AppFlags.assetRoot.read(path);
            } catch (ResourceException e) {
                // A texture that cannot be read is replaced by black.bmp, while the entry keeps
                // its own name.
                data = AppFlags.assetRoot.read("data\\texture\\black.bmp");
            }

            PolygonBuffers buffers = ImageDecoder.decode(path, data);
            // The atlas entry is keyed by the texture's name; the chunk conversion near the end of
            // the constructor looks it up again through meshBuilder.names.
            atlas.addTexture(buffers.xs, buffers.ys, ((IntPoint) buffers.storage).x, ((IntPoint) buffers.storage).y, meshBuilder.names[i]);
            int progress = 45 + (i * deltaProgress) / 100;
            GameLauncher.dispatcher.imageLoader.setProgress(progress);
        }

        if (!preview) {
            GameLauncher.dispatcher.imageLoader.setProgress(51);
            GameLauncher.dispatcher.imageLoader.setProgress(51);

            meshBuilder.scale = gndParser.header.scale;
            meshBuilder.width = gndParser.header.width;
            meshBuilder.height = gndParser.header.height;

            // Counts one quad for each top, front and right face that has a texture, to size the
            // shared buffers. Edge walls that are skipped later still count, so the buffers can
            // have spare room.
            int count = 0;
            for (int y = 0; y < meshBuilder.height; y++) {
                for (int x = 0; x < meshBuilder.width; x++) {
                    FrameData cell = gndParser.cells[y * meshBuilder.width + x];
                    if (cell.topTexture >= 0) {
                        count++;
                    }
                    if (cell.frontTexture >= 0) {
                        count++;
                    }
                    if (cell.rightTexture >= 0) {
                        count++;
                    }
                }
            }

            // Each quad takes 4 vertices of 4 floats and 6 indices.
            float[] positions = new float[4 * 4 * count];
            short[] indices = new short[6 * count];
            float[] extras = new float[4 * 4 * count];
            FloatBuffer positionsBuffer = FloatBuffer.wrap(positions);
            ShortBuffer indicesBuffer = ShortBuffer.wrap(indices);
            FloatBuffer extrasBuffer = FloatBuffer.wrap(extras);
            // The number of 8-cell chunks is rounded up; a width of 100 gives 12 + 1 = 13 columns.
            meshBuilder.columns = meshBuilder.width / 8 + (meshBuilder.width % 8 > 0 ? 1 : 0);
            meshBuilder.rows = meshBuilder.height / 8 + (meshBuilder.height % 8 > 0 ? 1 : 0);
            meshBuilder.frames = new MeshBuffers2[meshBuilder.columns * meshBuilder.rows];

            GameLauncher.dispatcher.imageLoader.setProgress(52);
            // Progress runs from 51 toward 64; with 13 rows the delta is 100, so row 12 reports 12
            // + 51 = 63.
            deltaProgress = 1300 / meshBuilder.rows;
            for (int cy = 0; cy < meshBuilder.rows; cy++) {
                for (int cx = 0; cx < meshBuilder.columns; cx++) {
                    // The same arrays are reused for every chunk. Resetting the positions starts
                    // each chunk at zero, and its data is copied out below before the next chunk
                    // overwrites it.
                    positionsBuffer.position(0);
                    extrasBuffer.position(0);
                    indicesBuffer.position(0);
                    int currentCellX = cx * 8;
                    // Chunks on the right or bottom edge are clamped to the map size.
                    int cellEndX = Math.min(currentCellX + 8, meshBuilder.width);
                    int currentCellY = cy * 8;
                    int cellEndY = Math.min(currentCellY + 8, meshBuilder.height);

                    BoundingBox2 bounds = new BoundingBox2();
                    for (int y = currentCellY; y < cellEndY; y++) {
                        for (int x = currentCellX; x < cellEndX; x++) {
                            int cols = meshBuilder.width;
                            int rows = meshBuilder.height;
                            FrameData cell = gndParser.cells[y * cols + x];
                            if (cell.topTexture >= 0) {
                                // The corner heights h1 to h4 are negated. The fourth component is
                                // a placeholder that the full-load pass later overwrites with the
                                // texture format.
                                float[] topLeft = {meshBuilder.toLocalX(x + 0), -cell.h1, meshBuilder.denormalizeX(y + 0), 0};
                                float[] topRight = {meshBuilder.toLocalX(x + 1), -cell.h2, meshBuilder.denormalizeX(y + 0), 0};
                                float[] bottomLeft = {meshBuilder.toLocalX(x + 0), -cell.h3, meshBuilder.denormalizeX(y + 1), 0};
                                float[] bottomRight = {meshBuilder.toLocalX(x + 1), -cell.h4, meshBuilder.denormalizeX(y + 1), 0};
                                meshBuilder.addQuad(gndParser.tileTable.slots[cell.topTexture], positionsBuffer,
                                        indicesBuffer, extrasBuffer,
                                        topLeft, topRight, bottomLeft, bottomRight, bounds);
                            }

                            // The wall joins this cell's right edge (h2, h4) to the left edge of
                            // the cell on its right (h1, h3); it is skipped in the last column,
                            // which has no neighbour.
                            if (cell.rightTexture >= 0 && x + 1 < cols) {
                                FrameData rightCell = gndParser.cells[(y + 0) * cols + (x + 1)];
                                float[] topLeft = {meshBuilder.toLocalX(x + 1), -cell.h2, meshBuilder.denormalizeX(y + 0), 0};
                                float[] topRight = {meshBuilder.toLocalX(x + 1), -rightCell.h1, meshBuilder.denormalizeX(y + 0), 0};
                                float[] bottomLeft = {meshBuilder.toLocalX(x + 1), -cell.h4, meshBuilder.denormalizeX(y + 1), 0};
                                float[] bottomRight = {meshBuilder.toLocalX(x + 1), -rightCell.h3, meshBuilder.denormalizeX(y + 1), 0};

                                meshBuilder.flag = true;
                                meshBuilder.addQuad(gndParser.tileTable.slots[cell.rightTexture], positionsBuffer,
                                        indicesBuffer, extrasBuffer,
                                        topLeft, topRight, bottomLeft, bottomRight, bounds);
                                // flag is reset at once so it affects only this right-wall quad.
                                meshBuilder.flag = false;
                            }

                            // The wall joins this cell's bottom edge (h3, h4) to the top edge of
                            // the next row (h1, h2); it is skipped in the last row.
                            if (cell.frontTexture >= 0 && y + 1 < rows) {
                                FrameData frontCell = gndParser.cells[(y + 1) * cols + (x + 0)];
                                float[] rightTop = {meshBuilder.toLocalX(x + 0), -cell.h3, meshBuilder.denormalizeX(y + 1), 0};
                                float[] bottomRight = {meshBuilder.toLocalX(x + 1), -cell.h4, meshBuilder.denormalizeX(y + 1), 0};
                                float[] leftTop = {meshBuilder.toLocalX(x + 0), -frontCell.h1, meshBuilder.denormalizeX(y + 1), 0};
                                float[] bottomLeft = {meshBuilder.toLocalX(x + 1), -frontCell.h2, meshBuilder.denormalizeX(y + 1), 0};
                                meshBuilder.addQuad(gndParser.tileTable.slots[cell.frontTexture], positionsBuffer,
                                        indicesBuffer, extrasBuffer,
                                        rightTop, bottomRight, leftTop, bottomLeft, bounds);
                            }
                        }
                    }

                    bounds.finish();
                    meshBuilder.frames[cy * meshBuilder.columns + cx] = new MeshBuffers2();
                    // Only the filled part of each buffer, up to its current position, is copied
                    // into the chunk.
                    meshBuilder.frames[cy * meshBuilder.columns + cx].vertices = FloatBuffer.wrap(Arrays.copyOf(positionsBuffer.array(), positionsBuffer.position()));
                    meshBuilder.frames[cy * meshBuilder.columns + cx].indices = ShortBuffer.wrap(Arrays.copyOf(indicesBuffer.array(), indicesBuffer.position()));
                    meshBuilder.frames[cy * meshBuilder.columns + cx].texCoords = FloatBuffer.wrap(Arrays.copyOf(extrasBuffer.array(), extrasBuffer.position()));
                    meshBuilder.frames[cy * meshBuilder.columns + cx].bounds = bounds;
                }
                int progress = deltaProgress * cy / 100 + 51;
                GameLauncher.dispatcher.imageLoader.setProgress(progress);
            }

            GameLauncher.dispatcher.imageLoader.setProgress(65);
        }

        if (material.altitudeFile != null) {
            // Water is built only when the RSW names an altitude file, and it is dropped again if
            // nothing loaded.
            waterTexture = new Texture(meshBuilder, gndParser, material.altitudeFile,
                    meshBuilder.texture, 65, 10, preview);
            if (waterTexture.loaded == null) {
                waterTexture = null;
            }
        }

        indices = gndParser.indices;
        vertexCount = gndParser.vertexCount;
        faceCount = gndParser.faceCount;
        this.name = name;

        // 排除列表中的地图不生成小地图
        inExclusionList = GameLauncher.dispatcher.imageLoader.indoorMaps().contains(name + ".rsw");
        if (!inExclusionList) {
            try {
                // The minimap is twice the ground size in each axis; any Throwable while building
                // it just leaves minimap null.
                minimap = new MinimapHost(name, this.atlas, new Point(meshBuilder.width * 2, meshBuilder.height * 2));
            } catch (Throwable t) {
                minimap = null;
            }
        }

        // A preview ends here, so attributes stays null: isReady is false, getHeight returns 30
        // and isReachable returns false.
        if (preview) {
            return;
        }

        String path = texPath;
        byte[] data = AppFlags.assetRoot.read(path);
        GroundAttributeTable table = new GroundAttributeTable();
        long startMillis = System.currentTimeMillis();
        System.out.println("Parsing GAT...");
        ByteBuffer reader = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Reads scratch.length bytes of magic, which must decode to "GRAT".
        reader.get(table.scratch);
        boolean success = true;
        if (DigestHolder.decode(table.scratch, table.scratch.length, 2).compareTo("GRAT") != 0) {
            System.err.println("Incorrect GAT magic: " + DigestHolder.decode(table.scratch, table.scratch.length, 2));
            success = false;
        }

        if (success) {
            // Two bytes after the magic are skipped unread.
            reader.get();
            reader.get();
            table.width = reader.getInt();
            table.height = reader.getInt();

            // Each side must be between 1 and 10000 cells, or the load fails.
            if (table.width < 1 || table.width > 10000 || table.height < 1 || table.height > 10000) {
                System.err.println("Incorrect GAT block count: {" + table.width + "," + table.height + "}");
                success = false;
            }
        }

        if (success) {
            int count = table.width * table.height;
            table.values = new float[count * 4];
            table.types = new byte[count];
            // Each cell record takes 20 bytes: 4 floats, 1 type byte and 3 skipped bytes. A 2 by 2
            // map therefore has 80 bytes of records, 16 values and 4 types.
            for (int i = 0; i < table.types.length; i++) {
                for (int j = 0; j < 4; j++) {
                    table.values[i * 4 + j] = reader.getFloat();
                }
                table.types[i] = reader.get();
                reader.position(reader.position() + 3);
            }
            System.out.println("Parsing GAT complete in " + (System.currentTimeMillis() - startMillis) + " ms");
        } else {
            ErrorLogger.log("Failed to init GAT: " + path);
            // A bad magic or size aborts the load with a NullPointerException after logging.
            throw null;
        }
        attributes = table;

        for (RsmModel prototype : models) {
            // The model buffers are built into the model atlas, after which the vertex buffer is
            // released.
            prototype.buildBuffers(this.atlas);
            prototype.vertexBuffer = null;
        }

        QuadMeshBuilder builder = meshBuilder;
        boolean reverse = AppFlags.flipAxis;
        // This must run once, after every ground texture is in the atlas. It reads the texture
        // index from extras[j + 2] and then overwrites that slot, so a second pass would look up
        // the wrong texture.
        for (int i = 0; i < builder.frames.length; i++) {
            MeshBuffers2 meshBuffers = builder.frames[i];
            float[] extras = meshBuffers.texCoords.array();
            float[] positions = meshBuffers.vertices.array();
            for (int j = 0; j < extras.length; j += 4) {
                TextureData texture = builder.texture.getTexture(builder.names[(int) extras[j + 2]]);
                // u and v are scaled by the padded texture size, one less on each axis when
                // flipAxis is set.
                extras[j + 0] *= texture.paddedWidth - (reverse ? 1 : 0);
                extras[j + 1] *= texture.paddedHeight - (reverse ? 1 : 0);
                extras[j + 2] = texture.width;
                extras[j + 3] = texture.height;
                // The format is written into the fourth position component left empty when the
                // quads were built.
                positions[j + 3] = texture.format;
            }
            // The arrays are copied into direct buffers of 4 bytes per float, and the positions
            // are rewound so the data is read from the start.
            meshBuffers.texCoords = EnumLookupUtils.toFloatBuffer(ByteBuffer.allocateDirect(4 * extras.length));
            meshBuffers.texCoords.put(extras);
            meshBuffers.texCoords.position(0);
            meshBuffers.vertices = EnumLookupUtils.toFloatBuffer(ByteBuffer.allocateDirect(4 * positions.length));
            meshBuffers.vertices.put(positions);
            meshBuffers.vertices.position(0);
        }

        GameLauncher.dispatcher.imageLoader.setProgress(90);

        if (waterTexture != null) {
            waterTexture.init(meshBuilder.texture);

            // Three floats per water texture name, taken from the ground atlas after init.
            waterTexture.heights = new float[waterTexture.names.length * 3]; // values: u, v, alpha
            for (int i = 0; i < waterTexture.names.length; i++) {
                TextureData texInfo = meshBuilder.texture.getTexture(waterTexture.names[i]);
                waterTexture.heights[i * 3 + 0] = texInfo.width;
                waterTexture.heights[i * 3 + 1] = texInfo.height;
                waterTexture.heights[i * 3 + 2] = texInfo.format;
            }
        }

        GameLauncher.dispatcher.imageLoader.setProgress(100);
    }

    public final boolean isBusy() {
        // && binds tighter than ||, so the map is busy when stateType is neither 0 nor 4, or when
        // prevStateType is outside {0, 8, 9, 19, 20}. Both start at 1, so a new map reports busy;
        // stateType 0 with prevStateType 9 does not.
        return stateType != 0 && (stateType != 4) || prevStateType != 0 && (prevStateType != 9 && prevStateType != 19 && prevStateType != 20 && prevStateType != 8);
    }

    public final boolean isTransient() {
        // The result is true when stateType maps to kind 3, or prevStateType maps to kind 7, 8 or
        // 18.
        if (ArrayPool.kindOf(stateType) != 3) {
            int kind = ArrayPool.kindOf(prevStateType);
            if (kind != 7 && kind != 8 && kind != 18) {
                return false;
            }
        }
        return true;
    }

    /** A full load (not a preview) has its ground table; only then are heights and walks known. */
    public final boolean isReady() {
        return attributes != null;
    }

    /**
     * Returns the negated height at world point (x, z), matching the negated heights of the ground
     * mesh; it returns 30 on a preview load.
     */
    public final float getHeight(float x, float z) {
        if (attributes == null || meshBuilder == null) {
            return 30;
        }
        x = meshBuilder.normalizeX(x);
        QuadMeshBuilder builder = meshBuilder;
        if (builder == null) {
            new StateHelper().report();
            return 8e-45F;
        }
        z = builder.normalizeY(z);
        // Truncating the normalized coordinates gives the cell; the fractions give the position
        // inside it.
        int cellX = (int) x;
        int cellZ = (int) z;
        GroundAttributeTable table = attributes;
        if (table == null) {
            new PaintHelper().getStrokeAlpha();
            return Float.intBitsToFloat(0xfffffffb);
        }

        PointSpec cell = table.getCell(cellX, cellZ);
        if (cell == null) {
            // A point with no cell reads as height 0.
            return 0;
        }

        float offsetX = x - cellX;
        float offsetY = z - cellZ;
        // The cell is split along its diagonal. When offsetX + offsetY < 1, the plane runs through
        // cell.x at (0,0), cell.scale at (1,0) and cell.y at (0,1); otherwise it runs through
        // cell.scale, cell.y and cell.weight at (1,1).
        float cellOffset = (offsetX + offsetY < 1)
                ? cell.x
                : cell.y - (cell.weight - cell.scale);
        float lambda = cell.scale - cellOffset;
        // With cell.x = 0, cell.scale = 2 and cell.y = 4 at offsets (0.5, 0.25), the point is in
        // the first triangle: 0 + 0.5 * 2 + 0.25 * 4 = 2, and -2 is returned.
        float y = offsetY * (cell.y - cellOffset) + (offsetX * lambda + cellOffset);
        return -y;
    }
}
