/*
 * Declares an empty MVP view and presenter with no methods of their own.
 */
package pmpd.lenovo.presenter;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface BloodPressureContract {
    interface BloodPressureView extends MvpView {

    }

    class BloodPressurePresenter extends BasePresenter<BloodPressureView> {
    }
}
