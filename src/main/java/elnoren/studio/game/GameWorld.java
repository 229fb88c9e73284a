/*
 * Advances one run of the game by one tick. update() first moves the player and every entity list,
 * removing entries whose alive flag is false. It then tests the player's bounds against a
 * fixed-size rectangle for each entity, which can end the run, slow the player or collect items.
 * Results are published through public fields (gameOver, statusMessage, ticks, the lists and jack)
 * and through static fields here and on Player, which WorldRenderer reads to draw. Gravity for the
 * next tick is chosen at the very end of update().
 */
package elnoren.studio.game;

import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

import elnoren.studio.asset.Assets;
import elnoren.studio.entity.Bird;
import elnoren.studio.entity.Block;
import elnoren.studio.entity.Bubble;
import elnoren.studio.entity.Countdown;
import elnoren.studio.entity.Drop;
import elnoren.studio.entity.Gem;
import elnoren.studio.entity.Meteor;
import elnoren.studio.entity.Pebble;
import elnoren.studio.entity.Player;
import elnoren.studio.entity.Rock;

/**
 * Holds every entity list for one run and advances them once per tick. Score and gravity are
 * static, so they are shared by all instances.
 */
public class GameWorld {
	
	public static float gravity;
	public static int score;
	
	/**
	 * Counts updates with a non-zero delta; update adds one score point on every 50th tick, so 100
	 * ticks give 2 points.
	 */
	public int ticks = 0; 
	/**
	 * Set to 1 by checkDeath or by any fatal collision; nothing in this class sets it back to 0.
	 */
	public int gameOver = 0;
	
	public Player jack; 
	
	/**
	 * Holds the cause of the last hit or death; rock hits overwrite it even though they do not end
	 * the run.
	 */
	public String statusMessage = "Jack Died";
	
	/**
	 * No list except effects gains entries inside this class; an entry stays until its alive flag
	 * is false and the next update pass removes it.
	 */
	public ArrayList<Meteor> smugglers = new ArrayList<Meteor>();
	public ArrayList<Rock> ostriches = new ArrayList<Rock>();
	public ArrayList<Bird> enemies = new ArrayList<Bird>();
	public ArrayList<Block> rocks = new ArrayList<Block>();
	public ArrayList<Pebble> powerups = new ArrayList<Pebble>();
	public ArrayList<Drop> coins = new ArrayList<Drop>();
	public ArrayList<Gem> poles = new ArrayList<Gem>();
	public ArrayList<Bubble> walls = new ArrayList<Bubble>();
	public ArrayList<Countdown> effects = new ArrayList<Countdown>();

	/**
	 * Ends the run once the shared Player.speed reaches zero or below; each rock hit subtracts 50,
	 * so a speed of 100 ends after two rock hits.
	 */
	private void checkDeath(){
		if(Player.speed <= 0){
			statusMessage = "Died of the Poth Holes";
			gameOver = 1;
		}
	}
	
	/**
	 * Steps each running Countdown and drops finished ones; after a removal i is stepped back so
	 * the element that slid into slot i is not skipped.
	 */
	private void updateEffects(float delta){
		for(int i = 0; i < effects.size(); i++){
			Countdown counter = effects.get(i);
			if(counter.running){
				counter.update();
			}else{
				 effects.remove(counter);
				 i--;
			}
		}
	}
	
	/**
	 * Ends the run on the first enemy whose 57.6 by 61.2 box overlaps the player, unless the
	 * player's state is 1 or the magnet is active; the box matches the size WorldRenderer draws
	 * enemies at.
	 */
	private void checkEnemyCollisions(float delta){
		
		Rectangle enemyRect = null;
		for(int i = 0; i < enemies.size(); i++){
			Bird enemy = enemies.get(i);
			enemyRect = new Rectangle(enemy.getX(), 
					enemy.getY() , 57.600002f, 61.2f);
			if(!jack.getBounds().overlaps(enemyRect)) continue;
			if(jack.getState() != 1 && !Player.magnetActive){
				Assets.playSound(Assets.owSound);
				statusMessage = "Jack Collides with Smugglers";
				gameOver = 1;
				break;
			}	
			
		}	
	}
	
	
	
	
	/**
	 * Same removal pattern as updateEffects, but a dead entry is also told to remove itself after
	 * it leaves the list.
	 */
	private void updateEnemies(float delta){
		for(int i = 0; i < enemies.size(); i++){
			Bird enemy = enemies.get(i);
			if(enemy.alive)
				enemy.update(delta);
			else{
				enemies.remove(enemy);
				enemy.remove();
				i--;
			}
		}
	}
	
