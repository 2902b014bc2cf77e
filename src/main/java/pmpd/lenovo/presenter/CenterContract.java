/*
 * Pairs an empty view interface with a presenter that adds no behaviour.
 */
package pmpd.lenovo.presenter;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * 个人中心契约类
 */
public interface CenterContract {
    interface CenterView extends MvpView {

    }

    class CenterPresenter extends BasePresenter<CenterView> {
    }

}
