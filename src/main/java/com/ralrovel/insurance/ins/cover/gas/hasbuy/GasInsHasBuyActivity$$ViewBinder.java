/*
 * Connects each view field of GasInsHasBuyActivity to the view with the matching resource id, and
 * clears those fields again. bind looks up every view in the source with ButterKnife's Finder and
 * casts it to the field's type. unbind sets the same fields back to null, so the activity stops
 * holding references to its views. The names used here must stay in step with the activity's @Bind
 * fields, and those fields need at least package access so they can be assigned directly.
 */
package com.ralrovel.insurance.ins.cover.gas.hasbuy;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrovel.insurance.R;

/**
 * The type bound on T lets one binder serve GasInsHasBuyActivity or any subclass of it.
 */
public class GasInsHasBuyActivity$$ViewBinder<T extends com.ralrovel.insurance.ins.cover.gas.hasbuy.GasInsHasBuyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView throws if the id is missing from the source, and
   * the quoted description, for example field 'name', names the field in that exception.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is assigned to its field right after
    // it is found.
    View view;
    // For example, R.id.gas_name is found and cast to EditText, because target.name is declared as
    // an EditText.
    view = finder.findRequiredView(source, R.id.gas_name, "field 'name'");
    target.name = finder.castView(view, R.id.gas_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.gas_adress, "field 'adress'");
    target.adress = finder.castView(view, R.id.gas_adress, "field 'adress'");
    view = finder.findRequiredView(source, R.id.gas_code, "field 'gas_code'");
    target.gas_code = finder.castView(view, R.id.gas_code, "field 'gas_code'");
    view = finder.findRequiredView(source, R.id.gas_ins_code, "field 'gas_ins_code'");
    target.gas_ins_code = finder.castView(view, R.id.gas_ins_code, "field 'gas_ins_code'");
    view = finder.findRequiredView(source, R.id.gas_ins_coding, "field 'gas_ins_coding'");
    target.gas_ins_coding = finder.castView(view, R.id.gas_ins_coding, "field 'gas_ins_coding'");
    view = finder.findRequiredView(source, R.id.gas_money, "field 'money'");
    target.money = finder.castView(view, R.id.gas_money, "field 'money'");
    view = finder.findRequiredView(source, R.id.gas_length, "field 'length'");
    target.length = finder.castView(view, R.id.gas_length, "field 'length'");
    view = finder.findRequiredView(source, R.id.gas_type, "field 'type'");
    target.type = finder.castView(view, R.id.gas_type, "field 'type'");
    view = finder.findRequiredView(source, R.id.gas_startdate, "field 'startDate'");
    target.startDate = finder.castView(view, R.id.gas_startdate, "field 'startDate'");
    view = finder.findRequiredView(source, R.id.gas_enddate, "field 'endDate'");
    target.endDate = finder.castView(view, R.id.gas_enddate, "field 'endDate'");
    view = finder.findRequiredView(source, R.id.gas_ins_companycode, "field 'gas_ins_companycode'");
    target.gas_ins_companycode = finder.castView(view, R.id.gas_ins_companycode, "field 'gas_ins_companycode'");
    view = finder.findRequiredView(source, R.id.gas_applicant, "field 'applicant_name'");
    target.applicant_name = finder.castView(view, R.id.gas_applicant, "field 'applicant_name'");
    view = finder.findRequiredView(source, R.id.gas_telphone, "field 'phone'");
    target.phone = finder.castView(view, R.id.gas_telphone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.gas_inscardnum, "field 'insCardNum'");
    target.insCardNum = finder.castView(view, R.id.gas_inscardnum, "field 'insCardNum'");
    view = finder.findRequiredView(source, R.id.gas_buy_date, "field 'buyDate'");
    target.buyDate = finder.castView(view, R.id.gas_buy_date, "field 'buyDate'");
    view = finder.findRequiredView(source, R.id.gas_note, "field 'note'");
    target.note = finder.castView(view, R.id.gas_note, "field 'note'");
    view = finder.findRequiredView(source, R.id.gas_itcode, "field 'itcode'");
    target.itcode = finder.castView(view, R.id.gas_itcode, "field 'itcode'");
    // The submit button is bound even though the activity hides it, because its @Bind is required
    // like all the others.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    // ll_idtype is cast to LinearLayout, the only container among the bound views.
    view = finder.findRequiredView(source, R.id.ll_idtype, "field 'll_idtype'");
    target.ll_idtype = finder.castView(view, R.id.ll_idtype, "field 'll_idtype'");
    view = finder.findRequiredView(source, R.id.insured_idtype, "field 'insured_idtype'");
    target.insured_idtype = finder.castView(view, R.id.insured_idtype, "field 'insured_idtype'");
    view = finder.findRequiredView(source, R.id.insured_idnum, "field 'insured_idnum'");
    target.insured_idnum = finder.castView(view, R.id.insured_idnum, "field 'insured_idnum'");
  }

  /**
   * Clears all 21 fields assigned in bind, in the same order, and leaves the views themselves
   * untouched.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.adress = null;
    target.gas_code = null;
    target.gas_ins_code = null;
    target.gas_ins_coding = null;
    target.money = null;
    target.length = null;
    target.type = null;
    target.startDate = null;
    target.endDate = null;
    target.gas_ins_companycode = null;
    target.applicant_name = null;
    target.phone = null;
    target.insCardNum = null;
    target.buyDate = null;
    target.note = null;
    target.itcode = null;
    target.submit = null;
    target.ll_idtype = null;
    target.insured_idtype = null;
    target.insured_idnum = null;
  }
}
