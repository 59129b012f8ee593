/*
 * Serializable request pairing a product code with a member id;
 * ArrivalRemindService.queryIsSubscribed takes it to tell whether that member subscribed.
 */
package com.ixdeto.forcast.dto;

import java.io.Serializable;

public class ArrivalSubscribeQueryReq implements Serializable{

	private String productCode;
	
	private Long memberId;

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public Long getMemberId() {
		return memberId;
	}

	public void setMemberId(Long memberId) {
		this.memberId = memberId;
	}
	
}
