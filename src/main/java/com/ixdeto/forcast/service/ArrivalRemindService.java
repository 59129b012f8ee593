package com.ixdeto.forcast.service;

import com.ixdeto.common.ServiceResp;
import com.ixdeto.forcast.dto.ArrivalRemindSubscribeReq;
import com.ixdeto.forcast.dto.ArrivalSubscribeQueryReq;
import com.ixdeto.forcast.vo.SubscribeResp;

/**
 * @Description 到货提醒相关服务
 */
public interface ArrivalRemindService {
	
	/**
	 * 到货提醒用户订阅
	 */
	SubscribeResp subscribe(ArrivalRemindSubscribeReq req);
	
	/**
	 * 判断该用户是否是该商品的订阅用户 
	 */
	ServiceResp<Boolean> queryIsSubscribed(ArrivalSubscribeQueryReq req);
	
	/***
	 * 提醒用户
	 */
	void remindMember(); 

}
