package velvora.studios.occupation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game in its host here, from GameActivity: mvn -q test -Dtest=StartGame -Dtaps="640,360 300,400"
 * Each tap is given in screen pixels; after each the frame is saved under target/ and one line says what the game shows.
 * Besides taps: "back" (the back key), "pause" (the activity paused and resumed), "restart" (the game closed and started
 * again), "screenoff" and "screenon" (the system's broadcasts).
 * Not one of the tests: the test command does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi", shadows = GameHost.ScreenShadow.class)
public class StartGame {
    @Test
    public void start() throws Exception {
        GameHost host = new GameHost();
        // The "wait" property gives the milliseconds to run after the start and after each step;
        // the default is 3000.
        host.run(Long.getLong("wait", 3000));
        host.save("target/frame0.png");
        System.out.println("GAME 0: " + host.describe());
        int n = 0;
        // An empty taps property splits into one empty string, which is skipped.
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) continue;
            if (tap.equals("back")) host.activity.onBackPressed();
            else if (tap.equals("pause")) host.controller.pause().resume();
            else if (tap.equals("restart")) { host.close(); host = new GameHost(); }
            else if (tap.startsWith("screen")) host.screen(tap.equals("screenon"));
            else host.tap(Integer.parseInt(tap.split(",")[0]), Integer.parseInt(tap.split(",")[1]));
            host.run(Long.getLong("wait", 3000));
            // Frames are numbered from 1, after frame0.
            host.save("target/frame" + ++n + ".png");
            System.out.println("GAME " + n + " (tap " + tap + "): " + host.describe());
            if (host.crash != null) host.crash.printStackTrace(System.out);
        }
    }
}
