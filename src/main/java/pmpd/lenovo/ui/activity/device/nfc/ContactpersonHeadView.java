/*
 * Compound view showing fixed name, company and position fields, plus any extra fields added at
 * runtime. Every field is registered in a map keyed by view id. The two data getters turn each
 * entry into a ContactPersonBean whose label is the field's hint and whose value is its text.
 * initText fills the three fixed fields, and the named getters read them back.
 */
package pmpd.lenovo.ui.activity.device.nfc;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.smart.smartui.baseUtil.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pmpd.lenovo.R;
import pmpd.lenovo.bean.ContactPersonBean;

public class ContactpersonHeadView extends RelativeLayout {
    private LinearLayout mLayout;
    /**
     * Added fields get ids from View.generateViewId, so they do not collide with the fixed
     * entries. HashMap iteration is not insertion order, so bean lists come out in no set order.
     */
    private Map<Integer, EditText> mMap;
    private EditText mEditUserName;
    private EditText mEditCompany;
    private EditText mEditPosition;

    public ContactpersonHeadView(Context context) {
        super(context);
        initView(context);
        initData();
    }

    public ContactpersonHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initData();
    }

    private void initView(Context pContext) {
        LayoutInflater.from(pContext).inflate(R.layout.view_cantactperson_head, this);
        mLayout = (LinearLayout) findViewById(R.id.addContectPerson_layout);
        mEditUserName = (EditText) findViewById(R.id.addContectPerson_edit_userName);
        mEditCompany = (EditText) findViewById(R.id.addContectPerson_edit_company);
        mEditPosition = (EditText) findViewById(R.id.addContectPerson_edit_position);
    }

    /**
     * Must run after initView, because the map keys read the ids of the inflated fields.
     */
    private void initData() {
        mMap = new HashMap<>();
        mMap.put(mEditUserName.getId(), mEditUserName);
        mMap.put(mEditCompany.getId(), mEditCompany);
        mMap.put(mEditPosition.getId(), mEditPosition);
    }

    public void initText(String pUserName, String pPosition, String pCompany) {
        mEditUserName.setText(pUserName);
        mEditPosition.setText(pPosition);
        mEditCompany.setText(pCompany);
    }

    /**
     * 检查是否有为空的
     */
    public boolean isEmpty() {

        // True when any of the three fixed fields is blank; added fields are not checked.
        return TextUtils.isEmpty(mEditUserName.getText()) || TextUtils.isEmpty(mEditPosition.getText()) || TextUtils.isEmpty(mEditCompany.getText());

    }

    public void addChildView(Context pContext, String pValueHint) {
        EditText editText = new EditText(pContext);
        editText.setId(View.generateViewId());
        mMap.put(editText.getId(), editText);
        // A null hint becomes an empty string, so getData can call toString on an added field's
        // hint. The three fixed fields need a hint from the layout for the same reason.
        editText.setHint(pValueHint == null ? "" : pValueHint);
        editText.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.dip2px(pContext, 60)));
        editText.setTextSize(16);
        editText.setHintTextColor(pContext.getResources().getColor(R.color.color_c2c2c2));
        editText.setPadding(DisplayUtil.dip2px(pContext, 20), 0, 0, 0);
        editText.setBackgroundColor(pContext.getResources().getColor(R.color.color_ffffff));
        mLayout.addView(editText);
    }

    private void initChildView() {

    }


    public Map<Integer, EditText> getMap() {
        return mMap;
    }

    /**
     * Appends to the caller's list instead of returning a new one, so repeated calls on the same
     * list add the entries again.
     */
    public void getData(List<ContactPersonBean> pList) {
        for (Integer integer : mMap.keySet()) {
            EditText editText = mMap.get(integer);
            pList.add(new ContactPersonBean(editText.getHint().toString(), editText.getText().toString()));
        }
    }

    public List<ContactPersonBean> getContactPersonBeanData() {
        List<ContactPersonBean> contactPersonBeen = new ArrayList<>();
        for (Integer integer : mMap.keySet()) {
            EditText editText = mMap.get(integer);
            contactPersonBeen.add(new ContactPersonBean(editText.getHint().toString(), editText.getText().toString()));
        }
        return contactPersonBeen;
    }


    public String getName() {
        return mEditUserName.getText().toString();
    }

    public String getCompany() {
        return mEditCompany.getText().toString();
    }

    public String getPosition() {
        return mEditPosition.getText().toString();
    }
}
