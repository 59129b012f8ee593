/*
 * Success or failure that the service implementations put on their responses.
 */
package com.ixdeto.forcast.enums;

public enum ResultState {
	SUCCESS, FAIL
}
