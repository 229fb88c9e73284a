/*
 * Draws a GameWorld's entity lists and a vertical progress bar through a SpriteBatch. Each render
 * method walks one of the world's lists, skips entries that are not alive and draws a texture at
 * the entity's position. The width and height used match the hit boxes GameWorld tests against.
 * The only state kept apart from the world and batch is the bar height, computed once. Calls must
 * come between the batch's begin and end, and later calls draw over earlier ones.
 */
package elnoren.studio.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import elnoren.util.ScreenSize;
import elnoren.studio.asset.Assets;
import elnoren.studio.entity.Bird;
import elnoren.studio.entity.Block;
import elnoren.studio.entity.Bubble;
import elnoren.studio.entity.Countdown;
import elnoren.studio.entity.Drop;
import elnoren.studio.entity.Gem;
import elnoren.studio.entity.Meteor;
import elnoren.studio.entity.Pebble;
import elnoren.studio.entity.Rock;

public class WorldRenderer {
	
	/**
	 * Computed once in the constructor from ScreenSize, so a later change in screen size is not
	 * reflected.
	 */
	private float barHeight;
	private GameWorld world;
	
	public SpriteBatch batch;
	
	public WorldRenderer(GameWorld world, SpriteBatch batch){
		
		// The bars are as tall as the screen less 30 height units.
		barHeight = ScreenSize.screenHeight - ScreenSize.getHeightRatio() *  30;
		this.world = world; 
		this.batch = batch;
	}
	
	/**
	 * Draws three layers at one spot near the right edge: the strip, then a frame whose height
	 * grows with ticks, then the bar over both. This method uses the batch field, while the others
	 * use the batch passed in.
	 */
	public void renderProgressBar(float delta, float ticks){
	
	   	batch.draw(Assets.healthStripRegion, ScreenSize.screenWidth - 
	    		ScreenSize.getScale() * 40, ScreenSize.getHeightRatio()* 15, ScreenSize.getScale() * 30, barHeight);
	    // The frame's height scales with ticks over 15000. At 7500 ticks it fills half of barHeight
	    // less 10 height units.
	    batch.draw(Assets.healthBarFrameRegion, ScreenSize.screenWidth - 
	    		ScreenSize.getScale() * 40, ScreenSize.getHeightRatio()* 15, ScreenSize.getScale() * 30, (barHeight - ScreenSize.getHeightRatio()*10) *ticks/15000.0f);
	    batch.draw(Assets.healthBarRegion, ScreenSize.screenWidth - 
	    		ScreenSize.getScale() * 40, ScreenSize.getHeightRatio()* 15, ScreenSize.getScale() * 30, barHeight);
	
	}
	
	/**
	 * Calls the entity's own draw, then picks the animation frame from each ostrich's own age, so
	 * ostriches animate independently.
	 */
	public void renderOstriches(SpriteBatch batch){
		
		Rock ostrich = null;
		for(int i = 0; i < world.ostriches.size(); i++){
			ostrich = world.ostriches.get(i);
			if(!ostrich.alive) continue;
			ostrich.draw(batch, 1.0f);
			batch.draw(Assets.ostrichAnimation.getKeyFrame(ostrich.age), ostrich.getX(), ostrich.getY(), 98.0f, 102.2f);
		}
	}
	
	

	
	public void renderEnemies(SpriteBatch batch){
		
		Bird enemy = null;
		for(int i = 0; i < world.enemies.size(); i++){
			enemy = world.enemies.get(i);
			if(enemy.alive){
				enemy.draw(batch, 1.0f);
				batch.draw(Assets.snakesAnimation.getKeyFrame(enemy.age),enemy.getX(), enemy.getY() , 57.600002f, 61.2f);
			}
		}
	}
	
