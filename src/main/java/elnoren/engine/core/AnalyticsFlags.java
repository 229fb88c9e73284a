package elnoren.engine.core;

/**
 * Swipe detector: start at the touch, track the finger, evaluate, then read the direction and
 * whether the move reached the threshold.
 */
public class AnalyticsFlags
{
	public enum SwipeDirection
	{
		TOUCH_D_UP, TOUCH_D_DOWN, TOUCH_D_LEFT, TOUCH_D_RIGHT
	}

	public static boolean logging = false;

	private float threshold;
	private float startX, startY, lastX, lastY;
	private SwipeDirection direction;
	private boolean swipe;

	public void setThreshold(float threshold)
	{
		this.threshold = threshold;
	}

	public void start(float x, float y)
	{
		startX = lastX = x;
		startY = lastY = y;
	}

	public void track(float x, float y)
	{
		lastX = x;
		lastY = y;
	}

	/**
	 * The longer axis of the move from the start gives the direction; y grows upward.
	 */
	public void evaluate()
	{
		float dx = lastX - startX;
		float dy = lastY - startY;
		if (Math.abs(dx) > Math.abs(dy))
		{
			direction = dx > 0 ? SwipeDirection.TOUCH_D_RIGHT : SwipeDirection.TOUCH_D_LEFT;
		}
		else
		{
			direction = dy > 0 ? SwipeDirection.TOUCH_D_UP : SwipeDirection.TOUCH_D_DOWN;
		}
		swipe = Math.max(Math.abs(dx), Math.abs(dy)) >= threshold;
	}

	public boolean isSwipe()
	{
		return swipe;
	}

	public SwipeDirection direction()
	{
		return direction;
	}

	public void reset()
	{
		direction = null;
		swipe = false;
	}
}
