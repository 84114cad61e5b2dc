/*
 * Builds a randomised quadratic path that runs from start to end over duration, and evaluates it
 * at time n. With keepParams the array also holds the six inputs at indices 3 to 8; setup writes
 * only indices 0 to 2, so those inputs stay.
 */
package unnamed;

public final class ParticleMotion
{
    // Quadratic motion coefficients: value(t) = c0 + c1 * t + c2 * t * t.
    public float[] coefficients;

    public ParticleMotion(final float start, final float end, final float startJitter, final float speedJitter, final float damping, final float duration, final boolean keepParams) {
        super();
        this.coefficients = new float[] { 0.0f, 0.0f, 0.0f };
        if (keepParams) {
            this.coefficients = new float[] { 0.0f, 0.0f, 0.0f, start, end, startJitter, speedJitter, damping, duration };
        }
        this.setup(start, end, startJitter, speedJitter, damping, duration);
    }

    public final void setup(final float start, final float end, final float startJitter, final float speedJitter, final float damping, final float duration) {
        final float invDuration = 1.0f / duration;
        final float[] coefficients = this.coefficients;
        if (startJitter != 0.0f) {
            coefficients[0] = startJitter * ((float)Math.random() * 2.0f - 1.0f);
        }
        else {
            coefficients[0] = 0.0f;
        }
        final float[] coefficients2 = this.coefficients;
        float velocityOffset;
        // When startJitter is negative, the start is still offset but the velocity gets no
        // matching correction.
        if (startJitter < 0.0f) {
            velocityOffset = 0.0f;
        }
        else {
            velocityOffset = -coefficients2[0];
        }
        // Speed jitter adds a random velocity within ±speedJitter / duration, which moves the
        // value at t = duration by up to ±speedJitter.
        coefficients2[1] = ((float)Math.random() * 2.0f - 1.0f) * speedJitter * invDuration + velocityOffset;
        final float[] coefficients3 = this.coefficients;
        coefficients3[0] += start;
        coefficients3[1] = (end - start) * invDuration + coefficients3[1];
        final float[] coefficients4 = this.coefficients;
        // Damping splits the linear term into a slower linear part plus a quadratic part, keeping
        // the same value at t = duration. For example, start 0, end 10, duration 5 and damping 2
        // turn c1 from 2 into 1 and c2 into 0.2, so evaluate(5) = 5 + 5 = 10.
        if (damping != 0.0f) {
            coefficients4[2] = (1.0f - 2.0f / (damping + 2.0f)) * coefficients4[1] * invDuration;
            coefficients4[1] = (float)(1.0 / (damping * 0.5 + 1.0) * coefficients4[1]);
        }
    }

    public final float evaluate(final float n) {
        final float[] coefficients = this.coefficients;
        return coefficients[0] + coefficients[1] * n + coefficients[2] * n * n;
    }
}
