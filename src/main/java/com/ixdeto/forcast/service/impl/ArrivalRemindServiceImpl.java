/*
 * Keeps the members waiting for each product code. remindMember asks the forecast service for
 * valid forecasts of that code whose time has passed. When it finds one, each waiting member gets
 * one "<code> has arrived" message through the sender, and the code's entry is dropped, so later
 * calls stay silent until someone subscribes again.
 */
package com.ixdeto.forcast.service.impl;

import com.ixdeto.common.ServiceResp;
import com.ixdeto.forcast.dto.ArrivalRemindSubscribeReq;
import com.ixdeto.forcast.dto.ArrivalSubscribeQueryReq;
import com.ixdeto.forcast.dto.ForcastQueryReq;
import com.ixdeto.forcast.enums.ForcaseState;
import com.ixdeto.forcast.enums.ResultState;
import com.ixdeto.forcast.enums.TimeState;
import com.ixdeto.forcast.service.ArrivalRemindService;
import com.ixdeto.forcast.service.ForcastService;
import com.ixdeto.forcast.vo.SubscribeResp;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

/**
 * In-memory ArrivalRemindService: keeps the members subscribed to each product code and tells them
 * once a valid forecast of that code has reached its time.
 */
public class ArrivalRemindServiceImpl implements ArrivalRemindService {
	/**
	 * Product code to member ids in subscription order. The set keeps a repeated subscription from
	 * sending twice.
	 */
	private final Map<String, Set<Long>> members = new LinkedHashMap<>();
	private final ForcastService forcastService;
	private final BiConsumer<Long, String> sender;

	public ArrivalRemindServiceImpl(ForcastService forcastService, BiConsumer<Long, String> sender) {
		this.forcastService = forcastService;
		this.sender = sender;
	}

	@Override
	public SubscribeResp subscribe(ArrivalRemindSubscribeReq req) {
		if (req.getProductCode() == null || req.getMemberId() == null) {
			return ForcastServiceImpl.subscribeResp(ResultState.FAIL);
		}
		members.computeIfAbsent(req.getProductCode(), k -> new LinkedHashSet<>()).add(req.getMemberId());
		return ForcastServiceImpl.subscribeResp(ResultState.SUCCESS);
	}

	@Override
	public ServiceResp<Boolean> queryIsSubscribed(ArrivalSubscribeQueryReq req) {
		ServiceResp<Boolean> resp = new ServiceResp<>();
		// Success only reports whether both keys were given. The data is still computed, and it is
		// false when either key is null, since subscribe never stores a null.
		resp.setSuccess(req.getProductCode() != null && req.getMemberId() != null);
		resp.setData(members.getOrDefault(req.getProductCode(), Collections.emptySet()).contains(req.getMemberId()));
		return resp;
	}

	@Override
	public void remindMember() {
		members.entrySet().removeIf(entry -> {
			ForcastQueryReq req = new ForcastQueryReq();
			req.setProductCodes(Collections.singletonList(entry.getKey()));
			req.setState(ForcaseState.VALID);
			req.setTimeState(TimeState.ARRIVED);
			// The query sets no time, so arrival is judged against the current time.
			boolean arrived = !forcastService.queryforcastByProductCode(req).getData().isEmpty();
			if (arrived) {
				entry.getValue().forEach(member -> sender.accept(member, entry.getKey() + " has arrived"));
			}
			// Returning true removes the entry during the iteration, so each code's members are
			// told once.
			return arrived;
		});
	}
}
