/*
 * Shows the body-weight recording screen, whose only bound view is the toolbar. onCreate sets the
 * layout, binds the toolbar and then gives it a text item on each side and a title.
 */
package pmpd.lenovo.ui.activity.analysis;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.smartui.baseView.SmartToolbar;

public class RecordBodyInfoActivity extends AppCompatActivity {

    @BindView(pmpd.lenovo.R.id.act_record_toolbar)
    SmartToolbar mActRecordToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(pmpd.lenovo.R.layout.activity_record_body_info);
        ButterKnife.bind(this);
        initToolBar();
    }

    private void initToolBar(){
        View backView=View.inflate(this,pmpd.lenovo.R.layout.back_text_layout,null);
        // Both sides inflate the same text layout, so each call yields a separate view, and the
        // same back_text id is then looked up in each one.
        View rightView=View.inflate(this,pmpd.lenovo.R.layout.back_text_layout,null);
        TextView backText=backView.findViewById(pmpd.lenovo.R.id.back_text);
        TextView rightText=rightView.findViewById(pmpd.lenovo.R.id.back_text);
        backText.setText("取消");
        mActRecordToolbar.addBackView(backView);
        rightText.setText("保存");
        mActRecordToolbar.addRightView(rightView);
        mActRecordToolbar.setTittle("记录体重");
    }
}
