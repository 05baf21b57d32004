/*
 * Version string and build number passed to the GUI setup at startup.
 */
package ixleno;

public class IxleNoVersion {
	
	public final static String VERSION = "1.0.4";
	public final static int BUILD = 301;
	
}
