/*
 * Full-screen pager showing four onboarding images. The activity registers with GuideUtil in
 * onCreate and unregisters in onDestroy, which ties GuideUtil's progress dialog to this screen.
 * The page listener shows the start button only on the last page and the skip link and dots only
 * on the others. Both buttons store GUIDE_VERSION and then ask GuideUtil for the next screen. The
 * back key exits only on a second press within two seconds.
 */
package com.obteto.dmap.lenovo;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obteto.basicres.view.DotIndicatorView;
import com.obteto.core.util.SpUtils;

public class GuideActivity extends AppCompatActivity {
    private ViewPager mViewPager;
    private Button mStartButton;
    private DotIndicatorView mDotIndicatorView;
    private TextView mTvSkip;
    /**
     * Time of the last back press that showed the toast; it starts at 0, so the first press always
     * shows the toast.
     */
    private long mExitTime;
    /**
     * Window in milliseconds for the second back press.
     */
    private int mAllowExitTime = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GuideUtil.getInstance().register(this);
        // Window features must be requested before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_app);
        mViewPager = (ViewPager) findViewById(R.id.main_guide_view);
        mStartButton = (Button) findViewById(R.id.main_open_home);
        mTvSkip = (TextView) findViewById(R.id.skip_tv);
        mDotIndicatorView = ((DotIndicatorView) findViewById(R.id.main_dot_view));
        showGuideView();
    }

    private void showGuideView() {
        mViewPager.setAdapter(new MyAdapter());
        mViewPager
                .addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position,
                                               float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        mDotIndicatorView.setSelectIndex(position);
                        // Index 3 is the last page because the adapter holds four drawables; if
                        // the image count changes, these four checks must change with it.
                        mStartButton.setEnabled(position == 3);
                        mStartButton.setVisibility(position == 3 ? View.VISIBLE : View.INVISIBLE);
                        mTvSkip.setVisibility(position == 3 ? View.INVISIBLE : View.VISIBLE);
                        mDotIndicatorView.setVisibility(position == 3 ? View.INVISIBLE : View.VISIBLE);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
        mStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the version first matters: nextStep compares it with GUIDE_VERSION, and
                // with the stored 1 the check 1 < 1 fails, so the guide is not opened again.
                SpUtils.putInt(GuideActivity.this, "guide_version", BuildConfig.GUIDE_VERSION);
                GuideUtil.getInstance().nextStep(GuideActivity.this);
            }
        });
        mTvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip follows the same path as start, so skipping also marks the guide as seen.
                SpUtils.putInt(GuideActivity.this, "guide_version", BuildConfig.GUIDE_VERSION);
                GuideUtil.getInstance().nextStep(GuideActivity.this);
            }
        });
    }

    private class MyAdapter extends PagerAdapter {
        /**
         * Four images, which gives getCount 4 and a last index of 3.
         */
        private int[] resId = new int[]{R.drawable.ic_guide_01, R.drawable.ic_guide_02, R.drawable.ic_guide_03, R.drawable.guide_background};

        @Override
        public int getCount() {
            return resId.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflates with attachToRoot false and adds the view by hand, so it can be returned as
            // the page key; the layout root must be an ImageView for the cast.
            ImageView imageView = (ImageView) LayoutInflater.from(container.getContext()).inflate(R.layout.guide_item_layout, container, false);
            imageView.setImageResource(resId[position]);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned as the key for this page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works because instantiateItem returns the view itself as its key.
            return view == object;
        }
    }

    @Override
    public void onBackPressed() {
        // Example: with mExitTime 0, a press at 10000 ms gives 10000 > 2000, so the toast shows
        // and mExitTime becomes 10000. A press at 11500 gives 1500, so the activity exits; a press
        // at 12500 instead gives 2500 and shows the toast again.
        if ((System.currentTimeMillis() - mExitTime) > mAllowExitTime) {
            mExitTime = System.currentTimeMillis();
            Toast.makeText(this, this.getResources().getString(R.string.home_touch_again_to_exit),
                    Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Takes effect only while this activity is still the one registered.
        GuideUtil.getInstance().unregister(this);
        super.onDestroy();
    }
}
