/*
 * Places new obstacles, coins, walls, enemies and power-ups just above the top of the screen in
 * one of four lanes, appending each to a list in the shared GameWorld. Each call to spawn makes
 * several independent random rolls, some of which depend on GameScreen.level and the world's tick
 * count. Before most objects are added, isClear tests them against the walls, poles, ostriches and
 * rocks already in the world, including those added earlier in the same call, and drops any object
 * that overlaps. laneX uses lanes 1 to 4 with a fixed 64-pixel shift, while the private xForLane
 * uses lanes 0 to 3 and centres each object by its own width.
 */
package elnoren.studio.level;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Random;

import elnoren.util.ScreenSize;
import elnoren.studio.entity.Bird;
import elnoren.studio.entity.Block;
import elnoren.studio.entity.Bubble;
import elnoren.studio.entity.Drop;
import elnoren.studio.entity.Gem;
import elnoren.studio.entity.Meteor;
import elnoren.studio.entity.Pebble;
import elnoren.studio.entity.Rock;
import elnoren.studio.game.GameWorld;
import elnoren.studio.screens.GameScreen;

import static elnoren.util.ScreenSize.screenWidth;

public class ObstacleSpawner {

    // Fixed lane X positions
    public static final float lane1X = screenWidth / 4 - 64f;
    public static final float lane2X = 5 * screenWidth / 12 - 64f;
    public static final float lane3X = 7 * screenWidth / 12 - 64f;
    public static final float lane4X = 3 * screenWidth / 4 - 64f;

    /**
     * Lanes 1 to 4 map to the constants above, and any other value falls back to lane 2.
     */
    public static float laneX(int lane) {
        switch (lane) {
            case 1: return lane1X;
            case 2: return lane2X;
            case 3: return lane3X;
            case 4: return lane4X;
            default: return lane2X;
        }
    }

    private final Random random = new Random();
    private GameWorld state;

    public ObstacleSpawner(GameWorld state) {
        this.state = state;
    }

    public void reset() {

    }

    /**
     * With lane -1, a lane from 0 to 3 is drawn. The object's centre is then placed on a quarter,
     * five-twelfths, seven-twelfths or three-quarter line of the screen width; for example,
     * screenWidth 1200, lane 1 and width 50 give 500 - 25 = 475. Any other lane value gives x = 0.
     */
    private float xForLane(Actor obj, int lane) {
        // lane == -1 means pick a random lane
        if (lane == -1) lane = random.nextInt(4);
        float objX;
        switch (lane) {
            case 0: objX = screenWidth / 4 - obj.getWidth() / 2; break;
            case 1: objX = ((5f * screenWidth) / 12f) - obj.getWidth() / 2; break;
            case 2: objX = ((7f * screenWidth) / 12f) - obj.getWidth() / 2; break;
            case 3: objX = (3f * screenWidth) / 4f - obj.getWidth() / 2; break;
            default: objX = 0; break;
        }
        return objX;
    }

    /**
     * Each existing object is measured with the fixed size it is spawned with, not with its actor
     * size. libGDX Rectangle.overlaps uses strict comparisons, so rectangles whose edges only
     * touch still count as clear. Smugglers, coins, enemies and power-ups are not tested against.
     */
    private boolean isClear(float objX, float objY, float objW, float objH) {
        Rectangle objRect = new Rectangle(objX, objY, objW, objH);
        boolean clear = true;

        // Check against walls
        if (state.walls.size() > 0) {
            for (int i = 0; i < state.walls.size(); i++) {
                Bubble wall = state.walls.get(i);
                Rectangle wallRect = new Rectangle(wall.getX(), wall.getY(), 72.25f, 75.75f);
                if (wallRect.overlaps(objRect)) clear = false;
            }
        }

        // Check against poles
        if (state.poles.size() > 0) {
            for (int i = 0; i < state.poles.size(); i++) {
                Gem pole = state.poles.get(i);
                Rectangle poleRect = new Rectangle(pole.getX(), pole.getY(), 105f, 81.549995f);
                if (poleRect.overlaps(objRect)) clear = false;
            }
        }

        // Check against ostriches
        if (state.ostriches.size() > 0) {
            for (int i = 0; i < state.ostriches.size(); i++) {
                Rock ostrich = state.ostriches.get(i);
                Rectangle ostrichRect = new Rectangle(ostrich.getX(), ostrich.getY(), 98f, 102.2f);
                if (ostrichRect.overlaps(objRect)) clear = false;
            }
        }

        // Check against rocks
        if (state.rocks.size() > 0) {
            for (int i = 0; i < state.rocks.size(); i++) {
                Block rock = state.rocks.get(i);
                Rectangle rockRect = new Rectangle(rock.getX(), rock.getY(), 102.4f, 102.4f);
                if (rockRect.overlaps(objRect)) clear = false;
            }
        }

        return clear;
    }

