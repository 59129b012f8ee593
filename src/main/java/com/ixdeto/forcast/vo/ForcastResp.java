package com.ixdeto.forcast.vo;

import com.ixdeto.forcast.enums.ResultState;

import java.io.Serializable;

/**
 * Result wrapper for forecast writes; only the state enum is carried back.
 */
public class ForcastResp implements Serializable {
    /**
     * The fixed serialVersionUID keeps serialized instances compatible while the field set is
     * unchanged.
     */
    private static final long serialVersionUID = 3877683211601308152L;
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
