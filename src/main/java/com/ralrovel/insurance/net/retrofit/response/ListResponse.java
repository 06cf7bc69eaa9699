/*
 * Generic list reply: a PdaRetBaseBean status block plus data, a list of items of type T.
 */
package com.ralrovel.insurance.net.retrofit.response;

import java.util.List;

public class ListResponse<T> {

    private PdaRetBaseBean pdaRetBaseBean;
    private List<T> data;

    public PdaRetBaseBean getPdaRetBaseBean() {
        return pdaRetBaseBean;
    }

    public List<T> getData() {
        return data;
    }
}
