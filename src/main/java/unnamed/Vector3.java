/*
 * Mutable three-component float vector; add, subtract, scale and addY change this instance and
 * return it for chaining, so use the copy constructor first to keep the original.
 */
package unnamed;

public final class Vector3
{
	public float x;

	public float y;

	public float z;

	public Vector3()
	{
	}

	public Vector3(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector3(Vector3 other)
	{
		this.x = other.x;
		this.y = other.y;
		this.z = other.z;
	}

	public final void setZ(float z)
	{
		this.z = z;
	}

	public final Vector3 add(Vector3 other)
	{
		this.x += other.x;
		this.y += other.y;
		this.z += other.z;

		return this;
	}

	public final Vector3 scale(float s)
	{
		this.x *= s;
		this.y *= s;
		this.z *= s;

		return this;
	}

	/**
	 * Keeps x and z and drops y.
	 */
	public final Vec2 toMatrix2()
	{
		return new Vec2(x, z);
	}

	public final Vector3 addY(float amount)
	{
		this.x += 0;
		this.y += amount;
		this.z += 0;

		return this;
	}

	public final float[] toArray()
	{
		return new float[] { x, y, z };
	}

	public final float length()
	{
		// Euclidean length; for (3, 0, 4) it is sqrt(9 + 0 + 16) = 5.
		return (float) Math.sqrt(x * x + y * y + z * z);
	}

	public final Vector3 subtract(Vector3 other)
	{
		this.x -= other.x;
		this.y -= other.y;
		this.z -= other.z;

		return this;
	}
}
