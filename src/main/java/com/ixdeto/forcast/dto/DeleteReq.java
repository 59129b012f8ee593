/*
 * Serializable request naming the forecast and the reminder to remove. ForcastService.deleteRemind
 * takes it and answers with a RemindDelResp.
 */
package com.ixdeto.forcast.dto;

import java.io.Serializable;

public class DeleteReq implements Serializable{
    private String forecastId;
    
    /**
     * This id is held as a String here, while RemindVO carries the same id as a Long, so a value
     * read from RemindVO must be turned into text before it is set here.
     */
    private String forecastRemindId;

    public String getForecastId() {
        return forecastId;
    }

    public void setForecastId(String forecastId) {
        this.forecastId = forecastId;
    }

    public String getForecastRemindId() {
        return forecastRemindId;
    }

    public void setForecastRemindId(String forecastRemindId) {
        this.forecastRemindId = forecastRemindId;
    }

    @Override
    public String toString() {
        return "DeleteReq [forecastId=" + forecastId + ", forecastRemindId=" + forecastRemindId + "]";
    }
    
}
