/*
 * Checks the swipe detector for each direction, the threshold edge and reset, with every move
 * starting at one point and a threshold of 192.
 */
package elnoren.engine.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import elnoren.engine.core.AnalyticsFlags.SwipeDirection;

public class AnalyticsFlagsTest
{
	private final AnalyticsFlags detector = new AnalyticsFlags();

	/**
	 * Runs one whole gesture from (400, 300) to the given point and returns the direction that
	 * evaluate chose.
	 */
	private SwipeDirection swipe(float toX, float toY)
	{
		detector.start(400, 300);
		detector.track(toX, toY);
		detector.evaluate();
		return detector.direction();
	}

	@Test
	public void theLongerAxisGivesTheDirectionWithYUp()
	{
		detector.setThreshold(192);
		assertEquals(SwipeDirection.TOUCH_D_RIGHT, swipe(600, 350));
		assertTrue(detector.isSwipe());
		assertEquals(SwipeDirection.TOUCH_D_LEFT, swipe(200, 250));
		assertEquals(SwipeDirection.TOUCH_D_UP, swipe(380, 500));
		assertEquals(SwipeDirection.TOUCH_D_DOWN, swipe(420, 100));
		assertTrue(detector.isSwipe());
	}

	@Test
	public void aMoveShorterThanTheThresholdIsNoSwipeAndResetForgetsIt()
	{
		detector.setThreshold(192);
		// A move of 191 falls one short of 192. A move to 592 gives exactly 192, which counts
		// because the check is at least, not greater than.
		swipe(591, 300);
		assertFalse(detector.isSwipe());
		swipe(592, 300);
		assertTrue(detector.isSwipe());

		detector.reset();
		assertFalse(detector.isSwipe());
		assertNull(detector.direction());
	}
}
