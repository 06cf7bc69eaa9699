/*
 * Declares an empty class with no members and no interfaces.
 */
package com.ralrovel.insurance.main.fragment.help;

public class HelpPresenter {
}
