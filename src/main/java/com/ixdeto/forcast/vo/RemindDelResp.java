/*
 * Result of ForcastService.deleteRemind, holding a single DeleteRemindEnum state and nothing else.
 */
package com.ixdeto.forcast.vo;

import com.ixdeto.forcast.enums.DeleteRemindEnum;

import java.io.Serializable;

public class RemindDelResp implements Serializable{
    private DeleteRemindEnum state;

    public DeleteRemindEnum getState() {
        return state;
    }

    public void setState(DeleteRemindEnum state) {
        this.state = state;
    }

}
