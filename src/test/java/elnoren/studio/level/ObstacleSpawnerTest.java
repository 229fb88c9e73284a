/*
 * Tests ObstacleSpawner on a fresh world with the car in lane 2, using the static GameScreen.level
 * and world.ticks to choose what may spawn. Each check clears the lists it counts between spawns
 * and then reads where and what was put.
 */
package elnoren.studio.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import elnoren.studio.GameFixture;
import elnoren.studio.entity.Block;
import elnoren.studio.entity.Player;
import elnoren.studio.game.GameWorld;
import elnoren.studio.screens.GameScreen;
import elnoren.util.ScreenSize;

public class ObstacleSpawnerTest
{
	private GameWorld world;
	private ObstacleSpawner spawner;

	@Before
	public void setUp()
	{
		GameFixture.setUp();
		world = new GameWorld();
		world.jack = new Player(ObstacleSpawner.lane2X, 20, 128, 128);
		spawner = new ObstacleSpawner(world);
		GameScreen.level = 1;
	}

	@Test
	public void eachSpawnPutsOneTrafficObstacleAndCoinsInLanesAboveTheScreen()
	{
		List<Actor> spawned = new ArrayList<Actor>();
		for (int i = 0; i < 20; i++)
		{
			world.smugglers.clear();
			world.ostriches.clear();
			world.rocks.clear();
			world.poles.clear();
			spawner.spawn();
			// Exactly one of the two traffic lists gains an entry per spawn; coins are never
			// cleared, so they gather across the 20 spawns.
			assertEquals(1, world.smugglers.size() + world.ostriches.size());
			spawned.addAll(world.smugglers);
			spawned.addAll(world.ostriches);
		}
		assertFalse(world.coins.isEmpty());
		spawned.addAll(world.coins);
		for (Actor actor : spawned)
		{
			assertTrue(actor.getY() > ScreenSize.screenHeight);
			float centre = actor.getX() + actor.getWidth() / 2;
			boolean onALane = false;
			for (int lane = 1; lane <= 4; lane++)
			{
				// A lane's centre is laneX plus 64; an entity counts as on a lane when its own
				// centre lies within 0.01 of one.
				onALane |= Math.abs(centre - (ObstacleSpawner.laneX(lane) + 64)) < 0.01f;
			}
			assertTrue("centre " + centre, onALane);
		}
	}

	@Test
	public void wallsComeFromLevelTwoAndSnakesOnEvenLevelsFromThreeLateInTheMission()
	{
		// Index 0 counts walls and index 1 snakes: no walls at level 1, and snakes only on level 4
		// from tick 7500, with none at 7499 or on levels 2 and 3.
		assertEquals(0, spawnsOver(1, 0)[0]);
		assertTrue(spawnsOver(2, 0)[0] > 0);
		assertEquals(0, spawnsOver(2, 7500)[1]);
		assertEquals(0, spawnsOver(3, 7500)[1]);
		assertEquals(0, spawnsOver(4, 7499)[1]);
		assertTrue(spawnsOver(4, 7500)[1] > 0);
	}

	/** Walls and snakes made by 200 spawns on an empty road at this level and tick. */
	private int[] spawnsOver(int level, int ticks)
	{
		GameScreen.level = level;
		world.ticks = ticks;
		int[] made = new int[2];
		for (int i = 0; i < 200; i++)
		{
			world.ostriches.clear();
			world.rocks.clear();
			world.poles.clear();
			world.walls.clear();
			world.enemies.clear();
			spawner.spawn();
			made[0] += world.walls.size();
			made[1] += world.enemies.size();
		}
		return made;
	}

	@Test
	public void nothingIsPutWhereAnObstacleAlreadyStands()
	{
		GameScreen.level = 10;
		for (int lane = 1; lane <= 4; lane++)
		{
			Block rock = new Block(102.4f, 102.4f, 0);
			// Centres each block on its lane, with 51.2 as half of its 102.4 size, 60 above the
			// top of the screen.
			rock.setPosition(ObstacleSpawner.laneX(lane) + 64 - 51.2f, ScreenSize.screenHeight + 60);
			world.rocks.add(rock);
		}

		for (int i = 0; i < 50; i++)
		{
			spawner.spawn();
		}

		assertTrue(world.ostriches.isEmpty());
		assertTrue(world.coins.isEmpty());
		assertTrue(world.walls.isEmpty());
		assertTrue(world.powerups.isEmpty());
		assertEquals(4, world.rocks.size());
		// With every lane taken, only smugglers still appear, and the four blocks remain.
		assertFalse(world.smugglers.isEmpty());
	}

	@Test
	public void aMissionEndsAt15000TicksOnEveryLevel()
	{
		for (int level = 1; level <= 4; level++)
		{
			// 15000 ticks is the edge for each of the four levels: 14999 falls short and 15000
			// reaches it.
			assertFalse(ScoreRules.isScoreReached(level, 14999));
			assertTrue(ScoreRules.isScoreReached(level, 15000));
		}
	}
}
