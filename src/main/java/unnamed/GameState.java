/*
 * MIDlet lifecycle that puts VservManager in front of the game. Until VservManager.startMainApp is
 * true, startApp builds a config table and passes it to showAtStart. After that flag is set,
 * startApp and pauseApp go to startMainApp and pauseMainApp, which show mainCanvas and set
 * GameCanvas.gameOver. constructorMainApp must run first to create display, mainCanvas and the
 * game thread. destroyApp tears these down and then starts showAtEnd once.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class GameState extends MIDlet
{
    public static GameCanvas mainCanvas;
    public static Display display;
    /**
     * Replaced by both startApp and destroyApp; each VservManager gets whichever table was built
     * just before it.
     */
    static Hashtable configHashTable;
    static MIDlet vservMidlet;
    /**
     * Set on the first startApp, never reset, so showAtStart runs at most once per loaded class.
     */
    static boolean isStartInstanceRunning;
    static boolean isEndInstanceRunning;
    
    public final void startMainApp() {
        display.setCurrent(GameState.mainCanvas);
        // Clears the flag that pauseMainApp sets, letting the game resume.
        GameCanvas.gameOver=false;
    }

    public final void pauseMainApp() {
    	// The null check covers a pause before constructorMainApp has created the canvas or after
    	// destroyApp cleared it.
    	if(mainCanvas!=null)GameState.mainCanvas.hideNotify();
        notifyPaused();
        GameCanvas.gameOver=true;
    }

    public final void destroyApp(final boolean unconditional) {
    	if(mainCanvas!=null)GameCanvas.shutdown();
        mainCanvas = null;
        if (display != null) {
            display.setCurrent(null);
        }
        display = null;
        GameState.vservMidlet = this;
        // A repeat call still clears mainCanvas and display above, but skips the second showAtEnd.
        if (GameState.isEndInstanceRunning) {
            return;
        }
        GameState.isEndInstanceRunning = true;
	    	GameState.configHashTable = new Hashtable();
 	    	GameState.configHashTable.put("staticAdOnlyOnFailure","false");
	        GameState.configHashTable.put("zoneId","YOUR_ZONE_ID");
 	    	GameState.configHashTable.put("viewMandatory","true");
	        GameState.configHashTable.put("staticAdResource","Your_Resource_Name.Extention");
 	    	GameState.configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
	        GameState.configHashTable.put("staticAdPosition","0");
	        GameState.configHashTable.put("staticAdTemplate", "staticAd_end.txt");
  	    	GameState.configHashTable.put("showAds", "true");
 	    	
        new VservManager(GameState.vservMidlet, GameState.configHashTable).showAtEnd();
    }

    public final void releaseResources() {
        destroyApp(false);
    }

    public final void pauseApp() {
        // Before the flag is set, a pause is ignored.
        if (VservManager.startMainApp) {
            pauseMainApp();
        }
    }

    public void constructorMainApp() {
        // startMainApp reads display and mainCanvas, so this must run before it.
        display = Display.getDisplay(this);
        try {
            mainCanvas = new GameCanvas(this);
            GameCanvas.gameThread.start(); //Boot the game thread....
        }
        catch (Exception ex) {
            // Failure is only printed, so mainCanvas may stay null; pauseMainApp and destroyApp
            // check for that.
            ex.printStackTrace();
        }
    }

    protected void startApp() {
        if (VservManager.startMainApp) {
            startMainApp();
            return;
        }
        // A repeated startApp before the flag is set returns without making a second VservManager.
        if (GameState.isStartInstanceRunning) {
            return;
        }
        GameState.isStartInstanceRunning = true;
	    	GameState.configHashTable = new Hashtable();
	    	GameState.configHashTable.put("staticAdOnlyOnFailure","false"); 
	    	GameState.configHashTable.put("staticAdTemplate","staticAd_start.txt"); 
	        GameState.configHashTable.put("zoneId","YOUR_ZONE_ID");
 	    	GameState.configHashTable.put("viewMandatory","true");
 	    	GameState.configHashTable.put("staticAdPosition","0");
	        GameState.configHashTable.put("staticAdResource","Your_Resource_Name.Extention");
	        GameState.configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
  	    	GameState.configHashTable.put("showAds", "true");   

        new VservManager(this, GameState.configHashTable).showAtStart();
    }


}
