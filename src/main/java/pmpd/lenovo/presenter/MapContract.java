/*
 * Declares an empty map view and a presenter that calls an empty init() hook right after each view
 * is attached.
 */
package pmpd.lenovo.presenter;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MapContract {

    interface MapSmartView extends MvpView {


    }



    class MapPresenter extends BasePresenter<MapSmartView> {

        @Override
        public void attachView(MapSmartView view) {
            super.attachView(view);
            init();
        }


        private void init() {
            
        }
    }
}
