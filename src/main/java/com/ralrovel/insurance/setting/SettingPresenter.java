/*
 * Holds no state and has no methods, so creating it does nothing.
 */
package com.ralrovel.insurance.setting;

public class SettingPresenter {
}
