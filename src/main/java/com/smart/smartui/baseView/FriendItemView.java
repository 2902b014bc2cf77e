package com.smart.smartui.baseView;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.smart.smartui.R;

public class FriendItemView extends RelativeLayout implements View.OnClickListener{
    private final View mView;
    private Context mContext;

    private TextView mApply;
    private TextView mDescTv;
    private LinearLayout mRefuseLl;
    private LinearLayout mCheckLl;
    private TextView mAuthor;
    private TextView mRefuseTv;
    private CheckBox mCheckBox;
    private boolean hasIcon;
    private String name;
    private ImageView mIcon;
    private LinearLayout mIconLl;
    private TextView mNameTv;
    private boolean mIsFriend;
    private FriendItemClickListener mListener;

    public View getView() {
        return mView;
    }

    /**
     * The icon and checkBox flags pick one of four layouts in initView and cannot be changed
     * later.
     */
    public FriendItemView(Context context,boolean icon,boolean checkBox) {
        super(context);
        mContext = context;
        // With a null root, the layout root's layout_ attributes are dropped when it is added to
        // this view.
        mView = View.inflate(context,R.layout.item_friend,null);
        addView(mView);

        initView(icon,checkBox);
        initListener();
    }

    private void initView(boolean icon, boolean checkBox) {
        mNameTv = (TextView) mView.findViewById(R.id.item_friend_name);
        mCheckBox = (CheckBox) mView.findViewById(R.id.item_friend_check);
        mCheckLl = (LinearLayout) mView.findViewById(R.id.item_friend_right_ll);
        mApply = (TextView) mView.findViewById(R.id.item_friend_apply);
        mAuthor = (TextView) mView.findViewById(R.id.item_friend_author);
        mRefuseTv = (TextView) mView.findViewById(R.id.item_friend_refuse);
        mDescTv = (TextView) mView.findViewById(R.id.item_friend_desc);
        mRefuseLl = (LinearLayout) mView.findViewById(R.id.item_friend_right);
        mIcon = (ImageView) mView.findViewById(R.id.item_friend_icon);
        mIconLl = (LinearLayout) mView.findViewById(R.id.item_friend_icon_ll);

        // Checkbox with icon shows the check area and hides the refuse area and the description.
        // Checkbox alone hides the icon area and the author label. Icon alone shows apply and
        // hides the refuse text. Neither flag only hides the icon area; everything else keeps its
        // layout default.
        if(checkBox&&icon){
            mRefuseLl.setVisibility(GONE);
            mCheckLl.setVisibility(VISIBLE);
            mDescTv.setVisibility(GONE);
            mIcon.setVisibility(VISIBLE);
            mCheckBox.setVisibility(VISIBLE);
            mDescTv.setVisibility(GONE);
        }else if(checkBox&&!icon){
            mIconLl.setVisibility(GONE);
            mCheckBox.setVisibility(VISIBLE);
            mCheckLl.setVisibility(VISIBLE);
            mRefuseLl.setVisibility(GONE);
            mAuthor.setVisibility(GONE);
        }else if(icon&&!checkBox){
            mIconLl.setVisibility(VISIBLE);
            mIcon.setVisibility(VISIBLE);
            mRefuseTv.setVisibility(GONE);
            mApply.setVisibility(VISIBLE);
        }else{
            mIconLl.setVisibility(GONE);
        }

    }

    private void initListener(){
        mApply.setOnClickListener(this);
        mRefuseTv.setOnClickListener(this);
        mCheckBox.setOnClickListener(this);
    }

    public void setIcon(@DrawableRes int img){
        mIcon.setImageResource(img);

    }
    public void setContent(String msg){
        mNameTv.setText(msg);
        Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
    }

    public void setDescText(String desc) {
        mDescTv.setText(desc);
    }

    /**
     * The apply button and the author label are exclusive: friends see the author label, others
     * see apply.
     */
    private void processApply(){
        if(mIsFriend){
            mApply.setVisibility(GONE);
            mAuthor.setVisibility(VISIBLE);
        }else{
            mApply.setVisibility(VISIBLE);
            mAuthor.setVisibility(GONE);
        }
    }

    public void setIsFriend(boolean isFriend) {
        this.mIsFriend = isFriend;
        processApply();
    }

    public boolean isFriend(){
        return mIsFriend;
    }

    public void setNameText(CharSequence name) {
        mNameTv.setText(name);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a listener is set.
        if(mListener!=null){
            int id = v.getId();
            if(id==R.id.item_friend_apply){
                // The same button means "agree" when the icon is visible and "send request"
                // otherwise. This depends on the icon visibility set in initView or on the layout
                // default.
                if(mIcon.getVisibility()==VISIBLE){
                    mListener.agreeApply();
                }else{
                    mListener.applyFriend();
                }
            }else if(id==R.id.item_friend_refuse){
                mListener.resuseApply();
            }else if(id==R.id.item_friend_check){
                mListener.checkFriend();
            }
        }
    }
    public void setFriendItemClickListener(FriendItemClickListener listener){
        mListener = listener;
    }
    public interface FriendItemClickListener{
        void applyFriend();
        void agreeApply();
        void resuseApply();
        void checkFriend();
    }
}
