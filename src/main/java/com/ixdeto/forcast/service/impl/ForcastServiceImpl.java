/*
 * Stores forecasts, their reminds and members' subscriptions in insertion-ordered maps and answers
 * every query by scanning them. Forecasts and reminds take their ids from one shared counter.
 * remindMember sends each due remind once to every member subscribed to its forecast.
 * ArrivalRemindServiceImpl reads the same forecasts through queryforcastByProductCode.
 */
package com.ixdeto.forcast.service.impl;

import com.ixdeto.forcast.dto.DeleteReq;
import com.ixdeto.forcast.dto.ForcastQueryReq;
import com.ixdeto.forcast.dto.ForcastReq;
import com.ixdeto.forcast.dto.ForcastUpdateReq;
import com.ixdeto.forcast.dto.RemindReq;
import com.ixdeto.forcast.dto.SubscribeReq;
import com.ixdeto.forcast.enums.DeleteRemindEnum;
import com.ixdeto.forcast.enums.ForcaseState;
import com.ixdeto.forcast.enums.ResultState;
import com.ixdeto.forcast.enums.TimeState;
import com.ixdeto.forcast.service.ForcastService;
import com.ixdeto.forcast.vo.ForcastQueryResp;
import com.ixdeto.forcast.vo.ForcastResp;
import com.ixdeto.forcast.vo.ForcastVO;
import com.ixdeto.forcast.vo.RemindDelResp;
import com.ixdeto.forcast.vo.RemindVO;
import com.ixdeto.forcast.vo.SubscribeQueryResp;
import com.ixdeto.forcast.vo.SubscribeResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * In-memory ForcastService: forecasts, their reminds and the members' subscriptions are kept in
 * maps in creation order; the sender delivers a remind's text to a member id.
 */
public class ForcastServiceImpl implements ForcastService {
	/**
	 * Forecast id to forecast, in creation order, which is the order queries return them in.
	 */
	private final Map<String, ForcastVO> forecasts = new LinkedHashMap<>();
	/**
	 * Forecast id to that forecast's reminds, in creation order. A list is created on the
	 * forecast's first remind.
	 */
	private final Map<String, List<RemindVO>> reminds = new LinkedHashMap<>();
	// member id -> forecastId -> productCode -> subscribing time
	private final HashMap<Long, HashMap<String, HashMap<String, String>>> subscribes = new LinkedHashMap<>();
	private final BiConsumer<Long, String> sender;
	/**
	 * Last id handed out, pre-incremented, so creating a forecast, then a remind, then a forecast
	 * gives ids 1, 2 and 3.
	 */
	private long ids;

	public ForcastServiceImpl(BiConsumer<Long, String> sender) {
		this.sender = sender;
	}

	@Deprecated
	@Override
	public ForcastResp createforcast(ForcastReq req) {
		return createforecast(req);
	}

	@Override
	public ForcastResp createforecast(ForcastReq req) {
		// Checked before the counter moves, so a rejected request uses up no id.
		if (req.getProductCodes() == null || req.getProductCodes().isEmpty() || req.getTime() == null) {
			return resp(ResultState.FAIL);
		}
		ForcastVO vo = new ForcastVO();
		vo.setForecastId(String.valueOf(++ids));
		vo.setProductCodes(req.getProductCodes());
		vo.setTime(req.getTime());
		vo.setState(ForcaseState.VALID);
		// The stored object is what updates change and what getForecastById and the queries
		// return.
		forecasts.put(vo.getForecastId(), vo);
		return resp(ResultState.SUCCESS);
	}

	@Override
	public ForcastResp updateforcaststate(ForcastUpdateReq req) {
		ForcastVO vo = forecasts.get(req.getForecastId());
		if (vo == null || req.getState() == null) {
			return resp(ResultState.FAIL);
		}
		// Changes the stored forecast in place and keeps its codes and time.
		vo.setState(req.getState());
		return resp(ResultState.SUCCESS);
	}

	@Override
	public ForcastVO getForecastById(String id) {
		return forecasts.get(id);
	}

	@Override
	public ForcastQueryResp queryforcastByProductCode(ForcastQueryReq req) {
		// Without a query time the current time is used. A forecast timed exactly at the query
		// time counts as arrived, because after means strictly later.
		Date time = req.getTime() == null ? new Date() : req.getTime();
		List<ForcastVO> found = new ArrayList<>();
		for (ForcastVO vo : forecasts.values()) {
			TimeState timeState = vo.getTime().after(time) ? TimeState.NOT_ARRIVED : TimeState.ARRIVED;
			// A null filter matches everything. Codes match when the forecast shares at least one
			// code with the request, so X, A matches a forecast of A and B.
			if ((req.getProductCodes() == null || !Collections.disjoint(req.getProductCodes(), vo.getProductCodes()))
					&& (req.getState() == null || req.getState() == vo.getState())
					&& (req.getTimeState() == null || req.getTimeState() == timeState)) {
				found.add(vo);
			}
		}
		if (req.getPagenum() > 0) {
			// Pages count from 1, and any page below 1 is read as 1. Both ends are clamped: with 5
			// hits and 2 per page, page 3 holds only the fifth hit and page 4 is empty.
			int from = Math.min(found.size(), (Math.max(req.getPage(), 1) - 1) * req.getPagenum());
			found = new ArrayList<>(found.subList(from, Math.min(found.size(), from + req.getPagenum())));
		}
		ForcastQueryResp resp = new ForcastQueryResp();
		resp.setState(ResultState.SUCCESS);
		resp.setData(found);
		return resp;
	}

