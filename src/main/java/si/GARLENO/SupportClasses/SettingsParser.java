/*
 * Turns a scanned settings string, in which each value follows a $NNN$ marker, into a ScanSettings
 * object. The constructor fills knownAIs with the recognised markers; parse splits the input so
 * that markers become fields of their own, pairs each known marker with the field after it, hands
 * the pair to putValueToScanSettingsClass and counts it in validSettingsNumber.
 */
package si.GARLENO.SupportClasses;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import si.GARLENO.Domain.ScanSettings;

public class SettingsParser {

	/**
	 * Each row holds marker, name, minimum length, maximum length, field type code and a trailing
	 * "false"; parse reads only index 0.
	 */
	private LinkedList<String[]> knownAIs;

	//AI[x] - [AI]
	//AI[x + 1] - name of AI
	//AI[x + 2] - minimum length of AI
	//AI[x + 3] - maximum length of AI
	//AI[x + 4] - field type: numeric (1), alphanumeric (2), boolean (3)

	//Possible AIs that can be assigned to code with this application
	public SettingsParser () {

		List<String[]> settingsList = Arrays.asList (new String[][] {			
				{"$001$", "secure_HTTP", "1", "1", FieldType.bool.getValue(), "false"}, 
				{"$002$", "server_path", "1", "120", FieldType.alphanumeric.getValue(), "false"},
				{"$003$", "ws_path", "1", "120", FieldType.alphanumeric.getValue(), "false"},
				{"$004$", "ws_name", "1", "50", FieldType.alphanumeric.getValue(), "false"},
				{"$005$", "ws_timeout", "6", "6", FieldType.numeric.getValue(), "false"},
				{"$006$", "ws_authentication", "1", "1", FieldType.bool.getValue(), "false"},
				{"$007$", "ws_user", "1", "20", FieldType.alphanumeric.getValue(), "false"},
				{"$008$", "ws_password", "1", "20", FieldType.numeric.getValue(), "false"},
		});

		knownAIs = new LinkedList<String[]>(settingsList);
	}

	/**
	 * getValue returns the code as a string so it fits the String rows of knownAIs.
	 */
	private enum FieldType {
		numeric (1),
		alphanumeric (2),
		bool (3);

		private int numVal;

		FieldType (int numVal) {    
			this.numVal = numVal;   
		}

		public String getValue() {

			return String.valueOf (numVal);

		}
	}

	/**
	 * Template for split: with %1$s replaced by a pattern, the lookbehind and lookahead
	 * alternation matches the empty positions just before and after each match, so the delimiters
	 * are kept as fields.
	 */
	public static final String WITH_DELIMITER = "((?<=%1$s)|(?=%1$s))";

	/**
	 * Reset by each parse call and filled through putValueToScanSettingsClass.
	 */
	private ScanSettings retScanSettings;



	//splits testedStr around AI markers and fills ScanSettings with the values of the known AIs found
	public ScanSettings parse (String testedStr) {

		//Split string before and after every $NNN$ marker

		String delim = "[\\$]\\d\\d\\d[\\$]";

		String fieldsSeparator = String.format (WITH_DELIMITER, delim);

		// For "$002$srv$005$000030" this yields "$002$", "srv", "$005$", "000030"; adjacent
		// markers such as "$001$$002$" give two marker fields with no value between them, so $001$
		// takes "$002$" as its value.
		String[] fields = testedStr.split (fieldsSeparator);
		int fieldsIterator = 0;
		int aisIterator = 0;

		retScanSettings = new ScanSettings();

		//try to match every AI possessed on a scanned barcode to a list of possible AIs
		for (fieldsIterator = 0; fieldsIterator < fields.length; fieldsIterator++) {

			for (aisIterator = 0; aisIterator < knownAIs.size (); aisIterator ++) {

				//known AI found; its value is the next field
				if (knownAIs.get (aisIterator)[0].equals (fields [fieldsIterator]) && fieldsIterator + 1 < fields.length) {

					// A marker at the end of the input has no following field and is skipped; a
					// value field that equals a known marker is also tested as a marker on the
					// next outer iteration.
					putValueToScanSettingsClass (fields [fieldsIterator], fields [fieldsIterator+ 1]);

					// The count rises for every matched marker, even a repeated one whose value
					// putValueToScanSettingsClass drops because the property is already set.
					retScanSettings.setValidSettingsNumber(retScanSettings.getValidSettingsNumber() + 1);
					break;
				} 
			}
		}
		return retScanSettings;
	}

	private void putValueToScanSettingsClass (String ai, String val) {

		// Only the first value for each marker is kept, since each case writes only while the
		// getter still returns null; boolean markers take exactly "1" as true and anything else as
		// false.
		switch (ai) {

		//secure HTTP?
		case "$001$":
			if (retScanSettings.getSecure_HTTP() == null) {
				retScanSettings.setSecure_HTTP(val.equals("1") ? true : false);
			}
			break;

			//server path
		case "$002$":
			if (retScanSettings.getServer_path() == null) {
				retScanSettings.setServer_path(val);
			}
			break;

			//WS path
		case "$003$":
			if (retScanSettings.getWs_path() == null) {
				retScanSettings.setWs_path(val);
			}
			break;

			//WS name
		case "$004$":
			if (retScanSettings.getWs_name() == null) {
				retScanSettings.setWs_name(val);
			}
			break;

			//WS timeout
		case "$005$":
			if (retScanSettings.getWs_timeout() == null) {
				retScanSettings.setWs_timeout(val);
			}
			break;

			//WS authentication?
		case "$006$":
			if (retScanSettings.getWs_authentication() == null) {
				retScanSettings.setWs_authentication(val.equals("1") ? true : false);
			}
			break;

			//WS  user
		case "$007$":
			if (retScanSettings.getWs_user() == null) {
				retScanSettings.setWs_user(val);
			}
			break;

			//WS password
		case "$008$":
			if (retScanSettings.getWs_password() == null) {
				retScanSettings.setWs_password(val);
			}
			break;
		}
	}
}
