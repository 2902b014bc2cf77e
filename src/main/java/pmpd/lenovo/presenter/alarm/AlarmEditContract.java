/*
 * Pairs an edit view with a presenter that adds nothing to the base presenter.
 */
package pmpd.lenovo.presenter.alarm;

import com.hannesdorfmann.mosby.mvp.MvpView;

import pmpd.lenovo.presenter.BasePresenter;

public interface AlarmEditContract {

    interface AlarmEditView extends MvpView {

    }

    class AlarmEditPresenter extends BasePresenter<AlarmEditView>{

    }
}
