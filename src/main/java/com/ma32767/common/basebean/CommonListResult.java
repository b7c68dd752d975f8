package com.ma32767.common.basebean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list: the items, the id to continue from and the total count.
 */
public class CommonListResult<T> implements Serializable {
    private List<T> list;
    private Integer min_id;
    private int count;

    public List<T> getList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public Integer getMin_id() {
        return min_id;
    }

    public int getCount() {
        return count;
    }
}
