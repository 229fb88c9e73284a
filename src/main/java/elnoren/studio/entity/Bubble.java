/*
 * Scrolls a bubble panel downward at 1.5 times the shared parallax speed, counting its age, and
 * marks it dead below a fixed offscreen line.
 */
package elnoren.studio.entity;

import elnoren.ui.scaled.ScaledPanel;
import elnoren.studio.parallax.ParallaxBackground;

public class Bubble extends ScaledPanel {
	public float speed = 0;
	public float age = 0;
	public boolean alive = true;

	public Bubble (float width, float height) {
		super(width, height, true);
	}

	public void update (float deltatime) {
		age += deltatime;
		speed = ParallaxBackground.getSpeedY();
		float bubbleSpeed = (speed * 1.5f) * deltatime;
		setY(getY() - bubbleSpeed);
		// Nothing here sets alive back to true, and update keeps moving the panel if called again.
		if (getY() <= -75.75f) {
			alive = false;
		}
	}
}
