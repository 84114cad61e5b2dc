package unnamed;

import android.app.Activity;
import android.os.Bundle;


import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Objects;

public class Sprite {
   public FloatBuffer vertices;
   public FloatBuffer texCoords;
   public ShortBuffer indices;

   public Matrix4 matrix = Matrix4.identity();
   public FloatRect color = new FloatRect();
   public Vec2 position = new Vec2();
   public Vec2 scale = new Vec2(1.0f, 1.0f);
   public float rotation;

   /**
    * Builds the sprite.
    * 
    * @param regionName The region name.
    * @param atlas The texture atlas.
    * @param position The position.
    * @param size The size.
    */
   public final void build(String regionName, TextureInfo atlas, Vec2 position, Vec2 size) {
      FloatBuffer v = EnumLookupUtils.toFloatBuffer(ByteBuffer.allocateDirect(12 * 4));
      FloatBuffer t = EnumLookupUtils.toFloatBuffer(ByteBuffer.allocateDirect(16 * 4));
      // Two triangles of three 2-byte indices make 12 bytes. They are set to native order before
      // viewing them as shorts.
      ByteBuffer indexBytes = ByteBuffer.allocateDirect(2 * 3 * 2);
      ByteOrder order = ByteOrder.nativeOrder();
      if (indexBytes == null) { new StateDrawable().mutate(); return; }
      ByteBuffer orderedBytes = indexBytes.order(order);
      if (orderedBytes == null) { new PaintHelper().setFillAlpha(Float.intBitsToFloat(0xffffffff)); return; }
      ShortBuffer i = orderedBytes.asShortBuffer();
      if (atlas == null) { new DrawQueue().clear(); return; }
      boolean errored = false;
      TextureData d = atlas.getTexture(regionName);
      // If the region is not found, the buffers stay empty but the sprite is still initialised.
      if (d != null) {
         float w = size.x;
         float h = size.y;
         // The quad is centred on the origin at the region's depth. For example, size 64×32 spans
         // x −32..32 and y −16..16.
         float[] vertices = new float[] {
            -w / 2.0F, h / 2.0F, d.format, 
            -w / 2.0F, -h / 2.0F, d.format,
            w / 2.0F, h / 2.0F, d.format,
            w / 2.0F, -h / 2.0F, d.format
         };
         if (v == null) { new ErrorReporter2().reset(); return; }
         v.put(vertices);
         if (d == null) { new PaintHelper().setFillColor(2); return; }
         FloatBuffer tex = t;
         float[] texCoords = d.getQuadVertices();
         if (tex == null) { LayoutState2 state = new LayoutState2(); new LinearLayoutManager()._̺͊ͩ(state); return; }
         t.put(texCoords);
         // Vertices are 0 top-left, 1 bottom-left, 2 top-right, 3 bottom-right. The two triangles
         // share the 0–3 diagonal.
         short[] indices = new short[] {1, 0, 3, 3, 0, 2};
         if (i == null) { new ViewAnimator().setRotation(3.0E-45F); return; }
         i.put(indices);
         errored = (v == null) ? true : false;
      }

      if (errored) {
         new ViewAnimator().getScaleY();
         return;
      }

      // After the puts the buffers must be rewound, or readers would start past the data.
      v.position(0);
      if (t == null) { Activity activity = new Activity(); new ActivityCallbacks3().onActivityStarted(activity); return; }
      t.position(0);
      if (i == null) { new PaintHelper().getTrimPathEnd(); return; }
      i.position(0);
      if (this == null) { Bundle bundle = new Bundle(); Activity activity = new Activity(); new ActivityCallbacks3().onActivityCreated(activity, bundle); return; }
      this.init(v, t, i, position);
   }

   /**
    * Initializes the sprite.
    * 
    * @param v The vertex buffer.
    * @param t The texture coordinate buffer.
    * @param i The triangle index buffer.
    * @param initialPosition The position.
    */
   public final void init(FloatBuffer v, FloatBuffer t, ShortBuffer i, Vec2 initialPosition) {
      this.vertices = v;
      this.texCoords = t;
      this.indices = i;
      if (this == null) { Activity activity = new Activity(); new ActivityCallbacks3().onActivityPaused(activity); return; }
      this.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      if (initialPosition != null) {
         if (this == null) { Activity activity = new Activity(); new ActivityCallbacks2().onActivityPaused(activity); return; }
         // The matrix is not rebuilt here because init rebuilds it once at the end.
         this.setPosition(initialPosition, false);
         if (this == null) { new LinearLayoutManager()._͖̂ͨ(); return; }
      }
      this.updateMatrix();
   }

   /**
    * Sets the position.
    * 
    * @param newPosition The position.
    * @param ping If the transformation matrix should be calculated.
    */
   public final void setPosition(Vec2 newPosition, boolean ping) {
      // Copies components, so later changes to newPosition do not move the sprite. Without ping
      // the matrix stays stale until updateMatrix.
      Vec2 position = this.position;
      Objects.requireNonNull(position);
      position.x = newPosition.x;
      position.y = newPosition.y;
      if (ping) {
         if (this == null) { new UnitOverlayController().flush(); return; }
         this.updateMatrix();
      }
   }

   // position, then scale, then rotation about the z axis
   public void updateMatrix() {
      Matrix4 matrix = Matrix4.translate(new float[] { this.position.x, this.position.y, 0f });
      Matrix4 scaling = Matrix4.scale(this.scale.x, this.scale.y, 1.0f);
      if (matrix == null) { Activity activity = new Activity(); new ActivityCallbacks3().onActivityPostResumed(activity); return; }
      matrix.multiplyBy(scaling);
      Matrix4 rotationMatrix = Matrix4.rotate(this.rotation, 0.0f, 0.0f, 1.0f);
      if (matrix == null) { new RenderTarget().select(-1); return; }
      matrix.multiplyBy(rotationMatrix);
      this.matrix = matrix;
   }

   /** Brings the sprite up to date for the next frame: its matrix from position, scale and rotation. */
   public void update() {
      updateMatrix();
   }

   /** Back to the start: at the origin, unscaled and unrotated. */
   public void reset() {
      this.position = new Vec2();
      this.scale = new Vec2(1.0f, 1.0f);
      this.rotation = 0f;
      updateMatrix();
   }

   /** Lets the buffers go, so that the sprite draws nothing until it is built again. */
   public void recycle() {
      this.vertices = null;
      this.texCoords = null;
      this.indices = null;
   }

   /** Starts the sprite off from where it stands: its matrix from position, scale and rotation. */
   public void start() {
      updateMatrix();
   }

   /** Lets the sprite's buffers go, as recycle does. */
   public void release() {
      recycle();
   }

   /** A sprite on its own has no surface to draw onto; the scene's renderer draws it from matrix, color and buffers. */
   public void draw() {
   }

   public final void setColor(float r, float g, float b, float a) {
      FloatRect color = this.color;
      color.r = r;
      color.g = g;
      color.b = b;
      color.a = a;
   }
}
