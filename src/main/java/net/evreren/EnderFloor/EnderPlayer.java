package net.evreren.EnderFloor;

/**
 * Creation time counts as the last throw, so the delay starts at once.
 */
public class EnderPlayer {
	
	// SystemTime Stored on the last Throw.
	long lastThrowTime = System.currentTimeMillis();
	
}
