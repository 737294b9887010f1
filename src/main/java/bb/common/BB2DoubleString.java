package bb.common;

/** A key and the text shown for it. */
public class BB2DoubleString {

	private String key;

	private String value;

	public BB2DoubleString(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public String toString() {
		return value;
	}
}
