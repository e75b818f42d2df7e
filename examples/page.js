// The page reaches the plugin as the global plugin.
function onSelect(text) { plugin.printit("selected " + text); }
function onInput(text) { plugin.printit("input " + text); }
plugin.setSelectCallback("onSelect");
plugin.setInputCallback("onInput");
plugin.setup();
plugin.draw();
plugin.setGResource("p", 1, 2, 3);
plugin.printit("p.y " + plugin.getGResourceY("p"));
plugin.setSResource("s", "demo");
plugin.printit("s " + plugin.getSResource("s"));
plugin.callSelectHandler("3 4");
plugin.callInputHandler('say "hi"');
