/*
 * Window showing the stored components laid out with GridBagLayout, rebuilt from the shared list
 * on each update. Closing it also closes the set frame, saves the settings and the changed list,
 * and exits the application.
 */
package ixleno;

import arcommon.ui.window.AbstractSettingsJFrame;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Point;

import javax.swing.SwingUtilities;

public class IxleNoViewJFrame extends AbstractSettingsJFrame {

	private static final long serialVersionUID = 816522075226461476L;

	public IxleNoViewJFrame() {
		super("Grid Bag Layout Tester - View", false);
		// Without saved frame settings, placement is deferred so it runs after the current event,
		// once the set frame exists.
		if ((getFrameSettings() != null && getFrameSettings().isInitialized())){
		}else{
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					moveToDefaultLocation();
				}
			});
		}
		setVisible(true);
	}
	
	private void moveToDefaultLocation(){
		Dimension d = getSize();
		// Only a frame smaller than 200 high or 400 wide is enlarged and moved; for example,
		// 150x500 becomes 200x500 and is placed 10 pixels right of the set frame, centred
		// vertically on it.
		if(d.height < 200 || d.width<400){
			if(d.height < 200){
				d.height = 200;
			}
			if(d.width < 400){
				d.width = 400;
			}
			setSize(d);
			Point p = IxleNoMain.ixleNoSetJFrame.getLocation();
			Dimension d2 = IxleNoMain.ixleNoSetJFrame.getSize();
			setLocation(p.x+d2.width+10, p.y+d2.height/2-d.height/2);
		}
	}
	
	public void dispose(){
		// A hidden frame returns at once, so the shutdown sequence runs only from a visible frame.
		if(!isVisible()){
			return;
		}
		super.dispose();
		IxleNoMain.ixleNoSetJFrame.dispose();
		IxleNoSettings.save();
		IxleNoMain.compontDataList.saveIfChanged();
		System.exit(0);
	}

	public void update(){
		// Clears the pane and installs a fresh layout before re-adding each entry in list order.
		getContentPane().removeAll();
		getContentPane().setLayout(new GridBagLayout());
		for(int i=0;i<IxleNoMain.compontDataList.componentDataSize();i++){
			ComponentData componentData = IxleNoMain.compontDataList.get(i);
			getContentPane().add(componentData.component, componentData.gridBagConstraints);
		}
		getContentPane().validate();
		repaint();
	}
	
}
