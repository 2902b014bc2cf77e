/*
 * Collects a feedback text, an optional contact string, a picked common problem and up to four
 * album images, then sends them through the presenter. Typing enables the submit button. Album
 * picks come back through onActivityResult and grow the shared image list; at four images the
 * add-image footer is hidden, and deletes shrink the list and bring the footer back. With images,
 * submit first uploads them, and onUpLoadImgSuccess then sends the text, contact and returned
 * list. Without images, the text and contact go straight out with a null list. Leaving with
 * unsaved text or images asks for confirmation.
 */
package pmpd.lenovo.ui.activity.center;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smart.smartble.DeviceMessage;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.entry.EntryView;
import com.smart.smartui.stateUi.wheel.ImitateIOSDialog;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.adapter.ImageSelectorAdapter;
import pmpd.lenovo.base.BaseMvpActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.http.bean.BaseResult;
import pmpd.lenovo.presenter.FeedbackContract;
import pmpd.lenovo.utils.Constant;
import pmpd.lenovo.utils.DensityUtil;
import pmpd.lenovo.utils.ImageSlelectUtils;
import pmpd.lenovo.utils.SPUtils;
import pmpd.lenovo.utils.StringUtils;
import pmpd.lenovo.utils.ToastUtils;
import pmpd.lenovo.version.AppVersionManager;

