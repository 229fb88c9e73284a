package elnoren.engine.core;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A group of the given size, times ScreenSize.getScale() when scale is true, that draws the current
 * frame of its animation, or its region, at its bounds behind its children.
 */
public class ScaledGroup extends Group
{
	public static boolean logging = false;

	private Animation animation;
	private TextureRegion region;
	private boolean looping;
	private float animationTime;

	public ScaledGroup(float width, float height, boolean scale)
	{
		float factor = ScaledWidget.factor(scale);
		setSize(width * factor, height * factor);
		setTransform(false);
	}

	/**
	 * Setting the animation that already plays keeps it playing; another one starts from its
	 * first frame.
	 */
	public void setAnimation(Animation animation, boolean looping, boolean visible)
	{
		if (this.animation != animation)
		{
			this.animation = animation;
			animationTime = 0;
		}
		this.looping = looping;
		setVisible(visible);
	}

	public void setRegion(TextureRegion region, boolean visible)
	{
		this.region = region;
		animation = null;
		setVisible(visible);
	}

	@Override
	public void act(float delta)
	{
		super.act(delta);
		animationTime += delta;
	}

	@Override
	public void draw(SpriteBatch batcher, float parentAlpha)
	{
		TextureRegion frame = animation != null ? animation.getKeyFrame(animationTime, looping) : region;
		if (frame != null)
		{
			batcher.draw(frame, getX(), getY(), getWidth(), getHeight());
		}
		super.draw(batcher, parentAlpha);
	}
}
