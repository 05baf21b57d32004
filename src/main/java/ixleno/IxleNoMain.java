/*
 * Starts the application. After the shared GUI setup it builds the component list and loads the
 * last-used file if it still exists. Then, on the Swing event thread, it creates the view and set
 * frames and fills them. The static fields let the other classes reach these shared objects.
 */
package ixleno;

import abtupdatechecker.AbtUpdateChecker;

import arcommon.ApplicationUtil;

import javax.swing.SwingUtilities;

public class IxleNoMain {
	
	public final static String APPLICATION_NAME = "Grid Bag Layout Tester";
	public final static String DEFAULT_FILE_FILTER = "*.xml";
	
	public static IxleNoSetJFrame ixleNoSetJFrame;
	public static IxleNoViewJFrame ixleNoViewJFrame;
	public static CompontDataList compontDataList;

	public static void main(String[] args) {
		ApplicationUtil.initGuiApplication(APPLICATION_NAME, IxleNoVersion.VERSION, IxleNoVersion.BUILD, IxleNoSettings.class);
		compontDataList = new CompontDataList();
		compontDataList.loadIfExists();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// The view frame's default placement reads ixleNoSetJFrame, which works because
				// that placement is queued with invokeLater and so runs after this block has
				// assigned the set frame.
				ixleNoViewJFrame = new IxleNoViewJFrame();
				ixleNoSetJFrame = new IxleNoSetJFrame();
				ixleNoSetJFrame.updateComponentsALot();
				ixleNoSetJFrame.update();
				ixleNoViewJFrame.update();
				AbtUpdateChecker.checkForUpdatesInGUIApplicationInTheBackground();
			}
		});
	}

}