public class FeedbackActivity extends BaseMvpActivity<FeedbackContract.FeedbackPresenter> implements FeedbackContract.FeedbackView {
    @BindView(R.id.message_toolbar)
    SmartToolbar messageToolbar;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.tv_limit_text)
    TextView tvLimitText;
    @BindView(R.id.rcv_feedback_img)
    RecyclerView rcvFeedbackImg;
    @BindView(R.id.tv_limit_img)
    TextView tvLimitImg;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_phone_email)
    EditText etPhoneEmail;
    @BindView(R.id.etv_feedback)
    EntryView etvFeedback;

    /**
     * Request code that onActivityResult matches to recognise the album picker's result.
     */
    private static final int REQUEST_CODE_IMG_SELECT = 10006;

    private List<String> list = new ArrayList<>();    //图片集合
    private ImageSelectorAdapter mSelectorAdapter;    //图片选择适配器
    /**
     * Tracks whether mIvOpenAlbum is attached as the adapter footer, so it is removed or re-added
     * only once when the image count crosses four.
     */
    private boolean isVisibleFoot = true;           //是否显示foot
    private ImageView mIvOpenAlbum;         //图片添加按钮
    /**
     * Passed to the picker as its maximum and kept at 4 minus the list size, e.g. three chosen
     * images leave 1.
     */
    private int selectNum = 4;         //还可选择的图片数量
    /**
     * Holds the last problem chosen in the wheel dialog, which is also shown in etvFeedback.
     */
    private String mProblem = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must come before the init calls, which all use bound views; initView builds
        // mIvOpenAlbum before initData adds it as a footer and initEvent sets its listener.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        messageToolbar.setTittle(getResources().getString(R.string.send_a_suggestion));

        View view = View.inflate(this, R.layout.item_toolbar_left_state, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_friend_state);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back icon finishes at once when there is no text and no image;
                // otherwise it shows the forego-editing dialog, whose left button only hides the
                // dialog and whose right button finishes.
                if (TextUtils.isEmpty(etFeedback.getText().toString()) && list.size() == 0) {
                    finish();
                } else {
                    showTwoBtnDialog(R.layout.dialog_system, getString(R.string.forego_editing),
                            R.id.dialog_system_tip_tv, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.dialog_system_left_tv:
                                            hideDialog();
                                            break;
                                        case R.id.dialog_system_right_tv:
                                            finish();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }, R.id.dialog_system_left_tv, R.id.dialog_system_right_tv);
                }
            }
        });
        messageToolbar.addLeftView(view);

        // Submit stays disabled until the text watcher sees non-blank text.
        tvSubmit.setEnabled(false);

        // Add-image button built in code: an 80dp square with a 10dp top margin, used as the grid
        // footer.
        mIvOpenAlbum = new ImageView(this);
        mIvOpenAlbum.setImageResource(R.mipmap.icon_add_img);
        mIvOpenAlbum.setBackground(getResources().getDrawable(R.drawable.item_rectangle_shape_add_plan));
        mIvOpenAlbum.setScaleType(ImageView.ScaleType.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(this, 80F), DensityUtil.dp2px(this, 80F));
        layoutParams.setMargins(0, DensityUtil.dip2px(this, 10F), 0, 0);
        mIvOpenAlbum.setLayoutParams(layoutParams);
    }

    private void initData() {
        mSelectorAdapter = new ImageSelectorAdapter();
        mSelectorAdapter.addFooterView(mIvOpenAlbum);
        rcvFeedbackImg.setAdapter(mSelectorAdapter);
        // Four columns, matching the four-image cap.
        rcvFeedbackImg.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter is handed list itself, which this activity later edits in place before
        // calling the notify methods.
        mSelectorAdapter.setNewData(list);
    }

    private void initEvent() {
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the raw length, blanks included, out of "200"; submit is
                // enabled only when the text is not empty after replaceBlank, so three spaces show
                // "3" yet keep submit disabled.
                int length = editable.length();
                //改变显示数量
                tvLimitText.setText(String.format(getString(R.string.limit_input), "" + length, "200"));
                if (TextUtils.isEmpty(StringUtils.replaceBlank(etFeedback.getText().toString()))) {
                    tvSubmit.setEnabled(false);
                } else {
                    tvSubmit.setEnabled(true);
                }
            }
        });

        //打开相册
        mIvOpenAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker limited to selectNum more images; the paths arrive in
                // onActivityResult under REQUEST_CODE_IMG_SELECT.
                ImageSlelectUtils.selectorImg(FeedbackActivity.this, FeedbackActivity.this, REQUEST_CODE_IMG_SELECT, selectNum);
            }
        });

        mSelectorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        //移除图片
        mSelectorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon reacts. After the removal the footer is re-added if it had
                // been hidden, e.g. going from four images to three restores it, sets selectNum to
                // 1 and the label to "3" of "4".
                if (view.getId() == R.id.iv_delete_img) {
                    list.remove(position);
                    mSelectorAdapter.notifyItemRemoved(position);
                    int size = list.size();
                    if (size < 4 && !isVisibleFoot) {
                        mSelectorAdapter.addFooterView(mIvOpenAlbum);
                        isVisibleFoot = true;
                    }
                    selectNum = 4 - size;
                    //改变显示数量
                    tvLimitImg.setText(String.format(getString(R.string.limit_selector_img), "" + size, "4"));
                }
            }
        });
    }

    @OnClick({R.id.etv_feedback, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.etv_feedback:
                showProblemDialog();
                break;
            case R.id.tv_submit:
                for (String s : list) {
                    Log.d("wsy", "图片的绝对路径 = " + s);
                }
                // With images, loading is shown and only the upload starts; the text is sent later
                // from onUpLoadImgSuccess. Without images, text and contact are sent directly with
                // a null image list and no loading indicator.
                if (list.size() != 0) {
                    showLoading();
                    presenter.onFeedBack(list);
                } else {
                    presenter.onFeedBack(etFeedback.getText().toString(),
                            etPhoneEmail.getText().toString(), null);
                }
                break;
            default:
                break;
        }
    }

    private void showProblemDialog() {
        // Fills the wheel dialog from the app_bug string array; the chosen entry goes into
        // mProblem and onto the entry view.
        ImitateIOSDialog imitateIOSDialog = new ImitateIOSDialog(this);
        imitateIOSDialog.setDialogTitle(getResources().getString(R.string.common_problem));
        String[] problems = getResources().getStringArray(R.array.app_bug);
        List<String> problemList = new ArrayList<String>();

        for (String s : problems) {
            problemList.add(s);
        }
        imitateIOSDialog.setAdapter(problemList);
        imitateIOSDialog.show();
        imitateIOSDialog.setOnSelector(new ImitateIOSDialog.Selector() {
            @Override
            public void getStr(String str) {
                mProblem = str;
                etvFeedback.setTvText(mProblem);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same rule as the toolbar back icon: leave directly only when both the text and the image
        // list are empty.
        if (TextUtils.isEmpty(etFeedback.getText().toString()) && list.size() == 0) {
            super.onBackPressed();
        } else {
            showTwoBtnDialog(R.layout.dialog_system, getString(R.string.forego_editing),
                    R.id.dialog_system_tip_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.dialog_system_left_tv:
                                    hideDialog();
                                    break;
                                case R.id.dialog_system_right_tv:
                                    finish();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }, R.id.dialog_system_left_tv, R.id.dialog_system_right_tv);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_IMG_SELECT && resultCode == RESULT_OK) {
            //刷新数据
            int length = Matisse.obtainPathResult(data).size();
            for (int i = 0; i < length; i++) {
                list.add(Matisse.obtainPathResult(data).get(i));
            }
            mSelectorAdapter.notifyDataSetChanged();
            int size = list.size();
            if (size == 4) {
                mSelectorAdapter.removeFooterView(mIvOpenAlbum);
                isVisibleFoot = false;
            }
            selectNum = 4 - size;
            //改变显示数量
            tvLimitImg.setText(String.format(getString(R.string.limit_selector_img), "" + size, "4"));
        }
    }


    public void getInfo() {
        String softVersion;
        softVersion = AppVersionManager.getVersion();

        String nameDevice;
        nameDevice = DeviceMessage.getInstance().getDeviceName();

        String firmware_version;
        firmware_version = SPUtils.getString(SmartApplication.getContext(),
                "firmware_version", "0.0.01");
    }

    @Override
    protected FeedbackContract.FeedbackPresenter createPresenter() {
        return new FeedbackContract.FeedbackPresenter();
    }

    @Override
    public void onFeedbackSuccess(BaseResult bean) {
        // Loading is closed whatever the result code. Only Constant.CODE_SUCCESS opens the success
        // dialog, whose confirm button dismisses it and finishes the activity; any other code
        // leaves the screen as it is.
        closeLoading();

        if (Constant.CODE_SUCCESS == bean.getCode()) {
            final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
            dialog.setContentView(R.layout.dialog_feed_back_success);

            dialog.findViewById(R.id.dialog_userjump_btn_confim).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onFeedbackFail(String info) {
        // Closes the loading shown for image submission and shows the message as a toast.
        closeLoading();
        ToastUtils.showLoginError(this, info);
    }

    @Override
    public void onUpLoadProgress(double progress) {
        Log.d("wsy", "鬼知道上传进度 = " + progress);
    }

    @Override
    public void onUpLoadImgSuccess(List<String> list) {
        // Second step of an image submission: the returned list (this parameter shadows the field)
        // is sent with the current text and contact.
        presenter.onFeedBack(etFeedback.getText().toString(),
                etPhoneEmail.getText().toString(), list);
    }
}
