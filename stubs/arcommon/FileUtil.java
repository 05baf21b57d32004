// Replaces FileUtil of the missing arcommon library.
package arcommon;

import java.io.File;

public class FileUtil {

	public static boolean exists(String fileName) {
		return new File(fileName).exists();
	}

}
