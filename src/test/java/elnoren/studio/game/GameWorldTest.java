/*
 * Tests single GameWorld updates with a car built in lane 2 on the road and entities placed where
 * it stands. The checks cover which hazards end the run, how blocks drain speed, how coins and
 * powerups pay, how score grows with ticks and how the shield pulls coins. The power flags and
 * GameWorld.score are static, so a loop that builds several worlds calls GameFixture.setUp before
 * each world.
 */
package elnoren.studio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Before;
import org.junit.Test;

import elnoren.studio.GameFixture;
import elnoren.studio.entity.Bird;
import elnoren.studio.entity.Block;
import elnoren.studio.entity.Bubble;
import elnoren.studio.entity.Drop;
import elnoren.studio.entity.Gem;
import elnoren.studio.entity.Meteor;
import elnoren.studio.entity.Pebble;
import elnoren.studio.entity.Player;
import elnoren.studio.entity.Rock;
import elnoren.studio.level.ObstacleSpawner;

public class GameWorldTest
{
	private static final float TICK = 1 / 60f;

	private GameWorld world;

	@Before
	public void newRound()
	{
		GameFixture.setUp();
		world = newWorld();
	}

	/** A world with the car in lane 2 on the road, as GameScreen builds it. */
	private static GameWorld newWorld()
	{
		GameWorld world = new GameWorld();
		world.jack = new Player(ObstacleSpawner.lane2X, 20, 128, 128);
		return world;
	}

	/**
	 * Puts the entity at the car's position, so it starts where the car is.
	 */
	private <T extends Actor> T onTheCar(GameWorld world, T entity)
	{
		entity.setPosition(world.jack.position.x, world.jack.position.y);
		return entity;
	}

	@Test
	public void everyHazardEndsTheRunUnlessTheCarIsAirborneMagnetisedOrBoosted()
	{
		for (int hazard = 0; hazard < 5; hazard++)
		{
			for (String guard : new String[] { "none", "airborne", "magnet", "boost" })
			{
				GameFixture.setUp();
				GameWorld world = newWorld();
				if (guard.equals("airborne"))
				{
					// 200 lifts the car above 20, the road height it was built with.
					world.jack.position.y = 200;
				}
				Player.magnetActive = guard.equals("magnet");
				Player.boostActive = guard.equals("boost");
				switch (hazard)
				{
					case 0: world.smugglers.add(onTheCar(world, new Meteor(77.5f, 162f, true, 0))); break;
					case 1: world.ostriches.add(onTheCar(world, new Rock(98f, 102.2f))); break;
					case 2: world.poles.add(onTheCar(world, new Gem(105f, 81.549995f))); break;
					case 3: world.walls.add(onTheCar(world, new Bubble(72.25f, 75.75f))); break;
					case 4: world.enemies.add(onTheCar(world, new Bird(57.600002f, 61.2f))); break;
				}

				world.update(TICK);

				// Only an unguarded car is expected to set gameOver to 1; each of the three guards
				// leaves it at 0, for all five hazard lists.
				assertEquals("hazard " + hazard + " guard " + guard, guard.equals("none") ? 1 : 0, world.gameOver);
			}
		}
	}

	@Test
	public void rocksDrainSpeedUntilTheRunEnds()
	{
		world.rocks.add(onTheCar(world, new Block(102.4f, 102.4f, 0)));

		// The block is expected to cut speed to 50 on the first tick and to 0 on the second; the
		// run ends only on the third.
		world.update(TICK);
		assertEquals(50f, Player.speed, 0f);
		world.update(TICK);
		assertEquals(0f, Player.speed, 0f);
		assertEquals(0, world.gameOver);
		world.update(TICK);
		assertEquals(1, world.gameOver);
	}

