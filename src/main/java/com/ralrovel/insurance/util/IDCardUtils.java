/*
 * Checks a mainland resident ID number in stages: emptiness, length, digit pattern, birth date,
 * and then the check character for 18-digit numbers. It returns the first failing stage's message,
 * or "YES". The birth-date helpers assume a number that has already passed those stages.
 */
package com.ralrovel.insurance.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 身份证号码校验（中国大陆居民身份证，15 位或 18 位）
 */
public class IDCardUtils {

    /**
     * Per-position multipliers for the first 17 digits; CHECK_CODES is indexed by the weighted sum
     * modulo 11.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * 合法时返回 "YES"，否则返回错误提示
     */
    public static String IDCardValidate(String idCard) {
        if (idCard == null || idCard.isEmpty()) {
            return "身份证号码不能为空";
        }
        if (idCard.length() != 15 && idCard.length() != 18) {
            return "身份证号码长度应该为15位或18位";
        }
        // The pattern guarantees that the date substring and the 17 summed positions are digits
        // before they are used.
        if (!idCard.matches(idCard.length() == 15 ? "\\d{15}" : "\\d{17}[\\dXx]")) {
            return "身份证15位号码都应为数字；18位号码除最后一位外，都应为数字";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects impossible dates such as 30 February, which lenient parsing would
        // roll forward.
        format.setLenient(false);
        try {
            Date birthday = format.parse(IDCardValidateYMD(idCard));
            if (birthday.after(new Date())) {
                return "身份证生日不在有效范围";
            }
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        if (idCard.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
            }
            // For example, a weighted digit sum of 136 leaves 136 % 11 = 4, so the last character
            // must be '8'; remainder 2 requires 'X', and a lowercase 'x' is accepted.
            if (Character.toUpperCase(idCard.charAt(17)) != CHECK_CODES.charAt(sum % 11)) {
                return "身份证校验码错误，不是合法的身份证号码";
            }
        }
        return "YES";
    }

    /**
     * 出生日期 yyyyMMdd（15 位号码按 19yyMMdd）
     */
    public static String IDCardValidateYMD(String idCard) {
        // A 15-digit number holds a two-digit year at positions 6–11, so it is read as 19yy; an
        // 18-digit number holds yyyyMMdd at positions 6–13.
        return idCard.length() == 15 ? "19" + idCard.substring(6, 12) : idCard.substring(6, 14);
    }

    /**
     * 出生年份 yyyy（调用方用当前年份减去它得到年龄）
     */
    public static String getBirthYear(String idCard) {
        return IDCardValidateYMD(idCard).substring(0, 4);
    }
}
