/*
 * Request holding a shard item and a shard parameter, both strings, named SHARDING_ITEM and
 * SHARDING_PARAMETER in JSON. Those names come from the field annotations, since every accessor is
 * marked @JsonIgnore.
 */
package com.zenronix.pfscext.controller.rest.task;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class TaskReqBo implements Serializable {

    private static final long serialVersionUID = 6776254453093135400L;
    /**
     * Public separator constant; nothing in this class splits on it.
     */
    public static final String SPLIT_COM = "&";

    @JsonProperty("SHARDING_ITEM")
    private String shardingItem;
    @JsonProperty("SHARDING_PARAMETER")
    private String shardingParameter;

    @JsonIgnore
    public String getShardingItem() {
        return shardingItem;
    }

    @JsonIgnore
    public void setShardingItem(String shardingItem) {
        this.shardingItem = shardingItem;
    }

    @JsonIgnore
    public String getShardingParameter() {
        return shardingParameter;
    }

    @JsonIgnore
    public void setShardingParameter(String shardingParameter) {
        this.shardingParameter = shardingParameter;
    }

}
