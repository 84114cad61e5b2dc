package unnamed;

import android.graphics.Point;

/**
 * One unit's state as a spawn or update record carries it. Each decoder of such a record fills it
 * under its own field names, and ActorSprite.applyRender reads it under others, so the fields
 * stand in groups by the file that uses them.
 */
public class RenderState2 {
    // Read by ActorSprite.applyRender.
    public int headId, dirA, shortB, shortC, flagBits, bitsD, tick, dirCode, ownerKind, countC;
    public int weightA, weightB, kindZero, renderFlags;

    // Written by PacketDecoder5.
    public int kind, id, flags2, posY, sizeX, flags, sizeY, offsetX, extraA, extraB, offsetY;
    public int shiftX, shiftY, tint, tintAlpha, colorFlag, colorId, matrixX, matrixY, matrixId;
    public int layer, code, mode, weight, hash, hash2, count;
    public Point point;
    public byte[] data;

    // Written by PayloadParser.
    public int size, width, heightA, heightB, tagC, tagB, tagD, tagG, tagJ, tagA, tagI, tagH, tagF;
    public int lengthB, tagK, lengthA, flagB, value, tagE, offset, lengthC;
    public byte[] payload;

    // Written by PacketDecoder4.
    public int objectType, objectId, speed, bodyState, healthState, effectState, job, head, weapon;
    public int shield, headBottom, headTop, headMid, hairColor, clothesColor, guildId;
    public int emblemVersion, honor, virtue, gender, direction, state, level;
    public Point position;
    public byte[] nameBytes;

    // Written by ProtocolPacket.
    public int index, height, left, top, edge, bottom, colorIndex, alpha, depth, scale;
    public int blend, rotation;

    // Written by ItemDataParser.
    public int byteValue, intValue, shortValue1, shortValue2, shortValue3, intValue2, shortValue4;
    public int shortValue5, unsignedShort1, unsignedShort2, shortValue6, shortValue7, shortValue8;
    public int shortValue9, shortValue10, optionalShort, intValue3, shortValue11, shortValue12;
    public int intValue4, byteValue2, shortValue13;

    // Written by PacketReader4.
    public int type, time, extra, zone, code2, sa, sb, sc, sd, se, sf, ia, sg, sh, ib, bb, sub, ba;
    public int sj, ic, id2;
    public byte[] bytes;
}
