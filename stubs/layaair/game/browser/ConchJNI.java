// Stand-in for the LayaAir engine's layaair.game.browser.ConchJNI: keeps, in order, the scripts the app runs in the game.
package layaair.game.browser;

import java.util.ArrayList;
import java.util.List;

public class ConchJNI {
    public static final List<String> scripts = new ArrayList<>();

    public static void RunJS(String script) {
        scripts.add(script);
    }
}
