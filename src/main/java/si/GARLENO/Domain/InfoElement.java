/*
 * Title, note and value triple whose setters return this, so one can be built in a single chain
 * such as new InfoElement().setInfoTitle(t).setInfoValue(v); parts not set stay null.
 */
package si.GARLENO.Domain;

public class InfoElement {
	
	private String infoTitle;
	private String infoNote;
	private String infoValue;

	public InfoElement setInfoTitle(String infoTitle) {
		this.infoTitle = infoTitle;
		return this;
	}

	public InfoElement setInfoNote(String infoNote) {
		this.infoNote = infoNote;
		return this;
	}

	public InfoElement setInfoValue(String infoValue) {
		this.infoValue = infoValue;
		return this;
	}

	public String getInfoTitle() {
		return infoTitle;
	}

	public String getInfoNote() {
		return infoNote;
	}

	public String getInfoValue() {
		return infoValue;
	}

}
