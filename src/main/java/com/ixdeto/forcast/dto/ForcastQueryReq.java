/*
 * Serializable filter and paging request taken by ForcastService.queryforcastByProductCode. It has
 * only the default constructor, so callers fill it through setters, and toString renders all six
 * fields.
 */
package com.ixdeto.forcast.dto;

import com.ixdeto.forcast.enums.ForcaseState;
import com.ixdeto.forcast.enums.TimeState;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ForcastQueryReq implements Serializable {
    /**
     * The list reference is stored and returned as given, not copied, so changes a caller later
     * makes to that list show through this request.
     */
    private List<String> productCodes;
    private Date time;  //查询时间
    /**
     * Unset int paging fields stay 0, while the reference fields stay null, so a reader cannot
     * tell an unset page from one set to 0.
     */
    private int pagenum;// 页面大小
    private int page;// 当前页
    private ForcaseState state;//状态
    private TimeState timeState;//时间状态
    public List<String> getProductCodes() {
        return productCodes;
    }

    public void setProductCodes(List<String> productCodes) {
        this.productCodes = productCodes;
    }

    public Date getTime() {
        return time;
    }

    /**
     * The setter keeps the caller's Date object itself, so mutating that Date afterwards also
     * changes this request's time.
     */
    public void setTime(Date time) {
        this.time = time;
    }

    public int getPagenum() {
        return pagenum;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public ForcaseState getState() {
        return state;
    }

    public void setState(ForcaseState state) {
        this.state = state;
    }

    public TimeState getTimeState() {
        return timeState;
    }

    public void setTimeState(TimeState timeState) {
        this.timeState = timeState;
    }

    @Override
    public String toString() {
        return "ForcastQueryReq [productCodes=" + productCodes + ", time=" + time + ", pagenum=" + pagenum + ", page="
                + page + ", state=" + state + ", timeState=" + timeState + "]";
    }

    
}
