/*
 * Pairs an empty state view with a presenter that adds nothing to BasePresenter.
 */
package pmpd.lenovo.presenter;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface StateContract {
    interface StateView extends MvpView {
    }

    class StatePresenter extends BasePresenter<StateView> {

    }
}
