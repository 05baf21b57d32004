/*
 * Keeps the ordered list of ComponentData entries and its persistence through an ObjectFile whose
 * path is recorded in the settings' fileName. load and saveAs set that path and newFile clears it.
 * saveIfChanged writes only once an ObjectFile exists, that is after a load or saveAs. List order
 * is the order in which the view frame adds entries to its layout, so swapping or removing entries
 * changes what is shown at the next update.
 */
package ixleno;

import arcommon.FileUtil;
import arcommon.persistens.ObjectFile;

import java.util.ArrayList;

public class CompontDataList {
	
	private ArrayList<ComponentData> componentData;
	private ObjectFile<ArrayList<ComponentData>> objectFile;
	
	public CompontDataList(){
		init();
	}
	
	private void init(){
		objectFile = null;
		componentData =  new ArrayList<ComponentData>();
	}
	
	public void newFile(){
		init();
		IxleNoSettings.load().fileName = null;
	}
	
	public void loadIfExists(){
		String fileName = IxleNoSettings.load().fileName;
		if(fileName != null && !fileName.equals("") && FileUtil.exists(fileName)){
			load(fileName);
		}
	}
	
	@SuppressWarnings("unchecked")
	public void load(String fileName){
		// Passes an empty list along with the name; the working list then becomes whatever
		// getObject returns.
		objectFile = new ObjectFile<ArrayList<ComponentData>>(fileName,new ArrayList<ComponentData>());
		componentData = objectFile.getObject();
		IxleNoSettings.load().fileName = fileName;
	}
	
	public void saveIfChanged(){
		if(objectFile==null){
			return;
		}
		objectFile.saveIfChanged();
	}
	
	public void saveAs(String fileName){
		IxleNoSettings.load().fileName = fileName;
		// With no backing file yet, as after newFile, one is created and handed the current
		// in-memory list so that list is what gets written.
		if(objectFile==null){
			objectFile = new ObjectFile<ArrayList<ComponentData>>(fileName,new ArrayList<ComponentData>());
			objectFile.setObject(componentData);
		}
		objectFile.setFileName(fileName);
		objectFile.saveAlways();
	}
	
	public int componentDataSize(){
		return componentData.size();
	}
	
	public ComponentData get(int i){
		return componentData.get(i);
	}
	
	public void add(ComponentData componentData){
		this.componentData.add(componentData);
	}
	
	public int indexOf(ComponentData componentData){
		return this.componentData.indexOf(componentData);
	}
	
	public boolean swap(int i1, int i2) {
		// Any out-of-range index returns false and leaves the list unchanged; swapping an index
		// with itself is allowed and returns true.
		if (i1 < 0 || i1 >= componentDataSize() || i2 < 0 || i2 >= componentDataSize()) {
			return false;
		}
		ComponentData o1 = get(i1);
		ComponentData o2 = get(i2);
		componentData.set(i2, o1);
		componentData.set(i1, o2);
		return true;
	}
	
	public void removeComponentData(ComponentData componentData){
		this.componentData.remove(componentData);
	}
	
}
