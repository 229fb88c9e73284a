/*
 * Builds an ActorButton by handing every argument unchanged to its constructor; a null click sound
 * plays nothing.
 */
package elnoren.engine.core;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ButtonFactory
{
	public static ActorButton create(Sound clickSound, TextureRegion up, TextureRegion down, float width, float height,
			boolean scale)
	{
		return new ActorButton(clickSound, up, down, width, height, scale);
	}
}
