/*
 * Shows a searchable, letter-indexed list of countries with their codes and returns the one the
 * user taps to the fragment that opened it. onBindingView first builds the adapter and the helper
 * objects, then wires the search field, side bar and item clicks, and only then fills the list
 * from a string-array resource, because that fill uses the helpers and the adapter. The country
 * list is the view model's own list instance, and the adapter, the search and the click handler
 * all read it. A tap stores the full-list index and the code with the login business service,
 * sends the name and code back as a fragment result, and closes this screen.
 */
package com.obteto.interactivity.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.gyf.barlibrary.ImmersionBar;
import com.obteto.basicres.mvvm.BaseFragment;
import com.obteto.business.BusinessHelper;
import com.obteto.interactivity.login.R;
import com.obteto.interactivity.login.countrycode.CharacterParserUtil;
import com.obteto.interactivity.login.countrycode.CountryComparator;
import com.obteto.interactivity.login.countrycode.CountrySortAdapter;
import com.obteto.interactivity.login.countrycode.CountrySortModel;
import com.obteto.interactivity.login.countrycode.GetCountryNameSort;
import com.obteto.interactivity.login.databinding.FragmentChooseCountryBinding;
import com.obteto.interactivity.login.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 区域选择
 *
 */
public class ChooseCountryFragment extends BaseFragment<FragmentChooseCountryBinding, ChooseCountryViewModel> {

    /**
     * Same list object as the view model's mAllCountryList, so entries added here are also visible
     * through the view model.
     */
    private List<CountrySortModel> mAllCountryList;
    private CountryComparator pinyinComparator;

    private GetCountryNameSort countryChangeUtil;

    private CharacterParserUtil characterParserUtil;
    private CountrySortAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_country;
    }

    @Override
    protected ChooseCountryViewModel initViewModel() {
        // The model is set on the binding before it is returned so the layout's bindings, such as
        // the empty-result flag, observe this instance.
        ChooseCountryViewModel chooseCountryViewModel = new ChooseCountryViewModel(getContext());
        mBinding.setModel(chooseCountryViewModel);
        return chooseCountryViewModel;
    }

    @Override
    protected void onBindingView() {
        // Order matters: getCountryList uses the adapter and helpers created in initCountryView,
        // and the listeners read the adapter.
        initToolBar();
        initCountryView();
        initListener();
        getCountryList();
    }

    private void initToolBar() {
        mBinding.countryToolbar.setTitle(getString(R.string.login_country_area));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Keyboard is hidden each time the screen becomes visible again, not only on first
        // display.
        hideSoftInput();
        ImmersionBar.with(this).titleBar(mBinding.countryToolbar).statusBarDarkFont(true, 0.5f).init();
    }

    private void initCountryView() {
        mAllCountryList = mViewModel.mAllCountryList;

        pinyinComparator = new CountryComparator();
        countryChangeUtil = new GetCountryNameSort();
        characterParserUtil = new CharacterParserUtil();
        // The list may still be empty here; getCountryList sorts again after filling it.
        Collections.sort(mAllCountryList, pinyinComparator);
        adapter = new CountrySortAdapter(getContext(), mAllCountryList);
        mBinding.countryLvList.setAdapter(adapter);
        // Restores the highlight from the index saved on the last pick, which is an index into the
        // full sorted list.
        adapter.setShowSelected(BusinessHelper.getInstance().getLoginBusinessComponentService().getCountryPosition());
    }

    private void initListener() {
        mBinding.countryEtSearch.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Reads the field's current text rather than the Editable parameter; either gives the
            // same string here.
            public void afterTextChanged(Editable s) {
                String name = mBinding.countryEtSearch.getText().toString();
                if ("".equals(name)) {

                }
                // 根据输入框输入值的改变来过滤搜索
                if (name.length() > 0) {
                    ArrayList<CountrySortModel> mSortList = (ArrayList<CountrySortModel>) countryChangeUtil
                            .search(name, mAllCountryList);
                    adapter.updateListView(mSortList);
                    // The flag is true only when a non-empty query matches nothing, so clearing
                    // the query always hides the empty state.
                    mViewModel.mEmpty.set(mSortList.size() <= 0);
                } else {
                    adapter.updateListView(mAllCountryList);
                    mViewModel.mEmpty.set(false);
                }
                // Jumps back to the top so a shorter result list is not shown scrolled past its
                // end.
                mBinding.countryLvList.setSelection(0);
            }
        });
        mBinding.countrySidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used; -1 means no country has
                // that sort letter, so the list is left where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mBinding.countryLvList.setSelection(position);
                }
            }
        });
        mBinding.countryLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                String countrName;
                String countryNumber;
                String name = mBinding.countryEtSearch.getText().toString();
                // The tapped position refers to the filtered list, so the search is run again to
                // find which country it is.
                if (name.length() > 0) {
                    ArrayList<CountrySortModel> mSortList = (ArrayList<CountrySortModel>) countryChangeUtil
                            .search(name, mAllCountryList);
                    countrName = mSortList.get(position).countryName;
                    countryNumber = mSortList.get(position).countryNumber;
                    adapter.setShowSelected(position);
                    // Converts to the full-list index, e.g. results [B, D] with D at index 3 of
                    // the full list turn a tap at position 1 into 3.
                    position = mAllCountryList.indexOf(mSortList.get(position));
                } else {
                    countrName = mAllCountryList.get(position).countryName;
                    countryNumber = mAllCountryList.get(position).countryNumber;
                }

                // Stores the index within the full list, also when search text is present.
                BusinessHelper.getInstance().getLoginBusinessComponentService().setCountryPosition(position);
                BusinessHelper.getInstance().getLoginBusinessComponentService().setCountryCode(countryNumber);
                Bundle bundle = new Bundle();
                bundle.putString("COUNTRYNAME", countrName);
                bundle.putString("COUNTRYNUMBER", countryNumber);
                // Callers read the result under the keys "COUNTRYNAME" and "COUNTRYNUMBER".
                setFragmentResult(RESULT_OK, bundle);
                pop();
            }
        });
    }

    /**
     * 获取国家列表
     */
    private void getCountryList() {
        // 获取国家列表
        String[] countryArray = getResources().getStringArray(R.array.country_code_list);
        for (String aCountryArray : countryArray) {
            // Each entry is a name and a code joined by '*', escaped because split takes a regex;
            // an entry with no '*' has no nameAndNumber[1] and throws.
            String[] nameAndNumber = aCountryArray.split("\\*");
            // The spelling of the name from CharacterParserUtil drives both sorting and the sort
            // letter.
            String selling = characterParserUtil.getSelling(nameAndNumber[0]);
            CountrySortModel mCountryModel = new CountrySortModel(nameAndNumber[0], nameAndNumber[1], selling);
            String sortString = countryChangeUtil.getSortLetterBySortKey(selling);
            // When no sort letter can be taken from the spelling, the raw name is tried instead.
            if (sortString == null) {
                sortString = countryChangeUtil.getSortLetterBySortKey(nameAndNumber[0]);
            }
            mCountryModel.sortLetters = sortString;
            mAllCountryList.add(mCountryModel);
        }
        // Sorting after all entries are added keeps entries with the same letter together for the
        // side bar lookup.
        Collections.sort(mAllCountryList, pinyinComparator);
        adapter.updateListView(mAllCountryList);
    }


    public static ChooseCountryFragment getInstance() {
        return new ChooseCountryFragment();
    }
}
