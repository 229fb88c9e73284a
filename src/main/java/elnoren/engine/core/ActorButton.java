package elnoren.engine.core;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * A button that draws its up image, and its down image while pressed. Listeners added to it fire
 * on a tap; the click sound, when given, plays on each press.
 */
public class ActorButton extends ScaledWidget
{
	public ActorButton(final Sound clickSound, final TextureRegion up, final TextureRegion down, float width,
			float height, boolean scale)
	{
		super(width, height, scale);
		setImage(up, true);
		addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				setImage(down, true);
				if (clickSound != null)
				{
					clickSound.play();
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				setImage(up, true);
			}
		});
	}
}
