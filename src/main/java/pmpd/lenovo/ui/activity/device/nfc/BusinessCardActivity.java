/*
 * Shows the user's NFC business card and writes it to NFC tags. onCreate loads the card from
 * NFCCacheHelper, and initLayout then shows either the filled card or the empty "create" layout.
 * The create button (MODE 1) and the popup's edit entry (MODE 2) both open ContactPersonActivity
 * with request code 1; a result code of 2 reloads the cache and refreshes the layout. When NFC is
 * supported, onStart binds it, and onNewIntent writes the cached card to each tag delivered with
 * ACTION_TECH_DISCOVERED.
 */
package pmpd.lenovo.ui.activity.device.nfc;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.smartui.baseView.SmartToolbar;

import java.io.Serializable;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.bean.NFCBean;
import pmpd.lenovo.manager.SnackBarManager;

public class BusinessCardActivity extends BaseActivity {
    private static final String TAG = "BusinessCardActivity";
    @BindView(R.id.businessCard_toolbar)
    protected SmartToolbar mToolbar;

    @BindView(R.id.businessCard_layout_none)
    protected View mLayoutNone;

    @BindView(R.id.businessCard_tv_synchronize)
    protected TextView mTvSynchronize;

    @BindView(R.id.businessCard_btn_create)
    protected Button mBtnCreate;

    @BindView(R.id.businessCard_layout_has)
    protected View mLayoutHas;

    @BindView(R.id.businessCard_tv_userName)
    protected TextView mTvUserName;

    @BindView(R.id.businessCard_tv_office)
    protected TextView mTvOffice;

    @BindView(R.id.businessCard_tv_phone)
    protected TextView mTvPhone;

    @BindView(R.id.businessCard_tv_email)
    protected TextView mTvEmail;

    @BindView(R.id.businessCard_tv_url)
    protected TextView mTvUrl;

    @BindView(R.id.businessCard_tv_company)
    protected TextView mTvCompany;

    @BindView(R.id.businessCard_tv_address)
    protected TextView mTvAddress;

    /**
     * The popups are built on demand and set to null when a choice dismisses them, so the next
     * open builds a fresh instance.
     */
    private MorePopupWindow mMorePopupWindow;
    private SharePopupWindow mSharePopupWindow;
    private Dialog mDialog;
    private DiscontinueDialog.Builder mDiscontinueDialog;

