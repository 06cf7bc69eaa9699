/*
 * Checks the form rules of CommonUtil with valid and invalid values, including null, which every
 * check must reject without throwing.
 */
package com.ralrovel.insurance.util;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CommonUtilTest {

    // Form rules: mainland mobile numbers, names without digits or symbols, e-mail addresses.
    @Test
    public void formRules() {
        for (String good : new String[]{"13800138003", "19912345678"}) assertTrue(good, CommonUtil.isMobile(good));
        // The rejected mobile numbers have a second digit of 2, ten or twelve digits, a +86
        // prefix, or a letter.
        for (String bad : new String[]{"12800138003", "1380013800", "138001380031", "+8613800138003", "1380013800a", null}) {
            assertFalse(bad, CommonUtil.isMobile(bad));
        }
        for (String good : new String[]{"赵敏", "Tom", "阿依古丽·买买提", "John Smith"}) assertTrue(good, CommonUtil.checkString(good));
        // Names fail on a digit, empty text, a leading space, a symbol or two spaces in a row,
        // while a middle dot and a single inner space pass.
        for (String bad : new String[]{"赵敏1", "", " 赵敏", "赵敏!", "Tom  Li", null}) assertFalse(bad, CommonUtil.checkString(bad));
        for (String good : new String[]{"zhangsan@insurer.example", "li.na+ins@mail.example.cn"}) assertTrue(good, CommonUtil.isEmail(good));
        for (String bad : new String[]{"zm@mail", "zm@", "@mail.example", "z m@mail.example", "zm@@mail.example", "", null}) {
            assertFalse(bad, CommonUtil.isEmail(bad));
        }
    }
}