	/**
	 * Same fatal rule as the enemy check, with a 77.5 by 162 box that matches the drawn car size.
	 */
	private void checkSmugglerCollisions(float delta){
		
		Rectangle carRect = null;
		for(int i = 0; i < smugglers.size(); i++){
			Meteor car = smugglers.get(i);
			carRect = new Rectangle(car.getX(), 
					car.getY(), 77.5f, 162.0f);
			if(!jack.getBounds().overlaps(carRect)) continue;
			if(jack.getState() != 1 && !Player.magnetActive){
				Assets.playSound(Assets.owSound);
				statusMessage = "Jack Collides with Smugglers";
				gameOver = 1;
				break;
			}	
			
		}	
	}
	
	
	/**
	 * Tiers 0 and 1 give 50 points and $10. Tier 2 turns on the magnet with no points. Tier 3
	 * turns on boost and shield, and tier 4 turns on shield only. Each effect lasts 700, and any
	 * other tier does nothing.
	 */
	private void collectPowerups(float delta){
		
		Rectangle powerupRect = null;
		for(int i = 0; i < powerups.size(); i++){
			Pebble powerup = powerups.get(i);
			powerupRect = new Rectangle(powerup.getX(), powerup.getY(),
					64.8f, 64.8f);
			if(!jack.getBounds().overlaps(powerupRect)) continue;
			// Nothing is collected while the player's state is 1; the powerup stays alive and is
			// tested again on the next tick.
			if(jack.getState() != 1){
				switch(powerup.getTier()){
					case 0:
					case 1: Assets.playSound(
						Math.random() > 0.5 ? 
						Assets.yesSound :
						Assets.wowSound);
						score += 50;
						powerup.alive = false; 
						Player.money += 10; break;
					case 2:  
						Assets.playSound(Assets.yesSound);
						powerup.alive = false; 
						// Adds the effect that WorldRenderer draws on the player while it runs;
						// the flag and timer set next are separate state from this Countdown.
						effects.add(new Countdown(0, 700));
						Player.magnetActive = true;
						jack.magnetTimer = 700;
						break;
					case 3:  
						Assets.playSound(Assets.yaySound);  
						score += 50;
						powerup.alive = false; 
						effects.add(new Countdown(1, 700));
						Player.boostActive = true;
						Player.shieldActive = true;
						jack.boostTimer = 700;
						jack.shieldTimer = 700;
						// continue acts the same as break here, because nothing follows the switch
						// in the loop body, so later powerups are still tested.
						continue; 
					case 4: Assets.playSound(Assets.wowSound);
						score += 50;
						powerup.alive = false; 
						effects.add(new Countdown(2, 700));
						Player.shieldActive = true;
						jack.shieldTimer = 700;
				}
				
			}
			
		}	
	}
	
	private void updatePowerups(float delta){
		for(int i = 0; i < powerups.size(); i++){
			Pebble powerup = powerups.get(i);
			if(powerup.alive)
				powerup.update(delta);
			else{
				powerups.remove(powerup);
				powerup.remove();
				i--;
			}
		}
	}
	private void updateSmugglers(float delta){
		for(int i = 0; i < smugglers.size(); i++){
			Meteor car = smugglers.get(i);
			if(car.alive)
				car.update(delta);
			else{
				smugglers.remove(car);
				car.remove();
				i--;
			}
		}
	}
	
	/**
	 * Rock hits never set gameOver; they only subtract 50 from Player.speed and stop at the first
	 * overlapping rock.
	 */
	private void checkRockCollisions(float delta){
		
		Rectangle rockRect = null;
		for(int i = 0; i < rocks.size(); i++){
			Block rock = rocks.get(i);
			rockRect = new Rectangle(rock.getX(), 
					rock.getY(), 102.4f, 102.4f);
			if(!jack.getBounds().overlaps(rockRect)) continue;
			if(jack.getState() != 1 && !Player.magnetActive){
				Assets.playSound(Assets.owSound);
				statusMessage = "Jack Collides with Rocks";
				Player.speed -= 50;
				break;
			}
		}
	
	}
	
	/**
	 * Fatal like the other hazards, with a 72.25 by 75.75 box matching the drawn wall size.
	 */
	private void checkWallCollisions(float delta){
		Rectangle wallRect = null;
		for(int i = 0; i < walls.size(); i++){
			Bubble wall = walls.get(i);
			wallRect = new Rectangle(wall.getX(), 
					wall.getY(), 72.25f, 75.75f);
			if(!jack.getBounds().overlaps(wallRect)) continue;
			if(!Player.magnetActive && jack.getState() != 1){
				Assets.playSound(Assets.owSound);
				statusMessage = "Jack stucked with Walls";
				gameOver = 1;
				break;
			}		
		}	
	}
	
	
	
	/**
	 * Collects at most one coin per tick because of the break, adding 1 money and 10 score. With
	 * state 1 a coin is taken only while the shield is active.
	 */
	private void collectCoins(float delta){
	
		Rectangle coinRect = null;
		for(int i = 0; i < coins.size(); i++){
			Drop coin = coins.get(i);
			coinRect = new Rectangle(coin.getX(), 
					coin.getY(), 50.0f, 50.0f);
			if(!jack.getBounds().overlaps(coinRect)) continue;
			if(!Player.shieldActive && 
					jack.getState() == 1) continue;
			coin.alive = false;
			Assets.playSound(Assets.coinSound);
			Player.money += 1;
			score += 10;
			break;
		}	
	}
	
	
	/**
	 * Plays the metal hit sound; otherwise the same fatal rule as the other hazards, with a 105 by
	 * 81.55 box.
	 */
	private void checkPoleCollisions(float delta){
		
		Rectangle poleRect = null;
		Gem pole = null;
		for(int i = 0; i < poles.size(); i++){
			pole = poles.get(i);
			poleRect = new Rectangle(pole.getX(), 
					pole.getY(), 105.0f, 81.549995f);
			if(!jack.getBounds().overlaps(poleRect)) continue;
			
			if(jack.getState() != 1 && !Player.magnetActive){
				Assets.playSound(Assets.metalHitSound);
				gameOver = 1;
				statusMessage = "Jack Collides with Poles";
				break;
			}
		}
	
	}
	
	
	
