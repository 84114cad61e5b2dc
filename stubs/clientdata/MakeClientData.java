/*
 * Stand-in game data: writes a small placeholder client folder in the formats that the app's own
 * readers take (AssetSource, StringTable, NameTable, Matrix4, MetalProcessItemList,
 * ClientQuestDisplayLoader, StateIconLoader, NumberFormatter, Material, GndParser, RswMap,
 * ImageDecoder, TgaDecoder, ImageLoader2, BitmapCache). No file of the product is used: every file is made here, its art one solid shape
 * with at most a word on it.
 *
 * Run: java stubs/clientdata/MakeClientData.java FOLDER [HOST] [LOGIN_PORT]
 *
 * FOLDER is what the player picks on the client-folder screen (AppFlags.baseDir). It holds the
 * server list, servers.xml (GameLauncher.serverListData, read by ConnectionXmlParser), whose one
 * server "Local" points at HOST:LOGIN_PORT (127.0.0.1:7000 unless given), and that server's client
 * folder FOLDER/local (AppFlags.gameDir, baseDir + "/" + the server name in lower case) with the
 * data\ tree.
 */

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class MakeClientData {
    /** The server's name; its client folder is this name in lower case. */
    static final String SERVER = "Local";
    /** The map where characters start: data\field.rsw, .gnd and .gat. */
    static final String MAP = "field";
    /** The map that the stand-in's portals lead to, larger and sandy so that it is told apart. */
    static final String MAP2 = "field2";
    /** Interface images live below data\texture\ in this folder (SettingsManager.Paths). */
    static final String UI = "interface";
    /** Fixed-size name fields of the map files. */
    static final int NAME = 40;

    static Path game;

    public static void main(String[] args) throws IOException {
        Path base = Path.of(args.length > 0 ? args[0] : "target/clientdata");
        String host = args.length > 1 ? args[1] : "127.0.0.1";
        String port = args.length > 2 ? args[2] : "7000";
        game = base.resolve(SERVER.toLowerCase());

        write(base.resolve("servers.xml"), text("<servers id=\"1\">\n"
                + "  <server name=\"" + SERVER + "\" type=\"RushRO2\" serverKind=\"3\" host=\"" + host
                + "\" loginPort=\"" + port + "\" address=\"" + host + "\" port=\"" + port
                + "\" hasHost=\"true\" majorVersion=\"1\"/>\n</servers>\n"));

        tables();
        lua();
        map(MAP, 10, 0xff4a8c3a);
        map(MAP2, 12, 0xffc2a060);
        interfaceImages();
        sprites();
        sounds();
        System.out.println("Client folder written: " + base.toAbsolutePath());
    }

    // Tables: '#'-separated text.

    static void tables() throws IOException {
        // One message a line, numbered from 0; the screens read ids up to the 3000s.
        StringBuilder messages = new StringBuilder();
        for (int id = 0; id < 4000; id++) {
            messages.append("msg ").append(id).append("#\n");
        }
        data("messages.txt", text(messages.toString())); // StringTable.PATH
        data("mapnametable.txt", text(MAP + ".rsw#Placeholder Field#\n" + MAP2 + ".rsw#Placeholder Sands#\n"));
        // no stored name differs from its own, no map is indoors
        data("resnametable.txt", new byte[0]);
        data("indoorrswtable.txt", new byte[0]);
        data("metalprocessitemlist.txt", text("1#Placeholder Item#\n2#Placeholder Tool#\n")); // ids and names of our own
        // id, title, icon, image, two descriptions
        data("questid2display.txt", text("1000#Placeholder Quest#SG_FEEL#QUE_NOIMAGE#Talk to the guide.#Then rest.#\n"));
        items();
        // The skill tree (NameTable2, SkillTreeEntry): name#skill id(#prerequisite position)*#position
        data("skilltree.txt", text("Basic Skill#1#0\nProvoke#6#1\nEndure#8#2\nStorm#21#3\n"
                + "Warp Portal#27#4\nArrow Crafting#147#5\nFeeling#1003#6\nHomunculus Skill#8001#7\nMercenary Skill#8201#8\n"));
    }

    /**
     * The item table (NumberFormatter.PATH): id, identified and unidentified name, type (1 healing,
     * 5 weapon, 6 armour, 7 card, 11 arrow), card slots, description (over several lines at will); and
     * each item's icon, a solid square in its own colour (BitmapCache.get: data\texture\<UI>\item\<id>.bmp).
     */
    static void items() throws IOException {
        data("itemtable.txt", text("501#Placeholder Potion#Potion#1#0#A placeholder potion.\nRestores a little HP.#\n"
                + "1201#Placeholder Knife#Dagger#5#3#A placeholder knife.\nAny job.#\n"
                + "2301#Placeholder Shirt#Clothing#6#1#A placeholder shirt.#\n"
                + "1601#Placeholder Rod#Rod#5#0#A placeholder rod.\nMages only.#\n"
                + "1000#Placeholder Crumb#Crumb#3#0#A placeholder crafting material.#\n"
                + "611#Placeholder Magnifier#Magnifier#3#0#A placeholder magnifier.\nIdentifies an item.#\n"
                + "1750#Placeholder Arrow#Arrow#11#0#A placeholder arrow.#\n"
                + "4001#Placeholder Card#Card#7#0#A placeholder card.\nGoes into a weapon's free slot.#\n"));
        int[][] icons = {{501, 0xffd03030}, {1201, 0xffa0a8b0}, {2301, 0xff8b5a2b}, {1601, 0xff7b3fb0}, {1000, 0xffe0d080},
            {611, 0xff30a0d0}, {1750, 0xffe0e0e0}, {4001, 0xfff0f0f0}};
        for (int[] icon : icons) {
            ui("item\\" + icon[0] + ".bmp", bmp24(new Img(24, 24, icon[1])));
        }
    }

    // Lua tables, as Lua source (luaj reads source); ICON_IDS and addIcon are names of our own.

    static void lua() throws IOException {
        String dir = "lua files\\stateicon\\";
        data(dir + "efstids.lub", text("ICON_IDS = { PROVOKE = 1, ENDURE = 2 }\n"));
        data(dir + "stateiconinfo_f.lub", text("StateIconList = {}\n"
                + "function addIcon(id, info) StateIconList[id] = info end\n"));
        // descript: { text, { r, g, b } } lines, the first being the title
        data(dir + "stateiconinfo.lub", text("addIcon(ICON_IDS.PROVOKE, {\n"
                + "  haveTimeLimit = 1, posTimeLimitStr = 2,\n"
                + "  descript = { { \"Provoke\", { 255, 255, 0 } }, { \"%s left\" } } })\n"
                + "addIcon(ICON_IDS.ENDURE, {\n"
                + "  haveTimeLimit = 1, posTimeLimitStr = 2,\n"
                + "  descript = { { \"Endure\", { 0, 255, 255 } }, { \"%s left\" } } })\n"));
        // by priority 0 to 4: state id to the image under effect\
        data(dir + "stateiconimginfo.lub", text("StateIconImgList = { [0] = {\n"
                + "  [ICON_IDS.PROVOKE] = \"state_provoke.bmp\",\n"
                + "  [ICON_IDS.ENDURE] = \"state_endure.bmp\" } }\n"));
        // The state icons that the raw list and StateIconImgList name, 32-bit as StatusIconLoader takes them.
        String[] states = {"provoke", "endure", "twohandquicken", "concentration", "placeholder"};
        int[] colours = {0xffe04040, 0xff40a0e0, 0xffe0c040, 0xff40c060, 0xff909090};
        for (int i = 0; i < states.length; i++) {
            data("texture\\effect\\state_" + states[i] + ".bmp", bmp32(new Img(24, 24, colours[i])));
        }
    }

    // A map: RSW (Material), GND (GndParser), GAT (RswMap) and one ground texture.

    static void map(String name, int size, int ground) throws IOException {
        // RSW 1.2: magic, version, three names (the ini file's left empty), object count 0.
        ByteBuffer rsw = le(4 + 2 + 3 * NAME + 4);
        rsw.put(ascii("GRSW", 4)).put((byte) 1).put((byte) 2);
        rsw.put(ascii("", NAME)).put(ascii(name + ".gnd", NAME)).put(ascii(name + ".gat", NAME));
        rsw.putInt(0);
        data(name + ".rsw", rsw.array());

        // GND: magic, two version bytes (not read), size in cells and cell size, the texture
        // names, one lightmap, one tile, the cells.
        int cells = size * size;
        ByteBuffer gnd = le(4 + 2 + 12 + 8 + NAME * 2 + 16 + 256 + 4 + 40 + 28 * cells);
        gnd.put(ascii("GRGN", 4)).put((byte) 1).put((byte) 0);
        gnd.putInt(size).putInt(size).putFloat(10f);
        gnd.putInt(1).putInt(NAME * 2).put(ascii(name + "_ground.bmp", NAME * 2));
        // one lightmap of 8 x 8: full brightness, no colour
        gnd.putInt(1).putInt(8).putInt(8).putInt(1);
        byte[] alphas = new byte[64];
        Arrays.fill(alphas, (byte) 255);
        gnd.put(alphas).put(new byte[192]);
        // one tile: u of the four corners, v of the four corners, texture 0, lightmap 0, white
        gnd.putInt(1);
        for (float f : new float[] {0, 1, 0, 1, 0, 0, 1, 1}) {
            gnd.putFloat(f);
        }
        gnd.putShort((short) 0).putShort((short) 0).putInt(0xffffffff);
        // flat cells, the top face drawn with tile 0, no walls
        for (int i = 0; i < cells; i++) {
            gnd.putFloat(0).putFloat(0).putFloat(0).putFloat(0).putInt(0).putInt(-1).putInt(-1);
        }
        data(name + ".gnd", gnd.array());

        // GAT: magic, two bytes (skipped), twice the cells a side; four corner heights and a type
        // a cell, type 0 walkable, the border type 1 blocked.
        int side = size * 2;
        ByteBuffer gat = le(4 + 2 + 8 + 20 * side * side);
        gat.put(ascii("GRAT", 4)).put((byte) 1).put((byte) 0).putInt(side).putInt(side);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                boolean border = x == 0 || y == 0 || x == side - 1 || y == side - 1;
                gat.putFloat(0).putFloat(0).putFloat(0).putFloat(0);
                gat.put((byte) (border ? 1 : 0)).put(new byte[3]);
            }
        }
        data(name + ".gat", gat.array());

        // ground texture: 8-bit paletted, one square of the map's colour
        data("texture\\" + name + "_ground.bmp", bmp8(new Img(32, 32, ground)));
    }

    // Sprites (FrameSpec: data\sprites\<name>.spr).

    /**
     * The shadow under every unit, and one player character, NPC and monster, each one still frame
     * of a solid oval.
     */
    static void sprites() throws IOException {
        data("sprites\\shadow.spr", spr(24, 8, 0xff202020));
        data("sprites\\character.spr", spr(24, 48, 0xff4169e1));
        data("sprites\\npc.spr", spr(24, 48, 0xffdaa520));
        data("sprites\\monster.spr", spr(32, 24, 0xffb22222));
        // Their actions (ActData.read): 8 directions each of a character's 13 actions, a
        // monster's 5 (stand, walk, attack, hurt, die), an NPC's one; the shadow's one.
        data("sprites\\shadow.act", act(1));
        data("sprites\\character.act", act(13 * 8));
        data("sprites\\npc.act", act(8));
        data("sprites\\monster.act", act(5 * 8));
        // The knife held (look 1) by a male novice, as ConnectionInfo.resolveSpr names it: a grey blade
        // with a character's actions.
        data("sprites\\weapon:0:1:1:m.spr", spr(6, 28, 0xffa0a8b0));
        data("sprites\\weapon:0:1:1:m.act", act(13 * 8));
        // The capture's slot machine (SlotMachineState): one action of 10 frames, frame f a gold bar
        // 2 (f + 1) rows high; its result stops it on frame 7 (caught) or 3 (not).
        Img[] reels = new Img[10];
        for (int f = 0; f < 10; f++) {
            reels[f] = new Img(24, 24, 0);
            reels[f].fill(0, 22 - 2 * f, 24, 2 * f + 2, WHITE);
        }
        data("sprites\\slotmachine.spr", images(0xffdaa520, reels));
        data("sprites\\slotmachine.act", actions(1, 10));
        interfaceSprites();
    }

    /**
     * The interface sprites that MapLoader reads (data\sprites\interface): the damage digits, one
     * action whose frame d draws image d, a bar as tall as d + 1 of 11 rows; and the messages,
     * whose third action (a critical hit's label) draws a wide bar, each action one frame.
     */
    static void interfaceSprites() throws IOException {
        Img[] digits = new Img[10];
        for (int d = 0; d < 10; d++) {
            digits[d] = new Img(8, 11, 0);
            digits[d].fill(1, 10 - d, 6, d + 1, WHITE);
        }
        data("sprites\\interface\\number.spr", images(WHITE, digits));
        data("sprites\\interface\\number.act", actions(1, 10));
        Img label = new Img(24, 11, 0xffffd700);
        data("sprites\\interface\\msg.spr", images(0xffffd700, label, label, label));
        data("sprites\\interface\\msg.act", actions(3, 1));
    }

    /** A version 0x205 action file as act writes it, of count actions of frames frames; frame f draws image f. */
    static byte[] actions(int count, int frames) {
        ByteBuffer b = le(16 + count * (4 + frames * (32 + 4 + 52 + 4 + 4 + 16)) + 4 + count * 4);
        b.put((byte) 'A').put((byte) 'C').putShort((short) 0x205).putShort((short) count).put(new byte[10]);
        for (int i = 0; i < count; i++) {
            b.putInt(frames);
            for (int f = 0; f < frames; f++) {
                b.put(new byte[32]).putInt(1);
                b.putInt(0).putInt(0).putInt(f).putInt(0).putInt(-1).putFloat(1).putFloat(1).putInt(0).putInt(0).putInt(0).putInt(0);
                b.putInt(-1).putInt(1).putInt(0).putInt(0).putInt(0).putInt(0);
            }
        }
        b.putInt(0);
        for (int i = 0; i < count; i++) {
            b.putFloat(4);
        }
        return b.array();
    }

    /**
     * A sprite file as spr writes it, of these images, each pixel palette index 1 (colour) where
     * the image is opaque and 0 (see-through) elsewhere, stored plain (version 0x101).
     */
    static byte[] images(int colour, Img... images) {
        int size = 4 + 1024;
        for (Img img : images) {
            size += 4 + img.argb.length;
        }
        ByteBuffer b = le(size);
        b.putShort((short) 0x101).putShort((short) images.length);
        for (Img img : images) {
            b.putShort((short) img.w).putShort((short) img.h);
            for (int p : img.argb) {
                b.put((byte) (p >>> 24 == 0 ? 0 : 1));
            }
        }
        b.position(b.position() + 4);
        b.put((byte) (colour >> 16)).put((byte) (colour >> 8)).put((byte) colour);
        return b.array();
    }

    /**
     * A version 0x205 action file of count actions, each one frame of one layer: the sprite's
     * image 0 at the unit's foot, white, at scale 1, with one attach point there; no sounds; each
     * action's delay 4.
     */
    static byte[] act(int count) {
        ByteBuffer b = le(16 + count * (4 + 32 + 4 + 52 + 4 + 4 + 16) + 4 + count * 4);
        b.put((byte) 'A').put((byte) 'C').putShort((short) 0x205).putShort((short) count).put(new byte[10]);
        for (int i = 0; i < count; i++) {
            b.putInt(1).put(new byte[32]).putInt(1);
            b.putInt(0).putInt(0).putInt(0).putInt(0).putInt(-1).putFloat(1).putFloat(1).putInt(0).putInt(0).putInt(0).putInt(0);
            b.putInt(-1).putInt(1).putInt(0).putInt(0).putInt(0).putInt(0);
        }
        b.putInt(0);
        for (int i = 0; i < count; i++) {
            b.putFloat(4);
        }
        return b.array();
    }

    /**
     * A sprite of one frame, as SprFrame reads a frame of a version 0x201 file: width, height,
     * the stored length, then the palette indexes with each run of zeros (see-through) stored as a
     * zero and its length. The file starts with the version and the frame count and ends with the
     * palette, 256 entries of red, green, blue and a spare byte; entry 1 is the oval's colour.
     */
    static byte[] spr(int w, int h, int colour) {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        int zeros = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double dx = (x + 0.5) / w * 2 - 1, dy = (y + 0.5) / h * 2 - 1;
                if (dx * dx + dy * dy <= 1) {
                    if (zeros > 0) {
                        pixels.write(0);
                        pixels.write(zeros);
                        zeros = 0;
                    }
                    pixels.write(1);
                } else if (++zeros == 255) {
                    pixels.write(0);
                    pixels.write(zeros);
                    zeros = 0;
                }
            }
        }
        if (zeros > 0) {
            pixels.write(0);
            pixels.write(zeros);
        }
        ByteBuffer b = le(4 + 6 + pixels.size() + 1024);
        b.putShort((short) 0x201).putShort((short) 1);
        b.putShort((short) w).putShort((short) h).putShort((short) pixels.size()).put(pixels.toByteArray());
        b.position(b.position() + 4);
        b.put((byte) (colour >> 16)).put((byte) (colour >> 8)).put((byte) colour);
        return b.array();
    }

    // Interface images (ImageLoader2.load: data\texture\<UI>\...).

    static final int NORMAL = 0xff3c5a82, OVER = 0xff5a82b4, PRESS = 0xff233750, ON = 0xff2e8b57,
            OFF = 0xff555555, WHITE = 0xffffffff;

    static void interfaceImages() throws IOException {
        String login = "login_interface\\";
        button(login + "bt_otp", "OTP", "normal", "over", "press");
        button(login + "bt_start", "START", "normal", "over", "press");
        button(login + "bt_close2", "CLOSE", "normal", "over", "press");
        ui(login + "checkbox_off.bmp", bmp24(new Img(12, 12, OFF)));
        ui(login + "checkbox_on.bmp", bmp24(new Img(12, 12, ON)));
        ui(login + "bg_login.tga", tga32(new Img(160, 120, 0xff1e2a3c)));

        // the minimap's player arrow: a white triangle on the atlas's see-through magenta
        Img arrow = new Img(16, 16, 0xffff00ff);
        for (int y = 2; y < 14; y++) {
            arrow.fill(8 - (y - 2) / 2, y, (y - 2) / 2 * 2 + 1, 1, WHITE);
        }
        ui("map\\map_arrow.bmp", bmp8(arrow));
        ui("basic_interface\\rodexsystem\\renewal\\icon_zeny.bmp", bmp24(new Img(12, 12, 0xffdaa520)));
        // The stand-in guide NPC's cut-in picture (ImageLoadTask: cutin\<name>.bmp).
        ui("cutin\\guide.bmp", bmp24(new Img(64, 96, 0xff3a6ea5)));

        String select = "select_character_ver3\\";
        ui(select + "bg_back1.tga", tga32(new Img(160, 120, 0xff2a1e3c)));
        ui(select + "img_slot_normal.bmp", bmp24(new Img(40, 56, NORMAL)));
        ui(select + "img_slot_over.bmp", bmp24(new Img(40, 56, OVER)));
        ui(select + "img_slot_press.bmp", bmp24(new Img(40, 56, PRESS)));
        for (int i = 0; i < 8; i++) {
            ui(select + "img_slot_select" + i + ".bmp", bmp24(new Img(40, 56, ON)));
        }
        ui(select + "img_slot2_normal.bmp", bmp24(new Img(40, 56, NORMAL)));
        ui(select + "img_slot2_over.bmp", bmp24(new Img(40, 56, OVER)));
        ui(select + "img_slot2_press.bmp", bmp24(new Img(40, 56, PRESS)));
        ui(select + "img_slot2_select.bmp", bmp24(new Img(40, 56, ON)));
        ui(select + "img_slot_lock.bmp", bmp24(new Img(40, 56, 0xff8b2e2e)));
        ui(select + "img_info.bmp", bmp24(new Img(96, 64, 0xff283246)));
        button(select + "bt_info", "INFO", "normal", "over", "press");
        button(select + "bt_gamestart", "PLAY", "off", "over", "press");
        button(select + "bt_close2", "CLOSE", "normal", "over", "press");

        String make = "make_character_ver2\\";
        ui(make + "bg_makebg.bmp", bmp24(new Img(160, 120, 0xff243a2a)));
        button(make + "img_human", "HUMAN", "off", "on");
        button(make + "img_doram", "DORAM", "off", "on");
        button(make + "bt_make", "MAKE", "normal", "over", "press");
        button(make + "bt_close", "CLOSE", "normal", "over", "press");
        button(make + "bt_male", "MALE", "off", "over", "press", "on");
        button(make + "bt_female", "FEMALE", "off", "over", "press", "on");
        button(make + "bt_leftturn", "<", "normal", "over", "press");
        button(make + "bt_rightturn", ">", "normal", "over", "press");
        button(make + "bt_hairstyle", "HAIR", "normal", "over", "press", "select");
        // hair style icons 01 to 24, a solid square each: boy, girl, doram boy, doram girl
        String[] kinds = {"", "_girl", "_doramboy", "_doramgirl"};
        int[] kindColours = {0xff4169e1, 0xffdb7093, 0xff2e8b57, 0xff9370db};
        for (int i = 1; i <= 24; i++) {
            for (int k = 0; k < kinds.length; k++) {
                Img img = new Img(16, 16, 0);
                img.fill(2, 2, 12, 12, kindColours[k]);
                ui(make + "img_hairstyle" + kinds[k] + (i < 10 ? "0" : "") + i + ".bmp", bmp24(img));
            }
        }
        // hair colour swatches: the colour is the button's content, its state a darker border
        int[] colours = {0xff202020, 0xff8b4513, 0xffd2b48c, 0xffb22222, 0xff4169e1,
                0xff228b22, 0xff9932cc, 0xffdcdcdc, 0xffff8c00};
        for (int i = 0; i < colours.length; i++) {
            String name = make + "color0" + (i + 1);
            Map<String, Integer> frames = Map.of("off", OFF, "over", OVER, "press", PRESS, "on", ON);
            for (Map.Entry<String, Integer> state : frames.entrySet()) {
                Img img = new Img(16, 16, state.getValue());
                img.fill(3, 3, 10, 10, colours[i]);
                ui(name + "_" + state.getKey() + ".bmp", bmp24(img));
            }
        }
    }

    /** One image per state, each in its state's colour with the word in white. */
    static void button(String name, String word, String... states) throws IOException {
        for (String state : states) {
            int colour = state.equals("over") ? OVER : state.equals("press") ? PRESS
                    : state.equals("on") || state.equals("select") ? ON
                    : state.equals("off") && !name.contains("gamestart") ? OFF : NORMAL;
            Img img = new Img(Math.max(24, word.length() * 8 + 8), 16, colour);
            img.word(word, WHITE);
            ui(name + "_" + state + ".bmp", bmp24(img));
        }
    }

    // Images.

    /** 3 x 5 letters for the words on buttons, rows top first. */
    static final Map<Character, String> GLYPHS = new HashMap<>();
    static {
        String[] g = {"A.#./#.#/###/#.#/#.#", "C###/#../#../#../###", "D##./#.#/#.#/#.#/##.",
                "E###/#../###/#../###", "F###/#../###/#../#..", "H#.#/#.#/###/#.#/#.#",
                "I###/.#./.#./.#./###", "K#.#/#.#/##./#.#/#.#", "L#../#../#../#../###",
                "M#.#/###/###/#.#/#.#", "N##./#.#/#.#/#.#/#.#", "O###/#.#/#.#/#.#/###",
                "P###/#.#/###/#../#..", "R##./#.#/##./#.#/#.#", "S###/#../###/..#/###",
                "T###/.#./.#./.#./.#.", "U#.#/#.#/#.#/#.#/###", "Y#.#/#.#/.#./.#./.#.",
                "<..#/.#./#../.#./..#", ">#../.#./..#/.#./#.."};
        for (String s : g) {
            GLYPHS.put(s.charAt(0), s.substring(1).replace("/", ""));
        }
    }

    static final class Img {
        final int w, h;
        final int[] argb;

        Img(int w, int h, int colour) {
            this.w = w;
            this.h = h;
            argb = new int[w * h];
            Arrays.fill(argb, colour);
        }

        void fill(int x0, int y0, int fw, int fh, int colour) {
            for (int y = y0; y < y0 + fh && y < h; y++) {
                for (int x = x0; x < x0 + fw && x < w; x++) {
                    argb[y * w + x] = colour;
                }
            }
        }

        /** The word in 3 x 5 letters drawn twice their size, centred. */
        void word(String word, int colour) {
            int x = (w - (word.length() * 8 - 2)) / 2;
            for (char c : word.toCharArray()) {
                String glyph = GLYPHS.get(c);
                for (int i = 0; i < 15; i++) {
                    if (glyph.charAt(i) == '#') {
                        fill(x + i % 3 * 2, 3 + i / 3 * 2, 2, 2, colour);
                    }
                }
                x += 8;
            }
        }
    }

    /** 24-bit BMP, bottom row first. */
    static byte[] bmp24(Img img) {
        int stride = (img.w * 3 + 3) & ~3;
        ByteBuffer b = bmpHeader(img.w, img.h, 24, stride * img.h, 0);
        for (int y = img.h - 1; y >= 0; y--) {
            for (int x = 0; x < img.w; x++) {
                int c = img.argb[y * img.w + x];
                b.put((byte) c).put((byte) (c >> 8)).put((byte) (c >> 16));
            }
            b.position(b.position() + stride - img.w * 3);
        }
        return b.array();
    }

    /** 32-bit BMP, bottom row first. */
    static byte[] bmp32(Img img) {
        ByteBuffer b = bmpHeader(img.w, img.h, 32, img.w * 4 * img.h, 0);
        for (int y = img.h - 1; y >= 0; y--) {
            for (int x = 0; x < img.w; x++) {
                b.putInt(img.argb[y * img.w + x]);
            }
        }
        return b.array();
    }

    /** 8-bit BMP: the image's colours make the palette, in the order they first appear. */
    static byte[] bmp8(Img img) {
        int stride = (img.w + 3) & ~3;
        ByteBuffer b = bmpHeader(img.w, img.h, 8, stride * img.h, 256);
        Map<Integer, Integer> palette = new HashMap<>();
        for (int y = img.h - 1; y >= 0; y--) {
            for (int x = 0; x < img.w; x++) {
                int c = img.argb[y * img.w + x] & 0xffffff;
                Integer index = palette.get(c);
                if (index == null) {
                    palette.put(c, index = palette.size());
                    b.putInt(54 + index * 4, c);
                }
                b.put((byte) (int) index);
            }
            b.position(b.position() + stride - img.w);
        }
        return b.array();
    }

    static ByteBuffer bmpHeader(int w, int h, int bpp, int size, int colours) {
        int offset = 54 + colours * 4;
        ByteBuffer b = le(offset + size);
        b.put((byte) 'B').put((byte) 'M').putInt(offset + size).putInt(0).putInt(offset);
        b.putInt(40).putInt(w).putInt(h).putShort((short) 1).putShort((short) bpp);
        b.putInt(0).putInt(size).putInt(2835).putInt(2835).putInt(colours).putInt(0);
        b.position(offset);
        return b;
    }

    /** Uncompressed 32-bit TGA, bottom row first. */
    static byte[] tga32(Img img) {
        ByteBuffer b = le(18 + img.w * img.h * 4);
        b.put(new byte[] {0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        b.putShort((short) img.w).putShort((short) img.h).put((byte) 32).put((byte) 8);
        for (int y = img.h - 1; y >= 0; y--) {
            for (int x = 0; x < img.w; x++) {
                int c = img.argb[y * img.w + x];
                b.put((byte) c).put((byte) (c >> 8)).put((byte) (c >> 16)).put((byte) (c >>> 24));
            }
        }
        return b.array();
    }

    // Sounds: a tone as a wav (SoundTask reads data\wav), and the map's music (0x07FE names
    // bgm\01, played from the client folder's bgm folder) as one second of silent MP3 frames.

    static void sounds() throws IOException {
        int rate = 22050, count = rate / 4;
        ByteBuffer wav = ByteBuffer.allocate(44 + count * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put(text("RIFF")).putInt(36 + count * 2).put(text("WAVEfmt ")).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put(text("data")).putInt(count * 2);
        for (int i = 0; i < count; i++) {
            wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        data("wav\\effect\\ef_sight.wav", wav.array());
        // MPEG-1 Layer III, 128 kbit/s, 44100 Hz, mono: 417 bytes a frame; zero side info is silence.
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0xC0;
        ByteArrayOutputStream mp3 = new ByteArrayOutputStream();
        for (int i = 0; i < 38; i++) {
            mp3.write(frame);
        }
        write(game.resolve("bgm").resolve("01.mp3"), mp3.toByteArray());
    }

    // Files.

    static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** s in a zero-padded field of size bytes. */
    static byte[] ascii(String s, int size) {
        return Arrays.copyOf(s.getBytes(StandardCharsets.US_ASCII), size);
    }

    static byte[] text(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    /** A file below data\ of the client folder; the client's backslashes become folders. */
    static void data(String name, byte[] bytes) throws IOException {
        write(game.resolve("data").resolve(name.replace('\\', '/')), bytes);
    }

    static void ui(String name, byte[] bytes) throws IOException {
        data("texture\\" + UI + "\\" + name, bytes);
    }

    static void write(Path path, byte[] bytes) throws IOException {
        Files.createDirectories(path.getParent());
        Files.write(path, bytes);
    }
}
