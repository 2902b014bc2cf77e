package pmpd.lenovo.base;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

/** An MVP view that is not an activity (the home drawer): creates its presenter and attaches itself. */
public abstract class BaseMvp<P extends MvpPresenter> implements MvpView {

    protected P presenter;

    @SuppressWarnings("unchecked")
    public BaseMvp() {
        presenter = createPresenter();
        presenter.attachView(this);
    }

    protected abstract P createPresenter();
}
