// Replaces ObjectFile of the missing arcommon library.
package arcommon.persistens;

import arcommon.FileUtil;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

/**
 * Keeps one object in an XML file written by XMLEncoder.
 */
public class ObjectFile<T> {

	private String fileName;
	private T object;
	// The XML of the object as last read or written, or null when it never was.
	private byte[] savedXml;

	@SuppressWarnings("unchecked")
	public ObjectFile(String fileName, T defaultObject) {
		this.fileName = fileName;
		object = defaultObject;
		if (FileUtil.exists(fileName)) {
			try {
				XMLDecoder decoder = new XMLDecoder(new ByteArrayInputStream(Files.readAllBytes(Paths.get(fileName))));
				object = (T) decoder.readObject();
				decoder.close();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			savedXml = toXml();
		}
	}

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void saveAlways() {
		write(toXml());
	}

	public void saveIfChanged() {
		byte[] xml = toXml();
		if (savedXml == null || !Arrays.equals(xml, savedXml)) {
			write(xml);
		}
	}

	private byte[] toXml() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		XMLEncoder encoder = new XMLEncoder(out);
		encoder.writeObject(object);
		encoder.close();
		return out.toByteArray();
	}

	/**
	 * Writes a temporary file beside the file and moves it over the file, so a failed write leaves
	 * the old file whole.
	 */
	private void write(byte[] xml) {
		Path path = Paths.get(fileName);
		Path tempPath = Paths.get(fileName + ".tmp");
		try {
			Files.write(tempPath, xml);
			Files.move(tempPath, path, StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		savedXml = xml;
	}

}
