/*
 * Scrolls a block panel downward at the shared parallax speed each frame, counting its age, and
 * marks it dead once it falls below a fixed line.
 */
package elnoren.studio.entity;

import elnoren.ui.scaled.ScaledPanel;
import elnoren.studio.parallax.ParallaxBackground;

public class Block extends ScaledPanel {
	public float speed = 0;
	public int kind;
	public boolean alive;
	public float age;

	public Block (float width, float height, int kind) {
		super(width, height, true);
		// kind is only stored here; update does not read it.
		this.kind = kind;
		alive = true;
		age = 0;
	}

	public void update (float deltatime) {
		age += deltatime;
		speed = ParallaxBackground.getSpeedY();
		float blockSpeed = speed * deltatime;
		setY(getY() - blockSpeed);
		if (getY() <= -102.4f) {
			alive = false;
		}
	}
}