	/**
	 * kind 0 to 5 selects one of six car regions.
	 */
	public void renderSmugglers(SpriteBatch batch){
		
		
		Meteor car = null;
		TextureRegion sprite = null;
		for(int i = 0; i < world.smugglers.size(); i++){
			car = world.smugglers.get(i);
			if(!car.alive) continue;
			car.draw(batch, 1.0f);
			switch(car.kind){
				case 0: sprite = Assets.car1Region; break;
				case 1: sprite = Assets.car2Region; break;	
				case 2:	sprite = Assets.car3Region; break;
				case 3: sprite = Assets.car4Region; break;
				case 4: sprite = Assets.car5Region; break;
				case 5: sprite =  Assets.car6Region; break;
			}
			batch.draw(sprite, car.getX(), car.getY(), 77.5f, 162.0f);
		}
	}
	
	
	/**
	 * Unlike the other lists, walls get no call to their own draw, only the animation frame from
	 * their age.
	 */
	public void renderWalls(SpriteBatch batch){
		
		Bubble wall = null;
		for(int i = 0; i < world.walls.size(); i++){
			wall = world.walls.get(i);
			if(wall.alive){
			batch.draw(Assets.policeAnimation.getKeyFrame(wall.age), wall.getX(), wall.getY(), 72.25f, 75.75f);
			}
		}
		
	}
	
	
	public void renderCoins(SpriteBatch batch){
		
		Drop coin = null;
		for(int i = 0; i < world.coins.size(); i++){
			coin = world.coins.get(i);
			if(coin.alive){
				coin.draw(batch, 1.0f);
				batch.draw(Assets.coinsAnimation.getKeyFrame(coin.age), coin.getX(), coin.getY(), 50.0f, 50.0f);
			}
		}
	}
	
	
	/**
	 * Draws the rocks that are alive.
	 */
	public void renderRocks(SpriteBatch batch){
		
		// kind 0 to 3 selects one of four hole regions, drawn at the 102.4 square used for rock
		// hits.
		Block rock = null;
		
		for(int i = 0; i < world.rocks.size(); i++){
			rock = world.rocks.get(i);
			if(rock.alive){
				rock.draw(batch, 1.0f); //1.0f represents alpha
				TextureRegion sprite = null;
				switch(rock.kind){
					case 0: sprite = Assets.hole1Region; break;
					case 1: sprite = Assets.hole2Region; break;	
					case 2:	sprite = Assets.hole3Region; break;
					case 3: sprite = Assets.hole4Region; break;
				}
				batch.draw(sprite, rock.getX(), rock.getY(), 102.4f, 102.4f);
			}
		}
	}
	
	
	
	/**
	 * renders manholes
	 */
	public void renderPoles(SpriteBatch batch){
		
		Gem pole = null;
		// One region serves every pole.
		TextureRegion sprite = Assets.manHoleRegion;
		for(int i = 0; i < world.poles.size(); i++){
			pole = world.poles.get(i);
			if(pole.alive){
				pole.draw(batch, 1.0f);	
				batch.draw(sprite, pole.getX(), pole.getY(), 105.0f, 81.549995f);
			}
		}
	}
	
	/**
	 * render powerups 
	 * @param batch
	 */
	public void renderPowerups(SpriteBatch batch){
		
		Pebble powerup = null;
		
		TextureRegion sprite =null; 
		for(int i = 0; i < world.powerups.size(); i++){
			powerup = world.powerups.get(i);
			if(powerup.alive){
				powerup.draw(batch, 1.0f);
				switch(powerup.getTier()){
					case 0:   sprite =Assets.dollarRegion1; break;
					case 1:   sprite =Assets.dollarRegion2; break;
					// Tiers 2 to 4 animate from the player's stateTime rather than the powerup's
					// age, so all powerups of one tier show the same frame at once.
					case 2:   sprite = Assets.sparkAnimation.getKeyFrame(world.jack.stateTime); break;
					case 4:   sprite = Assets.burstAnimation.getKeyFrame(world.jack.stateTime); break;
					case 3:   sprite = Assets.dustAnimation.getKeyFrame(world.jack.stateTime); break;
				}
				batch.draw(sprite, powerup.getX(), powerup.getY(), 64.8f, 64.8f);
			}
		}
	}
	
	
	
	public void renderEffects(SpriteBatch batch){
		Countdown effect = null;
		TextureRegion sprite = null;
		for(int i = 0; i < world.effects.size(); i++){
			effect = world.effects.get(i);
			// Finished effects stay in the list until GameWorld's next update removes them, so
			// they are skipped here.
			if(!effect.running) continue;
			// The effect image is chosen by kind 0, 1 or 2. It is drawn at the player's
			// position, so the effect follows the player.
			switch(effect.kind){
				case 0:   sprite = Assets.smokeAnimation.getKeyFrame(world.jack.stateTime); break;
				case 1:   sprite = Assets.flashAnimation.getKeyFrame(world.jack.stateTime); break;
				case 2:   sprite = Assets.jumpAnimation.getKeyFrame(world.jack.stateTime); break;
			}
			batch.draw(sprite, world.jack.position.x, world.jack.position.y, 129.6f, 129.6f);
		}
	}

}
