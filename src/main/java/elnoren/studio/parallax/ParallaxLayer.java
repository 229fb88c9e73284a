/*
 * Holds the settings for one background layer: the texture, a parallax factor that scales camera
 * movement, a draw offset, and the extra gap between repeated tiles.
 */
package elnoren.studio.parallax;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class ParallaxLayer {
    public TextureRegion region;
    public Vector2 parallax;
    public Vector2 offset;
    public Vector2 spacing;

    /**
     * In this form the third argument is the spacing, and the offset is zero.
     */
    public ParallaxLayer(TextureRegion region, Vector2 parallax, Vector2 spacing) {
        this(region, parallax, new Vector2(0, 0), spacing);
    }

    public ParallaxLayer(TextureRegion region, Vector2 parallax, Vector2 offset, Vector2 spacing) {
        // The vectors are stored by reference, so later changes to the passed objects change this
        // layer.
        this.region = region;
        this.parallax = parallax;
        this.offset = offset;
        this.spacing = spacing;
    }
}
