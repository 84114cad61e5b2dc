package unnamed;

import java.util.Arrays;

/**
 * 纹理数据类
 * 存储和管理纹理的像素数据以及相关信息
 *
 * <p>As TextureInfo fills it, one image placed in the atlas: format is its atlas layer, width and
 * height its x and y in that layer, paddedWidth and paddedHeight its size, and id its palette.
 */
public final class TextureData {

    /**
     * 标志位
     */
    public boolean flag;
    
    /**
     * 纹理格式
     */
    public byte format;
    
    /**
     * 纹理宽度（像素）
     */
    public short width;
    
    /**
     * 纹理高度（像素）
     */
    public short height;
    
    /**
     * 填充后的纹理宽度
     */
    public short paddedWidth;
    
    /**
     * 填充后的纹理高度
     */
    public short paddedHeight;
    
    /**
     * 纹理名称或标识符
     */
    public String name;
    
    /**
     * 纹理ID
     */
    public int id;
    
    /**
     * 纹理像素数据数组
     */
    public byte[] data;
    
    /**
     * 标记填充后的宽度和高度是否都为2的幂次方
     */
    public boolean isPowerOfTwo;

    /**
     * 构造一个新的TextureData实例
     * 
     * @param data 原始纹理数据
     * @param format 纹理格式
     * @param width 纹理宽度
     * @param height 纹理高度
     * @param paddedWidth 填充后的纹理宽度
     * @param paddedHeight 填充后的纹理高度
     * @param name 纹理名称
     * @param id 纹理ID
     */
    public TextureData(byte[] data, byte format, short width, short height, short paddedWidth, short paddedHeight, String name, int id) {
        // The data copy below has exactly paddedWidth*paddedHeight bytes, e.g. 64x32 gives 2048,
        // with zeros filling any shortfall. The flag field is never set here and stays false.
        this.format = format;
        this.width = width;
        this.height = height;
        this.paddedWidth = paddedWidth;
        this.paddedHeight = paddedHeight;
        this.name = name;
        this.id = id;

        // 复制数据，长度截取或补齐为 paddedWidth * paddedHeight
        this.data = Arrays.copyOf(data, paddedWidth * paddedHeight);
        
        // 检查宽度和高度是否都是2的幂次方
        short px = paddedWidth;
        short py = paddedHeight;
        // x & (x-1) clears the lowest set bit, so it is zero only for powers of two or zero:
        // 64&63=0, 48&47=32.
        this.isPowerOfTwo = ((py & (py - 1)) | (px & (px - 1))) == 0;
    }

    /**
     * 获取纹理四边形顶点数据
     * 共四个角，每个角依次为角坐标X、Y以及宽度、高度
     * 
     * @return 顶点数据浮点数组
     */
    public final float[] getQuadVertices() {
        // 开启时右边和下边向内收缩1像素
        int offset = AppFlags.pixelInset ? 1 : 0;
        // Sixteen floats hold four corner records in the order (0,0), (0,paddedHeight),
        // (paddedWidth,0) and (paddedWidth,paddedHeight), e.g. x=63 for padded width 64 with inset
        // on.
        float[] quadVertices = new float[4 * 4];
        int index = 0;
        
        quadVertices[index++] = 0;
        quadVertices[index++] = 0;
        quadVertices[index++] = width;
        quadVertices[index++] = height;

        quadVertices[index++] = 0;
        // Corner positions use the padded size, but every record repeats the unpadded width and
        // height.
        quadVertices[index++] = paddedHeight - offset;
        quadVertices[index++] = width;
        quadVertices[index++] = height;

        quadVertices[index++] = paddedWidth - offset;
        quadVertices[index++] = 0;
        quadVertices[index++] = width;
        quadVertices[index++] = height;

        quadVertices[index++] = paddedWidth - offset;
        quadVertices[index++] = paddedHeight - offset;
        quadVertices[index++] = width;
        quadVertices[index++] = height;
        
        return quadVertices;
    }
}
