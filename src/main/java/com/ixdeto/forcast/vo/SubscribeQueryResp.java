package com.ixdeto.forcast.vo;

import java.util.HashMap;

/**
 * Subscription query result, keyed by member id at the outer level of the map.
 */
public class SubscribeQueryResp extends SubscribeResp{
    
    /**
     * Declared as HashMap, not Map, so callers must supply that concrete type; the two inner
     * string levels are not interpreted here.
     */
    private HashMap<Long, HashMap<String, HashMap<String, String>>> data;

    /**
     * Getter method for property <tt>data</tt>.
     * 
     * @return property value of data
     */
    public HashMap<Long, HashMap<String, HashMap<String, String>>> getData() {
        return data;
    }

    /**
     * Setter method for property <tt>data</tt>.
     * 
     * @param data
     *            value to be assigned to property data
     */
    public void setData(HashMap<Long, HashMap<String, HashMap<String, String>>> data) {
        this.data = data;
    }
        
}
