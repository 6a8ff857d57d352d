/*
 * Keeps a static queue of toasts and a shared background texture; dismissFirst removes the head of
 * the queue and clears its shown flag, and does nothing when the queue is empty.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;

public final class Toast2
{
	@SuppressWarnings("unchecked")
    private static Array<Toast2> toasts = new Array();
    private boolean shown = false;
    /**
     * The texture is loaded when the class initializes, so the class must first be used after
     * libGDX files and the GL context exist.
     */
    static Texture background = new Texture(Gdx.files.internal("data/toast_bg.png"));

    static
    {
        background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }
    
    public static void dismissFirst()
    {
        if (toasts.size==0) return;
        Toast2 toast = toasts.get(0);
        toast.shown = false;
        toasts.removeIndex(0);
    }
}
