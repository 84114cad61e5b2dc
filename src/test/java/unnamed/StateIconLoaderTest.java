package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The state icons: the raw list, then the client folder's Lua tables read through LuaState. */
@RunWith(RobolectricTestRunner.class)
public class StateIconLoaderTest {
    @Test
    public void luaTablesFillTheStateIcons() throws Exception {
        Path folder = Files.createTempDirectory("clientdata");
        Process make = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/clientdata/MakeClientData.java", folder.toString()).inheritIO().start();
        assertEquals(0, make.waitFor());
        Robolectric.buildActivity(Dispatcher.class).setup();
        AppFlags.gameDir = folder.resolve("local").toString();
        GameLauncher.settings.luaEnabled = true;

        StateIconLoader loader = new StateIconLoader(AppFlags.assetRoot);

        // from res/raw/stateicon_extracted alone
        assertEquals("state_placeholder.bmp", loader.items.get(5).path);
        // StateIconList's fields and descript lines
        assertEquals("2", loader.items.get(1).posTimeLimit);
        assertEquals("Provoke", loader.items.get(1).styles[0].text);
        assertEquals(0xFFFF00, loader.items.get(1).styles[0].color);
        // StateIconImgList sets the path under effect\\ and its index as the image type
        assertEquals("effect\\state_endure.bmp", loader.items.get(2).path);
        assertEquals(0, loader.items.get(2).imageType);
    }
}
