/*
 * Looks up each view that WashCarCommenActivity's @Bind fields name in the given source, casts it
 * to the field's type and stores it on the activity, then clears those fields again on unbind.
 * bind must run before the activity uses any of these fields, because its init and its request
 * callback write to them directly. Each of the eleven lookups is required, so a layout missing one
 * of the ids fails inside bind instead of leaving a null field behind.
 */
package com.torledor.OnTheWayShop.ui.mine.carwash;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.widget.CircleImageView;

public class WashCarCommenActivity$$ViewBinder<T extends WashCarCommenActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, which works because each found view is stored in
        // its field before the next lookup overwrites it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
        target.tvUser = finder.castView(view, R.id.tv_user, "field 'tvUser'");
        view = (View) finder.findRequiredView(source, R.id.tv_user_id, "field 'tvIdNumber'");
        target.tvIdNumber = finder.castView(view, R.id.tv_user_id, "field 'tvIdNumber'");
        view = (View) finder.findRequiredView(source, R.id.tv_server, "field 'tvSerVer'");
        target.tvSerVer = finder.castView(view, R.id.tv_server, "field 'tvSerVer'");
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = (View) finder.findRequiredView(source, R.id.iv_user_photo, "field 'commenUser'");
        target.commenUser = finder.castView(view, R.id.iv_user_photo, "field 'commenUser'");
        view = (View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserNmae'");
        target.tvUserNmae = finder.castView(view, R.id.tv_user_name, "field 'tvUserNmae'");
        view = (View) finder.findRequiredView(source, R.id.tv_user_evaliate, "field 'tvUserEvaLiate'");
        target.tvUserEvaLiate = finder.castView(view, R.id.tv_user_evaliate, "field 'tvUserEvaLiate'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.car_recycle, "field 'carRecycleview'");
        target.carRecycleview = finder.castView(view, R.id.car_recycle, "field 'carRecycleview'");
        view = (View) finder.findRequiredView(source, R.id.iv_photo, "field 'circleImageViews'");
        target.circleImageViews = finder.castView(view, R.id.iv_photo, "field 'circleImageViews'");
        view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    }

    @Override
    public void unbind(T target) {
        target.tvUser = null;
        target.tvIdNumber = null;
        target.tvSerVer = null;
        target.tvPrice = null;
        target.commenUser = null;
        target.tvUserNmae = null;
        target.tvUserEvaLiate = null;
        target.recyclerView = null;
        target.carRecycleview = null;
        target.circleImageViews = null;
        target.tvAddress = null;
    }
}
