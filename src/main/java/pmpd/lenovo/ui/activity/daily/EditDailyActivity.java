/*
 * Shows the activity_edit_daily layout and does nothing else.
 */
package pmpd.lenovo.ui.activity.daily;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import pmpd.lenovo.R;

public class EditDailyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_daily);
    }
}
