/*
 * Checks the webxpresso plugin only through its public calls. Standard output is captured to check
 * the numbered log lines from init, printit and destroy. A script in the plugin's window records
 * what the select and input callbacks receive. The resource setters and getters are checked for
 * stored values, overwrites and missing names.
 */
import static org.junit.Assert.*;

import java.io.*;
import org.junit.Test;

public class webxpressoTest {

    webxpresso plugin = new webxpresso();

    @Test
    public void numbersLogLines() {
	PrintStream out = System.out;
	ByteArrayOutputStream buf = new ByteArrayOutputStream();
	System.setOut(new PrintStream(buf, true));
	try {
	    plugin.init();
	    plugin.printit("hello");
	    plugin.destroy();
	} finally {
	    // Restoring in finally keeps a failing call from leaving later tests writing into buf.
	    System.setOut(out);
	}
	assertEquals("1. WebXpresso Class initialized\n2. hello\n3. WebXpresso Class destroyed\n", buf.toString());
    }

    @Test
    public void callbacksGetExactText() {
	plugin.init();
	plugin.getWindow().eval("var got = ''; function onSel(s) { got += 's:' + s } function onIn(s) { got += '|' + s }");
	plugin.setSelectCallback("onSel");
	plugin.setInputCallback("onIn");
	// The argument holds a backslash, a quote and a newline, so the assertion shows they reach the
	// script unchanged.
	plugin.callSelectHandler("a\\b\"c\nd");
	plugin.callInputHandler("a\\b\"c\nd");
	// Null is expected to reach onIn and join the string as "null".
	plugin.callInputHandler(null);
	assertEquals("s:a\\b\"c\nd|a\\b\"c\nd|null", "" + plugin.getWindow().eval("got"));
    }

    @Test
    public void keepsResources() {
	plugin.setDResource("d", 1.5f);
	plugin.setGResource("g", 1, 2, 3);
	plugin.setSResource("s", "old");
	plugin.setSResource("s", "new");
	assertEquals(1.5f, plugin.getDResource("d"), 0);
	assertEquals(1, plugin.getGResourceX("g"), 0);
	assertEquals(2, plugin.getGResourceY("g"), 0);
	assertEquals(3, plugin.getGResourceZ("g"), 0);
	assertEquals("new", plugin.getSResource("s"));
	// Missing names are expected to give 0 for floats and null for strings.
	assertEquals(0, plugin.getDResource("none"), 0);
	assertNull(plugin.getSResource("none"));
    }
}
