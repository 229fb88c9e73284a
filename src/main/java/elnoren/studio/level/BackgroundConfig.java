/*
 * Creates the game's scrolling backdrop: four texture layers drawn back to front, each with no
 * horizontal parallax and the same vertical parallax factor.
 */
package elnoren.studio.level;

import com.badlogic.gdx.math.Vector2;

import elnoren.studio.asset.Assets;
import elnoren.studio.parallax.ParallaxBackground;
import elnoren.studio.parallax.ParallaxLayer;

import static elnoren.util.ScreenSize.screenHeight;
import static elnoren.util.ScreenSize.screenWidth;

public class BackgroundConfig {
    /**
     * The value is read each time a BackgroundConfig is created, so changing it afterwards only
     * affects new instances.
     */
    public static float parallaxY = 3.5f;
    /**
     * The first layer uses the three-argument constructor, so its third vector is spacing and its
     * offset is zero, while the others pass offset and then spacing. The ParallaxBackground
     * constructor copies (0, 200) into a static speed, so every new BackgroundConfig resets the
     * shared scroll speed.
     */
    public ParallaxBackground background = new ParallaxBackground(
            new ParallaxLayer[]{
                    new ParallaxLayer(Assets.brownBgRegion, new Vector2(0f, parallaxY), new Vector2(0f, 0f)),
                    new ParallaxLayer( Assets.greenBgRegion, new Vector2(0f, parallaxY), new Vector2(0f, 0f), new Vector2(2f * screenWidth/3f, 0f)),
                    new ParallaxLayer(Assets.yellowStripRegion, new Vector2(0f, parallaxY), new Vector2(screenWidth/2, 0), new Vector2(screenWidth,0)),
                    new ParallaxLayer(Assets.whiteStripRegion, new Vector2(0f,  parallaxY), new Vector2(screenWidth/3, 0), new Vector2(screenWidth/3 - Assets.whiteStripRegion.getRegionWidth(), 0)),
            },screenWidth, screenHeight, new Vector2(0, 200));
}
