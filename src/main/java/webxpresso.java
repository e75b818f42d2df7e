/*
 * Bridges a browser page and native plugin code. init keeps the page window, and the page
 * registers JavaScript function names through the set*Callback methods, which also notify the
 * native side. The handler methods then call those functions by evaluating script in that window,
 * with the argument escaped for a double-quoted literal. Other native methods control drawing and
 * read or write named float, point or string resources.
 */
import netscape.javascript.JSObject;
import netscape.plugin.Plugin;

/*
 * act as the glue between xpresso and the browser
 * provides high level interface to the rest of the world to touch xpresso
 *
 */
class webxpresso extends Plugin {

    /**
     * Shared message counter that init, destroy and printit each pre-increment, so the first
     * logged line is numbered 1.
     */
    int count;
    /**
     * Set in init; both handler methods evaluate script in it, so init must run before them.
     */
    protected JSObject context;
    protected String selectCB;
    protected String inputCB;

    // Native notifications that a callback has been registered
    native void setHasSelectCB();
    native void setHasInputCB();

    /*
     * initialize
     */

    public void init() {
	context = getWindow();
	System.out.print(++count + ". WebXpresso Class initialized\n");
    }

    /*
     * destroy - called when the page is unloaded
     */

    public void destroy() {
	System.out.print(++count + ". WebXpresso Class destroyed\n");
    }

    /*
     * setSelectCallback - set the callback function name to call if an object
     * or set of objects are selected or deselected
     */

    public void setSelectCallback(String cbname) {
	// Tells the native side that a select callback exists, then stores the function name that
	// callSelectHandler uses.
	setHasSelectCB();
	selectCB = cbname;
    }

    /*
     * setInputCallback - set the callback function name to call if an input string
     * is associated with an object or set of objects
     */

    public void setInputCallback(String cbname) {
	setHasInputCB();
	inputCB = cbname;
    }

    /*
     * callSelectHandler - handles object selection/deselect
     */

    public void callSelectHandler(String indexstring) {
	// With selectCB "onSel" and index text 3 4, this evaluates onSel("3 4").
	context.eval(selectCB + "(\"" + jsEscape(indexstring) + "\")");
    }

    /*
     * callInputHandler - call with input text
     */

    public void callInputHandler(String str) {
	context.eval(inputCB + "(\"" + jsEscape(str) + "\")");
    }

    /*
     * jsEscape - make a string safe to place inside a double quoted
     * JavaScript string literal
     */

    private static String jsEscape(String s) {
	// String.valueOf turns a null argument into the text "null" rather than throwing.
	String str = String.valueOf(s);
	StringBuffer buf = new StringBuffer();
	for (int i = 0; i < str.length(); i++) {
	    char c = str.charAt(i);
	    // Each character is handled once, so inserted backslashes are not escaped again; for
	    // example a\b"c becomes a\\b\"c.
	    switch (c) {
	    case '\\':
		buf.append("\\\\");
		break;
	    case '"':
		buf.append("\\\"");
		break;
	    case '\n':
		buf.append("\\n");
		break;
	    case '\r':
		buf.append("\\r");
		break;
	    default:
		buf.append(c);
	    }
	}
	return buf.toString();
    }

    // some temp debuging message passers
    public void printit(String instr) {
	System.out.print(++count + ". " + instr + "\n");
    }

    //
    // These native methods are from the java/c side of the world
    //

    public native void update();
    public native void reset();

    public native void draw();

    public native void setup();

    public native void setDResource(String name, float val);

    /**
     * A point resource holds three floats, which are read back one axis at a time by
     * getGResourceX, getGResourceY and getGResourceZ.
     */
    public native void setGResource(String name, float x, float y, float z);

    public native void setSResource(String name, String val);

    public native float getDResource(String name);

    public native float getGResourceX(String name);
    public native float getGResourceY(String name);
    public native float getGResourceZ(String name);

    public native String getSResource(String name);

} // end of class
