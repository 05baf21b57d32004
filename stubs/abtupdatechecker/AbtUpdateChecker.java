// Stand-in for AbtUpdateChecker of the missing abtupdatechecker library: the maker's update service
// can't be reached here, so it asks no one and returns.
package abtupdatechecker;

public class AbtUpdateChecker {

	public static void checkForUpdatesInGUIApplicationInTheBackground() {
	}

}