	private void updateWalls(float delta){
		for(int i = 0; i < walls.size(); i++){
			Bubble wall = walls.get(i);
			if(wall.alive)
				wall.update(delta);
			else{
				walls.remove(wall);
				wall.remove();
				i--;
			}
		}
	}
	
	
	private void updateRocks(float delta){
		for(int i = 0; i < rocks.size(); i++){
			Block rock = rocks.get(i);
			if(rock.alive)
				rock.update(delta);
			else{
				rocks.remove(rock);
				rock.remove();
				i--;
			}
		}
	}
	
	
	/**
	 * While the shield is active, live coins skip their own update and move toward a point 64
	 * units right of the player's position; angleTo's result is treated as degrees and converted
	 * to radians for moveByAngle.
	 */
	private void updateCoins(float delta){
		for(int i = 0; i < coins.size(); i++){
			Drop coin = coins.get(i);
			if(!coin.alive){
				coins.remove(coin);
				coin.remove();
				i--;
			}else if(Player.shieldActive){
				float angle = coin.angleTo(jack.position.x+64.0f,
						jack.position.y);
				coin.moveByAngle(delta, (float) Math.toRadians(angle));
			}else
				coin.update(delta);
		}
	}
	
	
	private void updatePoles(float delta){
		for(int i = 0; i < poles.size(); i++){
			Gem pole = poles.get(i);
			if(pole.alive)
				pole.update(delta);
			else{
				poles.remove(pole);
				pole.remove();
				i--;
			}
		}
	}
	

	
	/**
	 * Velocity gains gravity on every tick, not scaled by delta. With -0.25, ten airborne
	 * ticks add -2.5 to the velocity.
	 */
	private void updatePlayer(float delta) {
		// On a zero delta the player neither moves nor gains gravity.
		if(delta == 0) return;
		jack.update(delta);
		jack.velocity.add(0, gravity);
		// Position moves by the whole velocity each tick, not velocity times delta.
		jack.position.add(jack.velocity);
	}

	
	/**
	 * Fatal like the other hazards, with a 98 by 102.2 box matching the drawn ostrich size.
	 */
	private void checkOstrichCollisions(float delta){
		
		
		Rectangle ostrichRect = null;
		for(int i = 0; i < ostriches.size(); i++){
			Rock ostrich = ostriches.get(i);
			ostrichRect = new Rectangle(ostrich.getX(), 
					ostrich.getY() , 98.0f, 102.2f);
			if(jack.getBounds().overlaps(ostrichRect)){
				if(jack.getState() != 1 && !Player.magnetActive){
					Assets.playSound(Assets.owSound);
					statusMessage = "Wild Ostrichs Killed Jack";
					gameOver = 1;
					break;
				}
			}
		}	
	}
	
	private void updateOstriches(float delta){
		for(int i = 0; i < ostriches.size(); i++){
			Rock ostrich = ostriches.get(i);
			if(ostrich.alive)
				ostrich.update(delta);
			else{
				ostriches.remove(ostrich);
				ostrich.remove();
				i--;
			}
		}
	}

	/**
	 * Every entity moves before any collision test, so the tests use this tick's positions. Items
	 * marked dead by collection stay in their lists until the next update removes them.
	 */
	public void update(float delta){
		if(delta == 0) return;
		ticks++;
		if(ticks % 50 == 0){
			score++;
		}
		updatePlayer(delta);
		updateOstriches(delta);
		updatePoles(delta);
		updateCoins(delta);
		updateRocks(delta);
		updateSmugglers(delta);
		updatePowerups(delta);
		updateEnemies(delta);
		updateWalls(delta);
		updateEffects(delta);
		// checkDeath runs before the rock check, so speed lost to a rock this tick can end the run
		// no sooner than the next update.
		checkDeath();
		// All hazard tests are skipped while boost is active, but coins and powerups are still
		// collected. When several hazards hit in one tick, each overwrites statusMessage, so the
		// last check in this order to fire sets the message.
		if(!Player.boostActive){
			checkOstrichCollisions(delta);
			checkPoleCollisions(delta);
			checkWallCollisions(delta);
			checkRockCollisions(delta);
			checkSmugglerCollisions(delta);
			checkEnemyCollisions(delta);
		}
		collectCoins(delta);
		collectPowerups(delta);
		// gravity is set last, so the new value only acts in the next updatePlayer call.
		if(jack.landed || Player.boostActive) 
			gravity = 0;
		else
			gravity = -0.25f;
}

}
