/*
 * Binds sleep analysis items through BaseQuickAdapter with one layout given to its constructor;
 * convert sets nothing, so each row shows that layout as inflated.
 */
package pmpd.lenovo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import pmpd.lenovo.R;
import pmpd.lenovo.bean.SleepAnalysisBean;

public class SleepAnalysisAdapter2 extends BaseQuickAdapter<SleepAnalysisBean, BaseViewHolder> {
    public SleepAnalysisAdapter2() {
        super(R.layout.activity_health_data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SleepAnalysisBean item) {




    }
}
