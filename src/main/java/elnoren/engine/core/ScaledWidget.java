package elnoren.engine.core;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import elnoren.util.ScreenSize;

/**
 * An actor of the given size, times ScreenSize.getScale() when scale is true, that draws one image
 * at its bounds, with its scale and rotation about its origin.
 */
public class ScaledWidget extends Actor
{
	private TextureRegion image;

	public ScaledWidget(float width, float height, boolean scale)
	{
		float factor = factor(scale);
		setSize(width * factor, height * factor);
	}

	static float factor(boolean scale)
	{
		return scale ? ScreenSize.getScale() : 1;
	}

	public void setImage(TextureRegion image, boolean visible)
	{
		this.image = image;
		setVisible(visible);
	}

	@Override
	public void draw(SpriteBatch batcher, float parentAlpha)
	{
		if (image != null)
		{
			batcher.draw(image, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
					getScaleY(), getRotation());
		}
	}
}
