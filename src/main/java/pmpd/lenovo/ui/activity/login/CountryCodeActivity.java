/*
 * Shows a searchable, letter-indexed list of countries and dialling numbers and returns the chosen
 * pair to its caller. getCountryList parses a string-array resource into models, gives each a
 * pinyin spelling and a sort letter, sorts them and pushes them to the adapter. A search box
 * filters the list and a side bar jumps to a letter. Tapping an item saves its index in the full
 * list, sets COUNTRYNAME and COUNTRYNUMBER as the result and finishes. onCreate sets up the views
 * first, then the listeners, then the data.
 */
package pmpd.lenovo.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.smart.smartui.baseView.SmartToolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pmpd.lenovo.R;
import pmpd.lenovo.base.BaseActivity;
import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.ui.activity.login.countrycode.CharacterParserUtil;
import com.obteto.interactivity.login.countrycode.CountryComparator;
import com.obteto.interactivity.login.countrycode.CountrySortAdapter;
import com.obteto.interactivity.login.countrycode.CountrySortModel;
import pmpd.lenovo.ui.activity.login.countrycode.GetCountryNameSort;
import pmpd.lenovo.ui.activity.login.countrycode.SideBar;
import pmpd.lenovo.utils.SPUtils;

public class CountryCodeActivity extends BaseActivity {

    private SmartToolbar mToolbar;
    private EditText mSearch;
    private ListView mListView;
    /**
     * Full sorted list; search results are taken from it, and the saved selection index always
     * refers to it.
     */
    private List<CountrySortModel> mAllCountryList;

    private CountryComparator pinyinComparator;
    private GetCountryNameSort countryChangeUtil;
    private CharacterParserUtil characterParserUtil;
    private CountrySortAdapter adapter;
    private SideBar mSlideBar;
    private Toast mToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_code);

        initToolBar();
        initView();
        initListener();
        getCountryList();
    }

    //初始化Toolbar
    private void initToolBar() {
        mToolbar = findViewById(R.id.country_toolbar);
        mToolbar.setTittle(this.getResources()
                .getString(R.string.country_area));
        mToolbar.setTittleColor(this.getResources()
                .getColor(R.color.black));
        View backView = LayoutInflater.from(this)
                .inflate(R.layout.back_layout, null);

        mToolbar.addBackView(backView);
    }

    private void initView() {
        mSearch = findViewById(R.id.country_et_search);
        mListView = findViewById(R.id.country_lv_list);
        mSlideBar = findViewById(R.id.country_sidebar);

        mAllCountryList = new ArrayList<CountrySortModel>();
        pinyinComparator = new CountryComparator();
        countryChangeUtil = new GetCountryNameSort();
        characterParserUtil = new CharacterParserUtil();

        // The list is still empty here; getCountryList fills it and sorts it again.
        Collections.sort(mAllCountryList, pinyinComparator);
        adapter = new CountrySortAdapter(this, mAllCountryList);
        mListView.setAdapter(adapter);
        // Highlights the item saved by the last pick, or the first entry if none was saved.
        adapter.setShowSelected(SPUtils.getInt(SmartApplication.getContext(), "CONUTRYPOSITION", 0));
    }

    //设置点击，查询监听
    private void initListener() {
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit: a non-empty query shows the search result over the full
                // list, and an empty one restores the full list.
                String searchContent = mSearch.getText().toString();
                if (searchContent.equals("")) {

                }
                if (searchContent.length() > 0) {
                    ArrayList<CountrySortModel> fileterList = (ArrayList<CountrySortModel>) countryChangeUtil.search(searchContent, mAllCountryList);
                    adapter.updateListView(fileterList);
                } else {
                    adapter.updateListView(mAllCountryList);
                }
                // Scrolls to the top, since the old scroll position does not apply to the new
                // list.
                mListView.setSelection(0);
            }
        });

        mSlideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used; -1 means the adapter
                // found no section for it, so the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                String countryName;
                String countryNumber;
                // The clicked position indexes whichever list is on screen, so while a query is
                // active the same search runs again to find the item it points to.
                String searchContent = mSearch.getText().toString();
                if (searchContent.length() > 0) {
                    ArrayList<CountrySortModel> fileterList = (ArrayList<CountrySortModel>) countryChangeUtil.search(searchContent, mAllCountryList);
                    countryName = fileterList.get(position).countryName;
                    countryNumber = fileterList.get(position).countryNumber;
                    adapter.setShowSelected(position);
                    // Converts the filtered index to the item's index in the full list, e.g.
                    // position 1 in the results, whose model sits at index 40 of the full list, is
                    // saved as 40.
                    position = mAllCountryList.indexOf(fileterList.get(position));
                } else {
                    countryName = mAllCountryList.get(position).countryName;
                    countryNumber = mAllCountryList.get(position).countryNumber;
                }
                // The saved index refers to the full list.
                SPUtils.putInt(SmartApplication.getContext(), "CONUTRYPOSITION", position);
                Intent intent = new Intent();
                // setResult returns this intent to whichever activity started this one for a
                // result, such as BindPhoneActivity; the class set here does not choose the
                // receiver.
                intent.setClass(CountryCodeActivity.this, RegisterActivity.class);
                intent.putExtra("COUNTRYNAME", countryName);
                intent.putExtra("COUNTRYNUMBER", countryNumber);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    //初始化countrychoose列表
    private void getCountryList() {
        // Each entry must hold a name and a number separated by '*', e.g. "A*1" splits into "A"
        // and "1"; an entry without '*' throws at itemArray[1].
        String[] countryList = getResources().getStringArray(R.array.country_code_list);

        for (String item : countryList) {
            // The star is escaped because split takes a regular expression, in which a bare '*' is
            // a quantifier.
            String[] itemArray = item.split("\\*");
            String countryName = itemArray[0];
            String countryNumber = itemArray[1];
            String sellingPinYin = characterParserUtil.getSelling(countryName);
            CountrySortModel countrySortModel = new CountrySortModel(countryName, countryNumber, sellingPinYin);
            // The sort letter comes from the pinyin spelling first; when that gives null, the raw
            // name is tried instead.
            String sortLetters = countryChangeUtil.getSortLetterBySortKey(sellingPinYin);

            if (sortLetters == null) {
                sortLetters = countryChangeUtil.getSortLetterBySortKey(countryName);
            }

            countrySortModel.sortLetters = sortLetters;
            mAllCountryList.add(countrySortModel);
        }

        // Sorts with the comparator once all entries are in, then refreshes the adapter.
        Collections.sort(mAllCountryList, pinyinComparator);
        adapter.updateListView(mAllCountryList);
    }
}
