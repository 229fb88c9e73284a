/*
 * Draws a scrolling, tiled background with its own SpriteBatch and camera. Each render call sets
 * the vertical speed, moves the camera by speed times delta, and then tiles each layer's region
 * across the whole viewport, starting from an offset derived from the camera position. The speed
 * vector is static, so all instances share it and each new instance resets it. dispose releases
 * the batch.
 */
package elnoren.studio.parallax;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class ParallaxBackground {
    private ParallaxLayer layers[] = null;
    /**
     * Shared across all instances, which is why getSpeedY can be static.
     */
    private static Vector2 speed = new Vector2();
    private SpriteBatch batch;
    private OrthographicCamera camera;

    /**
     * Sets up a parallaxing background with multiple layers
     * @param layers
     *        The ParallaxLayers
     * @param screenWidth
     *        The width of the screen we're rendering to
     * @param screenHeight
     *        The height of the screen we're rendering to
     * @param speed
     *        The scrolling speed
     */


    public ParallaxBackground(ParallaxLayer[] layers, float screenWidth, float screenHeight, Vector2 speed) {
        this.batch = new SpriteBatch();
        // The camera uses the real window size from Gdx.graphics, not the screenWidth and
        // screenHeight arguments.
        this.camera = new OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        this.layers = layers;
        ParallaxBackground.speed.set(speed);
    }

    public static float getSpeedY() {
        return speed.y;
    }

    public void render(float delta, float scrollSpeed) {
        // Only y is overwritten each frame; x keeps the value given to the constructor.
        ParallaxBackground.speed.y = scrollSpeed;
        camera.position.add(ParallaxBackground.speed.x * delta, ParallaxBackground.speed.y * delta, 0);

        for (ParallaxLayer layer : layers) {
            // Only the projection is set, without the camera's view, so camera movement shows up
            // only through the computed offsets. Each layer gets its own begin and end.
            batch.setProjectionMatrix(camera.projection);
            batch.begin();
            // Java's % keeps the sign of the dividend, so with a positive camera x the offset lies
            // between minus one tile width and 0, which keeps the first tile covering the left
            // edge.
            float offsetX = -camera.position.x * layer.parallax.x % (layer.region.getRegionWidth() + layer.spacing.x);
            if (ParallaxBackground.speed.x < 0) offsetX += -(layer.region.getRegionWidth() + layer.spacing.x);
            do {
                // For example, camera y 1100, parallax 3.5, region height 500 and spacing 0 give
                // -3850 % 500 = -350, so tiles are drawn at -350, 150, 650 and so on.
                float offsetY = -camera.position.y * layer.parallax.y % (layer.region.getRegionHeight() + layer.spacing.y);
                if (ParallaxBackground.speed.y < 0) offsetY += -(layer.region.getRegionHeight() + layer.spacing.y);
                // The do-while draws at least one tile per column, even when the viewport has zero
                // height.
                do {

                    // The projection is centred on the origin, so half the viewport is subtracted
                    // to put offset 0 at the left and bottom edges.
                    batch.draw(layer.region, -camera.viewportWidth / 2 + offsetX + layer.offset.x, -camera.viewportHeight / 2 +
                            offsetY + layer.offset.y);
                    offsetY += layer.region.getRegionHeight() + layer.spacing.y;
                } while (offsetY < camera.viewportHeight);
                offsetX += layer.region.getRegionWidth() + layer.spacing.x;
            } while (offsetX < camera.viewportWidth);
            batch.end();
        }
    }

    public void dispose() {
        batch.dispose();
    }

}
