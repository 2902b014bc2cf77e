/*
 * Pairs an empty message view with a presenter that adds nothing to BasePresenter.
 */
package pmpd.lenovo.presenter;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MessageContract {
    interface MessageView extends MvpView {

    }

    class MessagePresenter extends BasePresenter<MessageView> {

    }
}
