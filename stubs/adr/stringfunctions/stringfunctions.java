// Stand-in for the StringFunctions B4A class library (adr.stringfunctions), written from the project's callers.
// The member names are the library's obfuscated names as the callers use them; only their behaviour is
// written here: _vvvvvvv6 = numeric value of a text, _vvv7 = length, _vvvv5 = 1-based substring.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
	private BA ba;

	public String _initialize(BA ba) {
		this.ba = ba;
		return "";
	}

	/** The number the text holds; 0 when it is empty or does not parse ("0." gives 0, "12.5" gives 12.5). */
	public double _vvvvvvv6(String text) {
		if (text == null)
			return 0;
		String s = text.trim();
		if (s.isEmpty() || !s.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?"))
			return 0;
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Length of the text (0 for null). */
	public int _vvv7(String text) {
		return text == null ? 0 : text.length();
	}

	/** length characters from the 1-based position start, clipped to the text. */
	public String _vvvv5(String text, int start, int length) {
		if (text == null)
			return "";
		int b = Math.max(0, Math.min(text.length(), start - 1));
		int e = Math.max(b, Math.min(text.length(), b + Math.max(0, length)));
		return text.substring(b, e);
	}
}
