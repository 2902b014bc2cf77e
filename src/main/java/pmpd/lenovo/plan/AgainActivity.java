/*
 * Presents six repeat options as rows and returns the one the user picks to the calling screen.
 * onCreate reads the preselected index from the "SEL" extra (default 0) and a label from
 * "SELECTED". initView then builds the ordered row list and marks the preselected row. Tapping a
 * row updates choose and moves the check marker through setItemBackground. The last row also opens
 * a wheel dialog whose confirm fills customChooseSum and customChooseUnit and rewrites that row's
 * label. The toolbar confirm button packs these values into the result intent and finishes.
 */
package pmpd.lenovo.plan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.CustomWheelView;
import com.smart.smartui.stateUi.PlanListItemView;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.utils.CustomWeelViewDialogUtils;

//重复
public class AgainActivity extends BaseActivity {

    private static final String TAG = "AgainActivity";

    /**
     * Label supplied by the caller in "SELECTED" and shown on the last row when the screen opens
     * with choose equal to 5; initData calls length() on it, so the caller must supply this extra.
     */
    private String selected;
    /**
     * Index of the marked row, matching positions in lists; sent back as "SEL".
     */
    private int choose;


    @BindView(R.id.toolbar)
    SmartToolbar toolbar;
    private View rightView;
    private TextView tv;
    @BindView(R.id.pliv_0)
    PlanListItemView pliv0;
    @BindView(R.id.pliv_1)
    PlanListItemView pliv1;
    @BindView(R.id.pliv_2)
    PlanListItemView pliv2;
    @BindView(R.id.pliv_3)
    PlanListItemView pliv3;
    @BindView(R.id.pliv_4)
    PlanListItemView pliv4;
    @BindView(R.id.pliv_5)
    PlanListItemView pliv5;
    private int index;
    /**
     * Rows in index order, so a row's position here is the same number stored in choose and passed
     * to setItemBackground.
     */
    private List<PlanListItemView> lists = new ArrayList<>();
    /**
     * Both stay -1 until the wheel dialog is confirmed, and they are returned only when choose is
     * 5.
     */
    private int customChooseSum = -1;
    private int customChooseUnit = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_again);
        selected = getIntent().getStringExtra("SELECTED");
        choose = getIntent().getIntExtra("SEL", 0);
        // Binding must happen before initToolBar and initView, which both use the bound views.
        ButterKnife.bind(this);
        initToolBar();
        initView();
        initData();
    }


    private void initData() {

        // Restores the custom row's label when the caller's previous choice was the custom option.
        if (choose == 5 ) {
            pliv5.setTvText(selected);
        }

        if (selected.length() == 2) {
            selected.substring(selected.length() - 1, selected.length());
        } else if (selected.length() == 3) {
            selected.substring(selected.length() - 1, selected.length());
        }

    }

    /**
     * Clears and rebuilds lists in order 0 to 5 so list positions match row indices. Row 0 starts
     * with its marker and choice text visible and every other row has both hidden.
     * setItemBackground then moves only the marker to the preselected row; the choice-text
     * visibility set here is left as is.
     */
    private void initView() {
        lists.clear();
        pliv0.setBackground(R.drawable.icon_choose);
        pliv0.setIvVisibility(View.VISIBLE);
        pliv0.setTvChoiceVisibility(View.VISIBLE);
        lists.add(pliv0);
        pliv1.setBackground(R.drawable.icon_choose);
        pliv1.setIvVisibility(View.INVISIBLE);
        pliv1.setTvChoiceVisibility(View.INVISIBLE);
        lists.add(pliv1);
        pliv2.setBackground(R.drawable.icon_choose);
        pliv2.setIvVisibility(View.INVISIBLE);
        pliv2.setTvChoiceVisibility(View.INVISIBLE);
        lists.add(pliv2);
        pliv3.setBackground(R.drawable.icon_choose);
        pliv3.setIvVisibility(View.INVISIBLE);
        pliv3.setTvChoiceVisibility(View.INVISIBLE);
        lists.add(pliv3);
        pliv4.setBackground(R.drawable.icon_choose);
        pliv4.setIvVisibility(View.INVISIBLE);
        pliv4.setTvChoiceVisibility(View.INVISIBLE);
        lists.add(pliv4);
        pliv5.setBackground(R.drawable.icon_choose);
        pliv5.setIvVisibility(View.INVISIBLE);
        pliv5.setTvChoiceVisibility(View.INVISIBLE);
        lists.add(pliv5);

        // For example, choose = 3 leaves only row 3's marker visible.
        setItemBackground(choose);

    }

    private void initToolBar() {
        View leftView = inflate(R.layout.item_toolbar_text_state);
        toolbar.addBackView(leftView);
        toolbar.setTittle(getString(R.string.repeat));

        rightView = inflate(R.layout.item_toolbar_text_state);
        tv = (TextView) rightView.findViewById(R.id.tv);
        tv.setText(getString(R.string.confirm));
        toolbar.addRightView(rightView);

        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // The chosen index is always returned; the custom count and unit are added only
                // for row 5. If row 5 was tapped but the dialog was never confirmed, both are sent
                // as -1.
                data.putExtra("SEL", choose);

                if(choose == 5){
                    data.putExtra("customChooseSum",customChooseSum);
                    data.putExtra("customChooseUnit",customChooseUnit);
                }

                // The caller has to match result code 50 instead of RESULT_OK to read this data.
                setResult(50, data);
                finish();
            }
        });

    }



    /**
     * Maps the clicked row id to its index. Row 5 opens the wheel dialog immediately and is marked
     * as selected even before the dialog is confirmed.
     */
    @OnClick({R.id.pliv_0, R.id.pliv_1, R.id.pliv_2, R.id.pliv_3, R.id.pliv_4, R.id.pliv_5})
    public void onViewClicked(View view) {
        index = -1;
        switch (view.getId()) {
            case R.id.pliv_0:
                index = 0;
                break;
            case R.id.pliv_1:
                index = 1;
                break;
            case R.id.pliv_2:
                index = 2;
                break;
            case R.id.pliv_3:
                index = 3;
                break;
            case R.id.pliv_4:
                index = 4;
                break;
            case R.id.pliv_5:
                index = 5;
                showTimeDialog();
                break;
            default:
                break;
        }

        // choose follows the last tap; the -1 from the default branch would leave no row marked.
        choose = index;

        setItemBackground(index);
    }

    private void showTimeDialog() {

        // A new dialog and wheel are created on every tap of row 5, and the listener is attached
        // after show, so the confirm callback arrives later.
        CustomWeelViewDialogUtils dialogUtils = new CustomWeelViewDialogUtils(this);
        CustomWheelView wv = new CustomWheelView(this);
        dialogUtils.show(wv, 600);

        dialogUtils.setDialogClickListener(new CustomWeelViewDialogUtils.DialogClickListener() {
            @Override
            public void dialogConfirm(int index, int unit) {

                // The wheel index is zero-based, so 1 is added: wheel position 2 with unit 1 gives
                // a count of 3 in weeks.
                customChooseSum = index + 1;
                customChooseUnit = unit;

                setPlivAgainText(customChooseSum, customChooseUnit);
            }
        });

    }

    /**
     * Builds the label as the "every" string, then the count, then the unit word: unit 0 is day, 1
     * week, 2 month and 3 year. Any other unit leaves selStr null.
     */
    private void setPlivAgainText(int customChooseSum, int customChooseUnit) {
        String selStr = null;
        if (customChooseUnit == 0) {
            //天
            selStr = getString(R.string.every) + customChooseSum + getString(R.string.day);

        } else if (customChooseUnit == 1) {
            //周
            selStr = getString(R.string.every) + customChooseSum + getString(R.string.week);

        } else if (customChooseUnit == 2) {
            //月
            selStr = getString(R.string.every) + customChooseSum + getString(R.string.month);

        } else if (customChooseUnit == 3) {
            //年
            selStr = getString(R.string.every) + customChooseSum + getString(R.string.year);

        }

        pliv5.setTvText(selStr);

    }


    /**
     * Toggles only each row's marker icon: the row equal to index shows it and all others hide it,
     * so an index outside 0 to 5 hides every marker.
     */
    private void setItemBackground(int index) {
        for (int i = 0; i < lists.size(); i++) {
            PlanListItemView listItemView = lists.get(i);
            if (index == i) {
                listItemView.setIvVisibility(View.VISIBLE);
            } else {
                listItemView.setIvVisibility(View.INVISIBLE);
            }
        }
    }
}
