package tech.veldetor.meeting.kit;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 字符串工具
 */
public class StringKit {

    private static final HanyuPinyinOutputFormat PINYIN_FORMAT = new HanyuPinyinOutputFormat();

    static {
        PINYIN_FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        PINYIN_FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        PINYIN_FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * Length of the text, 0 for null; lets logs show the size of a reply instead of its content.
     */
    public static int length(String text) {
        return text == null ? 0 : text.length();
    }

    /**
     * Chinese characters become their toneless pinyin in lower case, joined without spaces; every
     * other character is kept as it is. "张三" gives "zhangsan", "#Tom张" gives "#Tomzhang", null
     * gives "". A character with several readings takes the first.
     */
    public static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length() * 3);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] readings = null;
            // pinyin4j answers null for characters that are not Chinese; ASCII is skipped outright.
            if (c >= 0x80) {
                try {
                    readings = PinyinHelper.toHanyuPinyinStringArray(c, PINYIN_FORMAT);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    LogKit.e(e);
                }
            }
            if (readings != null && readings.length > 0) {
                sb.append(readings[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * True if the text holds an emoji or other pictograph: a character of the emoji blocks above
     * U+1F000, or of the symbol blocks and joiners that emoji are also built from. Null gives false.
     */
    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)  // emoji and pictograph blocks
                || (codePoint >= 0x2600 && codePoint <= 0x27BF) // misc symbols, dingbats
                || (codePoint >= 0x2300 && codePoint <= 0x23FF) // misc technical (⌚, ⏰)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF) // arrows, stars (⭐, ⬛)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F) // variation selectors
                || codePoint == 0x200D                          // zero width joiner
                || codePoint == 0x20E3                          // combining keycap
                || codePoint == 0x00A9 || codePoint == 0x00AE   // ©, ®
                || codePoint == 0x203C || codePoint == 0x2049   // ‼, ⁉
                || codePoint == 0x2122 || codePoint == 0x2139;  // ™, ℹ
    }
}
