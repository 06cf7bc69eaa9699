/*
 * JUnit checks of IDCardUtils: IDCardValidate answers YES or one fixed Chinese message per rule,
 * and the birth-date readers give yyyyMMdd and the year for both lengths.
 */
package com.ralrovel.insurance.util;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

public class IDCardUtilsTest {

    // ID rules: valid 18/15 digits (x as X), wrong check digit, impossible and future dates, length and characters.
    @Test
    public void validate() {
        assertEquals("YES", IDCardUtils.IDCardValidate("110105198001011238"));
        assertEquals("YES", IDCardUtils.IDCardValidate("11010519900307101x"));
        // The 15-digit form has no check character and a two-digit year: 800101 reads as
        // 1980-01-01, as the birth-date test below expects.
        assertEquals("YES", IDCardUtils.IDCardValidate("110105800101123"));
        assertEquals("身份证校验码错误，不是合法的身份证号码", IDCardUtils.IDCardValidate("110105198001011239"));
        assertEquals("身份证生日无效", IDCardUtils.IDCardValidate("110105198002301238"));
        assertEquals("身份证生日无效", IDCardUtils.IDCardValidate("110105801301123"));
        int next = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // The year after the current one is built at run time, so this birth date stays in the
        // future whenever the test runs.
        assertEquals("身份证生日不在有效范围", IDCardUtils.IDCardValidate("110105" + next + "01011238"));
        assertEquals("身份证号码长度应该为15位或18位", IDCardUtils.IDCardValidate("11010519800101123"));
        // X passes only as the last of 18 characters; in the middle, or anywhere in a 15-digit
        // number, it breaks the digit rule.
        assertEquals("身份证15位号码都应为数字；18位号码除最后一位外，都应为数字", IDCardUtils.IDCardValidate("1101051980010112X8"));
        assertEquals("身份证15位号码都应为数字；18位号码除最后一位外，都应为数字", IDCardUtils.IDCardValidate("11010580010112X"));
        assertEquals("身份证号码不能为空", IDCardUtils.IDCardValidate(""));
    }

    // Birth date and year as the home form reads them, for 18 and 15 digits.
    @Test
    public void birthDateAndYear() {
        assertEquals("19850612", IDCardUtils.IDCardValidateYMD("110105198506122347"));
        assertEquals("19800101", IDCardUtils.IDCardValidateYMD("110105800101123"));
        assertEquals("1985", IDCardUtils.getBirthYear("110105198506122347"));
        assertEquals("1980", IDCardUtils.getBirthYear("110105800101123"));
    }
}
