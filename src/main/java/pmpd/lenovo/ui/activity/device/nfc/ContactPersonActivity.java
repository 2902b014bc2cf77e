/*
 * Edits the contact card stored through NFCCacheHelper. A head view holds name, company and
 * position, and five ContactPersonView sections hold repeatable phone, email, address,
 * instant-message and web rows. When launched with MODE set to EDIT, it fills these views from the
 * cached NFCBean; with any other mode they start blank. Tapping a row's label opens LableActivity
 * for a result, and onActivityResult routes the chosen name back by request code. The toolbar's
 * complete button writes every view back to the cache, returns result code EDIT and closes.
 */
package pmpd.lenovo.ui.activity.device.nfc;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartui.baseView.SmartToolbar;

import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.bean.ContactPersonBean;
import pmpd.lenovo.bean.NFCBean;
import pmpd.lenovo.manager.SnackBarManager;
import pmpd.lenovo.view.contactperson.ContactPersonView;

public class ContactPersonActivity extends BaseActivity {

    /**
     * Intent extra key read in initData; its Integer value selects EDIT (load the cached card) or
     * CREATE (start empty).
     */
    public static final String MODE = "MODE";
    /**
     * Also used as the result code set when the user completes the edit, so the caller receives 2
     * rather than RESULT_OK.
     */
    public static final int EDIT = 2;
    public static final int CREATE = 1;
    @BindView(R.id.addContectPerson_toolbar)
    protected SmartToolbar mToolbar;

    @BindView(R.id.addContectPerson_view_head)
    protected ContactpersonHeadView mViewHead;

    @BindView(R.id.addContectPerson_view_phone)
    protected ContactPersonView mViewPhone;

    @BindView(R.id.addContectPerson_view_email)
    protected ContactPersonView mViewEmail;


    @BindView(R.id.addContectPerson_view_address)
    protected ContactPersonView mViewAddress;

    @BindView(R.id.addContectPerson_view_instantMessage)
    protected ContactPersonView mViewInstantMessage;

    @BindView(R.id.addContectPerson_view_url)
    protected ContactPersonView mViewUrl;

    @BindView(R.id.addContectPerson_edit_birthday)
    protected EditText mEditBirthday;

    @BindView(R.id.addContectPerson_edit_remark)
    protected EditText mEditRemark;

    @BindView(R.id.addContectPerson_edit_nickName)
    protected EditText mEditNickName;
    @BindView(R.id.addContectPerson_tv_birthday)
    protected TextView mTvBirthday;
    @BindView(R.id.addContectPerson_tv_remark)
    protected TextView mTvRemark;
    @BindView(R.id.addContectPerson_tv_nickName)
    protected TextView mTvNickName;
    @BindView(R.id.addContectPerson_iv_remove)
    protected ImageView mIvRemove;
    @BindView(R.id.addContectPerson_layout_remove)
    protected LinearLayout mLayoutRemove;

    @BindView(R.id.addContectPerson_layout_addParam)
    protected View mLayoutAddParam;

