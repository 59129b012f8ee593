/*
 * Tests both services against a sender that records each message as "member:text". JUnit creates a
 * fresh instance for each test method, so every test starts with an empty service whose ids begin
 * at 1. The expected ids below follow from the order in which things are created.
 */
package com.ixdeto.forcast.service.impl;

import static com.ixdeto.forcast.enums.ForcaseState.INVALID;
import static com.ixdeto.forcast.enums.ResultState.FAIL;
import static com.ixdeto.forcast.enums.ResultState.SUCCESS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixdeto.common.ServiceResp;
import com.ixdeto.forcast.dto.ArrivalRemindSubscribeReq;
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
import com.ixdeto.forcast.vo.ForcastVO;
import com.ixdeto.forcast.vo.SubscribeQueryResp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BiConsumer;
import org.junit.Test;

public class ServiceImplTest {
	/**
	 * Messages in the order the sender received them.
	 */
	private final List<String> sent = new ArrayList<>();
	private final BiConsumer<Long, String> sender = (member, text) -> sent.add(member + ":" + text);
	private final ForcastServiceImpl service = new ForcastServiceImpl(sender);

	/**
	 * Creates a forecast timed the given number of minutes from now. A negative count makes it
	 * already arrived.
	 */
	private ResultState forecast(int minutes, String... codes) {
		ForcastReq req = new ForcastReq();
		req.setProductCodes(Arrays.asList(codes));
		req.setTime(new Date(System.currentTimeMillis() + minutes * 60000L));
		return service.createforecast(req).getState();
	}

	private RemindReq remind(String forecastId, Integer offsetMinute) {
		RemindReq req = new RemindReq();
		req.setForceastId(forecastId);
		req.setOffsetMinute(offsetMinute);
		req.setTitle("t");
		// The template carries the offset, so the sent text shows which remind fired.
		req.setTemplate("m" + offsetMinute);
		return req;
	}

	/**
	 * Joins the ids found in store order, for example "12" for forecasts 1 and 2.
	 */
	private String ids(ForcastQueryReq req) {
		String ids = "";
		for (ForcastVO vo : service.queryforcastByProductCode(req).getData()) {
			ids += vo.getForecastId();
		}
		return ids;
	}

	@Test
	public void createsUpdatesQueriesAndChecksForecasts() {
		// Fails for lack of product codes and uses no id. The next three forecasts get 1 (A, in
		// the past), 2 (A and B, in 10 minutes) and 3 (C, in 20 minutes).
		assertEquals(FAIL, forecast(10));
		forecast(-10, "A");
		forecast(10, "A", "B");
		forecast(20, "C");
		ForcastUpdateReq update = new ForcastUpdateReq();
		update.setForecastId("2");
		assertEquals(FAIL, service.updateforcaststate(update).getState());
		update.setState(INVALID);
		assertEquals(SUCCESS, service.updateforcaststate(update).getState());
		assertEquals(INVALID, service.getForecastById("2").getState());
		ForcastQueryReq req = new ForcastQueryReq();
		req.setProductCodes(Arrays.asList("X", "A"));
		// State is not filtered, so forecast 2, now invalid, still matches through its A.
		assertEquals("12", ids(req));
		req.setTimeState(TimeState.ARRIVED);
		assertEquals("1", ids(req));
		req.setTime(new Date(System.currentTimeMillis() + 15 * 60000L));
		// Seen from 15 minutes ahead, forecast 2 at 10 minutes has arrived too.
		assertEquals("12", ids(req));
		req = new ForcastQueryReq();
		req.setState(ForcaseState.VALID);
		assertEquals("13", ids(req));
		req.setPagenum(1);
		req.setPage(2);
		// One hit per page over valid forecasts 1 and 3, so page 2 holds 3. Page 0 below is read
		// as page 1.
		assertEquals("3", ids(req));
		req.setPage(0);
		assertEquals("1", ids(req));
		// Forecast 1 has arrived and forecast 2 is invalid, which leaves 3.
		assertEquals("3", service.queryValidForecast().getData().get(0).getForecastId());
		// B appears only in invalid forecast 2, and the repeated A is listed once.
		assertEquals(Arrays.asList("C", "A"), service.checkProductInForecast(Arrays.asList("C", "B", "A", "A")));
		// Apart from excluded forecast 1, A appears only in invalid forecast 2.
		assertEquals(Arrays.asList("C"), service.checkProductInForecastWithoutId(Arrays.asList("A", "C"), "1"));
	}

