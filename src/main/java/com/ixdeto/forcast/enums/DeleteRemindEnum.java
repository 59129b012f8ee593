/*
 * Outcome of deleteRemind: a matching remind was removed, or none existed.
 */
package com.ixdeto.forcast.enums;

public enum DeleteRemindEnum {
	SUCCESS, NOT_EXIST
}
