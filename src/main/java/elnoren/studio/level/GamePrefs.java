/*
 * Stores the mission id, sound setting and high score in libGDX Preferences. open() must run
 * before any other method, because every method uses prefs. The high score is kept in a static
 * field: submitScore only raises that field, saveHighScore writes it to disk, and loadHighScore
 * overwrites it with the stored value.
 */
package elnoren.studio.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GamePrefs {

    public static Preferences prefs;
    public static int highScore = 0;

    public static void open() {
        prefs = Gdx.app.getPreferences("RoadSurfer");
    }

    public static void saveMissionId(int missionId) {
        prefs.putInteger("mission_id", missionId);
        prefs.flush();
    }

    public static void saveSoundEnabled(boolean isEnabled) {
        prefs.putBoolean("isSoundEnabled", isEnabled);
        prefs.flush();
    }

    public static void saveHighScore() {
        prefs.putInteger("highscores", highScore);
        prefs.flush();
    }

    public static void submitScore(int score) {
        // The field only goes up; a lower or equal score leaves it unchanged, and nothing is
        // written until saveHighScore is called.
        if (highScore < score) highScore = score;
    }

    public static int loadHighScore() {
        // When no score is stored yet, this reads 0, which resets the in-memory high score to 0.
        highScore = prefs.getInteger("highscores");
        prefs.flush();
        return highScore;
    }

    public static boolean isSoundEnabled() {
        // Sound counts as enabled until a false value has been saved.
        return prefs.getBoolean("isSoundEnabled", true);
    }

    public static int loadMissionId() {
        // Returns mission 1 when no mission id has been saved.
        return prefs.getInteger("mission_id", 1);
    }

}
