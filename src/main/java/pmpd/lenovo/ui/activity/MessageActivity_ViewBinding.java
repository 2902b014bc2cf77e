package pmpd.lenovo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.smartui.baseView.SmartToolbar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pmpd.lenovo.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.mActMessageToolbar = Utils.findRequiredViewAsType(source, R.id.act_message_toolbar, "field 'mActMessageToolbar'", SmartToolbar.class);
    target.mActMessageViewPager = Utils.findRequiredViewAsType(source, R.id.act_message_view_pager, "field 'mActMessageViewPager'", ViewPager.class);
    target.mActMessMagIndicator = Utils.findRequiredViewAsType(source, R.id.act_mess_mag_indicator, "field 'mActMessMagIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActMessageToolbar = null;
    target.mActMessageViewPager = null;
    target.mActMessMagIndicator = null;
  }
}
