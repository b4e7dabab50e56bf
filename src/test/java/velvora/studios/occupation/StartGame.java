package velvora.studios.occupation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game in its host here, from GameActivity: mvn -q test -Dtest=StartGame -Dtaps="640,360 300,400"
 * Each tap is given in screen pixels; after each the frame is saved under target/ and one line says what the game shows.
 * Not one of the tests: the test command does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi", shadows = GameHost.ScreenShadow.class)
public class StartGame {
    @Test
    public void start() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { System.out.println("GAME: " + t.getName() + " died:"); e.printStackTrace(System.out); });
        GameHost host = new GameHost();
        host.run(Long.getLong("wait", 3000));
        host.save("target/frame0.png");
        System.out.println("GAME 0: " + host.describe());
        int n = 0;
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) continue;
            String[] xy = tap.split(",");
            host.tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
            host.run(Long.getLong("wait", 3000));
            host.save("target/frame" + ++n + ".png");
            System.out.println("GAME " + n + " (tap " + tap + "): " + host.describe());
        }
    }
}
