/*
 * Pairs an empty view interface with a presenter that adds nothing to BasePresenter.
 */
package pmpd.lenovo.presenter;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface WarmBodyContract {
    interface WarmBodyView extends MvpView{

    }
    class WarmBodyPresenter extends BasePresenter<WarmBodyView>{
    }
}
