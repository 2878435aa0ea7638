package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The GL objects of the map's surface: the names of its textures, buffers, vertex arrays and
 * programs, 0 while not made (GL's "no object"), and the bitmaps uploaded into them. Teardown
 * (TaskRunner kind 8) deletes every object and resets its field.
 */
public final class MapGlState {
    public TileTexture[] tiles = new TileTexture[0];
    /** Cached textures by key. */
    public final HashMap<Object, Holder> textureCache = new HashMap<>();
    public int framebuffer;
    public int blitVertexArray;
    public int blitProgram;
    public int copyProgram;
    /** Free texture names, one pool per texture size. */
    public final ArrayList<ArrayList<Integer>> texturePools = new ArrayList<>();
    /** The pool of each texture size. */
    public final HashMap<Object, ArrayList<Integer>> poolLookup = new HashMap<>();
    public ArrayList<Integer> currentPool;
    public int quadBuffer;
    public int lineBuffer;
    public int lineTexture;
    /** Size of the line texture; -1 while none is made. */
    public int lineTextureSize = -1;
    public int labelTexture;
    public int labelWidth;
    public int labelHeight;
    public Bitmap labelBitmap;
    public int baseTexture;
    public Bitmap baseBitmap;
    public int overlayTexture;
    public int frontTexture;
    public int backTexture;
    public int maskTexture;
    public Bitmap maskBitmap;
    public int baseVertexArray;
    public int overlayVertexArray;
    public int quadVertexArray;
    public int lineVertexArray;
    public int labelVertexArray;
    public int baseProgram;
    public int overlayProgram;
    public int frontProgram;
    public int backProgram;
    public int quadProgram;
    public int lineProgram;
    public int labelProgram;
    public int maskProgram;

    /** Waits until the GL commands queued so far have run, so none still reads an object deleted after. */
    public final void flush() {
        GLES20.glFinish();
    }
}
