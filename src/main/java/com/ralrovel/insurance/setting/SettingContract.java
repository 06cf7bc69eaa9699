/*
 * Declares no members and is visible only inside the settings package.
 */
package com.ralrovel.insurance.setting;

interface SettingContract {
}
