package com.ixdeto.forcast.enums;

/**
 * Whether a forecast's arrival time has come, seen from a query time.
 */
public enum TimeState {
	/**
	 * ARRIVED also covers a forecast time equal to the query time.
	 */
	NOT_ARRIVED, ARRIVED
}
