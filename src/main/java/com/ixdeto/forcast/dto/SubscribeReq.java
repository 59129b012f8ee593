package com.ixdeto.forcast.dto;

/**
 * Subscription of a member to one product code of a forecast.
 */
public class SubscribeReq extends ArrivalSubscribeQueryReq {
	/**
	 * Must name a stored forecast, or subscribing fails.
	 */
	private String forecastId;

	public String getForecastId() {
		return forecastId;
	}

	public void setForecastId(String forecastId) {
		this.forecastId = forecastId;
	}
}
