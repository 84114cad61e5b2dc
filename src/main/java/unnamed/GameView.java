package unnamed;

import android.opengl.GLSurfaceView;

public final class GameView extends GLSurfaceView {
    public GameView(Runnable runnable) {
        // This uses the global GameLauncher.dispatcher, so it must be set before construction.
        super(GameLauncher.dispatcher);
        // 设置 OpenGL ES 版本为 2.0
        this.setEGLContextClientVersion(2);
        // 设置 EGL 配置选择器：RGBA 各 8 位，16 位深度，无模板缓冲
        this.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        // 注册渲染器，runnable 传递给渲染器
        this.setRenderer(new SurfaceReadyRenderer(runnable));
    }
}
