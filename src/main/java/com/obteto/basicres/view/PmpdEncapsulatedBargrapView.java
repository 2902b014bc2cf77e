/*
 * Wraps a PmpdBargrapView in an inflated card whose views are driven by one shared CommonModel
 * through data binding. initData copies the options into the model and fills the conclusion slots,
 * the legend view and the login click. updateGraph turns the data beans into bars, updateNoteData
 * fills the legend rows, and updateFirstLine can preselect the first bar once. The bar count in
 * updateGraph comes from the chart's x axis, so that range must be set through the getters before
 * it.
 */
package com.obteto.basicres.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obteto.basicres.R;
import com.obteto.basicres.databinding.PmpdEncapsulatedBarConclusionItem2Binding;
import com.obteto.basicres.databinding.PmpdEncapsulatedBarNotesviewItem2Binding;
import com.obteto.basicres.databinding.PmpdEncapsulatedBargrapviewBinding;
import com.obteto.basicres.view.data.ColorBarData;
import com.obteto.basicres.view.data.CommonModel;
import com.obteto.basicres.view.data.CommonOpition;
import com.obteto.basicres.view.data.FitBargraphDataBean;
import com.obteto.basicres.view.data.NotesDetailBean;
import com.obteto.basicres.view.data.ResultDeatilBean;
import com.obteto.basicres.view.data.UnderFitGraphDataBean;
import com.obteto.basicres.view.data.XAxis;
import com.obteto.basicres.view.data.YAxis;

import java.util.List;

/**
 * A titled bar chart card (pmpd_encapsulated_bargrapview): the chart, a loading state, a login
 * prompt for visitors, the legend notes of the selected bar, and conclusion and analysis sections.
 */
public class PmpdEncapsulatedBargrapView extends LinearLayout {

    public interface LoginCallback {
        void action();
    }

    private final PmpdEncapsulatedBargrapviewBinding mBinding;
    private final CommonModel mModel = new CommonModel();
    /**
     * A one-shot flag: set by setAllowDrawFirst and cleared once the first bar has been selected.
     */
    private boolean mAllowDrawFirst;

    public PmpdEncapsulatedBargrapView(Context context) {
        this(context, null);
    }

    public PmpdEncapsulatedBargrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflated straight into this layout. The same model is then given to the main binding and
        // its three included bindings, so all of them show one state.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pmpd_encapsulated_bargrapview, this, true);
        mModel.setContext(context);
        mBinding.setModel(mModel);
        mBinding.encapsulated.setModel(mModel);
        mBinding.conclusion.setModel(mModel);
        mBinding.analysis.setModel(mModel);
    }

    public void initData(CommonOpition opition, final LoginCallback callback) {
        mModel.title.set(opition.getTitle());
        mModel.setUnit(opition.getUnit());
        mModel.setLogin(opition.isLogin());
        mModel.setNoLoginText(opition.getNoLoginText());
        mModel.noteNum.set(opition.getNoteNum());
        mModel.showAnalysis.set(opition.isHasAnalysis());
        mModel.showConclusion.set(opition.isHasConclusion());
        mModel.analysisReslut.set(opition.getAnalysisResult());
        List<ResultDeatilBean> conclusion = opition.getBargrapConclusionBeans();
        if (conclusion != null) {
            PmpdEncapsulatedBarConclusionItem2Binding[] items = {mBinding.conclusion.no1, mBinding.conclusion.no2,
                    mBinding.conclusion.no3, mBinding.conclusion.no4, mBinding.conclusion.no5, mBinding.conclusion.no6,
                    mBinding.conclusion.no7, mBinding.conclusion.no8, mBinding.conclusion.no9};
            // At most nine slots are filled; extra conclusions are not shown, though conclusionNum
            // still counts them all.
            for (int i = 0; i < items.length && i < conclusion.size(); i++) {
                items[i].setModel(conclusion.get(i));
            }
            mModel.conclusionNum.set(conclusion.size());
        }
        View legend = opition.getLegendResV();
        // A view that already has a parent is not added, since addView would throw; this also
        // stops a second initData from adding it twice.
        if (legend != null && legend.getParent() == null) {
            ViewGroup root = (ViewGroup) mBinding.getRoot();
            // Inserted right after the chart in the binding root.
            root.addView(legend, root.indexOfChild(mBinding.pmpdbargrapview) + 1);
        }
        mBinding.nologin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback the login prompt is still clickable but has no effect.
                if (callback != null) {
                    callback.action();
                }
            }
        });
        // Re-evaluates every binding expression at once after the model fields have changed.
        mBinding.invalidateAll();
    }

    public void showLoading(boolean loading) {
        mModel.loadingVisibility.set(loading ? View.VISIBLE : View.GONE);
    }

    public void updateTtile(String title) {
        mModel.title.set(title);
    }

    /** One bar per entry, stacked from its values and colours. */
    public void updateGraph(FitBargraphDataBean bean) {
        PmpdBargrapView chart = mBinding.pmpdbargrapview;
        // Starting from mallocData gives a bar for every x axis value, including empty ones;
        // entries beyond that count are dropped.
        List<ColorBarData> bars = chart.mallocData();
        List<UnderFitGraphDataBean> list = bean == null ? null : bean.getMainDataList();
        for (int i = 0; list != null && i < list.size() && i < bars.size(); i++) {
            UnderFitGraphDataBean item = list.get(i);
            ColorBarData bar = bars.get(i);
            float sum = 0;
            if (item.getValues() != null) {
                for (float v : item.getValues()) {
                    sum += v;
                }
                bar.setValues(item.getValues());
            }
            if (item.getColors() != null) {
                bar.setColors(item.getColors());
            }
            // The bar's height is the sum of its values, so values {3, 5} give pointY 8 and the
            // segments split it 3 : 5.
            bar.setPointY(sum);
            bar.setTip(item.getTip());
            bar.setTime(item.getTime());
        }
        chart.setBarData(bars);
        // Runs after the bars are set, so the preselection sees the new list.
        updateFirstLine();
    }

    /** The legend rows show the notes of the selected bar. */
    public void updateNoteData(List<NotesDetailBean> notes) {
        // A null list leaves the current rows unchanged.
        if (notes == null) {
            return;
        }
        if (notes.size() > 0) {
            // The first note is also bound to oneItem.
            mBinding.encapsulated.oneItem.setModel(notes.get(0));
        }
        PmpdEncapsulatedBarNotesviewItem2Binding[] rows = {mBinding.encapsulated.no1, mBinding.encapsulated.no2,
                mBinding.encapsulated.no3, mBinding.encapsulated.no4, mBinding.encapsulated.no5,
                mBinding.encapsulated.no6, mBinding.encapsulated.no7, mBinding.encapsulated.no8};
        // At most eight rows are filled; rows beyond the number of notes keep their earlier
        // models.
        for (int i = 0; i < rows.length && i < notes.size(); i++) {
            rows[i].setModel(notes.get(i));
        }
    }

    public void setAllowDrawFirst(boolean allow) {
        mAllowDrawFirst = allow;
    }

    /** Once allowed, selects the first bar so that its tip shows without a touch. */
    public void updateFirstLine() {
        PmpdBargrapView chart = mBinding.pmpdbargrapview;
        // With no bars yet, the flag stays set and the next updateGraph tries again. setSelected
        // does not call the position callback.
        if (mAllowDrawFirst && !chart.getBarData().isEmpty()) {
            chart.setSelected(0);
            mAllowDrawFirst = false;
        }
    }

    public PmpdBargrapView getPmpdBargrapView() {
        return mBinding.pmpdbargrapview;
    }

    public XAxis getXAxis() {
        return mBinding.pmpdbargrapview.getXAxis();
    }

    public YAxis getYAxis() {
        return mBinding.pmpdbargrapview.getYAxis();
    }
}
