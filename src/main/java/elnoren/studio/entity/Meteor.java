/*
 * Scrolls a meteor panel downward at 1.5 times the shared parallax speed, counting its age, and
 * marks it dead below a fixed line.
 */
package elnoren.studio.entity;

import elnoren.ui.scaled.ScaledPanel;
import elnoren.studio.parallax.ParallaxBackground;

public class Meteor extends ScaledPanel {
	public float speed = 0;
	public boolean alive = true;
	public int kind;
	public float age;

	/**
	 * Unlike the other scrolling panels here, the scale flag is chosen by the caller; kind is only
	 * stored.
	 */
	public Meteor (float width, float height, boolean scale, int kind) {
		super(width, height, scale);
		this.kind = kind;
		age = 0;
	}

	public void update (float deltatime) {
		age += deltatime;
		speed = ParallaxBackground.getSpeedY();
		float speedY = (speed * 1.5f) * deltatime;
		setY(getY() - speedY);
		if (getY() <= -162) {
			alive = false;
		}
	}
}
