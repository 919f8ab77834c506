// Stand-in for the LayaAir engine's layaair.game.Market.GameEngine: a plain View stands for the running game;
// it keeps the runtime proxy and options it is given.
package layaair.game.Market;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
    public final View view;
    public IPluginRuntimeProxy runtimeProxy;
    public final Map<String, String> options = new HashMap<>();

    public GameEngine(Context context) {
        view = new View(context);
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        runtimeProxy = proxy;
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        options.put(key, value);
    }

    @Override
    public void game_plugin_init(int mode) {
    }

    @Override
    public View game_plugin_get_view() {
        return view;
    }

    @Override
    public void game_plugin_onPause() {
    }

    @Override
    public void game_plugin_onResume() {
    }

    @Override
    public void game_plugin_onDestory() {
    }
}
