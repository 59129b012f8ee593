package com.ixdeto.forcast.vo;

import com.ixdeto.forcast.dto.ForcastReq;
import com.ixdeto.forcast.enums.ForcaseState;

/**
 * A stored forecast: its id and state beside the codes and time of the request.
 */
public class ForcastVO extends ForcastReq {
	private String forecastId;
	/**
	 * Set to VALID on creation; only updateforcaststate changes it.
	 */
	private ForcaseState state;

	public String getForecastId() {
		return forecastId;
	}

	public void setForecastId(String forecastId) {
		this.forecastId = forecastId;
	}

	public ForcaseState getState() {
		return state;
	}

	public void setState(ForcaseState state) {
		this.state = state;
	}
}
