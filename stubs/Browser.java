/*
 * Stand-in for the browser, for one page: creates the plugin, runs the page script whose path
 * is the first argument in the plugin's window, and unloads the page.
 */
import java.nio.file.*;

public class Browser {

    public static void main(String[] args) throws Exception {
	webxpresso plugin = new webxpresso();
	plugin.init();
	plugin.getWindow().eval(Files.readString(Path.of(args[0])));
	plugin.destroy();
    }
}
