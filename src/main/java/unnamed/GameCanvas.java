/*
 * Counts frames on a background loop and draws the count in black at the centre of a white screen.
 * The constructor creates the loop thread and stores it in the static gameThread field, but does
 * not start it. The loop runs only while that field still names the loop's own thread, so shutdown
 * ends it by clearing the field. While gameOver is set, the loop keeps waking but stops counting.
 * The Exit command hands off to the game state's releaseResources.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas extends Canvas implements Runnable, CommandListener
{
    static volatile Thread gameThread;
    static volatile boolean gameOver;
    int steps;
    private final GameState gameState;

    public GameCanvas(final GameState gameState) {
        this.gameState = gameState;
        addCommand(new Command("Exit", Command.EXIT, 1));
        setCommandListener(this);
        GameCanvas.gameThread = new Thread(this);
    }

    static void shutdown() {
        GameCanvas.gameThread = null;
    }

    public final void run() {
        // Checked once per pass, about every 50 ms, so the loop ends within one sleep after the
        // field is cleared or set to another thread.
        while (GameCanvas.gameThread == Thread.currentThread()) {
            if (!GameCanvas.gameOver) {
                steps++;
                repaint();
            }
            try {
                // Gives about 20 ticks a second, so 300 ms yields roughly 6.
                Thread.sleep(50);
            }
            catch (InterruptedException ex) {
            }
        }
    }

    public final void hideNotify() {
        super.hideNotify();
    }

    public final void commandAction(final Command command, final Displayable displayable) {
        gameState.releaseResources();
    }

    protected final void paint(final Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0x000000);
        g.drawString(String.valueOf(steps), getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
    }
}
