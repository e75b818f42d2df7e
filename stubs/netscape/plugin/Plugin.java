/*
 * Stand-in for the browser's plugin base class (the browser is not rebuilt). The page window
 * runs script with Rhino; there the page reaches this plugin as the global plugin.
 */
package netscape.plugin;

import netscape.javascript.JSObject;
import org.mozilla.javascript.*;

public class Plugin {

    // the browser loaded the native plugin before it created the Java side
    static {
	System.loadLibrary("webxpresso");
    }

    // lets Rhino reach the members of a plugin class that is not public
    static final ContextFactory factory = new ContextFactory() {
	protected boolean hasFeature(Context cx, int feature) {
	    return feature == Context.FEATURE_ENHANCED_JAVA_ACCESS || super.hasFeature(cx, feature);
	}
    };
    private JSObject window;

    public JSObject getWindow() {
	if (window == null) {
	    Scriptable scope = factory.enterContext().initStandardObjects();
	    ScriptableObject.putProperty(scope, "plugin", Context.javaToJS(this, scope));
	    Context.exit();
	    window = new JSObject() {
		public Object eval(String s) {
		    try {
			return factory.enterContext().evaluateString(scope, s, "page", 1, null);
		    } finally {
			Context.exit();
		    }
		}
		public Object call(String m, Object... a) { throw no(); }
		public Object getMember(String m) { throw no(); }
		public void setMember(String m, Object v) { throw no(); }
		public void removeMember(String m) { throw no(); }
		public Object getSlot(int i) { throw no(); }
		public void setSlot(int i, Object v) { throw no(); }
	    };
	}
	return window;
    }

    static RuntimeException no() {
	return new UnsupportedOperationException();
    }
}