	@Test
	public void oneCoinATickAddsMoneyAndScore()
	{
		Drop first = onTheCar(world, new Drop(50f, 50f));
		world.coins.add(first);
		world.coins.add(onTheCar(world, new Drop(50f, 50f)));

		// Both coins touch the car, yet one tick is expected to take only the first, for 1 money
		// and 10 score.
		world.update(TICK);
		assertFalse(first.alive);
		assertEquals(1, Player.money);
		assertEquals(10, GameWorld.score);

		world.update(TICK);
		assertEquals(2, Player.money);
		assertEquals(20, GameWorld.score);
		assertEquals(1, world.coins.size());
	}

	@Test
	public void anAirborneCarTakesCoinsOnlyWithTheShield()
	{
		world.jack.position.y = 200;
		world.coins.add(onTheCar(world, new Drop(50f, 50f)));
		world.update(TICK);
		assertEquals(0, Player.money);

		GameFixture.setUp();
		world = newWorld();
		world.jack.position.y = 200;
		world.coins.add(onTheCar(world, new Drop(50f, 50f)));
		// The same airborne pickup succeeds once the shield is on.
		Player.shieldActive = true;
		world.update(TICK);
		assertEquals(1, Player.money);
	}

	@Test
	public void powerupsGiveMoneyMagnetBoostWithShieldOrShield()
	{
		int[] tiers = { 0, 1, 2, 3, 4 };
		for (int tier : tiers)
		{
			GameFixture.setUp();
			GameWorld world = newWorld();
			Pebble powerup = onTheCar(world, new Pebble(64.8f, 64.8f, tier));
			world.powerups.add(powerup);

			world.update(TICK);

			assertFalse(powerup.alive);
			// Expected per tier: tiers 0 and 1 give 10 money and 50 score; tier 2 turns on the
			// magnet with no score; tier 3 turns on boost and shield; tier 4 turns on the shield;
			// tiers 2 and up add one effect each.
			assertEquals("tier " + tier, tier <= 1 ? 10 : 0, Player.money);
			assertEquals("tier " + tier, tier == 2 ? 0 : 50, GameWorld.score);
			assertEquals("tier " + tier, tier == 2, Player.magnetActive);
			assertEquals("tier " + tier, tier == 3, Player.boostActive);
			assertEquals("tier " + tier, tier >= 3, Player.shieldActive);
			assertEquals("tier " + tier, tier >= 2 ? 1 : 0, world.effects.size());
		}
	}

	@Test
	public void scoreGainsOneEvery50TicksAndAStoppedClockCountsNothing()
	{
		for (int i = 0; i < 149; i++)
		{
			world.update(TICK);
		}
		// A zero delta is expected not to count as a tick, so ticks stays at 149; score 2 is 149 /
		// 50 rounded down.
		world.update(0);

		assertEquals(149, world.ticks);
		assertEquals(2, GameWorld.score);
	}

	@Test
	public void withTheShieldCoinsMoveStraightTowardTheCar()
	{
		GameFixture.setScrollSpeed(200);
		Player.shieldActive = true;
		Drop coin = new Drop(50f, 50f);
		coin.setPosition(world.jack.position.x + 300, 420);
		world.coins.add(coin);
		// The pull target lies 64 to the right of the car's position and level with it.
		float targetX = world.jack.position.x + 64, targetY = world.jack.position.y;
		float toTargetX = targetX - coin.getX(), toTargetY = targetY - coin.getY();

		world.update(0.1f);

		float movedX = coin.getX() - (world.jack.position.x + 300), movedY = coin.getY() - 420;
		float length = (float) Math.hypot(toTargetX, toTargetY);
		// At speed 200 for 0.1 s the coin moves 20 units along the unit vector toward the target,
		// not straight down.
		assertEquals(20f, Math.hypot(movedX, movedY), 0.01f);
		assertEquals(toTargetX / length, movedX / 20f, 0.01f);
		assertEquals(toTargetY / length, movedY / 20f, 0.01f);
		assertTrue(coin.alive);
	}
}
