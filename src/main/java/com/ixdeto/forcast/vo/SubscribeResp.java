package com.ixdeto.forcast.vo;

import com.ixdeto.forcast.enums.ResultState;

import java.io.Serializable;

/**
 * Base response with only a result state; SubscribeQueryResp extends it to add data.
 */
public class SubscribeResp implements Serializable{
    private ResultState state;

    /**
     * Getter method for property <tt>state</tt>.
     * 
     * @return property value of state
     */
    public ResultState getState() {
        return state;
    }

    /**
     * Setter method for property <tt>state</tt>.
     * 
     * @param state
     *            value to be assigned to property state
     */
    public void setState(ResultState state) {
        this.state = state;
    }

    
    
}
