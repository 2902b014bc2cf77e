/*
 * Pairs an empty MVP view with a presenter that adds no behaviour.
 */
package pmpd.lenovo.presenter;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * 消息
 */
public interface CenterMessageContract {
    interface CenterMessageView extends MvpView {
    }

    class CenterMessagePresenter extends BasePresenter<CenterMessageView> {
    }
}
