package tech.veldetor.meeting.kit;

import java.util.regex.Pattern;

/**
 * 输入格式校验
 * Every check takes null as not matching, and checks the text exactly as given, without trimming.
 */
public class RegexKit {

    /**
     * Mainland mobile number: 11 digits starting with 1 and a second digit 3 to 9, e.g.
     * 13800138000.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * 企业名称只支持中英文+数字+下划线
     */
    private static final Pattern TENANT_NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_]+$");

    /**
     * Names (rooms, contacts, live nicknames): letters, digits or Chinese characters only, so a
     * space or punctuation fails.
     */
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9]+$");

    /**
     * Meeting room (alias) code: 5 to 8 digits, the length of a top-level room code. Longer digit
     * strings are ordinary meeting codes or mobile numbers.
     */
    private static final Pattern ALIAS_CODE = Pattern.compile("^\\d{5,8}$");

    public static boolean checkMobile(CharSequence text) {
        return matches(MOBILE, text);
    }

    public static boolean checkEmail(CharSequence text) {
        return matches(EMAIL, text);
    }

    public static boolean checkTenantName(CharSequence text) {
        return matches(TENANT_NAME, text);
    }

    public static boolean checkName(CharSequence text) {
        return matches(NAME, text);
    }

    public static boolean checkAliasCode(CharSequence text) {
        return matches(ALIAS_CODE, text);
    }

    /**
     * Groups a code for display the way the code input fields do: up to 6 characters unchanged,
     * 7 to 10 in groups of 3 ("1234567" gives "123 456 7"), 11 or more as 3 then groups of 4
     * ("12345678901" gives "123 4567 8901"). Null gives "".
     */
    public static String addSpaceInCode(String code) {
        if (code == null) {
            return "";
        }
        String plain = code.replace(" ", "");
        int size = plain.length();
        if (size <= 6) {
            return plain;
        } else if (size < 11) {
            return plain.replaceAll("(.{3})(?!$)", "$1 ");
        } else {
            // 前面补一个占位字符, 使第一组为3位, 之后每4位一组, 最后再去掉占位字符
            return "x".concat(plain).replaceAll("(.{4})(?!$)", "$1 ").substring(1);
        }
    }

    private static boolean matches(Pattern pattern, CharSequence text) {
        return text != null && pattern.matcher(text).matches();
    }
}
