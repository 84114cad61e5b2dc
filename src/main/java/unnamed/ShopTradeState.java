package unnamed;

/**
 * Holder of public fields with no behavior. Each field starts as null, false or 0.
 *
 * <p>One entry of the scene's draw list (TouchController.buildRenderList): renderer is what draws
 * it, slotA its frame, matrix and floatsA its transform and values, scalar its distance to the
 * camera, flag whether it is highlighted and rectA its colour; for an actor spriteA to spriteD
 * are its bars, ring the pending request's countdown, floatsB its view's values, and rectB and
 * floatsC its label's style and values.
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
  public Matrix4 viewTransform;
  public Matrix4 secondaryTransform;
  public Matrix4 labelTransform;
}
