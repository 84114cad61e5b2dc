package unnamed;

public final class AnimationTimer {

    public long startTime = Long.MIN_VALUE;
    public int duration;
    public int repeatCount;
    public long fadeStart = -1L;
    public int fadeDuration;
    public long lastTime = 0L;
    public float startValue;
    public float floor;
    public float endValue;
    /** Pixels scrolled per millisecond at full speed; its sign is the direction. */
    public float scale;

    /**
     * Before fadeStart the value rises from 0 to 0.5 over duration, so halfway gives 0.25;
     * afterwards it goes from 1 - floor to 1 over fadeDuration.
     */
    public final float valueAt(long time) {
        float percent;
        if (time < startTime)
            return 0.0F;
        // A negative fadeStart means no fade phase.
        if (fadeStart < 0L || time < fadeStart) {
            percent = MathUtils.clamp((float)(time - startTime) / (float)duration, 0.0F, 1.0F);
            return percent * 0.5F;
        }
        percent = MathUtils.clamp((float)(time - fadeStart) / (float)fadeDuration, 0.0F, 1.0F);
        return (1.0F - floor) + (percent * floor);
    }
}
