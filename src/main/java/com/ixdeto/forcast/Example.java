/*
 * Runs both services against one sender that prints to the console. A P1 and P2 forecast due in 30
 * minutes gets a remind and a subscriber, a P3 forecast due now gets an arrival subscriber, and
 * the two remindMember calls then print the messages.
 */
package com.ixdeto.forcast;

import com.ixdeto.forcast.dto.ArrivalRemindSubscribeReq;
import com.ixdeto.forcast.dto.ForcastReq;
import com.ixdeto.forcast.dto.RemindReq;
import com.ixdeto.forcast.dto.SubscribeReq;
import com.ixdeto.forcast.service.impl.ArrivalRemindServiceImpl;
import com.ixdeto.forcast.service.impl.ForcastServiceImpl;

import java.util.Arrays;
import java.util.Date;
import java.util.function.BiConsumer;

/**
 * Example of both services; its sender prints each text with the member id.
 */
public class Example {
	public static void main(String[] args) {
		BiConsumer<Long, String> sender = (member, text) -> System.out.println(member + ": " + text);
		ForcastServiceImpl forcastService = new ForcastServiceImpl(sender);
		ArrivalRemindServiceImpl arrivalRemindService = new ArrivalRemindServiceImpl(forcastService, sender);

		ForcastReq forcast = new ForcastReq();
		forcast.setProductCodes(Arrays.asList("P1", "P2"));
		forcast.setTime(new Date(System.currentTimeMillis() + 30 * 60000L));
		forcastService.createforecast(forcast);
		// The forecast is valid and still ahead, so it comes first in queryValidForecast, with id
		// "1".
		String forecastId = forcastService.queryValidForecast().getData().get(0).getForecastId();
		RemindReq remind = new RemindReq();
		remind.setForceastId(forecastId);
		// The arrival is 30 minutes ahead and the offset is 60, so the remind fell due 30 minutes
		// ago and remindMember sends it at once.
		remind.setOffsetMinute(60);
		remind.setTitle("P1, P2:");
		remind.setTemplate("arriving in 30 minutes");
		forcastService.createRemind(remind);
		SubscribeReq subscribe = new SubscribeReq();
		subscribe.setMemberId(1001L);
		subscribe.setForecastId(forecastId);
		subscribe.setProductCode("P1");
		forcastService.subscribe(subscribe);

		// Replacing the request's list leaves the first forecast holding P1 and P2. A time of now
		// means the P3 forecast counts as arrived when remindMember runs.
		forcast.setProductCodes(Arrays.asList("P3"));
		forcast.setTime(new Date());
		forcastService.createforecast(forcast);
		ArrivalRemindSubscribeReq arrival = new ArrivalRemindSubscribeReq();
		arrival.setMemberId(1002L);
		arrival.setProductCode("P3");
		arrivalRemindService.subscribe(arrival);

		// Prints the P1, P2 remind for member 1001. The P3 forecast has no reminds, so nothing is
		// printed for it here.
		forcastService.remindMember();
		arrivalRemindService.remindMember();
	}
}