	@Test
	public void createsListsAndDeletesReminds() {
		forecast(10, "A");
		assertEquals(FAIL, service.createRemind(remind("9", 5)).getState());
		// The first remind succeeds with id 2. The null offset fails without taking an id, so the
		// call reports FAIL and the next remind gets id 3.
		assertEquals(FAIL, service.createRemind(Arrays.asList(remind("1", 5), remind("1", null))).getState());
		assertEquals(SUCCESS, service.createRemind(remind("1", 6)).getState());
		assertTrue(service.getRemindByForecastId("9").isEmpty());
		DeleteReq req = new DeleteReq();
		req.setForecastId("1");
		req.setForecastRemindId("2");
		assertEquals(DeleteRemindEnum.SUCCESS, service.deleteRemind(req).getState());
		// Remind 2 is already gone, so the second delete finds nothing.
		assertEquals(DeleteRemindEnum.NOT_EXIST, service.deleteRemind(req).getState());
		assertEquals(Long.valueOf(3), service.getRemindByForecastId("1").get(0).getForecastRemindId());
	}

	@Test
	public void subscribesAndRemindsOnceWhenDue() {
		forecast(10, "A");
		SubscribeReq req = new SubscribeReq();
		req.setForecastId("1");
		req.setProductCode("A");
		// Fails because no member id is set.
		assertEquals(FAIL, service.subscribe(req).getState());
		req.setMemberId(7L);
		assertEquals(SUCCESS, service.subscribe(req).getState());
		forecast(10, "B");
		req.setForecastId("2");
		req.setMemberId(8L);
		service.subscribe(req);
		SubscribeQueryResp resp = service.querySubscribe(Arrays.asList(7L, 9L));
		assertTrue(resp.getData().get(7L).get("1").containsKey("A"));
		// Member 9 never subscribed, so it maps to an empty map.
		assertTrue(resp.getData().get(9L).isEmpty());
		service.createRemind(remind("1", 20));
		// Forecast 1 is ten minutes ahead, so offset 20 is already due and offset 5 is not.
		service.createRemind(remind("1", 5));
		service.remindMember();
		service.remindMember();
		// Member 8 is subscribed only to forecast 2, which has no reminds. The second call finds
		// the due remind already executed.
		assertEquals(Arrays.asList("7:t m20"), sent);
	}

	@Test
	public void remindsArrivalSubscribersOnce() {
		ArrivalRemindServiceImpl arrival = new ArrivalRemindServiceImpl(service, sender);
		// Forecast 1 (A) arrived a minute ago, and forecast 2 (B) is ten minutes ahead.
		forecast(-1, "A");
		forecast(10, "B");
		ArrivalRemindSubscribeReq req = new ArrivalRemindSubscribeReq();
		req.setMemberId(7L);
		assertEquals(FAIL, arrival.subscribe(req).getState());
		ServiceResp<Boolean> resp = arrival.queryIsSubscribed(req);
		// With no product code, both the success flag and the answer are false.
		assertFalse(resp.isSuccess() || resp.getData());
		req.setProductCode("B");
		arrival.subscribe(req);
		req.setProductCode("A");
		assertEquals(SUCCESS, arrival.subscribe(req).getState());
		assertTrue(arrival.queryIsSubscribed(req).getData());
		arrival.remindMember();
		arrival.remindMember();
		assertEquals(Arrays.asList("7:A has arrived"), sent);
		// A's members were told and dropped. B has not arrived, so member 7 is still waiting on
		// it.
		assertFalse(arrival.queryIsSubscribed(req).getData());
		req.setProductCode("B");
		assertTrue(arrival.queryIsSubscribed(req).getData());
	}
}