    public void spawn() {
        // obstacle chance falls from 0.9 at level 1 to a floor of 0.1
        float obstacleChance = Math.max(0.1f, 1f - GameScreen.level / 10f);
        float startX, startY;

        // For example, at level 5 the chance is 0.5, so about half of all calls spawn a meteor
        // instead of an ostrich.
        if (random.nextFloat() < obstacleChance) {
            // Spawn obstacle in a random lane
            Meteor obj = new Meteor(77.5f, 162f, true, random.nextInt(6));
            startX = xForLane(obj, -1);
            // Each object starts one of its own heights above the top edge, so it enters the view
            // from off screen.
            startY = ScreenSize.screenHeight + 162f;
            obj.setX(startX);
            obj.setY(startY);
            state.smugglers.add(obj);
        } else {
            Rock obj = new Rock(98f, 102.2f);
            startX = xForLane(obj, -1);
            startY = ScreenSize.screenHeight + 102.2f;
            if (isClear(startX, startY, 98f, 102.2f)) {
                obj.setX(startX);
                obj.setY(startY);
                state.ostriches.add(obj);
            } else {
                // The rejected actor is removed and never added to any world list.
                obj.remove();
            }
        }

        // Optionally spawn a pole or a rock
        if (random.nextFloat() > 0.8f) {
            Gem pole = new Gem(105f, 81.549995f);
            startY = ScreenSize.screenHeight + 81.549995f;
            startX = xForLane(pole, -1);
            pole.setX(startX);
            pole.setY(startY);
            if (isClear(startX, startY, 105f, 81.549995f)) {
                state.poles.add(pole);
            } else {
                pole.remove();
            }
        } else if (random.nextFloat() > 0.7f) {
            Block rock = new Block(102.4f, 102.4f, random.nextInt(4));
            startX = xForLane(rock, -1);
            startY = ScreenSize.screenHeight + 102.4f;
            if (isClear(startX, startY, 102.4f, 102.4f)) {
                rock.setX(startX);
                rock.setY(startY);
                state.rocks.add(rock);
            } else {
                rock.remove();
            }
        }

        // Coin (drop)
        Drop coin = new Drop(50f, 50f);
        startX = xForLane(coin, -1);
        startY = ScreenSize.screenHeight + 81.549995f;
        if (isClear(startX, startY, 50f, 50f)) {
            coin.setX(startX);
            coin.setY(startY);
            state.coins.add(coin);
        } else {
            coin.remove();
        }

        // Wall (bubble) - only on level 2+
        if (random.nextFloat() <= 0.3f && GameScreen.level > 1) {
            Bubble wall = new Bubble(72.25f, 75.75f);
            startX = xForLane(wall, -1);
            startY = ScreenSize.screenHeight + 75.75f;
            if (isClear(startX, startY, 72.25f, 75.75f)) {
                wall.setX(startX);
                wall.setY(startY);
                state.walls.add(wall);
            } else {
                wall.remove();
            }
        }

        // Enemy (bird) - level 3+, only on even levels, once ticks reach 7500
        if (GameScreen.level > 2 && state.ticks >= 7500f && random.nextFloat() <= 0.2f && GameScreen.level % 2 == 0) {
            Bird enemy = new Bird(57.600002f, 61.2f);
            startX = xForLane(enemy, -1);
            startY = ScreenSize.screenHeight + 61.2f;
            if (isClear(startX, startY, 57.600002f, 61.2f)) {
                enemy.setX(startX);
                enemy.setY(startY);
                state.enemies.add(enemy);
            } else {
                enemy.remove();
            }
        }

        // Pebble powerup
        if (random.nextInt(8) == 1 && state.powerups.size() < 2) {
            Pebble pebble = new Pebble(64.8f, 64.8f, random.nextInt(5));
            startX = xForLane(pebble, -1);
            startY = ScreenSize.screenHeight + 64.8f;
            if (isClear(startX, startY, 64.8f, 64.8f)) {
                pebble.setX(startX);
                pebble.setY(startY);
                state.powerups.add(pebble);
            } else {
                pebble.remove();
            }
        }
    }


}
