package com.welvarix.live.util;

import java.nio.charset.Charset;

/**
 * The letter a name is filed under in the event picker: the first letter of its first character's
 * pinyin (A-Z), the letter itself for a Latin first character, "#" for anything else.
 */
public class CharacterParser {

    private static volatile CharacterParser instance;

    /**
     * GB2312 orders the common Chinese characters by pinyin, so the first code of each initial
     * letter bounds its range (I, U and V begin no pinyin).
     */
    private static final int[] STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9,
            0xD4D1, 0xD7FA};
    private static final char[] LETTERS = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'O',
            'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    public static CharacterParser getInstance() {
        if (instance == null) {
            synchronized (CharacterParser.class) {
                if (instance == null) {
                    instance = new CharacterParser();
                }
            }
        }
        return instance;
    }

    public String convert(String text) {
        if (text == null || text.isEmpty()) {
            return "#";
        }
        char c = text.charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(c);
        }
        try {
            byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
            if (bytes.length == 2) {
                int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
                if (code >= STARTS[0] && code < STARTS[STARTS.length - 1]) {
                    for (int i = LETTERS.length - 1; i >= 0; i--) {
                        if (code >= STARTS[i]) {
                            return String.valueOf(LETTERS[i]);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return "#";
    }
}
