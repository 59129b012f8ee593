package com.ixdeto.forcast.dto;

import com.ixdeto.forcast.vo.ForcastVO;

/**
 * Names the forecastId and the new state of a forecast.
 */
public class ForcastUpdateReq extends ForcastVO {
}