    /**
     * The current card as read from NFCCacheHelper. onCreate logs its toString() and initLayout
     * calls isEmpty(), so getNfcBean must return a non-null bean.
     */
    private NFCBean mNFCBean ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_businesscard);
        ButterKnife.bind(this);
        initToolbar();
        // The bean must be loaded before initView, because initLayout reads it straight away.
        mNFCBean = NFCCacheHelper.getNfcBean(this);
        Log.w(TAG, "onCreate::" + mNFCBean.toString());
        initView();
    }

    /**
     * The more button is added to the toolbar on both paths; the NFC support check only decides
     * which of two identical set-up blocks runs.
     */
    private void initToolbar() {
        mToolbar.setTittle(getString(R.string.device_nfc_title));
        mToolbar.addBackView(inflate(R.layout.item_toolbar_left_state));

        if (NfcHelper.isSupportNfc(this)) {
            View view = LayoutInflater.from(this).inflate(R.layout.toolbar_right_icon_more, null);
            view.findViewById(R.id.more_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.w(TAG, "initToolbar::onClick");
                    // The popup must be created before it is shown, because showMorePopupWindow
                    // dereferences mMorePopupWindow. An existing instance is reused.
                    initMorePopupWindow();
                    showMorePopupWindow();
                }
            });
            mToolbar.addRightView(view);
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.toolbar_right_icon_more, null);
        view.findViewById(R.id.more_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.w(TAG, "initToolbar::onClick");
                initMorePopupWindow();
                showMorePopupWindow();
            }
        });
        mToolbar.addRightView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binding runs on every onStart, not only in onCreate, so it is set up again each time the
        // activity comes back to the foreground.
        initNfc();
    }

    private void initNfc() {
        if (NfcHelper.isSupportNfc(this)) {
            NfcHelper.bindNfc(this);
        }
    }

    private void initView() {
        initLayout();
    }

    private void initLayout() {
        // isEmpty() selects exactly one of the two layouts; the text fields are filled only when
        // there is data to show.
        if (!mNFCBean.isEmpty()) {
            initData();
            mLayoutHas.setVisibility(View.VISIBLE);
            mLayoutNone.setVisibility(View.GONE);
        } else {
            mLayoutHas.setVisibility(View.GONE);
            mLayoutNone.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        mTvUserName.setText(mNFCBean.getName());
        mTvOffice.setText(mNFCBean.getPosition());
        mTvPhone.setText(mNFCBean.getPhone());
        mTvEmail.setText(mNFCBean.getEmail());
        mTvUrl.setText(mNFCBean.getWeb());
        mTvCompany.setText(mNFCBean.getCompany());
        mTvAddress.setText(mNFCBean.getAddress());
    }

    private void showDifferentDialog() {
        mDialog = new Dialog(this, R.style.AlertDialogStyle);
        mDialog.setContentView(R.layout.dialog_businesscard_different);
        mDialog.findViewById(R.id.businessCard_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TODO 取消按钮
                mDialog.dismiss();
                mDialog = null;
            }
        });
        mDialog.findViewById(R.id.businessCard_btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TODO 继续按钮
                showDiscontinueDialog();
                mDialog.dismiss();
                mDialog = null;
            }
        });
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        layoutParams.width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.8);
        mDialog.show();
    }

    private void showDiscontinueDialog() {
        mDiscontinueDialog = new DiscontinueDialog.Builder(BusinessCardActivity.this);
        mDiscontinueDialog.setConfirmButton(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                //TODO 确定按钮
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Right-aligns the popup under the toolbar. measure(0, 0) uses UNSPECIFIED specs, so the
     * content view reports its natural width before it has ever been laid out. For example, with a
     * 1080 px display and a 300 px popup, x = 1080 - 300 - 30 = 750, which leaves a 30 px right
     * margin. A y of -20 lifts the popup 20 px up over the toolbar's bottom edge.
     */
    private void showMorePopupWindow() {
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        mMorePopupWindow.getContentView().measure(0, 0);
        int popupWindowWidth = mMorePopupWindow.getContentView().getMeasuredWidth();
        mMorePopupWindow.showAsDropDown(mToolbar, width - popupWindowWidth - 30, -20);
    }

    private void showSharePopupWindow() {
        mSharePopupWindow.showAtLocation(mToolbar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f; //设置透明度
        getWindow().setAttributes(params);
    }

    private void initMorePopupWindow() {
        if (mMorePopupWindow == null)
            mMorePopupWindow = new MorePopupWindow(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int vId = v.getId();
                    if (vId == R.id.businessCard_tv_moreShare) {
                        // TODO 分享
                        mMorePopupWindow.dismiss();
                        // Nulling the field here means the next tap on the more button builds a
                        // new popup through initMorePopupWindow.
                        mMorePopupWindow = null;
                    } else if (vId == R.id.businessCard_tv_moreEdit) {
                        // Edit sends MODE 2, while the create button sends 1. Both use request
                        // code 1, so onActivityResult handles them the same way.
                        toActivityResult(ContactPersonActivity.class, new String[]{"MODE"}, new Serializable[]{2}, 1);
                        mMorePopupWindow.dismiss();
                        mMorePopupWindow = null;
                    }
                }
            });
    }

    private void initSharePopupWindow() {
        if (mSharePopupWindow == null)
            mSharePopupWindow = new SharePopupWindow(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int vId = v.getId();
                    if (vId == R.id.businessCard_tv_qq) {
                        // TODO 分享到qq
                    } else if (vId == R.id.businessCard_tv_weixin) {
                        // TODO 分享到微信
                    } else if (vId == R.id.businessCard_tv_save) {
                        // TODO 保存图片
                    } else if (vId == R.id.businessCard_tv_cancel) {
                        mSharePopupWindow.dismiss();
                        mSharePopupWindow = null;
                    }
                }
            });
        mSharePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f; //设置透明度
                getWindow().setAttributes(params);
            }
        });
    }

    /**
     * The only bound click target is the create button, which opens ContactPersonActivity in MODE
     * 1.
     */
    @OnClick(R.id.businessCard_btn_create)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.businessCard_btn_create:
                toActivityResult(ContactPersonActivity.class, new String[]{"MODE"}, new Serializable[]{1}, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 counts as a saved card. Any other result, such as
        // RESULT_CANCELED (0) from a back press, leaves the shown card unchanged.
        if (1 == requestCode && 2 == resultCode) {
            // The snackbar duration is 2000 ms.
            SnackBarManager.showSnackBar(mToolbar, getString(R.string.device_nfc_save_successful), 2000);
            // The card is re-read from the cache rather than from the returned Intent, so the
            // screen shows whatever ContactPersonActivity stored.
            mNFCBean = NFCCacheHelper.getNfcBean(this);
            initLayout();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents with any other action are ignored, so no write is attempted.
        if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
            // 获取到检测到的Tag
            final Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            // The card is read fresh from the cache instead of using mNFCBean, so the tag gets the
            // latest stored data. The position field is not among the values passed to
            // getNoteAsContact.
            final NFCBean nfcBean = NFCCacheHelper.getNfcBean(BusinessCardActivity.this);
            Log.w(TAG, "run------>" + nfcBean.toString());
            NdefMessage newRecord;
            newRecord = NfcHelper.getNoteAsContact(nfcBean.getName(), nfcBean.getPhone(), nfcBean.getEmail(), nfcBean.getCompany(), nfcBean.getAddress(), nfcBean.getWeb());
            // If no message could be built, the tag is left untouched.
            if (null != newRecord)
                NfcHelper.writeTag(newRecord, tag);
        }
    }
}
