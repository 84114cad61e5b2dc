package unnamed;

import android.graphics.Shader;

/**
 * The fill or stroke of a vector path: a plain colour, or a shader (a gradient) when one is set.
 */
public class CacheUnloader2 {
    public Shader shader;
    public int color;

    public boolean isShader() {
        return shader != null;
    }
}
