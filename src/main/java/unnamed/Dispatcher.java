package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The launcher Activity, which the code reaches as GameLauncher.dispatcher: the screen that every
 * panel is shown in, the queue that UI tasks are posted to, and the sender of the game's packets.
 * onCreate starts the startup chain: LayoutInitRunnable registers the layouts and hands on to
 * ModuleInitRunnable, which builds the screens and calls GameLauncher.finishLoading.
 */
public class Dispatcher extends ActionDispatcher2 {
    /** The screens and panels, and the tables they show. */
    public ImageLoader2 imageLoader;
    /** The player's own character. */
    public ClientSession session;
    public DialogManager dialogManager = new DialogManager();
    public JoystickSurfaceView joystickView;
    public ProtocolState commands = new ProtocolState();
    public CrashHandler crashHandler;
    public Renderer renderer = new Renderer();
    /** The map the player is on. */
    public RswMap map;
    public View board;
    public ReadState readState = new ReadState();
    public UnitOverlayController overlay;
    public PendingQueue pending;
    public CharacterData characterData;
    public ActorSprite cachedSelection;
    public FieldEncoder encoder = new FieldEncoder();
    /** Amount of the item being traded. */
    public int quantity;
    /** The last resource the server sent, unpacked. */
    public byte[] decompressed;
    /** The scale of the game window, as the view settings tell the server. */
    public float windowScale = 1f;
    public boolean running;
    public boolean dirty;
    public boolean ready;
    /** Screen size in pixels. */
    public Point size = new Point();

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameLauncher.dispatcher = this;
        GameLauncher.actionDispatcher = this;
        GameLauncher.instance = new GameLauncher();
        GameLauncher.taskQueue = new TaskQueueThread("tasks");
        GameLauncher.passwordStore = new PasswordStore(this);
        GameLauncher.prefs = getSharedPreferences("settings", MODE_PRIVATE);
        GameLauncher.settings.load();
        crashHandler = new CrashHandler(this);
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        getWindowManager().getDefaultDisplay().getSize(size);
        try {
            GameLauncher.versionCode = getPackageInfo().versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            GameLauncher.versionCode = 0;
        }
        imageLoader = new ImageLoader2();
        post(new LayoutInitRunnable());
    }

    /** In the background the music pauses (SoundPlayer.wasPaused) ... */
    @Override
    protected void onPause() {
        super.onPause();
        GameLauncher.soundPlayer.pause();
    }

    /** ... and plays on when the app comes back. */
    @Override
    protected void onResume() {
        super.onResume();
        SoundPlayer sound = GameLauncher.soundPlayer;
        if (sound.wasPaused) {
            sound.wasPaused = false;
            sound.playMusic(null, true);
        }
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    /** Writes the queued packets; the code is not read. */
    public final void dispatch(int code) {
        dispatch();
    }

    /** Drops the queued tasks; the code is not read. */
    public final void clear(int code) {
        clear();
    }

    /** Logs an error in the client data that reading could go on past. */
    public final void report(Throwable error) {
        ErrorLogger.log(String.valueOf(error));
    }

    /** Local time, in ms, of a server tick, by the last clock sync. */
    public final long timeFor(int serverTick) {
        return DigestHolder.toMillis(serverTick) - offset + lastTime + elapsed / 2L;
    }

    /** Runs the task on the main thread after the delay. */
    public final void post(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    /** Density-independent pixels to screen pixels. */
    public final float toPixels(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /**
     * The map file at path in the client folder, read again for the pixel cache; the three flags
     * of the call are not read, since nothing in the code says what they choose.
     */
    public final PixelData getMapData(String path, boolean first, boolean second, boolean third) {
        PixelData pixels = new PixelData();
        pixels.path = path;
        pixels.data = AppFlags.assetRoot.read(path);
        return pixels;
    }

    /** The whole content of a raw resource. */
    public final byte[] readRaw(int id) {
        try (InputStream in = getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new ResourceException(e, String.valueOf(id), e.getMessage());
        }
    }

    public final PackageInfo getPackageInfo() throws PackageManager.NameNotFoundException {
        return getPackageManager().getPackageInfo(getPackageName(), 0);
    }

    /** The view group that the panels are added to. */
    public final ViewGroup getContentGroup() {
        return findViewById(android.R.id.content);
    }

    public final View getRootView() {
        return getWindow().getDecorView().getRootView();
    }
}
