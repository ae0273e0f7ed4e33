/*
 * Drives the GameState MIDlet through start, pause, resume and exit on a headless emulator. Each
 * check samples canvas.steps across a sleep to tell whether the game loop is ticking.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;
import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// The phone starts the MIDlet once in a JVM, so the jobs are steps of one walk.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameStateTest
{
    static MIDletAccess access;
    static GameCanvas canvas;

    @BeforeClass
    public static void startPhone() {
        // Boots the emulator on the GameState MIDlet, after which the bridge gives access to its
        // lifecycle calls and display.
        Headless.main(new String[] {"--usesystemclassloader", "unnamed.GameState"});
        access = MIDletBridge.getMIDletAccess();
    }

    /**
     * Returns the ticks counted during the sleep: at one per 50 ms, 300 ms gives about 6, so more
     * than 0 means running and 0 means stopped.
     */
    static int stepsIn(final long millis) throws InterruptedException {
        final int before = canvas.steps;
        Thread.sleep(millis);
        return canvas.steps - before;
    }

    @Test
    public void job1Start() throws Exception {
        canvas = GameState.mainCanvas;
        // Gives the MIDlet time to put its canvas on the display before checking.
        Thread.sleep(300);
        assertSame(canvas, access.getDisplayAccess().getCurrent());
        assertTrue(stepsIn(300) > 0);
    }

    @Test
    public void job2Pause() throws Exception {
        access.pauseApp();
        // Lets a tick already under way finish, so it is not counted against the pause.
        Thread.sleep(100);
        assertEquals(0, stepsIn(300));
    }

    @Test
    public void job3Resume() throws Exception {
        access.startApp();
        Thread.sleep(300);
        // Resume must keep the same canvas instance rather than build a new one.
        assertSame(canvas, GameState.mainCanvas);
        assertSame(canvas, access.getDisplayAccess().getCurrent());
        assertTrue(stepsIn(300) > 0);
    }

    @Test
    public void job4Exit() throws Exception {
        final MIDlet midlet = access.midlet;
        // Read before Exit, because shutdown clears the static field.
        final Thread gameThread = GameCanvas.gameThread;
        access.getDisplayAccess().commandAction(new Command("Exit", Command.EXIT, 1), canvas);
        // Waits at most one second, then checks that the loop ended, the display was released and
        // the MIDlet's context removed.
        gameThread.join(1000);
        assertFalse(gameThread.isAlive());
        assertNull(GameState.display);
        assertNull(MIDletBridge.getMIDletContext(midlet));
    }
}
