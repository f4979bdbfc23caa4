/*
 * Makes sure the plugin folder and config.properties exist, writing a default file when needed,
 * and then loads the settings into the pr map that EnderFloor reads on each pearl launch. The
 * constructor does the folder and file checks first and calls loadProps last. After that, pr holds
 * both delay_throw and spam_message in every branch, and any missing or bad value falls back to a
 * default with a logged warning. delay_throw is kept in seconds in the file and in milliseconds in
 * pr.
 */
package net.evreren.EnderFloor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Properties;

public class FileManager {
		
	// True when the config folder and file are in place.
	public boolean allGood = false;
	
	// Field of Properties
	private Properties props = new Properties();
	// Output, anything inside the properties will be drawn out of Properties
	public HashMap<String, Object> pr = new HashMap<String, Object>();

	// EnderFloor Instance
	EnderFloor ef;
	
	public FileManager(EnderFloor ef){
		this.ef = ef;
		
		if (hasFolder()){
			if (hasConfig()) {
				allGood = true;
			} else {
				if (createConfig()){
					allGood = true;
				} else {
					allGood = false;
				}
			}
		} else {
			// If mkdir fails, allGood stays false and no file is created, so loadProps falls back
			// to the defaults.
			if (new File("plugins/EnderFloor").mkdir()) {
				if (createConfig()){
					allGood = true;
				} else {
					allGood = false;
				}
			}
		}
		// Load the Properties
		loadProps();
	}
	
	private void loadProps(){
		try {
			// If loading fails, props stays empty, so each key check below also takes its default
			// branch and logs its own warning.
			props.load(new FileInputStream("plugins/EnderFloor/config.properties"));
		} catch (Exception er) {
			pr.put("delay_throw", 2000);
			pr.put("spam_message", "You are Throwing Ender Pearls to Fast!");
			ef.getLogger().warning("Unable to load config file!, using defaults.");
		}
		
		// if property has delay_throw in it.
		if (props.containsKey("delay_throw")) {
			// if properties value can be parsed as long (seconds, stored as milliseconds).
			try {
				// Seconds are turned into milliseconds, so "3" becomes 3000. A non-integer such as
				// "2.5" throws, and the 2000 ms default is used instead. EnderFloor reads the
				// value as a Number, so both Long and Integer work.
				pr.put("delay_throw", (Long.parseLong(props.getProperty("delay_throw"))*1000));
			} catch (Exception er){
				pr.put("delay_throw", 2000);
				ef.getLogger().warning("Config: 'delay_throw' did not have a integer value!, 2s delay set.");
			}
		} else {
			pr.put("delay_throw", 2000);
			ef.getLogger().warning("Config: 'delay_throw' was not found in file!, 2s delay set");
		}
		// if properties has spam_message inside of it
		if (props.containsKey("spam_message")) {
			pr.put("spam_message", props.getProperty("spam_message"));
		} else {
			pr.put("spam_message", "You are Throwing Ender Pearls to Fast!");
			ef.getLogger().warning("Config: 'spam_message' was not found in file!, using default message");
		}
		
	}
	
	private boolean hasFolder() {
		if (new File("plugins/EnderFloor").exists())
			return true;
		ef.getLogger().warning("Does not have properties folder!");
		return false;
	}
	
	private boolean hasConfig() {
		if (new File("plugins/EnderFloor/config.properties").exists())
			return true;
		ef.getLogger().warning("Does not have properties file!");
		return false;
	}
	
	private boolean createConfig() {
		try {
			// The store call in populateConfig writes the contents whether or not this call made a
			// new file.
			new File("plugins/EnderFloor/config.properties").createNewFile();
			ef.getLogger().info("Created Config File!");
			if (populateConfig()){
				return true;
			}
		} catch (Exception er){
			ef.getLogger().warning("Unable to Create Config File!");
		}
		return false;
	}
	
	private boolean populateConfig() {
		// The default of "2" seconds matches the 2000 ms fallback in loadProps.
		props.setProperty("delay_throw", "2");
		props.setProperty("spam_message", "You are Throwing Ender Pearls to Fast!");
		
		try {
			props.store(new FileOutputStream("plugins/EnderFloor/config.properties"), "delay_throw = Integer Second (1, 2, 3...), how often a player can throw an Ender Pearl.\nspam_message = a message, the message that is send to the player when they are spamming Ender Pearls.");
			ef.getLogger().info("Populated Config File!");
			return true;
		} catch (Exception er) {
			ef.getLogger().warning("Was unable to populate config file in pluins/EnderFloor/config.properties");
		}
		return false;
	}
	
}
