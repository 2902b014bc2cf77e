/*
 * Pairs an empty sport consumption view with a presenter that adds nothing to BasePresenter.
 */
package pmpd.lenovo.presenter;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SportConsumeContract {
    interface SportConsumeView extends MvpView {
    }

    class SportConsumePresenter extends BasePresenter<SportConsumeView> {


    }
}
