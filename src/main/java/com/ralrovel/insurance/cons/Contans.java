/*
 * Central string constants: key names for user values, a preference key, the two insurance product
 * keys, and fixed addresses of the service endpoints, the upgrade descriptor and the app's web
 * pages. Everything is static final, so other classes read the values directly without an
 * instance.
 */
package com.ralrovel.insurance.cons;

public class Contans {
    /* 用户相关 */
    public static final String USER = "user";
    public static final String USERCODE = "usercode";
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";

    /* 服务地址 */
    public static class Adress{
        //各个服务的配置
        public final static String SERVER_GAS_IP = "https://baoxian.provider.example/ins/";//燃气险投保接口
        /**
         * HTTPS on port 8446, like the gas endpoint above on the default port. Both keep a trailing
         * '/' so relative paths can be appended.
         */
        public final static String SERVER_IP = "https://baoxian.provider.example:8446/insapp/";

        //检查应用升级
        public final static String CHECKUPDATE_APPS = "http://apps.provider.example/baoxian/updateinfo/insurance.xml";
    }

    /* 页面信息 */
    public static final String ABOUTAPP = "http://apps.provider.example/baoxian/instruction/about.html";
    public static final String INDEXPAGE = "http://apps.provider.example/baoxian/insurance.html";
    public static final String USERHELPER = "http://apps.provider.example/baoxian/instruction/help.html";

    /**
     * Keys for the gas and penates products; each is paired with the instruction page declared on
     * the lines below.
     */
    public static final String GAS_INS = "gasins";
    public static final String PENATES_INS = "penatesins";
    public static final String GAS_INSTRUCTION = "http://apps.provider.example/baoxian/instruction/gas_instruction.html";
    public static final String PENATES_INSTRUCTION = "http://apps.provider.example/baoxian/instruction/penates_instruction.html";

    public static final String WEAKS = "weaks";     //浮动年数
    /**
     * Preference key under which BasicLocalDataSource.saveOrUpdate stores the time, formatted
     * yyyy-MM-dd HH:mm:ss, of the last full base-data replacement.
     */
    public static final String BASEDATALASTUPDATE = "baseDataLastUpdate";//基础数据的最后更新时间
}
