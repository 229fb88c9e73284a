/*
 * Scrolls a gem panel downward at the shared parallax speed each frame, counting its age, and
 * marks it dead below a fixed line.
 */
package elnoren.studio.entity;

import elnoren.ui.scaled.ScaledPanel;
import elnoren.studio.parallax.ParallaxBackground;

public class Gem extends ScaledPanel {
	public float speed = 0;
	public float age = 0;
	public boolean alive = true;

	public Gem (float width, float height) {
		super(width, height, true);
	}

	public void update (float deltatime) {
		age += deltatime;
		speed = ParallaxBackground.getSpeedY();
		// Example: speed 100 and deltatime 0.05 move it down 5 units.
		float gemSpeed = speed * deltatime;
		setY(getY() - gemSpeed);
		if (getY() <= -81.549995f) {
			alive = false;
		}
	}
}
