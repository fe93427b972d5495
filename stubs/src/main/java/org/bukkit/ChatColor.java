// Stand-in for the Bukkit 1.8.8 host (not the real server): only the colour-code translation the plug-in calls.
package org.bukkit;

/**
 * No colour constants, unlike the real enum; only the translation exists.
 */
public enum ChatColor {
    ;

    /** Turns alt + one of 0-9 a-f k-o r (either case) into the section sign and the lower-case code. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] b = textToTranslate.toCharArray();
        for (int i = 0; i < b.length - 1; i++) {
            if (b[i] == altColorChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(b[i + 1])) >= 0) {
                b[i] = '\u00A7';
                b[i + 1] = Character.toLowerCase(b[i + 1]);
            }
        }
        return new String(b);
    }
}
