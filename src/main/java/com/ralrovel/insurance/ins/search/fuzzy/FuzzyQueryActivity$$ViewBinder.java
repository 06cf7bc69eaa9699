/*
 * Connects an activity's view fields to views in its inflated layout, and later releases them.
 * bind looks up each view by resource id in source through the Finder, casts it to the field's
 * declared type and stores it on the target. unbind sets the same 22 fields back to null. Field
 * names and ids do not always match: scrollView comes from sl_root, ll_all from ll_all2 and
 * ll_root from root. Renaming a field or an id therefore means changing both the annotation and
 * this class.
 */
package com.ralrovel.insurance.ins.search.fuzzy;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrovel.insurance.R;

public class FuzzyQueryActivity$$ViewBinder<T extends com.ralrovel.insurance.ins.search.fuzzy.FuzzyQueryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. If an id is missing from source, findRequiredView fails with
   * the quoted field description, and the fields bound before it stay set on the target.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One temporary is reused for every lookup. Each pair first finds the view and then casts it;
    // castView reports the same description if the view's class does not fit the field's type.
    View view;
    view = finder.findRequiredView(source, R.id.et_xiaoqu, "field 'et_xiaoqu'");
    target.et_xiaoqu = finder.castView(view, R.id.et_xiaoqu, "field 'et_xiaoqu'");
    view = finder.findRequiredView(source, R.id.et_chengshi, "field 'et_chengshi'");
    target.et_chengshi = finder.castView(view, R.id.et_chengshi, "field 'et_chengshi'");
    view = finder.findRequiredView(source, R.id.et_loudong, "field 'et_loudong'");
    target.et_loudong = finder.castView(view, R.id.et_loudong, "field 'et_loudong'");
    view = finder.findRequiredView(source, R.id.et_danyuan, "field 'et_danyuan'");
    target.et_danyuan = finder.castView(view, R.id.et_danyuan, "field 'et_danyuan'");
    view = finder.findRequiredView(source, R.id.et_fangjian, "field 'et_fangjian'");
    target.et_fangjian = finder.castView(view, R.id.et_fangjian, "field 'et_fangjian'");
    view = finder.findRequiredView(source, R.id.et_huoban, "field 'et_huoban'");
    target.et_huoban = finder.castView(view, R.id.et_huoban, "field 'et_huoban'");
    view = finder.findRequiredView(source, R.id.et_fangchan, "field 'et_fangchan'");
    target.et_fangchan = finder.castView(view, R.id.et_fangchan, "field 'et_fangchan'");
    view = finder.findRequiredView(source, R.id.et_idcard, "field 'et_idcard'");
    target.et_idcard = finder.castView(view, R.id.et_idcard, "field 'et_idcard'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    // The quoted text names the Java field, not the id, so an error about sl_root is reported as
    // 'scrollView'.
    view = finder.findRequiredView(source, R.id.sl_root, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.sl_root, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_all2, "field 'll_all'");
    target.ll_all = finder.castView(view, R.id.ll_all2, "field 'll_all'");
    view = finder.findRequiredView(source, R.id.root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.root, "field 'll_root'");
    view = finder.findRequiredView(source, R.id.rl_chengshi, "field 'rl_chengshi'");
    target.rl_chengshi = finder.castView(view, R.id.rl_chengshi, "field 'rl_chengshi'");
    view = finder.findRequiredView(source, R.id.rl_xiaoqu, "field 'rl_xiaoqu'");
    target.rl_xiaoqu = finder.castView(view, R.id.rl_xiaoqu, "field 'rl_xiaoqu'");
    view = finder.findRequiredView(source, R.id.rl_loudong, "field 'rl_loudong'");
    target.rl_loudong = finder.castView(view, R.id.rl_loudong, "field 'rl_loudong'");
    view = finder.findRequiredView(source, R.id.rl_danyuan, "field 'rl_danyuan'");
    target.rl_danyuan = finder.castView(view, R.id.rl_danyuan, "field 'rl_danyuan'");
    view = finder.findRequiredView(source, R.id.rl_fangjian, "field 'rl_fangjian'");
    target.rl_fangjian = finder.castView(view, R.id.rl_fangjian, "field 'rl_fangjian'");
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rl_name'");
    target.rl_name = finder.castView(view, R.id.rl_name, "field 'rl_name'");
    view = finder.findRequiredView(source, R.id.rl_huoban, "field 'rl_huoban'");
    target.rl_huoban = finder.castView(view, R.id.rl_huoban, "field 'rl_huoban'");
    view = finder.findRequiredView(source, R.id.rl_fangchan, "field 'rl_fangchan'");
    target.rl_fangchan = finder.castView(view, R.id.rl_fangchan, "field 'rl_fangchan'");
    view = finder.findRequiredView(source, R.id.rl_idcard, "field 'rl_idcard'");
    target.rl_idcard = finder.castView(view, R.id.rl_idcard, "field 'rl_idcard'");
    // This is the last binding. A new bound view needs a matching pair here and a null assignment
    // in unbind.
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
  }

  /**
   * Clears each reference that bind set, in the same order, so the target stops holding views
   * after unbinding. The views themselves are left untouched.
   */
  @Override
  public void unbind(T target) {
    target.et_xiaoqu = null;
    target.et_chengshi = null;
    target.et_loudong = null;
    target.et_danyuan = null;
    target.et_fangjian = null;
    target.et_huoban = null;
    target.et_fangchan = null;
    target.et_idcard = null;
    target.et_name = null;
    target.scrollView = null;
    target.ll_all = null;
    target.ll_root = null;
    target.rl_chengshi = null;
    target.rl_xiaoqu = null;
    target.rl_loudong = null;
    target.rl_danyuan = null;
    target.rl_fangjian = null;
    target.rl_name = null;
    target.rl_huoban = null;
    target.rl_fangchan = null;
    target.rl_idcard = null;
    target.search = null;
  }
}
