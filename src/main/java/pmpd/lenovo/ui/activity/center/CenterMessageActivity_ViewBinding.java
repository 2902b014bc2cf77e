package pmpd.lenovo.ui.activity.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.smart.smartui.baseView.SmartToolbar;
import com.smart.smartui.stateUi.entry.EntryView;
import pmpd.lenovo.R;

public class CenterMessageActivity_ViewBinding implements Unbinder {
  private CenterMessageActivity target;

  private View viewMessageHead;

  private View viewMessageNick;

  private View viewMessageProfession;

  private View viewMessageGender;

  private View viewMessageBirthday;

  private View viewMessageHeight;

  private View viewMessageWeight;

  private View viewMessageBackground;

  @UiThread
  public CenterMessageActivity_ViewBinding(CenterMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CenterMessageActivity_ViewBinding(final CenterMessageActivity target, View source) {
    this.target = target;

    View view;
    target.mSmartToolbar = Utils.findRequiredViewAsType(source, R.id.message_toolbar, "field 'mSmartToolbar'", SmartToolbar.class);
    view = Utils.findRequiredView(source, R.id.message_head, "field 'mHead' and method 'onClick'");
    target.mHead = Utils.castView(view, R.id.message_head, "field 'mHead'", EntryView.class);
    viewMessageHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_nick, "field 'mNick' and method 'onClick'");
    target.mNick = Utils.castView(view, R.id.message_nick, "field 'mNick'", EntryView.class);
    viewMessageNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_profession, "field 'mProfession' and method 'onClick'");
    target.mProfession = Utils.castView(view, R.id.message_profession, "field 'mProfession'", EntryView.class);
    viewMessageProfession = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_gender, "field 'mGender' and method 'onClick'");
    target.mGender = Utils.castView(view, R.id.message_gender, "field 'mGender'", EntryView.class);
    viewMessageGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_birthday, "field 'mBirthday' and method 'onClick'");
    target.mBirthday = Utils.castView(view, R.id.message_birthday, "field 'mBirthday'", EntryView.class);
    viewMessageBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_height, "field 'mHeight' and method 'onClick'");
    target.mHeight = Utils.castView(view, R.id.message_height, "field 'mHeight'", EntryView.class);
    viewMessageHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_weight, "field 'mWeight' and method 'onClick'");
    target.mWeight = Utils.castView(view, R.id.message_weight, "field 'mWeight'", EntryView.class);
    viewMessageWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_background, "field 'mBackground' and method 'onClick'");
    target.mBackground = Utils.castView(view, R.id.message_background, "field 'mBackground'", EntryView.class);
    viewMessageBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartToolbar = null;
    target.mHead = null;
    target.mNick = null;
    target.mProfession = null;
    target.mGender = null;
    target.mBirthday = null;
    target.mHeight = null;
    target.mWeight = null;
    target.mBackground = null;

    viewMessageHead.setOnClickListener(null);
    viewMessageHead = null;
    viewMessageNick.setOnClickListener(null);
    viewMessageNick = null;
    viewMessageProfession.setOnClickListener(null);
    viewMessageProfession = null;
    viewMessageGender.setOnClickListener(null);
    viewMessageGender = null;
    viewMessageBirthday.setOnClickListener(null);
    viewMessageBirthday = null;
    viewMessageHeight.setOnClickListener(null);
    viewMessageHeight = null;
    viewMessageWeight.setOnClickListener(null);
    viewMessageWeight = null;
    viewMessageBackground.setOnClickListener(null);
    viewMessageBackground = null;
  }
}
