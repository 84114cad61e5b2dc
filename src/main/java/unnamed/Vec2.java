/*
 * Mutable 2D float vector. set, scale, translate and subtract change this instance in place, and
 * translate and subtract return it for chaining.
 */
package unnamed;

public final class Vec2
{
	public float x, y;
	
	public Vec2(){
		this.x = 0;
		this.y = 0;
	}
	
	public Vec2(float x, float y){
		this.x = x;
		this.y = y;
	}
	
	public Vec2(Vec2 vec2) {
		this.x = vec2.x;
		this.y = vec2.y;
	}

	/** Copies the other vector's components. */
	public final void set(Vec2 vec2) {
		this.x = vec2.x;
		this.y = vec2.y;
	}

	public final void scale(float scale){
		this.x *= scale;
		this.y *= scale;
	}
	
	/**
	 * Returns radians from the +x axis in the range -pi/2 to 3pi/2. For example, (-1, -1) gives
	 * atan(1) = pi/4, and adding pi yields 5pi/4 rather than -3pi/4.
	 */
	public final float angle()
	{
		if (this.x == 0) {
			if (this.y == 0) return 0.f;
			if (this.y > 0) return (float) Math.PI / 2.f;
			if (this.y < 0) return -1.5707964F; // -pi / 2
		}


		// Quadrant 1&4
		float deg = (float) Math.atan(this.y / this.x);

		if (this.x > 0) return deg;

		// Quadrant 2&3
		return (float) Math.PI + deg;
	}

	public final Vec2 translate(float x, float y) 
	{
		this.x += x;
		this.y += y;
		return this;
	}
	
	public final Vec2 subtract(Vec2 vec2) 
	{
		this.x -= vec2.x;
		this.y -= vec2.y;
		return this;
	}
}
