/*
 * Marker type for presenters; it declares no methods of its own.
 */
package com.ralrovel.insurance;

public interface BasePresenter {
}
