/*
 * Unit tests for the falling entities, the player's car and the countdown, run without GL after
 * GameFixture.setUp clears the shared static state. One reflective loop drives every falling kind.
 * The car checks set its position and read back the road contact, lane and power timers that
 * update derives.
 */
package elnoren.studio.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;

import elnoren.studio.GameFixture;
import elnoren.studio.level.ObstacleSpawner;
import elnoren.ui.scaled.ScaledPanel;

public class EntitiesTest
{
	@Before
	public void setUp()
	{
		GameFixture.setUp();
	}

	/**
	 * Each entity with how far it falls in 0.1 s at road speed 200, and the depth below 0 where it
	 * dies: the road's things move with it, the moving ones half as fast again.
	 */
	@Test
	public void entitiesFallWithTheRoadAndDieBelowTheScreen() throws Exception
	{
		// The fixture leaves the scroll speed at 0, so nothing would fall without this; at 200, an
		// update of 0.1 s moves road-bound entities 20 down.
		GameFixture.setScrollSpeed(200);
		Object[][] fallers = { { new Block(102.4f, 102.4f, 0), 20f, -102.4f }, { new Gem(105f, 81.549995f), 20f, -81.549995f },
				{ new Drop(50f, 50f), 20f, -50f }, { new Pebble(64.8f, 64.8f, 0), 20f, -64.8f },
				{ new Rock(98f, 102.2f), 30f, -102.2f }, { new Bird(57.600002f, 61.2f), 30f, -61.2f },
				{ new Bubble(72.25f, 75.75f), 30f, -75.75f }, { new Meteor(77.5f, 162f, true, 0), 30f, -162f } };
		for (Object[] faller : fallers)
		{
			ScaledPanel entity = (ScaledPanel) faller[0];
			float fall = (Float) faller[1], bottom = (Float) faller[2];
			// update and alive are looked up on each entity's own class, so one loop covers all
			// eight kinds.
			Method update = entity.getClass().getMethod("update", float.class);
			Field alive = entity.getClass().getField("alive");
			String name = entity.getClass().getSimpleName();

			entity.setY(100);
			update.invoke(entity, 0.1f);
			assertEquals(name, 100 - fall, entity.getY(), 0.001f);
			assertTrue(name, alive.getBoolean(entity));

			// Places the entity so that one more fall leaves it 0.5 below its death depth: for the
			// Block, -102.4 + 20 - 0.5 = -82.9 falls to -102.9.
			entity.setY(bottom + fall - 0.5f);
			update.invoke(entity, 0.1f);
			assertFalse(name, alive.getBoolean(entity));
		}
	}

	@Test
	public void theCarLandsOnTheRoadAndIsAirborneAboveIt()
	{
		Player car = new Player(ObstacleSpawner.lane2X, 20, 128, 128);
		car.position.y = 5;
		car.update(1 / 60f);
		// A car below 20, the road height it was built with, is expected to be set back onto it.
		assertEquals(20f, car.position.y, 0f);
		assertTrue(car.landed);
		assertEquals(0, car.getState());

		car.position.y = 200;
		car.update(1 / 60f);
		assertFalse(car.landed);
		assertEquals(1, car.getState());

		// Falling faster than 1 keeps the state the car had.
		car.setState(0);
		car.velocity.y = -5;
		car.update(1 / 60f);
		assertEquals(0, car.getState());
	}

	@Test
	public void theLaneFollowsTheCarsPosition()
	{
		Player car = new Player(ObstacleSpawner.lane2X, 20, 128, 128);
		for (int lane = 1; lane <= 4; lane++)
		{
			car.position.x = ObstacleSpawner.laneX(lane);
			car.update(1 / 60f);
			assertEquals(lane, car.getLane());
		}
		// An out-of-range lane number such as 7 is expected to give lane 2's x.
		assertEquals(ObstacleSpawner.lane2X, ObstacleSpawner.laneX(7), 0f);
	}

	@Test
	public void powersLast700Ticks()
	{
		Player car = new Player(ObstacleSpawner.lane2X, 20, 128, 128);
		Player.shieldActive = Player.magnetActive = Player.boostActive = true;
		// 699 updates keep all three powers on and the 700th turns them off; shieldTimer is then
		// expected to read 700.
		for (int tick = 0; tick < 699; tick++)
		{
			car.update(1 / 60f);
		}
		assertTrue(Player.shieldActive && Player.magnetActive && Player.boostActive);
		car.update(1 / 60f);
		assertFalse(Player.shieldActive || Player.magnetActive || Player.boostActive);
		assertEquals(700, car.shieldTimer);
	}

	@Test
	public void aCountdownRunsForItsTicks()
	{
		// Three updates: still running after two, stopped and finished after the third.
		Countdown countdown = new Countdown(1, 3);
		countdown.update();
		countdown.update();
		assertTrue(countdown.running);
		countdown.update();
		assertFalse(countdown.running);
		assertTrue(countdown.finished);
	}
}
