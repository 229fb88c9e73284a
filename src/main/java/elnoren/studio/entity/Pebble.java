/*
 * Scrolls a pebble panel downward at the shared parallax speed each frame, counting its age, and
 * marks it dead below a fixed line.
 */
package elnoren.studio.entity;

import elnoren.ui.scaled.ScaledPanel;
import elnoren.studio.parallax.ParallaxBackground;

public class Pebble extends ScaledPanel {
	public float speed = 0;
	public float age = 0;
	public boolean alive = true;
	/**
	 * Fixed at construction and only readable through getTier; update ignores it.
	 */
	private int tier;

	public Pebble (float width, float height, int tier) {
		super(width, height, true);
		this.tier = tier;
	}

	public int getTier () {
		return tier;
	}

	public void update (float deltatime) {
		age += deltatime;
		speed = ParallaxBackground.getSpeedY();
		float pebbleSpeed = speed * deltatime;
		setY(getY() - pebbleSpeed);
		if (getY() <= -64.8f) {
			alive = false;
		}
	}
}
