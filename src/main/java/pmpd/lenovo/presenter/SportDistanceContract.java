/*
 * Pairs an empty sport distance view with a presenter that adds nothing to BasePresenter.
 */
package pmpd.lenovo.presenter;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SportDistanceContract {


    interface SportDistanceView extends MvpView {
    }

    class SportDistancePresenter extends BasePresenter<SportDistanceView> {

    }
}
