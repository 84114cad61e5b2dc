package unnamed;

/**
 * 图像头信息类
 * 用于存储图像的基本信息
 */
public final class ImageHeader {
    /**
     * 图像宽度（像素）
     */
    public short width;
    
    /**
     * 图像高度（像素）
     */
    public short height;
    
    /**
     * 图像数据大小（字节）
     */
    public int dataSize;
    
    /**
     * 图像数据偏移量
     */
    public int offset;
    
    /**
     * 图像标志位
     */
    public int flags;
    
    /**
     * 每像素位数
     */
    public short bitsPerPixel;

    /** The pixel format, by the number that EnumLookupUtils.nameOf names. */
    public int format;
    
    /**
     * Mipmap层级数
     */
    public int mipCount;
    
    /**
     * 数据是否压缩
     */
    public boolean compressed;
    
    /**
     * Checksum of the image; this class neither computes nor verifies it, so whoever fills the
     * header must keep it consistent.
     */
    public int checksum;

    /**
     * 图像名称/标识符
     */
    public String name;
    
    /**
     * 图像层数
     */
    public short layers;

    /** A guild member's account id, position, contribution, level, exp and online state. */
    public int id, rankId, power, level, exp;
    public boolean online;
}
