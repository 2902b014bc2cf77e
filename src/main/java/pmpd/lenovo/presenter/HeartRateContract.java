/*
 * Declares a view and presenter pair for heart rate that have no members of their own.
 */
package pmpd.lenovo.presenter;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface HeartRateContract {

    interface HeartRateView extends MvpView {
    }

    class HeartRatePresenter extends BasePresenter<HeartRateView> {
    }

}
