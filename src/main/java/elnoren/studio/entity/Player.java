/*
 * Keeps the player's position and velocity, and on each update copies that position onto the
 * panel, holds it on the ground line, picks an animation and a lane from where it is, and counts
 * down three power-up timers. Callers move the player by changing position; the panel only follows
 * it.
 */
package elnoren.studio.entity;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import elnoren.ui.scaled.ScaledPanel;
import elnoren.util.ScreenSize;
import elnoren.studio.asset.Assets;

public class Player extends ScaledPanel {
	private int state;

	public float liftSpeed = 10.0f;
	/**
	 * These are static, so every Player shares them. The constructor resets them.
	 */
	public static int money;
	public static float speed;
	/**
	 * These count updates, not seconds: each update subtracts one while the matching flag is set,
	 * and at zero the flag clears and the timer returns to 700.
	 */
	public int shieldTimer = 700;
	public int magnetTimer = 700;
	public int boostTimer = 700;
	public static boolean shieldActive;
	public static boolean magnetActive;
	public static boolean boostActive;

	public final Vector2 position;
	public final Vector2 velocity;

	private int lane;

	public float stateTime;
	public boolean alive;
	public boolean landed;

	public Player (float x, float y, float width, float height) {
		super(width, height, true);
		position = new Vector2(x, y);
		velocity = new Vector2();
		setState(0);
		lane = 2;
		stateTime = 0;
		alive = true;
		landed = false;
		speed = 100;
		money = 0;
		magnetActive = false;
		shieldActive = false;
		boostActive = false;
	}

	public int getLane () {
		return lane;
	}

	public void update (float deltatime) {
		stateTime += deltatime;
		// The panel takes position before the ground clamp below, so a clamp shows on screen from
		// the next update.
		setX(position.x);
		setY(position.y);
		Animation animation;
		if (position.y <= 20) {
			position.y = 20;
			landed = true;
			state = 0;
			animation = Assets.carSpinAnimation;
		} else {
			landed = false;
			// While airborne, state becomes 1 unless velocity.y is −1 or lower, in which case the
			// previous state stays.
			if (velocity.y > -1) {
				state = 1;
			}
			animation = Assets.flipAnimation;
		}
		setAnimation(animation, true, true);
		// Pick the lane from the horizontal position
		if (position.x <= ScreenSize.screenWidth / 4) {
			lane = 1;
		}
		// With screenWidth 800 the lanes are: x up to 200 is lane 1, up to 400 lane 2, up to about
		// 533 lane 3, beyond that lane 4.
		if (position.x > ScreenSize.screenWidth / 4 && position.x <= ScreenSize.screenWidth / 2) {
			lane = 2;

		}
		if (position.x > ScreenSize.screenWidth / 2 && position.x <= ScreenSize.screenWidth * 2 / 3) {
			lane = 3;
		}
		if (position.x > ScreenSize.screenWidth * 2 / 3) {
			lane = 4;
		}
		if (shieldActive == true) {
			shieldTimer--;
			if (shieldTimer <= 0) {
				shieldActive = false;
				shieldTimer = 700;
			}
		}
		if (magnetActive == true) {
			magnetTimer--;
			if (magnetTimer <= 0) {
				magnetActive = false;
				magnetTimer = 700;
			}
		}
		if (boostActive == true) {
			boostTimer--;
			if (boostTimer <= 0) {
				boostActive = false;
				boostTimer = 700;
			}
		}
	}

	public void setLane (int lane) {
		this.lane = lane;
	}

	public int getState () {
		return state;
	}

	public void setState (int state) {
		this.state = state;
		// setState restarts stateTime even when the state is unchanged; update assigns state
		// directly and does not.
		stateTime = 0;
	}

	public Rectangle getBounds () {
		// A new rectangle each call, with a fixed 128 by 42.666668 size at position rather than
		// the panel's own width and height.
		return new Rectangle(position.x, position.y, 128, 42.666668f);
	}
}
