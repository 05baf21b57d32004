/*
 * Persisted application settings holding the current file path and a flag for reusing grid-bag
 * constraints, loaded and saved through SettingsUtil.
 */
package ixleno;

import arcommon.persistens.AbstractSettingWithFrameDialogAndTableSettings;
import arcommon.persistens.SettingsUtil;

public class IxleNoSettings extends AbstractSettingWithFrameDialogAndTableSettings {

	private static final long serialVersionUID = -8903297473494185844L;
	
	public String fileName;
	public boolean reuseGridBagConstraints;
	
	public static IxleNoSettings load() {
		return SettingsUtil.load();
	}

	public static void save() {
		SettingsUtil.saveUsingTempFileIfChanged();
	}

}
