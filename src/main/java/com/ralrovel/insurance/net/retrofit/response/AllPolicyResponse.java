/*
 * Holds the reply from `allPolicyQuery`: two policy lists plus a status bean. Gson fills it by
 * matching field names, so the fields must keep the server's JSON keys exactly.
 */
package com.ralrovel.insurance.net.retrofit.response;

import com.ralrovel.insurance.entity.Assurance;
import com.ralrovel.insurance.entity.PenatesInfo;

import java.util.List;

public class AllPolicyResponse  {

    //安责险
    private List<Assurance> assurancelist;
    //安家险
    private List<PenatesInfo> gscPolicyVo;
    /**
     * Status block for the reply; check it before trusting the lists. Any list the server leaves
     * out stays null.
     */
    private PdaRetBaseBean pdaRetBaseBean;

    public List<Assurance> getAssurancelist() {
        return assurancelist;
    }

    public void setAssurancelist(List<Assurance> assurancelist) {
        this.assurancelist = assurancelist;
    }

    public List<PenatesInfo> getGscPolicyVo() {
        return gscPolicyVo;
    }

    public void setGscPolicyVo(List<PenatesInfo> gscPolicyVo) {
        this.gscPolicyVo = gscPolicyVo;
    }

    public PdaRetBaseBean getPdaRetBaseBean() {
        return pdaRetBaseBean;
    }

    public void setPdaRetBaseBean(PdaRetBaseBean pdaRetBaseBean) {
        this.pdaRetBaseBean = pdaRetBaseBean;
    }
}
