package app.game;

import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.HashMap;
import java.util.Vector;

public final class SpriteCache {

    public static SpriteCache instance;

    HashMap sprites = new HashMap();
    private Vector pending = new Vector();

    protected boolean loading = true;

    private AssetLoader loader = new AssetLoader();

    /**
     * Returns the sprite of the imageUrl if it is already in the map, else null. Note:
     * This is not a blocking call; an unknown url is queued for loading, so call it again later to get the sprite.
     * @param imageUrl           url of the image.
     * @return                   the loaded sprite, or null.
     */
    public final Sprite getSprite(String imageUrl)
    {
        if (imageUrl == null)
        {
            return null;
        }

        Sprite ret = (Sprite) this.sprites.get(imageUrl);
        // A null value stored under the key marks the url as already queued, so repeated lookups
        // before the load finishes don't queue it again.
        if (ret == null && !this.sprites.containsKey(imageUrl))
        {
            this.sprites.put(imageUrl, ret);
            this.pending.add(imageUrl);
        }
        // Runs on every lookup, so queued urls keep advancing even when the requested sprite is
        // already cached.
        loadNext();

        return ret;
    }

    private void loadNext()
    {
        // Starts a load only while loading is true and clears it, so one load runs at a time until
        // the flag is set back.
        if (!loading || this.pending.size() <= 0) return;
        loading = false;
        String imageUrl;
        imageUrl = (String) this.pending.remove(0);
        this.loader.load(imageUrl, new AssetLoader.ImageCallback(this, imageUrl));
    }
}
