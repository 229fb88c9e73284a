/*
 * Slides a background strip from x = width to 0 over two seconds, jumps back, and repeats forever;
 * draw paints the region twice as wide, starting one width left of the actor.
 */
package elnoren.studio.entity;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import elnoren.studio.asset.Assets;

public class Scroller extends Actor {
	public Scroller (float width, float height) {
		setWidth(width);
		setHeight(height);
		setPosition(width, 0);

		// The moveTo back to width has no duration, so the jump completes at once.
		addAction(Actions.forever(Actions.sequence(Actions.moveTo(0, 0, 2), Actions.moveTo(width, 0))));
	}

	@Override
	public void draw (SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Example: x 300 and width 800 paint from −500 to 1100, covering 0 to 800.
		batch.draw(Assets.dummyBgRegion, getX() - getWidth(), getY(), getWidth() * 2, getHeight());
	}
}
