/*
 * Connects each of the 28 view fields of PenatesHasBuyActivity2 to its view in a layout, and later
 * releases them. bind looks up every id in the source and stores the cast view in the matching
 * package-visible field of the target. unbind sets the same 28 fields back to null. The two
 * methods must list the same fields, and bind must run before the activity touches any of them,
 * because its listeners and setters read these fields directly.
 */
package com.ralrovel.insurance.ins.cover.penates.hasbuy;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrovel.insurance.R;

/**
 * The type bound T lets one binder serve PenatesHasBuyActivity2 and any subclass of it, because
 * every field it writes is declared in that activity.
 */
public class PenatesHasBuyActivity2$$ViewBinder<T extends PenatesHasBuyActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of steps follows one pattern. findRequiredView looks the id up in source and, being
   * the required variant, fails with an error naming the quoted field when the layout lacks that
   * id, so a missing view shows up at bind time instead of as a null later. castView then casts to
   * the declared type of the field, so an id whose view is of another kind also fails here, naming
   * the same field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value only matters until the castView that
    // follows it.
    View view;
    // img_cover_birthday is bound as an ImageView and is the tap target that opens the birthday
    // picker, while ll_cover_birthday, bound further down, is the row the activity shows or hides.
    view = finder.findRequiredView(source, R.id.img_cover_birthday, "field 'img_cover_birthday'");
    target.img_cover_birthday = finder.castView(view, R.id.img_cover_birthday, "field 'img_cover_birthday'");
    view = finder.findRequiredView(source, R.id.penate_ensure, "field 'penate_ensure'");
    target.penate_ensure = finder.castView(view, R.id.penate_ensure, "field 'penate_ensure'");
    view = finder.findRequiredView(source, R.id.ll_cover_startdate, "field 'll_cover_startdate'");
    target.ll_cover_startdate = finder.castView(view, R.id.ll_cover_startdate, "field 'll_cover_startdate'");
    view = finder.findRequiredView(source, R.id.tv_penate_startdate, "field 'tv_penate_startdate'");
    target.tv_penate_startdate = finder.castView(view, R.id.tv_penate_startdate, "field 'tv_penate_startdate'");
    view = finder.findRequiredView(source, R.id.tv_penate_enddate, "field 'tv_penate_enddate'");
    target.tv_penate_enddate = finder.castView(view, R.id.tv_penate_enddate, "field 'tv_penate_enddate'");
    view = finder.findRequiredView(source, R.id.tv_penate_ensureplan, "field 'tv_penate_ensureplan'");
    target.tv_penate_ensureplan = finder.castView(view, R.id.tv_penate_ensureplan, "field 'tv_penate_ensureplan'");
    view = finder.findRequiredView(source, R.id.tv_penate_money, "field 'tv_penate_money'");
    target.tv_penate_money = finder.castView(view, R.id.tv_penate_money, "field 'tv_penate_money'");
    view = finder.findRequiredView(source, R.id.ensure_date, "field 'ensure_date'");
    target.ensure_date = finder.castView(view, R.id.ensure_date, "field 'ensure_date'");
    view = finder.findRequiredView(source, R.id.tv_houseFrame_value, "field 'tv_houseFrame_value'");
    target.tv_houseFrame_value = finder.castView(view, R.id.tv_houseFrame_value, "field 'tv_houseFrame_value'");
    view = finder.findRequiredView(source, R.id.ll_houseFrame, "field 'll_houseFrame'");
    target.ll_houseFrame = finder.castView(view, R.id.ll_houseFrame, "field 'll_houseFrame'");
    view = finder.findRequiredView(source, R.id.ll_idtype, "field 'll_idtype'");
    target.ll_idtype = finder.castView(view, R.id.ll_idtype, "field 'll_idtype'");
    view = finder.findRequiredView(source, R.id.ll_insurerelation, "field 'll_insurerelation'");
    target.ll_insurerelation = finder.castView(view, R.id.ll_insurerelation, "field 'll_insurerelation'");
    view = finder.findRequiredView(source, R.id.ll_cover_birthday, "field 'll_cover_birthday'");
    target.ll_cover_birthday = finder.castView(view, R.id.ll_cover_birthday, "field 'll_cover_birthday'");
    view = finder.findRequiredView(source, R.id.tv_insurerelation, "field 'tv_insurerelation'");
    target.tv_insurerelation = finder.castView(view, R.id.tv_insurerelation, "field 'tv_insurerelation'");
    view = finder.findRequiredView(source, R.id.applicant_name, "field 'applicant_name'");
    target.applicant_name = finder.castView(view, R.id.applicant_name, "field 'applicant_name'");
    view = finder.findRequiredView(source, R.id.ll_idtype_applicant, "field 'll_idtype_applicant'");
    target.ll_idtype_applicant = finder.castView(view, R.id.ll_idtype_applicant, "field 'll_idtype_applicant'");
    view = finder.findRequiredView(source, R.id.tv_idtype_applicant, "field 'tv_idtype_applicant'");
    target.tv_idtype_applicant = finder.castView(view, R.id.tv_idtype_applicant, "field 'tv_idtype_applicant'");
    view = finder.findRequiredView(source, R.id.applicant_idnum, "field 'applicant_idnum'");
    target.applicant_idnum = finder.castView(view, R.id.applicant_idnum, "field 'applicant_idnum'");
    view = finder.findRequiredView(source, R.id.applicant_phone, "field 'applicant_phone'");
    target.applicant_phone = finder.castView(view, R.id.applicant_phone, "field 'applicant_phone'");
    view = finder.findRequiredView(source, R.id.applicant_email, "field 'applicant_email'");
    target.applicant_email = finder.castView(view, R.id.applicant_email, "field 'applicant_email'");
    view = finder.findRequiredView(source, R.id.penate_detail_adress, "field 'penate_detail_adress'");
    target.penate_detail_adress = finder.castView(view, R.id.penate_detail_adress, "field 'penate_detail_adress'");
    view = finder.findRequiredView(source, R.id.penate_city, "field 'penate_city'");
    target.penate_city = finder.castView(view, R.id.penate_city, "field 'penate_city'");
    view = finder.findRequiredView(source, R.id.insured_name, "field 'insured_name'");
    target.insured_name = finder.castView(view, R.id.insured_name, "field 'insured_name'");
    view = finder.findRequiredView(source, R.id.insured_idnum, "field 'insured_idnum'");
    target.insured_idnum = finder.castView(view, R.id.insured_idnum, "field 'insured_idnum'");
    view = finder.findRequiredView(source, R.id.insured_idtype, "field 'insured_idtype'");
    target.insured_idtype = finder.castView(view, R.id.insured_idtype, "field 'insured_idtype'");
    view = finder.findRequiredView(source, R.id.penate_gascode, "field 'penate_gascode'");
    target.penate_gascode = finder.castView(view, R.id.penate_gascode, "field 'penate_gascode'");
    view = finder.findRequiredView(source, R.id.tv_penate_birthday, "field 'tv_penate_birthday'");
    target.tv_penate_birthday = finder.castView(view, R.id.tv_penate_birthday, "field 'tv_penate_birthday'");
    // submit is bound last, but the activity relabels it and sets its click listener right after
    // binding, so a layout without this id fails before the screen is usable.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
  }

  /**
   * Nulling every field drops the activity's references to the views and the layout they belong to
   * once the target is unbound; code that reads one of these fields afterwards gets null.
   */
  @Override public void unbind(T target) {
    target.img_cover_birthday = null;
    target.penate_ensure = null;
    target.ll_cover_startdate = null;
    target.tv_penate_startdate = null;
    target.tv_penate_enddate = null;
    target.tv_penate_ensureplan = null;
    target.tv_penate_money = null;
    target.ensure_date = null;
    target.tv_houseFrame_value = null;
    target.ll_houseFrame = null;
    target.ll_idtype = null;
    target.ll_insurerelation = null;
    target.ll_cover_birthday = null;
    target.tv_insurerelation = null;
    target.applicant_name = null;
    target.ll_idtype_applicant = null;
    target.tv_idtype_applicant = null;
    target.applicant_idnum = null;
    target.applicant_phone = null;
    target.applicant_email = null;
    target.penate_detail_adress = null;
    target.penate_city = null;
    target.insured_name = null;
    target.insured_idnum = null;
    target.insured_idtype = null;
    target.penate_gascode = null;
    target.tv_penate_birthday = null;
    target.submit = null;
  }
}
