/*
 * Builds a chart card by inflating a data-bound layout into itself and binding one CommonModel to
 * the root, conclusion and analysis sections, so changing the model's observable fields updates
 * the shown text and visibility. init copies a CommonOpition into that model and may insert a
 * legend view just below the chart. initConclusion must run before updateConclusionAndAnalysis,
 * because the latter writes numbers only into the beans initConclusion stored. updateGraph and
 * updateSecondGraph convert LineDataBean lists into LineData for the inner PmpdLinegraphView, and
 * the getters expose that view's axes and styles for callers to adjust directly.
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
import com.obteto.basicres.databinding.PmpdEncapsulatedLinegrapviewBinding;
import com.obteto.basicres.view.data.Circle;
import com.obteto.basicres.view.data.CommonModel;
import com.obteto.basicres.view.data.CommonOpition;
import com.obteto.basicres.view.data.Line;
import com.obteto.basicres.view.data.LineData;
import com.obteto.basicres.view.data.LineDataBean;
import com.obteto.basicres.view.data.ResultDeatilBean;
import com.obteto.basicres.view.data.XAxis;
import com.obteto.basicres.view.data.YAxis;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled line chart card (pmpd_encapsulated_linegrapview): the chart, its unit, a loading state,
 * a jump/login link, an optional one-figure result, and the conclusion and analysis sections.
 */
public class PmpdEncapsulatedLinegrapView extends LinearLayout {

    /**
     * Run when the jump view is clicked, once registered through setJumpCallback.
     */
    public interface JumpCallback {
        void action();
    }

    /**
     * Run when the click-to-login view is clicked, once registered through toLoginListener.
     */
    public interface CLickToLoginInterface {
        void toLogin();
    }

    /**
     * Public so callers can reach the inflated child views; assigned once in the constructor.
     */
    public final PmpdEncapsulatedLinegrapviewBinding pmpdEncapsulatedLinegrapviewBinding;
    /**
     * One model shared by the root layout and the conclusion and analysis sections, so a single
     * field change reaches all three.
     */
    private final CommonModel mModel = new CommonModel();
    /**
     * Beans last given to initConclusion; updateConclusionAndAnalysis changes these same objects
     * in place.
     */
    private List<ResultDeatilBean> mConclusion = new ArrayList<>();

    public PmpdEncapsulatedLinegrapView(Context context) {
        this(context, null);
    }

    public PmpdEncapsulatedLinegrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // With attachToRoot true the inflated layout is added to this vertical LinearLayout at
        // once.
        pmpdEncapsulatedLinegrapviewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pmpd_encapsulated_linegrapview, this, true);
        mModel.setContext(context);
        pmpdEncapsulatedLinegrapviewBinding.setModel(mModel);
        // The conclusion and analysis sections get the same model here, so they read the same
        // observable fields as the root.
        pmpdEncapsulatedLinegrapviewBinding.conclusion.setModel(mModel);
        pmpdEncapsulatedLinegrapviewBinding.analysis.setModel(mModel);
    }

    /**
     * Each call overwrites the title, unit, texts, login flag and both section flags from the
     * option.
     */
    public void init(CommonOpition opition) {
        mModel.title.set(opition.getTitle());
        mModel.setUnit(opition.getUnit());
        mModel.setJumpTitle(opition.getJumpTitle());
        mModel.setNoLoginText(opition.getNoLoginText());
        mModel.setLogin(opition.isLogin());
        mModel.showAnalysis.set(opition.isHasAnalysis());
        mModel.showConclusion.set(opition.isHasConclusion());
        View legend = opition.getLegendResV();
        // The parent check skips a legend that already sits in a layout, including one added by an
        // earlier init; addView would throw IllegalStateException for such a child.
        if (legend != null && legend.getParent() == null) {
            ViewGroup root = (ViewGroup) pmpdEncapsulatedLinegrapviewBinding.getRoot();
            // Puts the legend right after the chart among the root's children; if the chart were
            // not a direct child, indexOfChild would return -1 and the legend would go to index 0.
            root.addView(legend, root.indexOfChild(pmpdEncapsulatedLinegrapviewBinding.pmpdlinegrapview) + 1);
        }
        // Re-evaluates every binding expression, so values given through the model's setters are
        // shown as well as those in its observable fields.
        pmpdEncapsulatedLinegrapviewBinding.invalidateAll();
    }

    public void initConclusion(List<ResultDeatilBean> beans) {
        // Null becomes an empty list, so the size checks here and in updateConclusionAndAnalysis
        // still work.
        mConclusion = beans == null ? new ArrayList<ResultDeatilBean>() : beans;
        PmpdEncapsulatedBarConclusionItem2Binding[] items = conclusionItems();
        // Fills at most nine slots; beans past the ninth stay in mConclusion but are not bound,
        // and slots past the list's end keep whatever model they had.
        for (int i = 0; i < items.length && i < mConclusion.size(); i++) {
            items[i].setModel(mConclusion.get(i));
        }
        // Tells the layout how many slots to show; four beans bind no1 to no4 and set this to 4.
        mModel.conclusionNum.set(mConclusion.size());
    }

    /** The numbers go to the conclusion figures in order; the text becomes the analysis. */
    public void updateConclusionAndAnalysis(String[] nums, String analysis) {
        PmpdEncapsulatedBarConclusionItem2Binding[] items = conclusionItems();
        // Writes nums in order into the stored beans; three nums with five beans change only the
        // first three, and null nums changes none.
        for (int i = 0; nums != null && i < nums.length && i < mConclusion.size(); i++) {
            mConclusion.get(i).setNum(nums[i]);
            items[i].setModel(mConclusion.get(i));
            // setNum changed a bean the item already holds, so the item is set again and
            // invalidated to show the new number.
            items[i].invalidateAll();
        }
        // Null analysis is shown as empty text.
        mModel.analysisReslut.set(analysis == null ? "" : analysis);
    }

    private PmpdEncapsulatedBarConclusionItem2Binding[] conclusionItems() {
        // The nine slots no1 to no9 in order, so index i here pairs with bean i of mConclusion.
        return new PmpdEncapsulatedBarConclusionItem2Binding[]{pmpdEncapsulatedLinegrapviewBinding.conclusion.no1, pmpdEncapsulatedLinegrapviewBinding.conclusion.no2,
                pmpdEncapsulatedLinegrapviewBinding.conclusion.no3, pmpdEncapsulatedLinegrapviewBinding.conclusion.no4, pmpdEncapsulatedLinegrapviewBinding.conclusion.no5, pmpdEncapsulatedLinegrapviewBinding.conclusion.no6,
                pmpdEncapsulatedLinegrapviewBinding.conclusion.no7, pmpdEncapsulatedLinegrapviewBinding.conclusion.no8, pmpdEncapsulatedLinegrapviewBinding.conclusion.no9};
    }

    public void setOneResult(String title, String content) {
        mModel.oneResultTitle.set(title);
        mModel.oneResultContent.set(content);
    }

    public void showAnalysis(boolean show) {
        mModel.showAnalysis.set(show);
    }

    public void showConclusion(boolean show) {
        mModel.showConclusion.set(show);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden loading view takes no space.
     */
    public void showLoading(boolean loading) {
        mModel.loadingVisibility.set(loading ? View.VISIBLE : View.GONE);
    }

    public void updateGraph(List<LineDataBean> data) {
        // A null list gives the chart an empty list, since toLineData never returns null.
        pmpdEncapsulatedLinegrapviewBinding.pmpdlinegrapview.setLineData(toLineData(data));
        pmpdEncapsulatedLinegrapviewBinding.pmpdlinegrapview.invalidate();
    }

    public void updateSecondGraph(List<LineDataBean> data) {
        // Turns the second line on with each call; nothing in this class turns it off again.
        pmpdEncapsulatedLinegrapviewBinding.pmpdlinegrapview.setmShowSecondLine(true);
        pmpdEncapsulatedLinegrapviewBinding.pmpdlinegrapview.setmSecondLineData(toLineData(data));
        pmpdEncapsulatedLinegrapviewBinding.pmpdlinegrapview.invalidate();
    }

    /**
     * Copies x, y, tip and time of each bean into a new LineData, keeping order.
     */
    private static List<LineData> toLineData(List<LineDataBean> beans) {
        List<LineData> list = new ArrayList<>();
        if (beans != null) {
            for (LineDataBean bean : beans) {
                LineData d = new LineData();
                d.setPointX(bean.getX());
                d.setPointY(bean.getY());
                d.setTip(bean.getTip());
                d.setTime(bean.getTime());
                list.add(d);
            }
        }
        return list;
    }

    public void setJumpCallback(final JumpCallback callback) {
        // Each call replaces the earlier listener; a null callback leaves a click that does
        // nothing.
        pmpdEncapsulatedLinegrapviewBinding.jump.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.action();
                }
            }
        });
    }

    public void toLoginListener(final CLickToLoginInterface listener) {
        // Like setJumpCallback, but for the login view; a null listener makes the click do
        // nothing.
        pmpdEncapsulatedLinegrapviewBinding.clickLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.toLogin();
                }
            }
        });
    }

    /**
     * Gives callers the inner chart; the axis, style and circle getters below pass straight
     * through to it.
     */
    public PmpdLinegraphView getPmpdLinegraphView() {
        return pmpdEncapsulatedLinegrapviewBinding.pmpdlinegrapview;
    }

    public XAxis getXAxis() {
        return pmpdEncapsulatedLinegrapviewBinding.pmpdlinegrapview.getXAxis();
    }

    public YAxis getYAxis() {
        return pmpdEncapsulatedLinegrapviewBinding.pmpdlinegrapview.getYAxis();
    }

    public Line.Style getLineStyle() {
        return pmpdEncapsulatedLinegrapviewBinding.pmpdlinegrapview.getLineStyle();
    }

    public Line.Style getSecondLineStyle() {
        return pmpdEncapsulatedLinegrapviewBinding.pmpdlinegrapview.getSecondLineStyle();
    }

    public Circle getCircle() {
        return pmpdEncapsulatedLinegrapviewBinding.pmpdlinegrapview.getCircle();
    }
}
