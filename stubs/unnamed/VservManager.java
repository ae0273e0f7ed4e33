// Stand-in for the Vserv ad SDK's VservManager: no network, no ads. It only
// hands control back to the MIDlet as the SDK does once an ad is done.
package unnamed;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public final class VservManager
{
    public static boolean startMainApp;
    private final MIDlet midlet;

    public VservManager(final MIDlet midlet, final Hashtable config) {
        this.midlet = midlet;
    }

    public final void showAtStart() {
        VservManager.startMainApp = true;
        ((GameState) midlet).constructorMainApp();
        ((GameState) midlet).startMainApp();
    }

    public final void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
