/*
 * Holds a count reply: a status bean plus an integer total.
 */
package com.ralrovel.insurance.net.retrofit.response;

public class InsCountResponse  {

    private PdaRetBaseBean pdaRetBaseBean;
    /**
     * A primitive, so a missing `count` key leaves it at 0. You cannot tell a real zero from an
     * absent value without checking `pdaRetBaseBean`.
     */
    private int count;

    public PdaRetBaseBean getPdaRetBaseBean() {
        return pdaRetBaseBean;
    }

    public void setPdaRetBaseBean(PdaRetBaseBean pdaRetBaseBean) {
        this.pdaRetBaseBean = pdaRetBaseBean;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
