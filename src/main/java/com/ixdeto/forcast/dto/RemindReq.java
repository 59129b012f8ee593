package com.ixdeto.forcast.dto;

import com.ixdeto.forcast.vo.RemindVO;

/**
 * A remind to create, carrying the remind's own fields.
 */
public class RemindReq extends RemindVO {
}
