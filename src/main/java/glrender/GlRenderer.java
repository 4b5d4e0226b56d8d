package glrender;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.vr.VrRenderer;
import com.bitmovin.player.core.vr.TextureSurfaceCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Plain stand-in for the 360 degree OpenGL renderer (a renderer is not rebuilt): it creates the
 * video texture and hands its SurfaceTexture to textureSurfaceCallback so the player can decode
 * into it, latches each new frame and clears the view; it draws no sphere. It keeps the renderer
 * callbacks (c attaches, a detaches) and the source config given through b.
 */
public class GlRenderer implements GLSurfaceView.Renderer, VrRenderer {
    public Player player;
    public TextureSurfaceCallback textureSurfaceCallback;
    public SurfaceTexture surfaceTexture;
    public SourceConfig sourceConfig;
    public final List<Object> rendererCallbacks = new CopyOnWriteArrayList<>();

    public GlRenderer(Player player) {
        this.player = player;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
        surfaceTexture = new SurfaceTexture(textures[0]);
        TextureSurfaceCallback callback = textureSurfaceCallback;
        if (callback != null) {
            callback.onSurfaceTextureAvailable(surfaceTexture);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (surfaceTexture != null) {
            surfaceTexture.updateTexImage();
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    @Override
    public void a(Object rendererCallback) {
        rendererCallbacks.remove(rendererCallback);
    }

    @Override
    public void b(SourceConfig sourceConfig) {
        this.sourceConfig = sourceConfig;
    }

    @Override
    public void c(Object rendererCallback) {
        rendererCallbacks.add(rendererCallback);
    }
}
