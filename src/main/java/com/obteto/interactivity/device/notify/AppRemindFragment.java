/*
 * Lists the app names in APPS, each with an on/off icon taken from a NotifyModel, and toggles the
 * model in place on a tap. The toolbar's right button asks NotifyViewModel to write the model to
 * the band. When the view model's mSetSuccess turns true, the edited model goes back as the
 * fragment result and the page pops. get and set translate a list position into the model's field,
 * so the order of APPS and both switches must stay in step.
 */
package com.obteto.interactivity.device.notify;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obteto.basicres.base.BaseAdapter;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.interactivity.device.R;
import com.obteto.interactivity.device.databinding.FragmentAppRemindBinding;
import com.obteto.interactivity.device.model.NotifyModel;

import java.util.Arrays;

/**
 * Which apps' notifications the band shows. Saving (the bar's right button) writes the switches
 * to the band and hands them back to the message-reminder page (result 6, "NOTIFY").
 */
public class AppRemindFragment extends BaseFragment<FragmentAppRemindBinding, NotifyViewModel> {
    /**
     * A position here is the index that get and set switch on. Position 2 is Weibo and reads
     * getWeibo, so moving a name without changing both switches shows and flips the wrong app.
     */
    static final String[] APPS = {"QQ", "WeChat", "Weibo", "Facebook", "Twitter", "Skype", "WhatsApp", "Line", "TIM", "Email", "Instagram"};
    private NotifyModel mModel;
    private BaseAdapter<String, BaseViewHolder> mAdapter;

    public static AppRemindFragment getInstance(NotifyModel model) {
        AppRemindFragment fragment = new AppRemindFragment();
        fragment.mModel = model;
        // The model also goes into the arguments, so a fragment rebuilt without the field can read
        // it back in onBindingView.
        Bundle args = new Bundle();
        args.putSerializable("NOTIFY", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_remind;
    }

    @Override
    protected NotifyViewModel initViewModel() {
        return new NotifyViewModel(getContext());
    }

    @Override
    protected void onBindingView() {
        // The field wins when it is set; the arguments are the fallback only when it is null.
        if (mModel == null && getArguments() != null) {
            mModel = (NotifyModel) getArguments().getSerializable("NOTIFY");
        }
        mAdapter = new BaseAdapter<String, BaseViewHolder>(R.layout.app_remind_recycle_item, Arrays.asList(APPS)) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.app_name_tv, item);
                // The adapter position indexes both APPS and the model. A value of 1 shows the
                // open icon, and any other value shows the closed one.
                helper.setImageResource(R.id.app_switch_iv, get(mModel, helper.getAdapterPosition()) == 1
                        ? R.mipmap.switch_device_open : R.mipmap.switch_device_close);
            }
        };
        mBinding.appRemindRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.appRemindRcv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                set(mModel, position, 1 - get(mModel, position));
                // The tap flips 0 to 1 or 1 to 0 on the shared model, and only that row is
                // redrawn.
                mAdapter.notifyItemChanged(position);
            }
        });
        mBinding.toolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.setNotifySwitch(mModel);
            }
        });
        mViewModel.mSetSuccess.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                // Acts only on changes that leave the flag true; a change to false does nothing.
                if (mViewModel.mSetSuccess.get()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("NOTIFY", mModel);
                    // Result code 6 with the model under NOTIFY, the same key the arguments use.
                    setFragmentResult(6, bundle);
                    pop();
                }
            }
        });
    }

    static int get(NotifyModel m, int app) {
        switch (app) {
            case 0: return m.getQq();
            case 1: return m.getWeChat();
            case 2: return m.getWeibo();
            case 3: return m.getFacebook();
            case 4: return m.getTwitter();
            case 5: return m.getSkype();
            case 6: return m.getWhatsapp();
            case 7: return m.getLine();
            case 8: return m.getTim();
            case 9: return m.getEmail();
            // The default covers 10 and any other position, so every index past 9 maps to
            // Instagram.
            default: return m.getInstagram();
        }
    }

    static void set(NotifyModel m, int app, int on) {
        switch (app) {
            case 0: m.setQq(on); break;
            case 1: m.setWeChat(on); break;
            case 2: m.setWeibo(on); break;
            case 3: m.setFacebook(on); break;
            case 4: m.setTwitter(on); break;
            case 5: m.setSkype(on); break;
            case 6: m.setWhatsapp(on); break;
            case 7: m.setLine(on); break;
            case 8: m.setTim(on); break;
            case 9: m.setEmail(on); break;
            // Same mapping as get; the two switches must match case by case.
            default: m.setInstagram(on); break;
        }
    }
}
