/*
 * Registers eleven PacketCodec instances with the TileSet base in a fixed array order, including
 * three ResourcePacket instances built with 1, 2 and 0.
 */
package unnamed;

public final class RendererRegistry extends TileSet {
   public RendererRegistry() {
      super(new PacketCodec[]{new TextureLoader(), new Log2(1), new NamedRecordReader(), new NativeBridge(), new ResourcePacket(1), new ResourceLoader(0), new ErrorDialogHandler(), new ShaderLoader(), new ResourcePacket(2), new ResourcePacket(0), new RetryDelayHandler()});
   }
}
