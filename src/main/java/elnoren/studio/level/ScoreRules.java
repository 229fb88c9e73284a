/*
 * Treats a mission as finished once ticks reach 15000, whatever the level.
 */
package elnoren.studio.level;

public class ScoreRules {

    public static boolean isScoreReached(int currentLevel, int ticks) {
        return ticks >= 15000;
    }
}
