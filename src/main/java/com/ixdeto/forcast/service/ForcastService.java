/*
 * Service contract for arrival forecasts: creating and updating forecasts, querying them by
 * product code or validity, attaching and deleting reminders, and member subscriptions. Each
 * request DTO goes to one method, for example a DeleteReq goes to deleteRemind and yields a
 * RemindDelResp.
 */
package com.ixdeto.forcast.service;

import com.ixdeto.forcast.dto.DeleteReq;
import com.ixdeto.forcast.dto.ForcastQueryReq;
import com.ixdeto.forcast.dto.ForcastReq;
import com.ixdeto.forcast.dto.ForcastUpdateReq;
import com.ixdeto.forcast.dto.RemindReq;
import com.ixdeto.forcast.dto.SubscribeReq;
import com.ixdeto.forcast.vo.ForcastQueryResp;
import com.ixdeto.forcast.vo.ForcastResp;
import com.ixdeto.forcast.vo.ForcastVO;
import com.ixdeto.forcast.vo.RemindDelResp;
import com.ixdeto.forcast.vo.RemindVO;
import com.ixdeto.forcast.vo.SubscribeQueryResp;
import com.ixdeto.forcast.vo.SubscribeResp;

import java.util.List;

public interface ForcastService {
	@Deprecated
	ForcastResp createforcast(ForcastReq req);
	/**
	 * Shares its signature with the deprecated createforcast, so only the spelling of the name
	 * decides which one a caller reaches.
	 */
	ForcastResp createforecast(ForcastReq req);

	ForcastResp updateforcaststate(ForcastUpdateReq req);
	ForcastVO getForecastById(String id);

	ForcastQueryResp queryforcastByProductCode(ForcastQueryReq req);
	
	List<String> checkProductInForecast(List<String> productCodes); //校验商品是否参与到货预告
	
	/**
	 * Differs from checkProductInForecast only by the extra forecastId argument.
	 */
	List<String> checkProductInForecastWithoutId(List<String> productCodes, String forecastId); //校验商品是否参与到货预告
	
	@Deprecated
	ForcastQueryResp queryActiveforcast();

	ForcastQueryResp queryValidForecast();// Querying Valid Forecasts

	@Deprecated
	ForcastResp createRemind(List<RemindReq> req);

	/**
	 * Overloads the deprecated list form; Java chooses between them by argument type at compile
	 * time, so passing a List still reaches the deprecated method.
	 */
	ForcastResp createRemind(RemindReq req);// 单条新增

	List<RemindVO> getRemindByForecastId(String forecastId);

	RemindDelResp deleteRemind(DeleteReq req);

	void remindMember();

	SubscribeResp subscribe(SubscribeReq req);

	/**
	 * Member ids come in as Long values, and the SubscribeQueryResp returned keys its nested map
	 * by Long as well.
	 */
	SubscribeQueryResp querySubscribe(List<Long> member);
}