	@Override
	public List<String> checkProductInForecast(List<String> productCodes) {
		return checkProductInForecastWithoutId(productCodes, null);
	}

	@Override
	public List<String> checkProductInForecastWithoutId(List<String> productCodes, String forecastId) {
		List<String> found = new ArrayList<>();
		for (String code : productCodes) {
			for (ForcastVO vo : forecasts.values()) {
				// A null forecastId never equals an id, so checkProductInForecast excludes no
				// forecast. The found check lists each code once, in input order.
				if (vo.getState() == ForcaseState.VALID && !vo.getForecastId().equals(forecastId)
						&& vo.getProductCodes().contains(code) && !found.contains(code)) {
					found.add(code);
				}
			}
		}
		return found;
	}

	@Deprecated
	@Override
	public ForcastQueryResp queryActiveforcast() {
		return queryValidForecast();
	}

	@Override
	public ForcastQueryResp queryValidForecast() {
		ForcastQueryReq req = new ForcastQueryReq();
		req.setState(ForcaseState.VALID);
		// Valid forecasts whose time is still ahead of now.
		req.setTimeState(TimeState.NOT_ARRIVED);
		return queryforcastByProductCode(req);
	}

	@Deprecated
	@Override
	public ForcastResp createRemind(List<RemindReq> req) {
		ResultState state = ResultState.SUCCESS;
		// Every remind is tried even after a failure, so the successful ones stay stored while the
		// result is FAIL.
		for (RemindReq remind : req) {
			if (createRemind(remind).getState() == ResultState.FAIL) {
				state = ResultState.FAIL;
			}
		}
		return resp(state);
	}

	@Override
	public ForcastResp createRemind(RemindReq req) {
		if (!forecasts.containsKey(req.getForceastId()) || req.getOffsetMinute() == null) {
			return resp(ResultState.FAIL);
		}
		// The request object itself becomes the stored remind. It gets its id from the shared
		// counter and is marked not yet executed.
		req.setForecastRemindId(++ids);
		req.setIsExcuted(0);
		reminds.computeIfAbsent(req.getForceastId(), k -> new ArrayList<>()).add(req);
		return resp(ResultState.SUCCESS);
	}

	@Override
	public List<RemindVO> getRemindByForecastId(String forecastId) {
		// For a known forecast this is the stored list, so removing from it deletes reminds. For
		// an unknown forecast it is a fresh empty list that is not kept.
		return reminds.getOrDefault(forecastId, new ArrayList<>());
	}

	@Override
	public RemindDelResp deleteRemind(DeleteReq req) {
		RemindDelResp resp = new RemindDelResp();
		// The stored id is compared as text against the request's string. SUCCESS means at least
		// one remind was removed.
		resp.setState(getRemindByForecastId(req.getForecastId()).removeIf(
				remind -> String.valueOf(remind.getForecastRemindId()).equals(req.getForecastRemindId()))
				? DeleteRemindEnum.SUCCESS : DeleteRemindEnum.NOT_EXIST);
		return resp;
	}

	@Override
	public void remindMember() {
		long now = System.currentTimeMillis();
		for (ForcastVO vo : forecasts.values()) {
			for (RemindVO remind : getRemindByForecastId(vo.getForecastId())) {
				if (vo.getState() == ForcaseState.VALID && remind.getIsExcuted() == 0
						&& vo.getTime().getTime() - remind.getOffsetMinute() * 60000L <= now) {
					// Every member with a subscription on this forecast is told, whatever product
					// code they chose.
					subscribes.forEach((member, byForecast) -> {
						if (byForecast.containsKey(vo.getForecastId())) {
							sender.accept(member, remind.getTitle() + " " + remind.getTemplate());
						}
					});
					// Marked executed even when nobody is subscribed, so a remind fires at most
					// once.
					remind.setIsExcuted(1);
				}
			}
		}
	}

	@Override
	public SubscribeResp subscribe(SubscribeReq req) {
		if (req.getMemberId() == null || !forecasts.containsKey(req.getForecastId())) {
			return subscribeResp(ResultState.FAIL);
		}
		// Subscribing again to the same code of the same forecast only replaces the stored
		// subscribing time.
		subscribes.computeIfAbsent(req.getMemberId(), k -> new LinkedHashMap<>())
				.computeIfAbsent(req.getForecastId(), k -> new LinkedHashMap<>())
				.put(req.getProductCode(), String.valueOf(System.currentTimeMillis()));
		return subscribeResp(ResultState.SUCCESS);
	}

	@Override
	public SubscribeQueryResp querySubscribe(List<Long> member) {
		HashMap<Long, HashMap<String, HashMap<String, String>>> data = new LinkedHashMap<>();
		for (Long memberId : member) {
			// An unknown member gets an empty map. A known member gets the stored map itself, not
			// a copy.
			data.put(memberId, subscribes.getOrDefault(memberId, new LinkedHashMap<>()));
		}
		SubscribeQueryResp resp = new SubscribeQueryResp();
		resp.setState(ResultState.SUCCESS);
		resp.setData(data);
		return resp;
	}

	private static ForcastResp resp(ResultState state) {
		ForcastResp resp = new ForcastResp();
		resp.setState(state);
		return resp;
	}

	/**
	 * Package-visible, so ArrivalRemindServiceImpl builds its responses the same way.
	 */
	static SubscribeResp subscribeResp(ResultState state) {
		SubscribeResp resp = new SubscribeResp();
		resp.setState(state);
		return resp;
	}
}
