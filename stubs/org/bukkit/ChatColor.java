// Stand-in for the Bukkit server API (org.bukkit.ChatColor): the colour codes this plug-in uses.
package org.bukkit;

/**
 * Only five colours, unlike Bukkit's ChatColor, which has all colours and formats.
 */
public enum ChatColor {
	GOLD('6'), BLUE('9'), GREEN('a'), RED('c'), YELLOW('e');

	public static final char COLOR_CHAR = '\u00A7';
	private static final String ALL_CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return new String(new char[] {COLOR_CHAR, code});
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] b = textToTranslate.toCharArray();
		for (int i = 0; i < b.length - 1; i++) {
			if (b[i] == altColorChar && ALL_CODES.indexOf(b[i + 1]) > -1) {
				b[i] = COLOR_CHAR;
				b[i + 1] = Character.toLowerCase(b[i + 1]);
			}
		}
		return new String(b);
	}
}
