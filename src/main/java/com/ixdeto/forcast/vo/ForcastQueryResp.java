package com.ixdeto.forcast.vo;

import java.util.List;

/**
 * Forecast query result: the state of ForcastResp and the forecasts found.
 */
public class ForcastQueryResp extends ForcastResp {
	/**
	 * Never null from queryforcastByProductCode; empty when nothing matches.
	 */
	private List<ForcastVO> data;

	public List<ForcastVO> getData() {
		return data;
	}

	public void setData(List<ForcastVO> data) {
		this.data = data;
	}
}
