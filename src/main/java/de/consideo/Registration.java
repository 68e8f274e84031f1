/*
 * Reads the modeler properties file under the user's home and answers questions about it; load
 * must run first, since every other method reads the shared static properties and remove also
 * deletes the file.
 */
package de.consideo;

import java.io.*;
import java.util.*;

// The MODELER's registration here
public class Registration {
	static File file;
	static Properties p;
	public static void load() {
		file=new File(System.getProperty("user.home"),".examplecorp/modeler.properties");
		p=new Properties();
		// A missing or unreadable file leaves the properties empty, so user returns its default
		// and noSerial returns true.
		try (InputStream in=new FileInputStream(file)) {p.load(in);} catch (IOException e) {}
	}
	public static String user() {return p.getProperty("user","Freeware");}
	public static boolean noSerial() {return p.getProperty("serial","").isEmpty();}
	public static boolean german() {return Locale.getDefault().getLanguage().equals("de");}
	public static String startDate() {return p.getProperty("start","");}
	// removes it for these versions: {version, serial, removed}
	public static String[] remove(String[] versions) {
		String version=p.getProperty("version","");
		// && skips the delete unless the stored version is listed; the third element is "true"
		// only when deletion succeeded.
		return new String[]{version,p.getProperty("serial",""),""+(Arrays.asList(versions).contains(version)&&file.delete())};
	}
}
