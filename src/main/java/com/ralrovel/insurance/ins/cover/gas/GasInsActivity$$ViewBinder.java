/*
 * Connects the gas insurance form's widgets to the activity's fields. bind looks up each widget by
 * resource ID inside source through the ButterKnife finder, casts it to the field's declared type
 * and stores it on target. unbind later sets those same fields back to null. Both methods cover
 * the same twenty-four fields, so a field added to one belongs in the other as well.
 */
package com.ralrovel.insurance.ins.cover.gas;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrovel.insurance.R;

/**
 * Bounded to GasInsActivity and its subtypes so it can write that activity's package-private
 * widget fields directly, which requires this class to sit in the same package.
 */
public class GasInsActivity$$ViewBinder<T extends GasInsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls uses one ID twice. findRequiredView fails with an error naming the quoted
   * field if the layout in source lacks that ID, and castView fails if the widget's class does not
   * match the field. A layout change that drops or retypes a widget therefore fails here at bind
   * time instead of leaving a null field to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; its value only matters between a find and
    // the cast right after it.
    View view;
    // The quoted descriptions use the target's field names as they are declared, such as 'adress',
    // and appear only in error text.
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
    // The three ll_ layouts are bound as click areas; the activity attaches its pickers to these
    // rows rather than to the text views inside them.
    view = finder.findRequiredView(source, R.id.ll_gas_ins_code, "field 'll_gas_ins_code'");
    target.ll_gas_ins_code = finder.castView(view, R.id.ll_gas_ins_code, "field 'll_gas_ins_code'");
    view = finder.findRequiredView(source, R.id.ll_gas_ins_companycode, "field 'll_gas_ins_companycode'");
    target.ll_gas_ins_companycode = finder.castView(view, R.id.ll_gas_ins_companycode, "field 'll_gas_ins_companycode'");
    view = finder.findRequiredView(source, R.id.ll_gas_startdate, "field 'll_gas_startdate'");
    target.ll_gas_startdate = finder.castView(view, R.id.ll_gas_startdate, "field 'll_gas_startdate'");
    view = finder.findRequiredView(source, R.id.gas_itcode, "field 'gas_itcode'");
    target.gas_itcode = finder.castView(view, R.id.gas_itcode, "field 'gas_itcode'");
    view = finder.findRequiredView(source, R.id.gas_ins_companycode, "field 'gas_ins_companycode'");
    target.gas_ins_companycode = finder.castView(view, R.id.gas_ins_companycode, "field 'gas_ins_companycode'");
    view = finder.findRequiredView(source, R.id.ll_idtype, "field 'll_idtype'");
    target.ll_idtype = finder.castView(view, R.id.ll_idtype, "field 'll_idtype'");
    view = finder.findRequiredView(source, R.id.insured_idtype, "field 'insured_idtype'");
    target.insured_idtype = finder.castView(view, R.id.insured_idtype, "field 'insured_idtype'");
    view = finder.findRequiredView(source, R.id.insured_idnum, "field 'insured_idnum'");
    target.insured_idnum = finder.castView(view, R.id.insured_idnum, "field 'insured_idnum'");
    // submit is bound like the others; whether it is enabled is decided afterwards by the
    // activity's validation.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
  }

  /**
   * Clears every field that bind set, so the target no longer refers to the views; listeners
   * already attached to those views are not removed here.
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
    target.applicant_name = null;
    target.phone = null;
    target.insCardNum = null;
    target.buyDate = null;
    target.note = null;
    target.ll_gas_ins_code = null;
    target.ll_gas_ins_companycode = null;
    target.ll_gas_startdate = null;
    target.gas_itcode = null;
    target.gas_ins_companycode = null;
    target.ll_idtype = null;
    target.insured_idtype = null;
    target.insured_idnum = null;
    target.submit = null;
  }
}
