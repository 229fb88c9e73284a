/*
 * Scrolls a panel downward each frame at 1.5 times the shared parallax speed, counting its age,
 * and marks it dead below a fixed offscreen line.
 */
package elnoren.studio.entity;

import elnoren.ui.scaled.ScaledPanel;
import elnoren.studio.parallax.ParallaxBackground;

public class Bird extends ScaledPanel {
	public float speed = 0;
	public float age = 0;
	public boolean alive = true;

	public Bird (float width, float height) {
		super(width, height, true);
	}

	public void update (float deltatime) {
		age += deltatime;
		speed = ParallaxBackground.getSpeedY();
		// Example: speed 100 and deltatime 0.02 move the bird down 3 units this frame.
		float birdSpeed = (speed * 1.5f) * deltatime;
		setY(getY() - birdSpeed);
		if (getY() <= -61.2f) {
			alive = false;
		}
	}
}
