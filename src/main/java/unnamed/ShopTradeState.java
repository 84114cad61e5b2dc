package unnamed;

/**
 * Holder of public fields with no behavior. Each field starts as null, false or 0.
 */
public final class ShopTradeState {
  public CountdownRing ring;
  public boolean flag;
  public Slot3 slotA;
  public Slot3 slotB;
  public Slot3 slotC;
  public Slot3 slotD;
  public CounterSprite spriteA;
  public CounterSprite spriteB;
  public FloatRect rectA;
  public FloatRect rectB;
  public float scalar;
  public CounterSprite spriteC;
  public CounterSprite spriteD;
  public float[] floatsA;
  public float[] floatsB;
  public float[] floatsC;
  public Matrix4 matrix;
  public SceneRenderer renderer;
}
