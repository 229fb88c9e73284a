/*
 * Moves a drop panel either straight down through update, or along a direction through
 * moveByAngle, both at the shared parallax speed; angleTo measures the direction from the panel to
 * a point.
 */
package elnoren.studio.entity;

import elnoren.ui.scaled.ScaledPanel;
import elnoren.studio.parallax.ParallaxBackground;

public class Drop extends ScaledPanel {
	public float speed = 0;
	public float age = 0;
	public boolean alive = true;

	public Drop (float width, float height) {
		super(width, height, true);
	}

	public void update (float deltatime) {
		age += deltatime;
		speed = ParallaxBackground.getSpeedY();
		float dropSpeed = speed * deltatime;
		setY(getY() - dropSpeed);
		if (getY() <= -50) {
			alive = false;
		}
	}

	/**
	 * angle is in radians, as Math.cos and Math.sin take it; the step is added, so 0 moves right,
	 * π/2 moves up and −π/2 moves down.
	 */
	public void moveByAngle (float deltatime, float angle) {
		age += deltatime;
		speed = ParallaxBackground.getSpeedY();
		setX(getX() + speed * (float)Math.cos(angle) * deltatime);
		setY(getY() + speed * (float)Math.sin(angle) * deltatime);
		if (getY() <= -50) {
			alive = false;
		}
	}

	public float angleTo (float targetX, float targetY) {
		// The result is in degrees, measured from the panel's own position.
		float angle = (float)Math.toDegrees(Math.atan2(targetY - getY(), targetX - getX()));

		// atan2 gives −180 to 180, so adding 360 to negatives yields 0 up to 360, e.g. −90 becomes
		// 270.
		if (angle < 0) {
			angle += 360;
		}

		return angle;
	}
}
