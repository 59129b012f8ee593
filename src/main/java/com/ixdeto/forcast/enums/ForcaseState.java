package com.ixdeto.forcast.enums;

/**
 * State of a forecast.
 */
public enum ForcaseState {
	/**
	 * Only VALID forecasts are reminded, checked for products or reported as arrived.
	 */
	VALID, INVALID
}
