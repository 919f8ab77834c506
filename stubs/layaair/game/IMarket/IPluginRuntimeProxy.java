// Stand-in for the LayaAir engine's layaair.game.IMarket.IPluginRuntimeProxy: the way the game's script calls the app.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
    /** The game calls the app: a method name and its argument; the result goes back to the game. */
    Object invokeMethod(String method, String arg);
}
