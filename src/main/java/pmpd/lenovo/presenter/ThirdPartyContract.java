/*
 * Pairs an empty view interface with a presenter that adds nothing to BasePresenter.
 */
package pmpd.lenovo.presenter;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ThirdPartyContract {
    interface ThirdPartyView extends MvpView {

    }
    class ThirdPartyPresenter extends BasePresenter<ThirdPartyView> {
    }
}
