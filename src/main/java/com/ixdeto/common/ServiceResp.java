package com.ixdeto.common;

import java.io.Serializable;

/**
 * Generic service result: whether the call succeeded, and its data.
 */
public class ServiceResp<T> implements Serializable {
	/**
	 * success and data are set independently, so a failed response may still carry data.
	 */
	private boolean success;
	private T data;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