    private List<ContactPersonBean> mList;
    private static final String TAG = "ContactPersonActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must happen before initView,
        // initListener and initData, since all three read the bound fields.
        setContentView(R.layout.activity_add_contactperson);
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        mToolbar.setTittle(getString(R.string.device_nfc_card_edit));
        mToolbar.addBackView(inflate(R.layout.item_toolbar_left_state));
        View view = inflate(R.layout.toolbar_right_tv_complete);
        // The complete button saves only when isEmpty() reports false; otherwise it shows a
        // two-second snackbar and the screen stays open.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                if (!isEmpty()) {
                    saveData();
                    setResult(EDIT);
                    finish();
                } else {
                    SnackBarManager.showSnackBar(pView, getString(R.string.device_nfc_card_empty_tip), 2000);

                }

            }
        });

        mToolbar.addRightView(view);
    }

    private boolean isEmpty() {
        return false;
    }

    private void initData() {
        // Precondition: the launching intent must carry an Integer under MODE, because unboxing a
        // missing extra throws.
        int intExtra = (Integer) getIntent().getSerializableExtra(MODE);
        if (EDIT == intExtra) {
            // Only the EDIT path reads the cache; initText on the head view takes position before
            // company.
            NFCBean nfcBean = NFCCacheHelper.getNfcBean(this);
            Log.w(TAG, "initData::" + nfcBean.toString());
            mViewHead.initText(nfcBean.getName(), nfcBean.getPosition(), nfcBean.getCompany());

            mViewPhone.initText(nfcBean.getPhone());
            mViewEmail.initText(nfcBean.getEmail());
            mViewAddress.initText(nfcBean.getAddress());
            mViewInstantMessage.initText(nfcBean.getQQ());
            mViewUrl.initText(nfcBean.getWeb());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void saveData() {
        // Reads back the current text of every view; saveNFC receives company before position, the
        // reverse of the initText order used when loading.
        NFCCacheHelper.saveNFC(this, mViewHead.getName(), mViewHead.getCompany(), mViewHead.getPosition(),
                mViewPhone.getData(), mViewEmail.getData(), mViewAddress.getData(), mViewInstantMessage.getData(), mViewUrl.getData());

    }

    /**
     * Request code of the last LableActivity launch, 0 to 6; -1 means none has been started yet.
     */
    private int mJumpSign = -1;

    /**
     * Every section gets the same three handlers. Add appends a row with a preset label and hint,
     * remove deletes the row with the given tag, and a label tap calls jump with that section's
     * request code (phone 0, email 1, address 2, instant message 3, web 4).
     */
    private void initListener() {
        mViewPhone.setOnAddChildClickListener(new ContactPersonView.OnAddChildClickListener() {
            @Override
            public void onAddChildClick() {
                mViewPhone.addChildView(ContactPersonActivity.this, "手机", "手机");
            }
        });
        mViewPhone.setOnRemoveChildClickListener(new ContactPersonView.OnRemoveChildClickListener() {
            @Override
            public void onRemoveChildClick(int pTag) {
                mViewPhone.removeChildView(pTag);
            }
        });
        mViewPhone.setOnLableChildClickListener(new ContactPersonView.OnLableClickListener() {
            @Override
            public void onLableChildClick(int pTag) {
                jump("电话标签", 0, pTag);

            }
        });

        //邮箱
        mViewEmail.setOnAddChildClickListener(new ContactPersonView.OnAddChildClickListener() {
            @Override
            public void onAddChildClick() {
                mViewEmail.addChildView(ContactPersonActivity.this, "邮箱", "邮箱");
            }
        });
        mViewEmail.setOnRemoveChildClickListener(new ContactPersonView.OnRemoveChildClickListener() {
            @Override
            public void onRemoveChildClick(int pTag) {
                mViewEmail.removeChildView(pTag);
            }
        });
        mViewEmail.setOnLableChildClickListener(new ContactPersonView.OnLableClickListener() {
            @Override
            public void onLableChildClick(int pTag) {
                jump("邮箱标签", 1, pTag);
            }
        });
        //地址
        mViewAddress.setOnAddChildClickListener(new ContactPersonView.OnAddChildClickListener() {
            @Override
            public void onAddChildClick() {
                mViewAddress.addChildView(ContactPersonActivity.this, "办公", "地址");

            }
        });
        mViewAddress.setOnRemoveChildClickListener(new ContactPersonView.OnRemoveChildClickListener() {
            @Override
            public void onRemoveChildClick(int pTag) {
                mViewAddress.removeChildView(pTag);
            }
        });
        mViewAddress.setOnLableChildClickListener(new ContactPersonView.OnLableClickListener() {
            @Override
            public void onLableChildClick(int pTag) {
                jump("地址标签", 2, pTag);
            }
        });
        //即时消息
        mViewInstantMessage.setOnAddChildClickListener(new ContactPersonView.OnAddChildClickListener() {
            @Override
            public void onAddChildClick() {
                mViewInstantMessage.addChildView(ContactPersonActivity.this, "QQ", "账号");
            }
        });
        mViewInstantMessage.setOnRemoveChildClickListener(new ContactPersonView.OnRemoveChildClickListener() {
            @Override
            public void onRemoveChildClick(int pTag) {
                mViewInstantMessage.removeChildView(pTag);

            }
        });
        mViewInstantMessage.setOnLableChildClickListener(new ContactPersonView.OnLableClickListener() {
            @Override
            public void onLableChildClick(int pTag) {
                jump("即时消息标签", 3, pTag);
            }
        });
        //网址
        mViewUrl.setOnAddChildClickListener(new ContactPersonView.OnAddChildClickListener() {
            @Override
            public void onAddChildClick() {
                mViewUrl.addChildView(ContactPersonActivity.this, "网址", "网址");

            }
        });
        mViewUrl.setOnRemoveChildClickListener(new ContactPersonView.OnRemoveChildClickListener() {
            @Override
            public void onRemoveChildClick(int pTag) {
                mViewUrl.removeChildView(pTag);
            }
        });
        mViewUrl.setOnLableChildClickListener(new ContactPersonView.OnLableClickListener() {
            @Override
            public void onLableChildClick(int pTag) {
                jump("网址标签", 4, pTag);
            }
        });
    }

    /**
     * Records which row and which section asked for a label, then opens LableActivity with the
     * given title. Every shown caller passes 0 to 6, so the for-result path is taken; only -1
     * would start it without a result. Because mViewTag is a single field, only the most recent
     * request is remembered.
     */
    private void jump(String pTitle, int pJumpSign, int pViewTag) {
        mViewTag = pViewTag;
        mJumpSign = pJumpSign;
        Intent intent = new Intent(this, LableActivity.class);
        intent.putExtra("title", pTitle);
        if (mJumpSign != -1) {
            startActivityForResult(intent, mJumpSign);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Tag of the row whose label is being chosen; onActivityResult passes it to initChildView so
     * the picked name lands on that row.
     */
    private int mViewTag;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. A result must carry a "name" string extra, which is passed
        // as both string arguments of initChildView. For example, a result for request 0 after
        // tapping the phone row tagged 3 updates row 3 of mViewPhone.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    mViewPhone.initChildView(mViewTag, data.getExtras().getString("name"), data.getExtras().getString("name"));
                    break;
                case 1:
                    mViewEmail.initChildView(mViewTag, data.getExtras().getString("name"), data.getExtras().getString("name"));
                    break;
                case 2:
                    mViewAddress.initChildView(mViewTag, data.getExtras().getString("name"), data.getExtras().getString("name"));
                    break;
                case 3:
                    mViewInstantMessage.initChildView(mViewTag, data.getExtras().getString("name"), data.getExtras().getString("name"));
                    break;
                case 4:
                    mViewUrl.initChildView(mViewTag, data.getExtras().getString("name"), data.getExtras().getString("name"));
                    break;
                // Birthday: the picked name becomes both the label text and the edit field's hint.
                case 5://生日
                    mTvBirthday.setText(data.getExtras().getString("name"));
                    mEditBirthday.setHint(data.getExtras().getString("name"));
                    break;
                // Custom field: adds a new EditText to the head view, hinted with the picked name;
                // mViewTag is not read here.
                case 6://自定义名称
                    mViewHead.addChildView(this, data.getExtras().getString("name"));
                    break;
            }
        }
    }

    /**
     * Birthday and add-field taps reuse jump with request codes 5 and 6. The remove icon only
     * hides mLayoutRemove and clears no data.
     */
    @OnClick({R.id.addContectPerson_tv_birthday, R.id.addContectPerson_iv_remove, R.id.addContectPerson_layout_addParam})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addContectPerson_tv_birthday:
                jump("生日标签", 5, R.id.addContectPerson_tv_birthday);
                break;
            case R.id.addContectPerson_iv_remove:
                mLayoutRemove.setVisibility(View.GONE);
                break;
            case R.id.addContectPerson_layout_addParam:
                jump("添加字段", 6, R.id.addContectPerson_tv_birthday);
                break;
        }
    }
}
