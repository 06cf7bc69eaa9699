/*
 * Validates form input with regexes that matches() applies to the whole string; every check
 * returns false for null.
 */
package com.ralrovel.insurance.util;

/**
 * 表单校验
 */
public class CommonUtil {

    /**
     * 大陆手机号：11 位，1 开头，第二位 3-9
     */
    public static boolean isMobile(String mobile) {
        // For example, 13800138001 passes, while a ten-digit number or one starting 12 fails.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 姓名：汉字或字母，各部分之间可用间隔号（·）或空格分开，不含数字和其他符号
     */
    public static boolean checkString(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5A-Za-z]+([\\u00b7\\u30fb ][\\u4e00-\\u9fa5A-Za-z]+)*");
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");
    }
}
