/*
 * Binds the rescue-evaluation screen's views onto the activity's fields and clears them again.
 * bind looks up fifteen views by resource id in the given source and casts each to its field's
 * type. unbind sets those same fields back to null. The description string passed with each lookup
 * names the field in any error the finder raises.
 */
package com.torledor.OnTheWayShop.ui.mine.rescue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.widget.CircleImageView;

public class RescueEvaluateActivity$$ViewBinder<T extends RescueEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for each lookup; it holds a view only until the cast result
    // is stored in the target field.
    View view;
    // A required lookup fails with the "field '…'" description when the id is absent, so a layout
    // missing any of these ids stops binding at that point rather than leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
    target.tvUser = (TextView) finder.castView(view, R.id.tv_user, "field 'tvUser'");
    // The id and the field name differ here: R.id.tv_user_id is stored in tvIdNumber. The pairing
    // comes only from these two lines, not from the names.
    view = (View) finder.findRequiredView(source, R.id.tv_user_id, "field 'tvIdNumber'");
    target.tvIdNumber = (TextView) finder.castView(view, R.id.tv_user_id, "field 'tvIdNumber'");
    view = (View) finder.findRequiredView(source, R.id.tv_server, "field 'tvSerVer'");
    target.tvSerVer = (TextView) finder.castView(view, R.id.tv_server, "field 'tvSerVer'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // castView checks the found view against the field's declared type, here CircleImageView, and
    // fails with the same description when it does not match.
    view = (View) finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = (CircleImageView) finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    // The view with id iv_user_photo goes to the field commenUser; renaming either side means
    // changing this line and the matching unbind line.
    view = (View) finder.findRequiredView(source, R.id.iv_user_photo, "field 'commenUser'");
    target.commenUser = (CircleImageView) finder.castView(view, R.id.iv_user_photo, "field 'commenUser'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserNmae'");
    target.tvUserNmae = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tvUserNmae'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_evaliate, "field 'tvUserEvaLiate'");
    target.tvUserEvaLiate = (TextView) finder.castView(view, R.id.tv_user_evaliate, "field 'tvUserEvaLiate'");
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.tv_start_address, "field 'tvStartAddress'");
    target.tvStartAddress = (TextView) finder.castView(view, R.id.tv_start_address, "field 'tvStartAddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_end_address, "field 'tvEndAddress'");
    target.tvEndAddress = (TextView) finder.castView(view, R.id.tv_end_address, "field 'tvEndAddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_car_name, "field 'tvCarName'");
    target.tvCarName = (TextView) finder.castView(view, R.id.tv_car_name, "field 'tvCarName'");
    view = (View) finder.findRequiredView(source, R.id.tv_car_id, "field 'tvCarId'");
    target.tvCarId = (TextView) finder.castView(view, R.id.tv_car_id, "field 'tvCarId'");
    view = (View) finder.findRequiredView(source, R.id.iv_start, "field 'ivStart'");
    target.ivStart = (ImageView) finder.castView(view, R.id.iv_start, "field 'ivStart'");
    view = (View) finder.findRequiredView(source, R.id.ll_end_address, "field 'llEndAddress'");
    target.llEndAddress = (LinearLayout) finder.castView(view, R.id.ll_end_address, "field 'llEndAddress'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls every field that bind set, one line each, so the activity stops holding the
    // views; the fields must not be read after this runs.
    target.tvUser = null;
    target.tvIdNumber = null;
    target.tvSerVer = null;
    target.tvPrice = null;
    target.ivPhoto = null;
    target.commenUser = null;
    target.tvUserNmae = null;
    target.tvUserEvaLiate = null;
    target.recyclerView = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvCarName = null;
    target.tvCarId = null;
    target.ivStart = null;
    target.llEndAddress = null;
  }
}
