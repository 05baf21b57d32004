// Replaces AbstractSettingWithFrameDialogAndTableSettings of the missing arcommon library; of its
// frame, dialog and table settings only the frames' are called.
package arcommon.persistens;

import java.awt.Rectangle;
import java.io.Serializable;
import java.util.HashMap;

public abstract class AbstractSettingWithFrameDialogAndTableSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each settings frame's stored settings, by the frame's name.
	 */
	public HashMap<String, FrameSettings> frameSettings = new HashMap<String, FrameSettings>();

	public static class FrameSettings implements Serializable {

		private static final long serialVersionUID = 1L;

		public Rectangle bounds;

		public boolean isInitialized() {
			return bounds != null;
		}

	}

}
