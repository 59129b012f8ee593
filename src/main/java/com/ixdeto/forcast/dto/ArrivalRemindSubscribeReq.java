package com.ixdeto.forcast.dto;

/**
 * Request of one member to be reminded when one product code arrives.
 */
public class ArrivalRemindSubscribeReq extends ArrivalSubscribeQueryReq {
}
