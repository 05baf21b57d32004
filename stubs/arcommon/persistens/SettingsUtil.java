// Replaces SettingsUtil of the missing arcommon library.
package arcommon.persistens;

import arcommon.ApplicationUtil;

/**
 * Keeps the one settings object of the class handed to ApplicationUtil.initGuiApplication, in a
 * file named after the application in the user's home.
 */
public class SettingsUtil {

	private static ObjectFile<Object> objectFile;

	@SuppressWarnings("unchecked")
	public static <T> T load() {
		if (objectFile == null) {
			Object settings;
			try {
				settings = ApplicationUtil.settingsClass.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
			objectFile = new ObjectFile<Object>(ApplicationUtil.USER_HOME + "." + ApplicationUtil.applicationName + ".xml", settings);
		}
		return (T) objectFile.getObject();
	}

	public static void saveUsingTempFileIfChanged() {
		load();
		objectFile.saveIfChanged();
	}

}
