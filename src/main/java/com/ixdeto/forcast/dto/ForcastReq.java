package com.ixdeto.forcast.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Request to create a forecast: the product codes and their arrival time.
 */
public class ForcastReq implements Serializable {
	/**
	 * Must be non-empty to create a forecast; the stored forecast holds this same list, not a
	 * copy.
	 */
	private List<String> productCodes;
	private Date time;// 到货时间

	public List<String> getProductCodes() {
		return productCodes;
	}

	public void setProductCodes(List<String> productCodes) {
		this.productCodes = productCodes;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}
}
