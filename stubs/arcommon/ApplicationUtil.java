// Replaces ApplicationUtil of the missing arcommon library.
package arcommon;

import java.io.File;

public class ApplicationUtil {

	public final static String USER_HOME = System.getProperty("user.home") + File.separator;

	/**
	 * Recorded by initGuiApplication for SettingsUtil.
	 */
	public static String applicationName;
	public static Class<?> settingsClass;

	public static void initGuiApplication(String name, String version, int build, Class<?> settingsClass) {
		applicationName = name;
		ApplicationUtil.settingsClass = settingsClass;
	}

}
