// Replaces AbstractSettingsJFrame of the missing arcommon library.
package arcommon.ui.window;

import arcommon.persistens.AbstractSettingWithFrameDialogAndTableSettings;
import arcommon.persistens.AbstractSettingWithFrameDialogAndTableSettings.FrameSettings;
import arcommon.persistens.SettingsUtil;

import javax.swing.JFrame;

/**
 * A frame that comes back at the bounds stored in the settings under its title. Without stored
 * bounds it is packed and centred when first shown, unless made with packAndCenter false.
 */
public abstract class AbstractSettingsJFrame extends JFrame {

	private static final long serialVersionUID = 1L;

	private boolean packAndCenter;

	public AbstractSettingsJFrame(String title) {
		this(title, true);
	}

	public AbstractSettingsJFrame(String title, boolean packAndCenter) {
		super(title);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		if (getFrameSettings() != null && getFrameSettings().isInitialized()) {
			setBounds(getFrameSettings().bounds);
		} else {
			this.packAndCenter = packAndCenter;
		}
	}

	public FrameSettings getFrameSettings() {
		return settings().frameSettings.get(getTitle());
	}

	@Override
	public void setVisible(boolean visible) {
		if (visible && packAndCenter) {
			packAndCenter = false;
			pack();
			setLocationRelativeTo(null);
		}
		super.setVisible(visible);
	}

	/**
	 * Stores the frame's bounds in the settings first.
	 */
	@Override
	public void dispose() {
		FrameSettings frameSettings = new FrameSettings();
		frameSettings.bounds = getBounds();
		settings().frameSettings.put(getTitle(), frameSettings);
		super.dispose();
	}

	private static AbstractSettingWithFrameDialogAndTableSettings settings() {
		return SettingsUtil.load();
	}

}
