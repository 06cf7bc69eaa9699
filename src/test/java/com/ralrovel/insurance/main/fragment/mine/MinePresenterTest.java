/*
 * Checks MinePresenter.searchAllPolicy against the server with three kinds of users: the seed user
 * with policies, a user given only a home policy here, and unknown or empty user codes. Every
 * error the view receives is collected.
 */
package com.ralrovel.insurance.main.fragment.mine;

import android.content.Context;

import com.ralrovel.insurance.AppTestCase;
import com.ralrovel.insurance.data.Injection;
import com.ralrovel.insurance.net.retrofit.RetrofitUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class MinePresenterTest extends AppTestCase {

    // searchAllPolicy errors only when the user has neither kind of policy, or the server fails
    @Test
    public void searchAllPolicy() {
        Map<String, String> homeOnly = new HashMap<>();
        // Every field of one gscPolicyVo entry is set to 30001001, which submits a home policy for
        // user 30001001, who has no gas policy. "00" shows the server accepted it.
        for (String key : ("salesplancode bukrs gasnum ypcode ystadat yenddat name idype idnumber mobile relation bname"
                + " bidype bidnumber kunnr").split(" ")) {
            homeOnly.put("gscPolicyVo[0]." + key, "30001001");
        }
        assertEquals("00", RetrofitUtil.getInstance().getAppService().policySubmit(homeOnly).toBlocking().first().getResponseCode());
        final List<String> errors = new ArrayList<>();
        // A one-element array and a list are used because the anonymous view can only capture
        // effectively final locals. dismissLoading runs once per search, so done[0] == n means the
        // n-th search has finished.
        final int[] done = {0};
        Context app = RuntimeEnvironment.getApplication();
        MinePresenter presenter = new MinePresenter(Injection.provideBasicRepository(app), app, new MineContract.View() {
            public void setPresenter(MineContract.Presenter presenter) {}
            public void showLoading() {}
            public void dismissLoading() { done[0]++; }
            public void showError(String errorMsg, String detail) { errors.add(errorMsg + "|" + detail); }
            public void updateLastTime() {}
            public void updateShow(boolean show) {}
            public void showGasCount(int count) {}
            public void showPenCount(int count) {}
        });
        presenter.searchAllPolicy("10001001");
        waitFor(() -> done[0] == 1);
        assertEquals("[]", errors.toString());
        presenter.searchAllPolicy("30001001");
        waitFor(() -> done[0] == 2);
        assertEquals("[]", errors.toString());
        presenter.searchAllPolicy("99999999");
        waitFor(() -> done[0] == 3);
        // Each error is recorded as message|detail. An unknown user gives an empty detail, while
        // an empty code adds "查询保单失败" with the server's detail "工号为空".
        assertEquals("[没有查到相关保单信息|]", errors.toString());
        presenter.searchAllPolicy("");
        waitFor(() -> done[0] == 4);
        assertEquals("[没有查到相关保单信息|, 查询保单失败|工号为空]", errors.toString());
    }
}
